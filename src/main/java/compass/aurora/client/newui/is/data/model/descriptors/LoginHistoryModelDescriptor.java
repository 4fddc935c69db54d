/*
 * Describes a single column that reads the info text of a LoginHistoryModel. It returns the empty
 * string for null data, so a missing model gives an empty label instead of a cast failure.
 */
package compass.aurora.client.newui.is.data.model.descriptors;

import compass.aurora.client.newui.is.data.model.LoginHistoryModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * The one column a LabelWidget shows: the HTML text of the LoginHistoryModel.
 */
public class LoginHistoryModelDescriptor extends TableModelDescriptor {

	public LoginHistoryModelDescriptor(String descriptorName) {
		super(descriptorName);
		AuTableColumn infoColumn = new AuTableColumn("История входов", new ObjectAccessor() {
			public Object getValue(Object data) throws Exception {
				return data == null ? "" : ((LoginHistoryModel) data).getInfo();
			}
		});
		addColumn(infoColumn);
	}
}
