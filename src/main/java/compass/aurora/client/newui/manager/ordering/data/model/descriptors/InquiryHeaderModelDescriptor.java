/*
 * Builds the inquiry header as nine AuGridObjectPair entries, each pairing a title with an
 * accessor that casts the row to InquiryHeaderModel and returns one getter's value. Each pair gets
 * putConstraints before it is added, so its placement is fixed before the descriptor holds it. The
 * two-argument calls use 0 or 2 as first value and share second values two at a time. The
 * five-argument calls, with 3 as third value, go to the client name, address and remark, each
 * alone on its second value.
 */
package compass.aurora.client.newui.manager.ordering.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.ordering.data.model.InquiryHeaderModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * Header of one inquiry: the client, the inquiry's number and dates, the SAP order made of it, the
 * address, the currency and the comment.
 */
public class InquiryHeaderModelDescriptor extends TableModelDescriptor {

    /**
     * All nine pairs are added here in this order, and the second putConstraints value rises from
     * 0 to 5 along that order.
     */
    public InquiryHeaderModelDescriptor(String descriptorName) {
        super(descriptorName);

        {
            AuGridObjectPair column = new AuGridObjectPair(
                    "Код клиента",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            // Throws ClassCastException if the row is not an InquiryHeaderModel,
                            // since the cast is only checked at run time.
                            InquiryHeaderModel model = (InquiryHeaderModel) rowObj;
                            return model.getClientCode();
                        }
                    }
            );
            // Shares second value 0 with the inquiry number, which takes first value 2.
            column.putConstraints(0, 0);
            addColumn(column);
        }

        {
            AuGridObjectPair column = new AuGridObjectPair(
                    "Номер заявки",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryHeaderModel model = (InquiryHeaderModel) rowObj;
                            return model.getNumber();
                        }
                    }
            );
            column.putConstraints(2, 0);
            addColumn(column);
        }

        {
            AuGridObjectPair column = new AuGridObjectPair(
                    "Клиент",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryHeaderModel model = (InquiryHeaderModel) rowObj;
                            return model.getClientName();
                        }
                    }
            );
            // No other entry uses second value 1, so the client name stands alone there through
            // the five-argument form, as the address does at 4 and the remark at 5.
            column.putConstraints(0, 1, 3, 0, 0);
            addColumn(column);
        }

        {
            AuGridObjectPair column = new AuGridObjectPair(
                    "Дата создания",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryHeaderModel model = (InquiryHeaderModel) rowObj;
                            return model.getCreationDate();
                        }
                    }
            );
            // Creation and send dates share second value 2, at first values 0 and 2.
            column.putConstraints(0, 2);
            addColumn(column);
        }

        {
            AuGridObjectPair column = new AuGridObjectPair(
                    "Дата отправки",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryHeaderModel model = (InquiryHeaderModel) rowObj;
                            return model.getSendDate();
                        }
                    }
            );
            column.putConstraints(2, 2);
            addColumn(column);
        }

        {
            AuGridObjectPair column = new AuGridObjectPair(
                    "Номер заказа в SAP",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryHeaderModel model = (InquiryHeaderModel) rowObj;
                            // The SAP order number comes from getOrderSapcode and shares second
                            // value 3 with the currency at first value 2.
                            return model.getOrderSapcode();
                        }
                    }
            );
            column.putConstraints(0, 3);
            addColumn(column);
        }

        {
            AuGridObjectPair column = new AuGridObjectPair(
                    "Валюта",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryHeaderModel model = (InquiryHeaderModel) rowObj;
                            return model.getCurrencyName();
                        }
                    }
            );
            column.putConstraints(2, 3);
            addColumn(column);
        }

        {
            AuGridObjectPair column = new AuGridObjectPair(
                    "Адрес доставки",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryHeaderModel model = (InquiryHeaderModel) rowObj;
                            // The address returns getAddressName and is added after the currency,
                            // so in add order it is eighth, with only the remark after it.
                            return model.getAddressName();
                        }
                    }
            );
            column.putConstraints(0, 4, 3, 0, 0);
            addColumn(column);
        }

        {
            AuGridObjectPair column = new AuGridObjectPair(
                    "Комментарий",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryHeaderModel model = (InquiryHeaderModel) rowObj;
                            // The remark is added last and is the only entry with second value 5.
                            return model.getRemark();
                        }
                    }
            );
            column.putConstraints(0, 5, 3, 0, 0);
            addColumn(column);
        }
    }
}
