package compass.aurora.client.ui.reporting.print;

import compass.aurora.client.ui.print.DocumentPrintableForm;

import core.aurora.business.BusinessObject;

/**
 * The printed detailed stock estimation report.
 */
public class DSEReportListPrintableForm extends DocumentPrintableForm {

    public DSEReportListPrintableForm(BusinessObject document) {
        super(document, "Отчет DSE");
    }
}
