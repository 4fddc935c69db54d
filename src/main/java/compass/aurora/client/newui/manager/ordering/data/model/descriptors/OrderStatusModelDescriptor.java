/*
 * Defines an editable table of OrderStatusModel rows with three columns, status date, operation
 * name and remark, whose headers come from Glossary. Each column's ObjectAccessor casts the row to
 * OrderStatusModel. It pairs a getter, used for display, with a setter that writes an edited value
 * back into the same model. The date column reads and writes different types, so an editor must
 * supply the type each setter casts to, not the value the getter returned.
 */
package compass.aurora.client.newui.manager.ordering.data.model.descriptors;

import compass.aurora.client.newui.manager.ordering.data.model.OrderStatusModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

public class OrderStatusModelDescriptor extends TableModelDescriptor {

    public OrderStatusModelDescriptor(String descriptorName) {
        super(descriptorName);

        {
            AuTableColumn date = new AuTableColumn(
                    Glossary.get("glossary.date"),
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderStatusModel model = (OrderStatusModel) rowObj;
                            // Returns a String already formatted as day.month.year hour:minute, so
                            // the table receives text here rather than an AuDate.
                            return model.getStatusDate().format("dd.MM.yyyy HH:mm");
                        }

                        @Override
                        public void setValue(Object rowObj, Object value) throws Exception {
                            OrderStatusModel model = (OrderStatusModel) rowObj;
                            // Expects an AuDate, not the formatted String that getValue returns;
                            // passing that String back fails the cast with a ClassCastException.
                            model.setStatusDate((AuDate) value);
                        }
                    }
            );
            addColumn(date);
        }

        {
            AuTableColumn action = new AuTableColumn(
                    Glossary.get("glossary.operation.name"),
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderStatusModel model = (OrderStatusModel) rowObj;
                            return model.getOperationName();
                        }

                        @Override
                        public void setValue(Object rowObj, Object value) throws Exception {
                            OrderStatusModel model = (OrderStatusModel) rowObj;
                            // Edited values must be Strings; a null passes the cast unchanged.
                            model.setOperationName((String) value);
                        }
                    }
            );
            addColumn(action);
        }

        {
            AuTableColumn remark = new AuTableColumn(
                    Glossary.get("glossary.remark"),
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            OrderStatusModel model = (OrderStatusModel) rowObj;
                            return model.getRemark();
                        }

                        @Override
                        public void setValue(Object rowObj, Object value) throws Exception {
                            OrderStatusModel model = (OrderStatusModel) rowObj;
                            model.setRemark((String) value);
                        }
                    }
            );
            addColumn(remark);
        }
    }
}
