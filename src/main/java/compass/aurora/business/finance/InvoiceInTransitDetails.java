/*
 * Only the two constructors are added to BusinessObjectList, so the lines live in the inherited
 * list.
 */
package compass.aurora.business.finance;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The invoices of a distributor (or of its bill-to payer) whose goods are in transit in a period,
 * a line per invoice.
 */
public class InvoiceInTransitDetails extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public InvoiceInTransitDetails() {
	}

	public InvoiceInTransitDetails(OID oid) {
		super(oid);
	}
}
