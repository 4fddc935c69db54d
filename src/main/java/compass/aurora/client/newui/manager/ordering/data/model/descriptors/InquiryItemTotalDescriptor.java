/*
 * Builds the total row's columns so each value lands under the matching InquiryItemModelDescriptor
 * column. A column's index equals its add order from 0, and AuTableColumn(true) columns without an
 * accessor fill the positions that have no total. Nine fillers cover indices 0 to 8, pallets take
 * 9, two fillers cover 10 and 11, and total cases, gross weight, net weight and cost without
 * discounts and VAT take 12 to 15. Each value column casts the row to InquiryItemTotal and gets a
 * fresh GroupTableCellRenderer, as the item columns do.
 */
package compass.aurora.client.newui.manager.ordering.data.model.descriptors;

import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.manager.ordering.data.model.InquiryItemTotal;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Total rows of the inquiry items: pallets under column 9 (document total only), then cases,
 * weights and cost under columns 12 to 15 of InquiryItemModelDescriptor.
 */
public class InquiryItemTotalDescriptor extends TableModelDescriptor {

    /**
     * No column is added for index 16 or 17, so this descriptor holds 16 columns against the item
     * descriptor's 18.
     */
    public InquiryItemTotalDescriptor(String descriptorName) {
        super(descriptorName);

        // The filler count must equal the number of item columns before the pallets column; with
        // the SAP code at 0 and cases per layer at 8, that is nine.
        addColumn(new AuTableColumn(true));

        addColumn(new AuTableColumn(true));

        addColumn(new AuTableColumn(true));

        addColumn(new AuTableColumn(true));

        addColumn(new AuTableColumn(true));

        addColumn(new AuTableColumn(true));

        addColumn(new AuTableColumn(true));

        addColumn(new AuTableColumn(true));

        addColumn(new AuTableColumn(true));

        {
            AuTableColumn column = new AuTableColumn(
                    "Паллеты",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            // Throws ClassCastException for a row that is not an InquiryItemTotal.
                            InquiryItemTotal model = (InquiryItemTotal) rowObj;
                            return model.getTotalPallets();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        // These two fillers stand for the item descriptor's layers at 10 and cases at 11.
        addColumn(new AuTableColumn(true));

        addColumn(new AuTableColumn(true));

        {
            AuTableColumn column = new AuTableColumn(
                    "Всего коробок",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryItemTotal model = (InquiryItemTotal) rowObj;
                            // Total cases sit at index 12, directly after the second filler;
                            // removing a filler would move this column and the three after it one
                            // place left.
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
                            InquiryItemTotal model = (InquiryItemTotal) rowObj;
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
                            InquiryItemTotal model = (InquiryItemTotal) rowObj;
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
                            InquiryItemTotal model = (InquiryItemTotal) rowObj;
                            return model.getTotalLowCost();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }
    }
}
