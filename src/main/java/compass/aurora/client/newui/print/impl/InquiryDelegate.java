/*
 * Adds one step to the base delegate: just before the form is made, the document is cast to
 * Inquiry and recalculated. The cast holds because the constructor accepts only an Inquiry.
 */
package compass.aurora.client.newui.print.impl;

import compass.aurora.business.Inquiry;

import core.aurora.business.BusinessObject;

/**
 * Prints an inquiry through its printable form (InquiryPrintableForm). The inquiry's totals are
 * calculated again first, so the printout's sums match its lines.
 */
public class InquiryDelegate extends BusinessObjectDelegate {

	public InquiryDelegate(Inquiry inquiry, String printableFormClassName) {
		super(inquiry, printableFormClassName);
	}

	@Override
	protected void beforePrinting(BusinessObject document) {
		((Inquiry) document).calculate();
	}
}
