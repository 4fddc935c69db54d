/*
 * Defines the eleven columns of a product stock report: code, item code, name, price, VAT, measure
 * unit, income, received, sales, sales total sum and outcome. Each column reads its value from a
 * StockReportProductModel by an ObjectAccessor and is drawn by a GroupTableCellRenderer. The two
 * code columns get an AlphanumComparator through setComparator. That call takes a position, so
 * each call must follow the addColumn for its column and be renumbered if columns are inserted
 * ahead of it. Every other column sorts with the default TableModelDescriptor supplies.
 */
package compass.aurora.client.newui.manager.stock.data.model.descriptors;

import compass.aurora.client.newui.AlphanumComparator;
import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.manager.stock.data.model.StockReportProductModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class StockReportProductModelDescriptor extends TableModelDescriptor {
    public StockReportProductModelDescriptor(String descriptorName) {
        super(descriptorName);

        AuTableColumn col = new AuTableColumn(Glossary.get("glossary.product.sapcode"), new ObjectAccessor() {
            public Object getValue(Object obj) {
                // These accessors do not declare throws Exception and cast the row directly, so a
                // row that is not a StockReportProductModel throws ClassCastException.
                StockReportProductModel m = (StockReportProductModel) obj;
                return m.getSapCode();
            }
        });
        addColumn(col, new GroupTableCellRenderer());
        // Position 0 is the product code, the column added just above.
        setComparator(0, new AlphanumComparator());


        col = new AuTableColumn(Glossary.get("glossary.product.repitemcode"), new ObjectAccessor() {
            public Object getValue(Object obj) {
                StockReportProductModel m = (StockReportProductModel) obj;
                return m.getRepItemCode();
            }
        });
        addColumn(col, new GroupTableCellRenderer());
        // Position 1 is the item code; the name column that follows sorts by default, so
        // comparator coverage stops at the two codes.
        setComparator(1, new AlphanumComparator());

        col = new AuTableColumn(Glossary.get("glossary.product.name"), new ObjectAccessor() {
            public Object getValue(Object obj) {
                StockReportProductModel m = (StockReportProductModel) obj;
                return m.getName();
            }
        });
        addColumn(col, new GroupTableCellRenderer());


        col = new AuTableColumn(Glossary.get("glossary.price"), new ObjectAccessor() {
            public Object getValue(Object obj) {
                StockReportProductModel m = (StockReportProductModel) obj;
                return m.getPrice();
            }
        });
        // Price and VAT have no comparator set here, so their order depends on the default and on
        // the values the accessors return.
        addColumn(col, new GroupTableCellRenderer());

        col = new AuTableColumn(Glossary.get("glossary.vat"), new ObjectAccessor() {
            public Object getValue(Object obj) {
                StockReportProductModel m = (StockReportProductModel) obj;
                return m.getVat();
            }
        });
        addColumn(col, new GroupTableCellRenderer());

        col = new AuTableColumn(Glossary.get("glossary.stock_report_product_measure_unit"), new ObjectAccessor() {
            public Object getValue(Object obj) {
                StockReportProductModel m = (StockReportProductModel) obj;
                return m.getMeasureUnitName();
            }
        });
        addColumn(col, new GroupTableCellRenderer());


        // The last five columns are the movement figures in this order: income, received, sales,
        // sales total sum, outcome. Each one gets a fresh GroupTableCellRenderer, as the earlier
        // columns do.
        col = new AuTableColumn(Glossary.get("glossary.stock_report_income"), new ObjectAccessor() {
            public Object getValue(Object obj) {
                StockReportProductModel m = (StockReportProductModel) obj;
                return m.getIncome();
            }
        });
        addColumn(col, new GroupTableCellRenderer());

        col = new AuTableColumn(Glossary.get("glossary.stock_report_received"), new ObjectAccessor() {
            public Object getValue(Object obj) {
                StockReportProductModel m = (StockReportProductModel) obj;
                return m.getReceived();
            }
        });
        addColumn(col, new GroupTableCellRenderer());

        col = new AuTableColumn(Glossary.get("glossary.stock_report_sales"), new ObjectAccessor() {
            public Object getValue(Object obj) {
                StockReportProductModel m = (StockReportProductModel) obj;
                return m.getSales();
            }
        });
        addColumn(col, new GroupTableCellRenderer());

        col = new AuTableColumn(Glossary.get("glossary.stock_report_sales_total_sum"), new ObjectAccessor() {
            public Object getValue(Object obj) {
                StockReportProductModel m = (StockReportProductModel) obj;
                return m.getSalesTotalSum();
            }
        });
        addColumn(col, new GroupTableCellRenderer());

        col = new AuTableColumn(Glossary.get("glossary.stock_report_outcome"), new ObjectAccessor() {
            public Object getValue(Object obj) {
                StockReportProductModel m = (StockReportProductModel) obj;
                return m.getOutcome();
            }
        });
        addColumn(col, new GroupTableCellRenderer());
    }
}
