package compass.aurora.client.ui.claims.print;

import compass.aurora.client.ui.print.DocumentPrintableForm;

import core.aurora.business.BusinessObject;

/**
 * The printed notice letter of a claim.
 */
public class PrintableNoticeLetterForm extends DocumentPrintableForm {

    public PrintableNoticeLetterForm(BusinessObject document) {
        super(document, "Письмо-уведомление");
    }
}
