package compass.aurora.client.ui.stock.print;

import compass.aurora.client.ui.print.DocumentPrintableForm;

import core.aurora.business.BusinessObject;

/**
 * The printed Compass (Socrat) stock report.
 */
public class SocratReportPrintableForm extends DocumentPrintableForm {

    public SocratReportPrintableForm(BusinessObject document) {
        super(document, "Отчет Сократ");
    }
}
