package compass.aurora.client.newui.print.impl;

import compass.aurora.business.Invoice;
import compass.aurora.client.ui.print.DocumentPrintableForm;

/**
 * The printed invoice: "Счет-фактура № ... от ..." as its title, its fields, its lines and its
 * discounts.
 */
public class InvoicePrintableForm extends DocumentPrintableForm {

	public InvoicePrintableForm(Invoice invoice) {
		super(invoice, title(invoice));
	}

	/**
	 * The title of the printout: the number and the date of the invoice, when it has them.
	 */
	static String title(Invoice invoice) {
		StringBuilder title = new StringBuilder("Счет-фактура");
		if (invoice.getNumber() != null && !invoice.getNumber().isEmpty()) {
			title.append(" № ").append(invoice.getNumber());
		}
		if (invoice.getDate() != null) {
			title.append(" от ").append(invoice.getDate());
		}
		return title.toString();
	}
}
