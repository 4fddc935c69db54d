/*
 * Defines the twenty columns of the order item grid, each reading one value from an OrderItemModel
 * row through its own anonymous ObjectAccessor and drawn by its own GroupTableCellRenderer.
 * Columns are numbered from 0 in the order the constructor adds them. The two addGroupedColumn
 * calls at the end refer to those numbers, so adding, removing or moving a block shifts what the
 * groups cover. The grid passes each row object to getValue, and the cast there makes every row an
 * OrderItemModel.
 */
package compass.aurora.client.newui.manager.ordering.data.model.descriptors;

import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.manager.ordering.data.model.OrderItemModel;
import compass.aurora.client.newui.widget.GroupedTableModelDescriptor;

import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Columns of the order items, in group rows: the product (0 to 8), what the inquiry asked for (9 to
 * 12) and what the order holds (13 to 19). OrderTotalItemModelDescriptor stands under 12 and 16 to 19.
 */
public class OrderItemModelDescriptor extends GroupedTableModelDescriptor {

    /**
     * The descriptor name goes to the base class unchanged. The body then adds the columns one at
     * a time, and names the two groups only after the last column is in.
     */
    public OrderItemModelDescriptor(String descriptorName) {
        super(descriptorName);

        {
            // Each column sits in its own block so that the local name column can be reused by the
            // next one. This is column 0, the SAP code.
            AuTableColumn column = new AuTableColumn(
                    "Код SAP",
                    new ObjectAccessor() {
                        // getValue receives the grid's row object. The cast throws
                        // ClassCastException for anything that is not an OrderItemModel, and the
                        // signature lets any Exception pass out to the caller.
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderItemModel model = (OrderItemModel) rowObj;
                            // The getter's value is returned as it is, with no formatting or null
                            // check here, so a null from the model reaches the cell as null.
                            return model.getSapCode();
                        }
                    }
            );
            // Every column gets a new renderer instance, not a shared one.
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            // Column 1 is the product name.
            AuTableColumn column = new AuTableColumn(
                    "Наименование",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderItemModel model = (OrderItemModel) rowObj;
                            return model.getName();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            // Columns 2 to 4 give the price, the VAT and the surcharge as the model holds them.
            AuTableColumn column = new AuTableColumn(
                    "Цена",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderItemModel model = (OrderItemModel) rowObj;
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
                            OrderItemModel model = (OrderItemModel) rowObj;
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
                            OrderItemModel model = (OrderItemModel) rowObj;
                            return model.getSurcharge();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            // Column 5 is the gross weight of one box, not of the whole line; the line's weights
            // come at 17 and 18.
            AuTableColumn column = new AuTableColumn(
                    "Вес брутто коробки",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderItemModel model = (OrderItemModel) rowObj;
                            return model.getWeightBrutto();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            // Columns 6 to 8 describe how boxes are packed: boxes per pallet, layers per pallet
            // and boxes per layer.
            AuTableColumn column = new AuTableColumn(
                    "Коробок на паллете",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderItemModel model = (OrderItemModel) rowObj;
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
                            OrderItemModel model = (OrderItemModel) rowObj;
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
                            OrderItemModel model = (OrderItemModel) rowObj;
                            return model.getCasePerLayer();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            // Column 9 opens the inquiry group, with pallets, layers, boxes and total boxes as
            // asked, all read from the getInquiry getters.
            AuTableColumn column = new AuTableColumn(
                    "Паллеты",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderItemModel model = (OrderItemModel) rowObj;
                            return model.getInquiryPallet();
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
                            OrderItemModel model = (OrderItemModel) rowObj;
                            return model.getInquiryLayer();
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
                            OrderItemModel model = (OrderItemModel) rowObj;
                            return model.getInquiryCases();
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
                            OrderItemModel model = (OrderItemModel) rowObj;
                            return model.getInquiryTotalCases();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            // Column 13 opens the order group. Its four headers repeat those of columns 9 to 12,
            // and only the group header tells them apart; the values come from the getters without
            // the Inquiry prefix.
            AuTableColumn column = new AuTableColumn(
                    "Паллеты",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderItemModel model = (OrderItemModel) rowObj;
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
                            OrderItemModel model = (OrderItemModel) rowObj;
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
                            OrderItemModel model = (OrderItemModel) rowObj;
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
                            OrderItemModel model = (OrderItemModel) rowObj;
                            return model.getTotalCases();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            // Columns 17 and 18 are the line's total gross weight and total net weight.
            AuTableColumn column = new AuTableColumn(
                    "Вес брутто",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderItemModel model = (OrderItemModel) rowObj;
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
                            OrderItemModel model = (OrderItemModel) rowObj;
                            return model.getTotalWeightNetto();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            // Column 19, the last one, is the line cost without discounts and VAT, taken from
            // getTotalLowCost.
            AuTableColumn column = new AuTableColumn(
                    "Стоимость без скидок и НДС",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderItemModel model = (OrderItemModel) rowObj;
                            return model.getTotalLowCost();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        // The group index counts from 0 in the order the blocks above add columns. Index 9 is the
        // inquiry pallets column, so a column added before it moves the group start.
        addGroupedColumn(9, "Заявка");

        // Index 13 is the order pallets column, the first one after the four inquiry columns.
        addGroupedColumn(13, "Заказ");
    }
}
