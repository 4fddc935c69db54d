/*
 * Builds the printed stock movement report through the DocumentPrintableForm builder. The calls
 * run in this order: the report and title to the base constructor, five header values, the
 * report's groups as a table with eleven columns, and last three report totals. The totals are
 * therefore added after the table. Every label is a Glossary key, and the price list currency is
 * printed by its name.
 */
package compass.aurora.client.ui.stock.print;

import compass.aurora.business.stock.StockReport;
import compass.aurora.client.service.Glossary;
import compass.aurora.client.ui.print.DocumentPrintableForm;

/**
 * The printed stock movement report: its header and its lines by product group, as the stock
 * report form shows them.
 */
public class StockReportPrintableForm extends DocumentPrintableForm {

    public StockReportPrintableForm(StockReport report) {
        super(report, "Отчет о движении товара");
        field(Glossary.get("glossary.distributor.sapcode"), report.getDistributorCode());
        field(Glossary.get("glossary.distributor.name"), report.getDistributorName());
        field(Glossary.get("glossary.report_date"), report.getDate());
        field(Glossary.get("glossary.pricelist_currency"), report.getPriceListCurrencyName());
        field(Glossary.get("glossary.storage"), report.getAddressName());
        // The table title is null. As with the other forms, the column keys below are strings the
        // compiler cannot check against the item class.
        table(null, report.getGroups());
        column(Glossary.get("glossary.product.sapcode"), "sapCode");
        column(Glossary.get("glossary.product.repitemcode"), "repItemCode");
        column(Glossary.get("glossary.product.name"), "name");
        column(Glossary.get("glossary.price"), "price");
        column(Glossary.get("glossary.vat"), "vat");
        column(Glossary.get("glossary.stock_report_product_measure_unit"), "measureUnitName");
        column(Glossary.get("glossary.stock_report_income"), "income");
        column(Glossary.get("glossary.stock_report_received"), "received");
        column(Glossary.get("glossary.stock_report_sales"), "sales");
        column(Glossary.get("glossary.stock_report_sales_total_sum"), "salesTotalSum");
        column(Glossary.get("glossary.stock_report_outcome"), "outcome");
        // The totals are read from the report's own getters and the form adds nothing up, so they
        // print whatever the report holds.
        field(Glossary.get("glossary.stock_report_total_received_sum"), report.getTotalReceivedSum());
        field(Glossary.get("glossary.stock_report_total_sales_total_sum"), report.getTotalSumSales());
        field(Glossary.get("glossary.stock_report_total_outcome_sum"), report.getTotalOutcomeSum());
    }
}
