/*
 * Describes an editable two-column table over OrderStatusModel rows, holding a status date and a
 * remark. Each accessor reads a field for display and writes an edited value back into the same
 * model object. Both columns are added through the addColumn overload that takes true.
 */
package compass.aurora.client.newui.manager.ordering.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.ordering.data.model.OrderStatusModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

public class DeliveryConfirmStatusModelDescriptor extends TableModelDescriptor {

	public DeliveryConfirmStatusModelDescriptor(String descriptorName) {
		super(descriptorName);

		AuGridObjectPair statusDateColumn = new AuGridObjectPair(Glossary.get("glossary.date"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((OrderStatusModel) object).getStatusDate();
			}

			// Casts the edited value to AuDate before storing it, so a value of another type
			// throws ClassCastException while null passes through.
			@Override
			public void setValue(Object object, Object value) throws Exception {
				((OrderStatusModel) object).setStatusDate((AuDate) value);
			}
		});
		statusDateColumn.putConstraints(0, 0);
		// Passes the control type as a bare code, and only on the date column; the remark column
		// sets none.
		statusDateColumn.setEditableControlType(7);
		addColumn(statusDateColumn, true);

		AuGridObjectPair remarkColumn = new AuGridObjectPair(Glossary.get("glossary.remark"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((OrderStatusModel) object).getRemark();
			}

			// Casts remark edits to String, so a non-String value throws ClassCastException.
			@Override
			public void setValue(Object object, Object value) throws Exception {
				((OrderStatusModel) object).setRemark((String) value);
			}
		});
		remarkColumn.putConstraints(0, 1);
		addColumn(remarkColumn, true);
	}

}
