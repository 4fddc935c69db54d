package compass.aurora.client.ui.stock.print;

import compass.aurora.client.ui.print.DocumentPrintableForm;

import core.aurora.business.BusinessObject;

/**
 * The printed stock movement report.
 */
public class StockReportPrintableForm extends DocumentPrintableForm {

    public StockReportPrintableForm(BusinessObject document) {
        super(document, "Отчет о движении товара");
    }
}
