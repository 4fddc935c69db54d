/*
 * Builds the printout of a stock day list by declaring header fields, one table and its columns to
 * DocumentPrintableForm, which lays them out and prints them.
 */
package compass.aurora.client.ui.employee.stock.print;

import compass.aurora.business.stock.StockDayList;
import compass.aurora.client.service.Glossary;
import compass.aurora.client.ui.print.DocumentPrintableForm;

/**
 * The printed list of stock report days: the interval and the time of the list, then a line per
 * distributor's report day.
 */
public class StockDaysPrintableForm extends DocumentPrintableForm {

    public StockDaysPrintableForm(StockDayList days) {
        super(days, "Отчетные дни");
        // Without an interval the period line is left out entirely rather than printed empty.
        if (days.getInterval() != null) {
            field(Glossary.get("glossary.descr.stock_day_list_information_for"),
                    format(days.getInterval().getStartDate()) + " - " + format(days.getInterval().getFinishDate()));
        }
        // A missing refresh time still prints the caption, with an empty value, since format turns
        // null into nothing.
        field(Glossary.get("glossary.descr.stock_day_list_update_time"),
                days.getRefreshDatetime() == null ? null : days.getRefreshDatetime().format("dd.MM.yyyy HH:mm"));
        table(null, days);
        column(Glossary.get("glossary.distributor"), "distributor");
        column(Glossary.get("glossary.report_date"), "reportDate");
        column("Последний отчет", "lastReportDate");
    }
}
