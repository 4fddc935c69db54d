package compass.aurora.client.ui.employee.stock.print;

import compass.aurora.client.ui.print.DocumentPrintableForm;

import core.aurora.business.BusinessObject;

/**
 * The printed list of stock report days.
 */
public class StockDaysPrintableForm extends DocumentPrintableForm {

    public StockDaysPrintableForm(BusinessObject document) {
        super(document, "Отчетные дни");
    }
}
