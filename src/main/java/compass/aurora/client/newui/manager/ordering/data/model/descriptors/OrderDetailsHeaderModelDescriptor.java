/*
 * Lays out the order-details header as labelled values. Each AuGridObjectPair joins a Russian
 * label with an accessor that casts the row to OrderDetailsHeaderModel and returns one getter. The
 * pair gets a position from putConstraints and is added with addColumn, which passes no renderer.
 * Two-argument calls pair two fields on one second value, using first values 0 and 2.
 * Five-argument calls, ending in 3, 0, 0, give one field a second value of its own. Second values
 * run from 0 to 8, and no two fields share the same first two values.
 */
package compass.aurora.client.newui.manager.ordering.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.ordering.data.model.OrderDetailsHeaderModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * Header of the order details: the client and address, the order and its inquiry, weight and cost,
 * the delivery notes and invoices made for it, and the transport that carries it.
 */
public class OrderDetailsHeaderModelDescriptor extends TableModelDescriptor {

    /**
     * Calls super first, then adds fourteen pairs in increasing order of their second constraint
     * value. Reading the blocks top to bottom therefore follows that value from 0 to 8.
     */
    public OrderDetailsHeaderModelDescriptor(String descriptorName) {
        super(descriptorName);

        {
            // The client code at (0, 0) and the SAP order number at (2, 0) share second value 0.
            // The cast is unchecked: a row of another type raises ClassCastException out of
            // getValue, and a null row raises NullPointerException.
            AuGridObjectPair column = new AuGridObjectPair(
                    "Код клиента",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderDetailsHeaderModel model = (OrderDetailsHeaderModel) rowObj;
                            return model.getDistributorCode();
                        }
                    }
            );
            // The putConstraints call comes before addColumn in every block, so each pair carries
            // its position when it is added.
            column.putConstraints(0, 0);
            addColumn(column);
        }

        {
            AuGridObjectPair column = new AuGridObjectPair(
                    "Номер заказа в SAP",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderDetailsHeaderModel model = (OrderDetailsHeaderModel) rowObj;
                            return model.getSapCode();
                        }
                    }
            );
            column.putConstraints(2, 0);
            addColumn(column);
        }

        {
            // The client name uses the five-argument form (0, 1, 3, 0, 0) and is the only field
            // with second value 1. The other long texts (address, delivery notes, invoices) take
            // the same form.
            AuGridObjectPair column = new AuGridObjectPair(
                    "Клиент",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderDetailsHeaderModel model = (OrderDetailsHeaderModel) rowObj;
                            return model.getDistributorName();
                        }
                    }
            );
            column.putConstraints(0, 1, 3, 0, 0);
            addColumn(column);
        }

        {
            // The delivery address holds second value 2 alone. In the details header the inquiry
            // sits below it at 3, whereas OrderHeaderModelDescriptor puts the inquiry before the
            // address.
            AuGridObjectPair column = new AuGridObjectPair(
                    "Адрес доставки",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderDetailsHeaderModel model = (OrderDetailsHeaderModel) rowObj;
                            return model.getAddressName();
                        }
                    }
            );
            column.putConstraints(0, 2, 3, 0, 0);
            addColumn(column);
        }

        {
            // The inquiry's SAP number at (0, 3) and the gross weight at (2, 3) share a second
            // value. The inquiry shown here comes from getInquirySapCode, not from an inquiry
            // number getter.
            AuGridObjectPair column = new AuGridObjectPair(
                    "Номер заявки в SAP",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderDetailsHeaderModel model = (OrderDetailsHeaderModel) rowObj;
                            return model.getInquirySapCode();
                        }
                    }
            );
            column.putConstraints(0, 3);
            addColumn(column);
        }

        {
            AuGridObjectPair column = new AuGridObjectPair(
                    "Вес брутто",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderDetailsHeaderModel model = (OrderDetailsHeaderModel) rowObj;
                            return model.getTotalWeightBrutto();
                        }
                    }
            );
            column.putConstraints(2, 3);
            addColumn(column);
        }

        {
            // The cost without discounts at (0, 4) and the expected delivery date at (2, 4) share
            // second value 4. Both values pass through unformatted.
            AuGridObjectPair column = new AuGridObjectPair(
                    "Стоимость без скидок",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderDetailsHeaderModel model = (OrderDetailsHeaderModel) rowObj;
                            return model.getCostWithoutDiscounts();
                        }
                    }
            );
            column.putConstraints(0, 4);
            addColumn(column);
        }

        {
            AuGridObjectPair column = new AuGridObjectPair(
                    "Ожидаемая дата доставки",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderDetailsHeaderModel model = (OrderDetailsHeaderModel) rowObj;
                            return model.getExpectedDeliveryDate();
                        }
                    }
            );
            column.putConstraints(2, 4);
            addColumn(column);
        }

        {
            // The delivery notes at (0, 5) and the invoices at (0, 6) return list getters. The
            // pair receives the list object as returned, with no joining or formatting done here.
            AuGridObjectPair column = new AuGridObjectPair(
                    "Накладные",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderDetailsHeaderModel model = (OrderDetailsHeaderModel) rowObj;
                            return model.getDeliveryNotesList();
                        }
                    }
            );
            column.putConstraints(0, 5, 3, 0, 0);
            addColumn(column);
        }

        {
            AuGridObjectPair column = new AuGridObjectPair(
                    "Счета-фактуры",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderDetailsHeaderModel model = (OrderDetailsHeaderModel) rowObj;
                            return model.getInvoicesList();
                        }
                    }
            );
            column.putConstraints(0, 6, 3, 0, 0);
            addColumn(column);
        }

        {
            // The driver name and driver phone share second value 7. The branding and semitrailer
            // branding share 8, the highest value, so a field added after them would take 9.
            AuGridObjectPair column = new AuGridObjectPair(
                    "Водитель",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderDetailsHeaderModel model = (OrderDetailsHeaderModel) rowObj;
                            return model.getDriverName();
                        }
                    }
            );
            column.putConstraints(0, 7);
            addColumn(column);
        }

        {
            AuGridObjectPair column = new AuGridObjectPair(
                    "Телефон водителя",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderDetailsHeaderModel model = (OrderDetailsHeaderModel) rowObj;
                            return model.getDriverMobilePhone();
                        }
                    }
            );
            column.putConstraints(2, 7);
            addColumn(column);
        }

        {
            AuGridObjectPair column = new AuGridObjectPair(
                    "Брендирование",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderDetailsHeaderModel model = (OrderDetailsHeaderModel) rowObj;
                            return model.getBranding();
                        }
                    }
            );
            column.putConstraints(0, 8);
            addColumn(column);
        }

        {
            AuGridObjectPair column = new AuGridObjectPair(
                    "Брендирование полуприцепа",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderDetailsHeaderModel model = (OrderDetailsHeaderModel) rowObj;
                            return model.getSemitrailerBranding();
                        }
                    }
            );
            column.putConstraints(2, 8);
            addColumn(column);
        }
    }
}
