/*
 * Holds a filtered set of order headers; storage and reading come from BusinessObjectList, and the
 * OID constructor passes the list's OID to it.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * Orders, each an Order (header only), as a filter selects them.
 */
public class OrderList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public OrderList() {
	}

	/**
	 * Passes the OID straight to BusinessObjectList.
	 */
	public OrderList(OID oid) {
		super(oid);
	}
}
