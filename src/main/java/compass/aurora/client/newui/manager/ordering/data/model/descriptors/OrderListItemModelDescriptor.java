/*
 * Defines the columns of the order list table, with one row per OrderListItemModel: inquiry
 * number, SAP order number, change date, status, remark and a VMI-confirmed flag. Each block
 * builds an AuTableColumn whose ObjectAccessor casts the row to OrderListItemModel and reads one
 * getter, and none of them defines setValue. The first two columns get an AlphanumComparator,
 * registered by index; no comparator is set here for the other four. Headers are fixed Russian
 * text, except the last one, which comes from Glossary.
 */
package compass.aurora.client.newui.manager.ordering.data.model.descriptors;

import compass.aurora.client.newui.AlphanumComparator;
import compass.aurora.client.newui.manager.ordering.data.model.OrderListItemModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

public class OrderListItemModelDescriptor extends TableModelDescriptor {

    public OrderListItemModelDescriptor(String descriptorName) {
        super(descriptorName);

        {
            AuTableColumn orderInquiryNumber = new AuTableColumn(
                    "Номер заявки",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) {
                            OrderListItemModel model = (OrderListItemModel) rowObj;
                            return model.getInquiryNumber();
                        }
                    }
            );
            // Index 0 matches this column's place as the first one added, so reordering these
            // blocks would attach the comparator to a different column.
            setComparator(0, new AlphanumComparator());
            addColumn(orderInquiryNumber);
        }

        {
            AuTableColumn orderNumber = new AuTableColumn(
                    "Номер заказа в SAP",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) {
                            OrderListItemModel model = (OrderListItemModel) rowObj;
                            return model.getOrderNumber();
                        }
                    }
            );
            // Index 1 likewise depends on this block being the second column added.
            setComparator(1, new AlphanumComparator());
            addColumn(orderNumber);
        }

        {
            AuTableColumn orderLastChangeDate = new AuTableColumn(
                    "Дата изменения",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) {
                            OrderListItemModel model = (OrderListItemModel) rowObj;
                            AuDate auDate = model.getLastChangeDate();
                            // The pattern is set on the AuDate on every read, and the AuDate
                            // object itself, not a formatted string, is returned, so the cell
                            // value stays a date that carries the day.month.year hour:minute
                            // pattern.
                            auDate.setDateFormat("dd.MM.yyyy HH:mm");
                            return auDate;
                        }
                    }
            );
            addColumn(orderLastChangeDate);
        }

        {
            AuTableColumn orderStatus = new AuTableColumn(
                    "Текущий статус заказа",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) {
                            OrderListItemModel model = (OrderListItemModel) rowObj;
                            return model.getOrderStatus();
                        }
                    }
            );
            addColumn(orderStatus);
        }

        {
            AuTableColumn orderRemark = new AuTableColumn(
                    "Комментарий",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) {
                            OrderListItemModel model = (OrderListItemModel) rowObj;
                            return model.getRemark();
                        }
                    }
            );
            addColumn(orderRemark);
        }

        {
            AuTableColumn confirmedVMI = new AuTableColumn(
                    Glossary.get("glossary.vmi_confirmed"),
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) {
                            OrderListItemModel model = (OrderListItemModel) rowObj;
                            // Turns the boolean flag into localized text by choosing between two
                            // glossary keys: true shows the "glossary.yes" text and false shows
                            // the "glossary.no" text.
                            return Glossary.get(model.getConfirmedVMI() ? "glossary.yes" : "glossary.no");
                        }
                    }
            );
            addColumn(confirmedVMI);
        }
    }
}
