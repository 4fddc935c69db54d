/*
 * A BusinessObjectList subtype for DistributionChannel elements; it adds nothing beyond the two
 * constructors of the base list.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The distribution channels, each a DistributionChannel; read as a whole under OID.POSITIVE.
 */
public class DistributionChannelList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public DistributionChannelList() {
	}

	public DistributionChannelList(OID oid) {
		super(oid);
	}
}
