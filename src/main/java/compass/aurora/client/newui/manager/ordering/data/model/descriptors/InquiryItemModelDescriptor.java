/*
 * Defines the eighteen columns of the inquiry item table. Each is an AuTableColumn whose accessor
 * casts the row to InquiryItemModel and returns one getter's value, and each is registered with
 * its own new GroupTableCellRenderer. The columns run from the product's code, name and prices,
 * through its packing data per case, layer and pallet, to the ordered pallets, layers and cases,
 * then totals of cases, weights and cost, and the remark last. A column's index is its place in
 * add order counted from 0, and InquiryItemTotalDescriptor relies on these indices to line its
 * values up under them.
 */
package compass.aurora.client.newui.manager.ordering.data.model.descriptors;

import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.manager.ordering.data.model.InquiryItemModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Columns of the inquiry items, in group rows. The totals descriptor (InquiryItemTotalDescriptor)
 * puts its values under the pallet column (9) and the total columns (12 to 15); the comment (17)
 * is the wide column of the inquiry form.
 */
public class InquiryItemModelDescriptor extends TableModelDescriptor {

    /**
     * The name goes to TableModelDescriptor, and the columns follow in a fixed order that must
     * stay in step with InquiryItemTotalDescriptor, whose filler columns are counted against it.
     */
    public InquiryItemModelDescriptor(String descriptorName) {
        super(descriptorName);

        {
            AuTableColumn column = new AuTableColumn(
                    "Код SAP",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            // The cast expects every row to be an InquiryItemModel; a row of
                            // another class throws ClassCastException here, which the throws
                            // clause of getValue passes on.
                            InquiryItemModel model = (InquiryItemModel) rowObj;
                            return model.getSapCode();
                        }
                    }
            );
            // Every column gets a fresh GroupTableCellRenderer instance, so no renderer object is
            // shared between columns.
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Наименование",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryItemModel model = (InquiryItemModel) rowObj;
                            // The name is at index 1; like the SAP code at 0, it has only a filler
                            // column in the totals descriptor.
                            return model.getName();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Цена",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryItemModel model = (InquiryItemModel) rowObj;
                            // Price, VAT and surcharge, at indices 2 to 4, are shown as returned,
                            // and no total value fills these columns.
                            return model.getPrice();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "НДС",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryItemModel model = (InquiryItemModel) rowObj;
                            return model.getVat();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Наценка",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryItemModel model = (InquiryItemModel) rowObj;
                            return model.getSurcharge();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Вес брутто коробки",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryItemModel model = (InquiryItemModel) rowObj;
                            // Index 5 is the gross weight of one case. The gross total at index 13
                            // comes from a separate getter and is not computed from this value
                            // here.
                            return model.getWeightBrutto();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Коробок на паллете",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryItemModel model = (InquiryItemModel) rowObj;
                            // Indices 6 to 8 hold the packing data: cases per pallet, layers per
                            // pallet and cases per layer, each read straight from the model.
                            return model.getCasePerPallet();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Слоев на паллете",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryItemModel model = (InquiryItemModel) rowObj;
                            return model.getLayerPerPallet();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Коробок в слое",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryItemModel model = (InquiryItemModel) rowObj;
                            return model.getCasePerLayer();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Паллеты",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryItemModel model = (InquiryItemModel) rowObj;
                            // Index 9 holds the ordered pallets. The totals descriptor puts
                            // getTotalPallets in this column after nine fillers for indices 0 to
                            // 8.
                            return model.getPallet();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Слои",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryItemModel model = (InquiryItemModel) rowObj;
                            // Layers and cases, at indices 10 and 11, have only filler columns
                            // without an accessor in the totals descriptor.
                            return model.getLayer();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Коробки",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryItemModel model = (InquiryItemModel) rowObj;
                            return model.getCases();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Всего коробок",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryItemModel model = (InquiryItemModel) rowObj;
                            // Index 12 holds total cases. Together with gross weight at 13, net
                            // weight at 14 and cost without discounts and VAT at 15, it lines up
                            // with the four value columns that close InquiryItemTotalDescriptor.
                            return model.getTotalCases();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Вес брутто",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryItemModel model = (InquiryItemModel) rowObj;
                            // Gross and net weight totals read getTotalWeightBrutto and
                            // getTotalWeightNetto, the same getter names the totals descriptor
                            // calls on InquiryItemTotal.
                            return model.getTotalWeightBrutto();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Вес нетто",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryItemModel model = (InquiryItemModel) rowObj;
                            return model.getTotalWeightNetto();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Стоимость без скидок и НДС",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryItemModel model = (InquiryItemModel) rowObj;
                            // Index 15, from getTotalLowCost, is the last column the totals
                            // descriptor fills.
                            return model.getTotalLowCost();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Стоимость с НДС",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryItemModel model = (InquiryItemModel) rowObj;
                            // Index 16, cost with VAT, has no matching column in the totals
                            // descriptor, which ends at index 15.
                            return model.getTotalCost();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Комментарий",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryItemModel model = (InquiryItemModel) rowObj;
                            // Index 17 is the last column. Any column inserted before index 16
                            // shifts the columns the totals descriptor lines up with, so its
                            // filler count would have to change with it.
                            return model.getRemark();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }
    }
}
