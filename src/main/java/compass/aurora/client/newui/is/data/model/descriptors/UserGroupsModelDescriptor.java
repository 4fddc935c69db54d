/*
 * Describes a one-column table showing the name of each UserGroupsModel row. Only getValue is
 * overridden, so writes go to whatever setValue ObjectAccessor itself provides.
 */
package compass.aurora.client.newui.is.data.model.descriptors;

import compass.aurora.client.newui.is.data.model.UserGroupsModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class UserGroupsModelDescriptor extends TableModelDescriptor {

	public UserGroupsModelDescriptor(String descriptorName) {
		super(descriptorName);
		AuTableColumn titleColumn = new AuTableColumn("Имя", new ObjectAccessor() {
			public Object getValue(Object data) throws Exception {
				return ((UserGroupsModel) data).getName();
			}
		});
		addColumn(titleColumn);

	}
}
