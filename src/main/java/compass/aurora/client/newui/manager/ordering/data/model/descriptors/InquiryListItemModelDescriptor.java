/*
 * Defines the eleven columns of the inquiry list, each an AuTableColumn whose accessor casts the
 * row to InquiryListItemModel. Ten columns return a getter's value unchanged, and one turns the
 * direct delivery flag into glossary text. Columns are registered in constructor order: the number
 * and dates, then the SAP order, address, weights, cost and currency, then the flag, with the
 * remark last.
 */
package compass.aurora.client.newui.manager.ordering.data.model.descriptors;

import compass.aurora.client.newui.manager.ordering.data.model.InquiryListItemModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Columns of the inquiry list. The direct delivery and editable flags are shown as yes/no text.
 */
public class InquiryListItemModelDescriptor extends TableModelDescriptor {

    /**
     * The name goes to TableModelDescriptor and all columns are added before the constructor
     * returns. A column's index is its add order from 0, so the flag column is 9 and the remark
     * 10.
     */
    public InquiryListItemModelDescriptor(String descriptorName) {
        super(descriptorName);

        {
            AuTableColumn column = new AuTableColumn(
                    "Номер заявки",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            // Throws ClassCastException for a row that is not an
                            // InquiryListItemModel; the throws clause of getValue lets it reach
                            // the caller.
                            InquiryListItemModel model = (InquiryListItemModel) rowObj;
                            return model.getNumber();
                        }
                    }
            );
            addColumn(column);
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Дата создания",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryListItemModel model = (InquiryListItemModel) rowObj;
                            // Reads getCreatingDate, where the inquiry header descriptor reads
                            // getCreationDate under the same title.
                            return model.getCreatingDate();
                        }
                    }
            );
            addColumn(column);
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Дата отправки",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryListItemModel model = (InquiryListItemModel) rowObj;
                            return model.getSendDate();
                        }
                    }
            );
            addColumn(column);
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Номер заказа в SAP",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryListItemModel model = (InquiryListItemModel) rowObj;
                            // The SAP order column reads getOrderNumber, as the list model holds
                            // it.
                            return model.getOrderNumber();
                        }
                    }
            );
            addColumn(column);
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Адрес доставки",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryListItemModel model = (InquiryListItemModel) rowObj;
                            return model.getAddressName();
                        }
                    }
            );
            addColumn(column);
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Вес брутто",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryListItemModel model = (InquiryListItemModel) rowObj;
                            // Gross and net weight, at 5 and 6, are the list row's totals, read
                            // from getTotalWeightBrutto and getTotalWeightNetto.
                            return model.getTotalWeightBrutto();
                        }
                    }
            );
            addColumn(column);
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Вес нетто",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryListItemModel model = (InquiryListItemModel) rowObj;
                            return model.getTotalWeightNetto();
                        }
                    }
            );
            addColumn(column);
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Стоимость без скидок и НДС",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryListItemModel model = (InquiryListItemModel) rowObj;
                            // Cost is shown without its currency, whose name sits in the next
                            // column, 8; a reorder that separates them leaves the cost without a
                            // visible unit.
                            return model.getTotalLowCost();
                        }
                    }
            );
            addColumn(column);
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Валюта",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryListItemModel model = (InquiryListItemModel) rowObj;
                            return model.getCurrencyName();
                        }
                    }
            );
            addColumn(column);
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Прямая поставка",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryListItemModel model = (InquiryListItemModel) rowObj;
                            // The null check comes first, so intValue is never called on null.
                            // Only a value of exactly 1 picks glossary.yes: 1 gives yes, while
                            // null, 0 or 2 all give glossary.no. The column shows the text
                            // Glossary.get returns for that key, not the number.
                            return Glossary.get(model.getIsDD() != null && model.getIsDD().intValue() == 1 ? "glossary.yes" : "glossary.no");
                        }
                    }
            );
            addColumn(column);
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Комментарий",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryListItemModel model = (InquiryListItemModel) rowObj;
                            // The remark is the last column, 10, so new columns added after it
                            // leave every earlier index unchanged.
                            return model.getRemark();
                        }
                    }
            );
            addColumn(column);
        }
    }
}
