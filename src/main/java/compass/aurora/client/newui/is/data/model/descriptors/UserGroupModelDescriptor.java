/*
 * Builds a two-column descriptor for UserGroupModel rows, exposing the group name and description
 * through read-write accessors. Each column is an AuGridObjectPair given constraint values before
 * it is registered, and both are added with the extra true argument to addColumn.
 */
package compass.aurora.client.newui.is.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.is.data.model.UserGroupModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class UserGroupModelDescriptor extends TableModelDescriptor {

	public UserGroupModelDescriptor(String descriptorName) {
		super(descriptorName);

		AuGridObjectPair nameColumn = new AuGridObjectPair("Название", new ObjectAccessor() {
			public void setValue(Object data, Object value) throws Exception {
				((UserGroupModel) data).setName((String)value);
			}
			public Object getValue(Object data) throws Exception {
				return ((UserGroupModel) data).getName();
			}
		});
		nameColumn.putConstraints(0, 0);
		addColumn(nameColumn, true);
		
		AuGridObjectPair groupDescriptionColumn = new AuGridObjectPair("Описание", new ObjectAccessor() {
			public void setValue(Object data, Object value) throws Exception {
				((UserGroupModel) data).setGroupDescription((String)value);
			}
			public Object getValue(Object data) throws Exception {
				return ((UserGroupModel) data).getGroupDescription();
			}
		});
		// Differs from the name column only in the second constraint value, 1 instead of 0, so the
		// two columns get distinct constraints.
		groupDescriptionColumn.putConstraints(0, 1);
		addColumn(groupDescriptionColumn, true);
	}
}
