/*
 * Declares the DSE report printout to DocumentPrintableForm: three header fields, then one table
 * over the sorted groups with fixed product columns and one column per week code.
 */
package compass.aurora.client.ui.reporting.print;

import compass.aurora.business.reporting.DSEReportItem;
import compass.aurora.business.reporting.DetailedStockEstimationReport;
import compass.aurora.client.service.Glossary;
import compass.aurora.client.ui.print.DocumentPrintableForm;

/**
 * The printed detailed stock estimation report: the distributor and its stock, then the lines by
 * product group with a column per week, as the report's form shows them.
 */
public class DSEReportListPrintableForm extends DocumentPrintableForm {

    public DSEReportListPrintableForm(DetailedStockEstimationReport report) {
        super(report, "Отчет DSE");
        field(Glossary.get("glossary.distributor.sapcode"), report.getDistributorCode());
        field(Glossary.get("glossary.distributor.name"), report.getDistributorName());
        field(Glossary.get("glossary.storage"), report.getAddressNameSAP());
        table(null, report.getSortedGroups());
        column(Glossary.get("glossary.product.repcode"), "repItemCode");
        column(Glossary.get("glossary.product.sapcode"), "sapCode");
        column(Glossary.get("glossary.product.name"), "name");
        column(Glossary.get("glossary.parameter"), "valueType");
        for (String weekCode : report.getWeekCodes()) {
            // Each week column captures its own weekCode; groups print as name lines and only
            // their rows reach this function, so every row must be a DSEReportItem or the cast
            // fails. Many weeks make a wide table, which the layout narrows or shrinks.
            column(weekCode, line -> ((DSEReportItem) line).getWeekAmount(weekCode));
        }
    }
}
