/*
 * Lists product permission rows as MatDet objects. It adds nothing to BusinessObjectList beyond
 * the two constructors and keeps no level, date or owner of its own.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * Product permissions (material determination), each a MatDet, as the server gives them for a
 * level, a date and a distributor or address.
 */
public class MatDetList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public MatDetList() {
	}

	public MatDetList(OID oid) {
		super(oid);
	}
}
