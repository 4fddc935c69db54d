/*
 * Lays out a grouped totals table for OrderTotalItemModel rows in which most columns are blank and
 * five carry figures: inquiry total cases, total cases, gross weight, net weight, and cost without
 * discounts and VAT. Blank AuTableColumn(true) entries fill the places between the figures, and
 * each figure column is added with its own GroupReportTableCellRenderer. Once every column has
 * been added, three addGroupedColumn calls attach the "Итого" and "Итого по группе" captions at 0,
 * 9 and 13. Only the cost column defines setValue.
 */
package compass.aurora.client.newui.manager.ordering.data.model.descriptors;

import compass.aurora.client.newui.manager.ordering.data.model.OrderTotalItemModel;
import compass.aurora.client.newui.widget.GroupedTableModelDescriptor;
import compass.aurora.client.newui.widget.renderers.GroupReportTableCellRenderer;
import compass.aurora.client.service.Glossary;

import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class OrderTotalItemModelDescriptor extends GroupedTableModelDescriptor {

    public OrderTotalItemModelDescriptor(String descriptorName) {
        super(descriptorName);

        // Twelve blank columns are added first, so the first figure column is the thirteenth one
        // added; changing this count moves every later column.
        for (int i = 0; i < 12; i++) {
            addColumn(new AuTableColumn(true));
        }

        {
            AuTableColumn inquiryTotalCases = new AuTableColumn(
                    Glossary.get("glossary.total_cases"),
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderTotalItemModel model = (OrderTotalItemModel) rowObj;
                            return model.getInquiryTotalCases();
                        }
                    }
            );

            // Each figure column gets its own new renderer instance instead of one shared
            // instance.
            addColumn(inquiryTotalCases, new GroupReportTableCellRenderer());
        }

        // Three more blanks separate the inquiry figure from the order figures, which then become
        // the seventeenth to twentieth columns added, twenty in all.
        addColumn(new AuTableColumn(true));

        addColumn(new AuTableColumn(true));

        addColumn(new AuTableColumn(true));

        {
            AuTableColumn totalCases = new AuTableColumn(
                    Glossary.get("glossary.total_cases"),
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderTotalItemModel model = (OrderTotalItemModel) rowObj;
                            return model.getTotalCases();
                        }
                    }
            );

            addColumn(totalCases, new GroupReportTableCellRenderer());
        }

        {
            AuTableColumn totalWeightBrutto = new AuTableColumn(
                    Glossary.get("glossary.weight_brutto"),
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderTotalItemModel model = (OrderTotalItemModel) rowObj;
                            return model.getTotalWeightBrutto();
                        }
                    }
            );

            addColumn(totalWeightBrutto, new GroupReportTableCellRenderer());
        }

        {
            AuTableColumn totalWeightNetto = new AuTableColumn(
                    Glossary.get("glossary.weight_netto"),
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderTotalItemModel model = (OrderTotalItemModel) rowObj;
                            return model.getTotalWeightNetto();
                        }
                    }
            );

            addColumn(totalWeightNetto, new GroupReportTableCellRenderer());
        }

        {
            AuTableColumn totalLowCost = new AuTableColumn(
                    Glossary.get("glossary.cost.without.discounts.vat"),
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderTotalItemModel model = (OrderTotalItemModel) rowObj;
                            return model.getTotalLowCost();
                        }

                        @Override
                        public void setValue(Object rowObj, Object value) throws Exception {
                            OrderTotalItemModel model = (OrderTotalItemModel) rowObj;
                            // The only writable figure: an edited value is cast to String before
                            // it is stored through setTotalLowCost, so any other type fails with
                            // ClassCastException.
                            model.setTotalLowCost((String) value);
                        }
                    }
            );

            addColumn(totalLowCost, new GroupReportTableCellRenderer());
        }

        // Runs after every addColumn call, so all twenty columns exist when the captions are
        // attached; "Итого" (total) goes with 0, and "Итого по группе" (group total) goes with
        // both 9 and 13.
        addGroupedColumn(0, "Итого");
        addGroupedColumn(9, "Итого по группе");
        addGroupedColumn(13, "Итого по группе");
    }
}
