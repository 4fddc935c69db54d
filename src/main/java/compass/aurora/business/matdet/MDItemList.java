/*
 * An ordered list of MDItem objects, optionally named by an OID; it adds nothing to
 * BusinessObjectList.
 */
package compass.aurora.business.matdet;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * Requests on product permissions, each an MDItem.
 */
public class MDItemList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public MDItemList() {
	}

	public MDItemList(OID oid) {
		super(oid);
	}
}
