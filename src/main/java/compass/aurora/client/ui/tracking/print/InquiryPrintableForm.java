package compass.aurora.client.ui.tracking.print;

import compass.aurora.client.ui.print.DocumentPrintableForm;

import core.aurora.business.BusinessObject;

/**
 * The printed inquiry.
 */
public class InquiryPrintableForm extends DocumentPrintableForm {

    public InquiryPrintableForm(BusinessObject document) {
        super(document, "Заявка");
    }
}
