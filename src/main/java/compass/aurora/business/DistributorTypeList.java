/*
 * A BusinessObjectList with no members of its own. The constructors only pass an OID, such as
 * OID.POSITIVE for the whole set, on to the base list.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The distributor types, each a DistributorType; read as a whole under OID.POSITIVE.
 */
public class DistributorTypeList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public DistributorTypeList() {
	}

	public DistributorTypeList(OID oid) {
		super(oid);
	}
}
