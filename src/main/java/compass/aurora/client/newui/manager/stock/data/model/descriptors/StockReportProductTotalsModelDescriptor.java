/*
 * Lays out, in order of addition, six blank placeholder columns, two value columns, one more blank
 * and two more value columns for a per-product stock report totals row. Each value column pairs a
 * title looked up through Glossary with an ObjectAccessor that casts the row object to
 * StockReportProductTotalModel and reads one sum. A GroupTableCellRenderer draws each value
 * column.
 */
package compass.aurora.client.newui.manager.stock.data.model.descriptors;

import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.manager.stock.data.model.StockReportProductTotalModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class StockReportProductTotalsModelDescriptor extends TableModelDescriptor {
    public StockReportProductTotalsModelDescriptor(String descriptorName) {
        super(descriptorName);
        // The six blanks come first so that the first value column follows them; changing this
        // count shifts every value column along.
        for (int i = 0; i < 6; i++)
            addDummyColumn("");
        addColumn(new AuTableColumn(Glossary.get("glossary.stock_report_outcome"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object obj) throws Exception {
                        // The cast means a row of any other type throws ClassCastException, which
                        // the throws clause of getValue lets reach the caller.
                        return ((StockReportProductTotalModel) obj).getIncomeSum();
                    }
                }), new GroupTableCellRenderer());
        addColumn(new AuTableColumn(Glossary.get("glossary.stock_report_total_received_sum"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object obj) throws Exception {
                        return ((StockReportProductTotalModel) obj).getReceivedSum();
                    }
                }), new GroupTableCellRenderer());
        // A single blank separates the received-sum column from the sales total column.
        addDummyColumn("");
        addColumn(new AuTableColumn(Glossary.get("glossary.stock_report_total_sales_total_sum"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object obj) throws Exception {
                        return ((StockReportProductTotalModel) obj).getSalesTotalSum();
                    }
                }), new GroupTableCellRenderer());
        addColumn(new AuTableColumn(Glossary.get("glossary.stock_report_total_outcome_sum"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object obj) throws Exception {
                        return ((StockReportProductTotalModel) obj).getOutcomeSum();
                    }
                }), new GroupTableCellRenderer());
    }
}
