/*
 * Builds the columns of a totals row for an order table. Each real column reads one aggregate from
 * an OrderTotalItemModel through an anonymous ObjectAccessor and is drawn by a
 * GroupReportTableCellRenderer. Blank placeholder columns pad the row so that each value lands at
 * a set position. Positions follow the order of the add calls, so the padding and the grouping
 * indices at the end depend on each other.
 */
package compass.aurora.client.newui.manager.stock.data.model.descriptors;

import compass.aurora.client.newui.manager.stock.data.model.OrderTotalItemModel;
import compass.aurora.client.newui.widget.GroupedTableModelDescriptor;
import compass.aurora.client.newui.widget.renderers.GroupReportTableCellRenderer;
import compass.aurora.client.service.Glossary;

import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class OrderTotalItemModelDescriptor extends GroupedTableModelDescriptor {

    public OrderTotalItemModelDescriptor(String descriptorName) {
        super(descriptorName);

        // Nine placeholders take positions 0 to 8, so the pallet column lands at position 9 and
        // the later real columns at 12 to 15.
        for (int i = 0; i < 9; i++) {
            addDummyColumn("");
        }

        // This header is a literal string, not a Glossary key, so it is not looked up the way the
        // other headers are.
        AuTableColumn col = new AuTableColumn("Паллет", new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                // Each accessor casts its row object, so a row that is not an OrderTotalItemModel
                // throws ClassCastException.
                OrderTotalItemModel m = (OrderTotalItemModel) obj;
                return m.getTotalPallet();
            }
        });
        addColumn(col, new GroupReportTableCellRenderer());

        addDummyColumn("");

        addDummyColumn("");

        col = new AuTableColumn(Glossary.get("glossary.total_cases"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                OrderTotalItemModel m = (OrderTotalItemModel) obj;
                return m.getTotalCases();
            }
        });
        addColumn(col, new GroupReportTableCellRenderer());

        col = new AuTableColumn(Glossary.get("glossary.weight_brutto"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                OrderTotalItemModel m = (OrderTotalItemModel) obj;
                return m.getTotalWeightBrutto();
            }
        });
        addColumn(col, new GroupReportTableCellRenderer());

        col = new AuTableColumn(Glossary.get("glossary.weight_netto"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                OrderTotalItemModel m = (OrderTotalItemModel) obj;
                return m.getTotalWeightNetto();
            }
        });
        addColumn(col, new GroupReportTableCellRenderer());

        col = new AuTableColumn(Glossary.get("glossary.cost.without.discounts.vat"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                OrderTotalItemModel m = (OrderTotalItemModel) obj;
                return m.getTotalLowCost();
            }
        });
        addColumn(col, new GroupReportTableCellRenderer());

        // By the count above, positions 0, 10 and 11 are placeholder columns, so adding or
        // removing any column ahead of them shifts which columns these calls address.
        addGroupedColumn(0, "Итого");
        addGroupedColumn(10, "");
        addGroupedColumn(11, "");
    }
}
