/*
 * Narrows the document type to Invoice only. The base delegate makes whichever form is named, on
 * the first page printed.
 */
package compass.aurora.client.newui.print.impl;

import compass.aurora.business.Invoice;

/**
 * Prints an invoice (счет-фактура) through its printable form (InvoicePrintableForm): the header
 * of the invoice, then its lines and its discounts.
 */
public class InvoiceDelegate extends BusinessObjectDelegate {

	public InvoiceDelegate(Invoice invoice, String printableFormClassName) {
		super(invoice, printableFormClassName);
	}
}
