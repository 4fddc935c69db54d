/*
 * Lays out a two-field editing form for a DDHeaderModel: the name, limited to 100 characters, and
 * the comment, limited to 200. Both accessors cast the row to DDHeaderModel, and both setters call
 * setModelChanged(true) after writing, so any edit marks the descriptor as changed.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DDHeaderModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class DDHeaderModelDescriptor extends TableModelDescriptor{
	
	public DDHeaderModelDescriptor(String descriptorName) {
		super(descriptorName);
		
		// Despite the variable name, this pair reads and writes the header's name.
		AuGridObjectPair columnDate = new AuGridObjectPair("Название",new ObjectAccessor() {
			public Object getValue(Object obj) {
				return ((DDHeaderModel)obj).getName();
			}
			public void setValue(Object obj, Object value) {
				((DDHeaderModel)obj).setName((String)value);
				// Flags the edit after the value is stored, so the model is only marked changed
				// once the write has succeeded.
				setModelChanged(true);
			}
		});
		columnDate.putConstraints(0, 0);
		columnDate.setMaxLength(100);
		addColumn(columnDate, true);
		
		AuGridObjectPair columnRemarks = new AuGridObjectPair("Комментарий", new ObjectAccessor() {
			public Object getValue(Object obj) {
				return ((DDHeaderModel)obj).getComment();
			}
			public void setValue(Object obj, Object value) {
				((DDHeaderModel)obj).setComment((String) value);
				setModelChanged(true);
			}
		});
		columnRemarks.putConstraints(0, 1);
		columnRemarks.setMaxLength(200);
		addColumn(columnRemarks, true);
	}
	
}
