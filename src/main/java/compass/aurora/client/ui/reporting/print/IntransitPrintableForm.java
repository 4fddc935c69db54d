package compass.aurora.client.ui.reporting.print;

import compass.aurora.client.ui.print.DocumentPrintableForm;

import core.aurora.business.BusinessObject;

/**
 * The printed goods in transit.
 */
public class IntransitPrintableForm extends DocumentPrintableForm {

    public IntransitPrintableForm(BusinessObject document) {
        super(document, "Товары в пути");
    }
}
