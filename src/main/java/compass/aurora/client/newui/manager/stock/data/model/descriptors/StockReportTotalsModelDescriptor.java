/*
 * Builds a four-row grid of title/value pairs that sum up a stock report, placing each pair with
 * putConstraints, whose first argument matches the row comments and whose second is the column.
 * Row 0 holds total income and total received. Row 1 holds title-only labels: a total caption and
 * four VAT headings for the rates 10, 12, 18 and 20. Rows 2 and 3 put sales and outcome totals
 * under those headings, one column per rate, with column 0 holding the overall total. Every value
 * accessor casts its argument to StockReportTotalsModel. After all pairs are added, a final pass
 * sets the value field widths.
 */
package compass.aurora.client.newui.manager.stock.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.stock.data.model.StockReportTotalsModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class StockReportTotalsModelDescriptor extends TableModelDescriptor {
    /**
     * Title width given to every sales and outcome pair in rows 2 and 3, so all ten share one
     * title width.
     */
    private final int SALES_OUTCOME_TITLES_WIDTHS = 50;
    /**
     * Passed as the fourth putConstraints argument for all five row-1 labels; row 0 uses 30 in the
     * same position.
     */
    private final int TOTAL_VAT_TITLES_IPADX = 50;

    public StockReportTotalsModelDescriptor(String descriptorName) {
        super(descriptorName);
        // Строка 0
        AuGridObjectPair totalIncomePair = new AuGridObjectPair(Glossary.get("glossary.stock_report_total_income_received"), new ObjectAccessor() {
            @Override
            public Object getValue(Object o) {
                return (((StockReportTotalsModel) o).getTotalIncome());
            }
        });
        // Five-argument form with row 0 and column 0, then 1, 30 and 0; rows 2 and 3 use the
        // two-argument form instead.
        totalIncomePair.putConstraints(0, 0, 1, 30, 0);
        addColumn(totalIncomePair);
        AuGridObjectPair totalReceivedPair = new AuGridObjectPair(Glossary.get("glossary.stock_report_total_received_sum"), new ObjectAccessor() {
            @Override
            public Object getValue(Object o) {
                return (((StockReportTotalsModel) o).getTotalReceived());
            }
        });
        totalReceivedPair.putConstraints(0, 1, 1, 30, 0);
        addColumn(totalReceivedPair);
        // Строка 1
        AuGridObjectPair totalLabelPair = new AuGridObjectPair(Glossary.get("glossary.stock_report_total_label"), new ObjectAccessor());
        totalLabelPair.putConstraints(1, 0, 1, TOTAL_VAT_TITLES_IPADX, 0);
        totalLabelPair.setHasValueField(false);
        addColumn(totalLabelPair);
        // The glossary text is a format pattern that receives the rate 10; if it lacks a matching
        // specifier such as %d, String.format drops the number and all four headings read the
        // same.
        AuGridObjectPair totalVat10Pair = new AuGridObjectPair(String.format(Glossary.get("glossary.stock_report_total_vat"),
                10), new ObjectAccessor());
        totalVat10Pair.putConstraints(1, 1, 1, TOTAL_VAT_TITLES_IPADX, 0);
        totalVat10Pair.setHasValueField(false);
        addColumn(totalVat10Pair);
        AuGridObjectPair totalVat12Pair = new AuGridObjectPair(String.format(Glossary.get("glossary.stock_report_total_vat"),
                12), new ObjectAccessor());
        totalVat12Pair.putConstraints(1, 2, 1, TOTAL_VAT_TITLES_IPADX, 0);
        totalVat12Pair.setHasValueField(false);
        addColumn(totalVat12Pair);
        AuGridObjectPair totalVat18Pair = new AuGridObjectPair(String.format(Glossary.get("glossary.stock_report_total_vat"),
                18), new ObjectAccessor());
        totalVat18Pair.putConstraints(1, 3, 1, TOTAL_VAT_TITLES_IPADX, 0);
        totalVat18Pair.setHasValueField(false);
        addColumn(totalVat18Pair);
        AuGridObjectPair totalVat20Pair = new AuGridObjectPair(String.format(Glossary.get("glossary.stock_report_total_vat"),
                20), new ObjectAccessor());
        totalVat20Pair.putConstraints(1, 4, 1, TOTAL_VAT_TITLES_IPADX, 0);
        totalVat20Pair.setHasValueField(false);
        addColumn(totalVat20Pair);
        // Строка 2
        AuGridObjectPair totalSalesPair = new AuGridObjectPair(Glossary.get("glossary.stock_report_total_sales"), new ObjectAccessor() {
            @Override
            public Object getValue(Object o) {
                return (((StockReportTotalsModel) o).getTotalSales());
            }
        });
        // Two-argument form: row 2, column 0, directly under the total caption at (1, 0).
        totalSalesPair.putConstraints(2, 0);
        totalSalesPair.setTitleWidth(SALES_OUTCOME_TITLES_WIDTHS);
        addColumn(totalSalesPair);
        AuGridObjectPair totalSalesVat10Pair = new AuGridObjectPair(Glossary.get("glossary.stock_report_total_sales"), new ObjectAccessor() {
            @Override
            public Object getValue(Object o) {
                return (((StockReportTotalsModel) o).getTotalSalesVat10());
            }
        });
        totalSalesVat10Pair.putConstraints(2, 1);
        totalSalesVat10Pair.setTitleWidth(SALES_OUTCOME_TITLES_WIDTHS);
        addColumn(totalSalesVat10Pair);
        AuGridObjectPair totalSalesVat12Pair = new AuGridObjectPair(Glossary.get("glossary.stock_report_total_sales"), new ObjectAccessor() {
            @Override
            public Object getValue(Object o) {
                return (((StockReportTotalsModel) o).getTotalSalesVat12());
            }
        });
        totalSalesVat12Pair.putConstraints(2, 2);
        totalSalesVat12Pair.setTitleWidth(SALES_OUTCOME_TITLES_WIDTHS);
        addColumn(totalSalesVat12Pair);
        AuGridObjectPair totalSalesVat18Pair = new AuGridObjectPair(Glossary.get("glossary.stock_report_total_sales"), new ObjectAccessor() {
            @Override
            public Object getValue(Object o) {
                return (((StockReportTotalsModel) o).getTotalSalesVat18());
            }
        });
        totalSalesVat18Pair.putConstraints(2, 3);
        totalSalesVat18Pair.setTitleWidth(SALES_OUTCOME_TITLES_WIDTHS);
        addColumn(totalSalesVat18Pair);
        AuGridObjectPair totalSalesVat20Pair = new AuGridObjectPair(Glossary.get("glossary.stock_report_total_sales"), new ObjectAccessor() {
            @Override
            public Object getValue(Object o) {
                return (((StockReportTotalsModel) o).getTotalSalesVat20());
            }
        });
        totalSalesVat20Pair.putConstraints(2, 4);
        totalSalesVat20Pair.setTitleWidth(SALES_OUTCOME_TITLES_WIDTHS);
        addColumn(totalSalesVat20Pair);
        // Строка 3
        AuGridObjectPair totalOutcomePair = new AuGridObjectPair(Glossary.get("glossary.stock_report_total_outcome"), new ObjectAccessor() {
            @Override
            public Object getValue(Object o) {
                return (((StockReportTotalsModel) o).getTotalOutcome());
            }
        });
        totalOutcomePair.putConstraints(3, 0);
        totalOutcomePair.setTitleWidth(SALES_OUTCOME_TITLES_WIDTHS);
        addColumn(totalOutcomePair);
        AuGridObjectPair totalOutcomeVat10Pair = new AuGridObjectPair(Glossary.get("glossary.stock_report_total_outcome"), new ObjectAccessor() {
            @Override
            public Object getValue(Object o) {
                return (((StockReportTotalsModel) o).getTotalOutcomeVat10());
            }
        });
        totalOutcomeVat10Pair.putConstraints(3, 1);
        totalOutcomeVat10Pair.setTitleWidth(SALES_OUTCOME_TITLES_WIDTHS);
        addColumn(totalOutcomeVat10Pair);
        AuGridObjectPair totalOutcomeVat12Pair = new AuGridObjectPair(Glossary.get("glossary.stock_report_total_outcome"), new ObjectAccessor() {
            @Override
            public Object getValue(Object o) {
                return (((StockReportTotalsModel) o).getTotalOutcomeVat12());
            }
        });
        totalOutcomeVat12Pair.putConstraints(3, 2);
        totalOutcomeVat12Pair.setTitleWidth(SALES_OUTCOME_TITLES_WIDTHS);
        addColumn(totalOutcomeVat12Pair);
        AuGridObjectPair totalOutcomeVat18Pair = new AuGridObjectPair(Glossary.get("glossary.stock_report_total_outcome"), new ObjectAccessor() {
            @Override
            public Object getValue(Object o) {
                return (((StockReportTotalsModel) o).getTotalOutcomeVat18());
            }
        });
        totalOutcomeVat18Pair.putConstraints(3, 3);
        totalOutcomeVat18Pair.setTitleWidth(SALES_OUTCOME_TITLES_WIDTHS);
        addColumn(totalOutcomeVat18Pair);
        AuGridObjectPair totalOutcomeVat20Pair = new AuGridObjectPair(Glossary.get("glossary.stock_report_total_outcome"), new ObjectAccessor() {
            @Override
            public Object getValue(Object o) {
                return (((StockReportTotalsModel) o).getTotalOutcomeVat20());
            }
        });
        totalOutcomeVat20Pair.putConstraints(3, 4);
        totalOutcomeVat20Pair.setTitleWidth(SALES_OUTCOME_TITLES_WIDTHS);
        addColumn(totalOutcomeVat20Pair);
        // Скорректируем ширину полей значений
        for (int i = 0; i < getColumnCount(); i++) {
            // The cast holds because this constructor adds only AuGridObjectPair instances; adding
            // any other column type would make it throw ClassCastException.
            AuGridObjectPair pair = (AuGridObjectPair) getColumn(i);
            // Skips the pairs whose value field was turned off, namely the five row-1 labels; of
            // the seventeen pairs added, the other twelve, in rows 0, 2 and 3, never call
            // setHasValueField(false).
            if (pair.isHasValueField()) {
                pair.setFieldWidth(100);
            }
        }
    }
}
