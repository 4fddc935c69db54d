/*
 * Describes the recipient filter tree as a single name column. A null node yields a null name
 * rather than failing the cast, and any non-null node must be a FilterModel.
 */
package compass.aurora.client.newui.is.data.model.descriptors;

import compass.aurora.client.newui.is.data.model.FilterModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Single "Имя" column for the nodes of the recipient filter tree (FilterModel).
 */
public class FilterModelDescriptor extends TableModelDescriptor {

	public FilterModelDescriptor(String descriptorName) {
		super(descriptorName);
		AuTableColumn nameColumn = new AuTableColumn("Имя", new ObjectAccessor() {
			public Object getValue(Object data) throws Exception {
				return data == null ? null : ((FilterModel) data).getName();
			}
		});
		addColumn(nameColumn);
	}
}
