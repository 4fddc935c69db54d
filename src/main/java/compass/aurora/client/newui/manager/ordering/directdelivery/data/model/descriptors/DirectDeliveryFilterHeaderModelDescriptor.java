/*
 * Builds a two-field filter form for a DirectDeliveryFilterModel: a start date at constraints
 * (0,0) and a finish date at (1,0). Both use editable control type 7 and title width 100. Values
 * cross as AuDate casts, and neither setter calls setModelChanged, unlike the date columns in
 * DirectDeliveryFilterModelDescriptor.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DirectDeliveryFilterModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

public class DirectDeliveryFilterHeaderModelDescriptor extends TableModelDescriptor {

    public DirectDeliveryFilterHeaderModelDescriptor(String descriptorName) {
        super(descriptorName);

        AuGridObjectPair columnStartDate = new AuGridObjectPair("Начальная дата", new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((DirectDeliveryFilterModel) obj).getStartDate();
            }
            // Any value that is not an AuDate throws ClassCastException here, so the editor must
            // hand back AuDate objects.
            public void setValue(Object obj, Object value) throws Exception {
                ((DirectDeliveryFilterModel) obj).setStartDate((AuDate) value);
            }
        });
        columnStartDate.putConstraints(0, 0);
        // 7: date box editor
        columnStartDate.setEditableControlType(7);
        columnStartDate.setTitleWidth(100);
        addColumn(columnStartDate, true);

        AuGridObjectPair columnFinishDate = new AuGridObjectPair("Конечная дата", new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((DirectDeliveryFilterModel) obj).getFinishDate();
            }
            public void setValue(Object obj, Object value) throws Exception {
                ((DirectDeliveryFilterModel) obj).setFinishDate((AuDate) value);
            }
        });
        // The finish date differs from the start date only in its first constraint value, 1
        // instead of 0.
        columnFinishDate.putConstraints(1, 0);
        columnFinishDate.setTitleWidth(100);
        // Uses the same control type as the start date, so both fields get the same date editor.
        columnFinishDate.setEditableControlType(7);
        addColumn(columnFinishDate, true);

    }

}
