/*
 * Builds the printed Socrat report through a fixed series of calls to the DocumentPrintableForm
 * builder. The report and its title go to the base constructor, then five labelled header values,
 * then the report's groups as the table, then eight columns. Every label is looked up in Glossary
 * by key rather than written here.
 */
package compass.aurora.client.ui.stock.print;

import compass.aurora.business.stock.SocratReport;
import compass.aurora.client.service.Glossary;
import compass.aurora.client.ui.print.DocumentPrintableForm;

/**
 * The printed Compass (Socrat) stock report: its header and its lines by product group, as the
 * Socrat report form shows them.
 */
public class SocratReportPrintableForm extends DocumentPrintableForm {

    public SocratReportPrintableForm(SocratReport report) {
        super(report, "Отчет Сократ");
        field(Glossary.get("glossary.descr.clientcode_socrat_header"), report.getDistributorCode());
        field(Glossary.get("glossary.descr.clientname_socrat_header"), report.getDistributorName());
        field(Glossary.get("glossary.descr.date_socrat_header"), report.getDate());
        field(Glossary.get("glossary.descr.stock_socrat_header"), report.getAddressName());
        // The measure is a fixed literal, not a value read from the report, so it prints the same
        // for every report.
        field(Glossary.get("glossary.descr.measure_socrat_header"), "Короб");
        // The table title is null. The column keys below are plain strings that the compiler does
        // not check against the report's item class.
        table(null, report.getGroups());
        column(Glossary.get("glossary.descr.code_socrat_items"), "sapCode");
        column(Glossary.get("glossary.descr.repcode_socrat_items"), "repItemCode");
        column(Glossary.get("glossary.descr.name_socrat_items"), "nationalName");
        column(Glossary.get("glossary.descr.account_socrat_items"), "reportable");
        column(Glossary.get("glossary.descr.own_socrat_items"), "own");
        column(Glossary.get("glossary.descr.claim_socrat_items"), "claimed");
        column(Glossary.get("glossary.descr.sale_socrat_items"), "sales");
        column(Glossary.get("glossary.descr.missed_socrat_items"), "missedOpp");
    }
}
