package compass.aurora.client.newui.print.impl;

import compass.aurora.business.claims.DiscountRequest;
import compass.aurora.client.ui.print.DocumentPrintableForm;

/**
 * The printed discount request of a claim: its header, reasons and lines.
 */
public class PrintableDiscountRequestForm extends DocumentPrintableForm {

	public PrintableDiscountRequestForm(DiscountRequest discountRequest) {
		super(discountRequest, "Запрос на скидку");
	}
}
