/*
 * Lays out the header of a single order as labelled values, in the same form as the order-details
 * header. Each AuGridObjectPair casts the row to OrderHeaderModel, returns one getter and gets a
 * position from putConstraints before addColumn. Second values run from 0 to 5. Paired fields use
 * first values 0 and 2. The client name, delivery address and comment use the five-argument form
 * with 3, 0, 0 and hold their second value alone.
 */
package compass.aurora.client.newui.manager.ordering.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.ordering.data.model.OrderHeaderModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * Header of one order: the client, the inquiry it was made of, its SAP number and date, the
 * address, the currency and the comment.
 */
public class OrderHeaderModelDescriptor extends TableModelDescriptor {

    /**
     * Hands the name to TableModelDescriptor, then adds nine pairs in increasing order of their
     * second constraint value. No two pairs share the same first two values.
     */
    public OrderHeaderModelDescriptor(String descriptorName) {
        super(descriptorName);

        {
            // The client code at (0, 0) and the client's SAP code at (2, 0) share a second value.
            // The unchecked cast raises ClassCastException for any row that is not an
            // OrderHeaderModel and NullPointerException for a null row.
            AuGridObjectPair column = new AuGridObjectPair(
                    "Код клиента",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderHeaderModel model = (OrderHeaderModel) rowObj;
                            return model.getDistributorCode();
                        }
                    }
            );
            column.putConstraints(0, 0);
            addColumn(column);
        }

        {
            AuGridObjectPair column = new AuGridObjectPair(
                    "SAP код клиента",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderHeaderModel model = (OrderHeaderModel) rowObj;
                            return model.getDistributorSapCode();
                        }
                    }
            );
            column.putConstraints(2, 0);
            addColumn(column);
        }

        {
            // The client name alone takes second value 1 through the five-argument form.
            AuGridObjectPair column = new AuGridObjectPair(
                    "Клиент",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderHeaderModel model = (OrderHeaderModel) rowObj;
                            return model.getDistributorName();
                        }
                    }
            );
            column.putConstraints(0, 1, 3, 0, 0);
            addColumn(column);
        }

        {
            // The inquiry number at (0, 2) and the SAP order number at (2, 2) share second value
            // 2. This header reads getInquiryNumber, while the details header reads the inquiry's
            // SAP code instead.
            AuGridObjectPair column = new AuGridObjectPair(
                    "Номер заявки",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderHeaderModel model = (OrderHeaderModel) rowObj;
                            return model.getInquiryNumber();
                        }
                    }
            );
            column.putConstraints(0, 2);
            addColumn(column);
        }

        {
            AuGridObjectPair column = new AuGridObjectPair(
                    "Номер заказа в SAP",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderHeaderModel model = (OrderHeaderModel) rowObj;
                            return model.getSapCode();
                        }
                    }
            );
            column.putConstraints(2, 2);
            addColumn(column);
        }

        {
            // The creation date, read from getCreatingDate, sits at (0, 3) beside the currency
            // name at (2, 3).
            AuGridObjectPair column = new AuGridObjectPair(
                    "Дата создания",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderHeaderModel model = (OrderHeaderModel) rowObj;
                            return model.getCreatingDate();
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
                            OrderHeaderModel model = (OrderHeaderModel) rowObj;
                            return model.getCurrencyName();
                        }
                    }
            );
            column.putConstraints(2, 3);
            addColumn(column);
        }

        {
            // The delivery address at 4 and the comment at 5 each use the five-argument form. The
            // comment is the last field, so a new field would take second value 6.
            AuGridObjectPair column = new AuGridObjectPair(
                    "Адрес доставки",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderHeaderModel model = (OrderHeaderModel) rowObj;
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
                            OrderHeaderModel model = (OrderHeaderModel) rowObj;
                            return model.getRemark();
                        }
                    }
            );
            column.putConstraints(0, 5, 3, 0, 0);
            addColumn(column);
        }
    }
}
