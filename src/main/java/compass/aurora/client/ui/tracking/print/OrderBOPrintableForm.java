package compass.aurora.client.ui.tracking.print;

import compass.aurora.client.ui.print.DocumentPrintableForm;

import core.aurora.business.BusinessObject;

/**
 * The printed order.
 */
public class OrderBOPrintableForm extends DocumentPrintableForm {

    public OrderBOPrintableForm(BusinessObject document) {
        super(document, "Заказ");
    }
}
