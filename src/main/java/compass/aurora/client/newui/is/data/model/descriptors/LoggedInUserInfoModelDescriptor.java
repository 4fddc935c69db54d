/*
 * Describes a single column that reads the info text of a LoggedInUserInfoModel. When no model is
 * present it returns the empty string, so the label shows nothing instead of failing the cast.
 */
package compass.aurora.client.newui.is.data.model.descriptors;

import compass.aurora.client.newui.is.data.model.LoggedInUserInfoModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * The one column a LabelWidget shows: the HTML text of the LoggedInUserInfoModel.
 */
public class LoggedInUserInfoModelDescriptor extends TableModelDescriptor {

	public LoggedInUserInfoModelDescriptor(String descriptorName) {
		super(descriptorName);
		AuTableColumn infoColumn = new AuTableColumn("Пользователь", new ObjectAccessor() {
			public Object getValue(Object data) throws Exception {
				return data == null ? "" : ((LoggedInUserInfoModel) data).getInfo();
			}
		});
		addColumn(infoColumn);
	}
}
