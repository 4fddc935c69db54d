/*
 * Holds the sell-in rows, each a Sale; the behaviour comes from BusinessObjectList, and the
 * constructors only pass the OID on.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The sales (sell-in) of a distributor in a period as the server lists them.
 */
public class SaleList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public SaleList() {
	}

	public SaleList(OID oid) {
		super(oid);
	}
}
