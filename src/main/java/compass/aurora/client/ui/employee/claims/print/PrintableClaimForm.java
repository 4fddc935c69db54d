package compass.aurora.client.ui.employee.claims.print;

import compass.aurora.client.ui.print.DocumentPrintableForm;

import core.aurora.business.BusinessObject;

/**
 * The printed claim.
 */
public class PrintableClaimForm extends DocumentPrintableForm {

    public PrintableClaimForm(BusinessObject document) {
        super(document, "Претензия");
    }
}
