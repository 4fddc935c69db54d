/*
 * Collects the invoices of an order (Order.getInvoices) as a BusinessObjectList, adding only its
 * base's two constructors.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * Invoices, each an Invoice.
 */
public class InvoiceList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public InvoiceList() {
	}

	public InvoiceList(OID oid) {
		super(oid);
	}
}
