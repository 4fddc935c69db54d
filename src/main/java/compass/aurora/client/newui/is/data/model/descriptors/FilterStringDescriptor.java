/*
 * Shows the filter text held in a StringModel's string field as one text area placed at (0, 0).
 * The accessor defines only a getter, and any row that is not a StringModel fails the cast.
 */
package compass.aurora.client.newui.is.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.data.model.StringModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * The text of the recipient filter (FilterHelper.filterMaskToString) as the one read-only text
 * area of the "Предустановленный фильтр" pane.
 */
public class FilterStringDescriptor extends TableModelDescriptor {

	public FilterStringDescriptor(String descriptorName) {
		super(descriptorName);
		AuGridObjectPair filterColumn = new AuGridObjectPair("Фильтр", new ObjectAccessor() {
			public Object getValue(Object data) throws Exception {
				return ((StringModel) data).getStringField();
			}
		});
		filterColumn.putConstraints(0, 0);
		filterColumn.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_AREA);
		addColumn(filterColumn);
	}
}
