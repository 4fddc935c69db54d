/*
 * Lists Region objects; storage and reading all come from BusinessObjectList.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The regions, each a Region; read as a whole under OID.POSITIVE.
 */
public class RegionList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public RegionList() {
	}

	public RegionList(OID oid) {
		super(oid);
	}
}
