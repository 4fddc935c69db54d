/*
 * Describes a four-column table for UserModel rows, added in the order user type, region, full
 * name and login. The first two accessors override only getValue and rely on ObjectAccessor's own
 * setValue. The full name and login accessors also cast incoming values to String and write them
 * back.
 */
package compass.aurora.client.newui.is.data.model.descriptors;

import compass.aurora.client.newui.is.data.model.UserModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class UserModelDescriptor extends TableModelDescriptor {

	public UserModelDescriptor(String descriptorName) {
		super(descriptorName);
		AuTableColumn userTypeNameColumn = new AuTableColumn("Тип пользователя", new ObjectAccessor() {
			public Object getValue(Object data) throws Exception {
				return ((UserModel) data).getUserTypeName();
			}
		});
		addColumn(userTypeNameColumn);

		// The region header comes from a Glossary lookup made once, when the descriptor is
		// constructed, so the header text is fixed at that point.
		AuTableColumn distributorRegionNameColumn = new AuTableColumn(Glossary.get("glossary.region"), new ObjectAccessor() {
			public Object getValue(Object data) throws Exception {
				return ((UserModel) data).getDistributorRegionName();
			}
		});
		addColumn(distributorRegionNameColumn);

		AuTableColumn fullNameColumn = new AuTableColumn("Имя пользователя", new ObjectAccessor() {
			public void setValue(Object data, Object value) throws Exception {
				((UserModel) data).setFullName((String) value);
			}
			public Object getValue(Object data) throws Exception {
				return ((UserModel) data).getFullName();
			}
		});
		addColumn(fullNameColumn);

		AuTableColumn loginColumn = new AuTableColumn("Логин", new ObjectAccessor() {
			public void setValue(Object data, Object value) throws Exception {
				((UserModel) data).setLogin((String) value);
			}
			public Object getValue(Object data) throws Exception {
				return ((UserModel) data).getLogin();
			}
		});
		addColumn(loginColumn);
	}
}
