/*
 * Defines a two-column table that pairs a history document field's attribute name with its value,
 * reading from and writing to HistoryDocumentFieldModel rows. Both columns are AuTableColumn
 * instances added without any constraint pair, so the order of the addColumn calls is the only
 * layout input here.
 */
package compass.aurora.client.newui.manager.ordering.data.model.descriptors;

import compass.aurora.client.newui.manager.ordering.data.model.HistoryDocumentFieldModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class HistoryDocumentFieldModelDescriptor extends TableModelDescriptor {

	public HistoryDocumentFieldModelDescriptor(String descriptorName) {
		super(descriptorName);

		AuTableColumn documentAttributeColumn = new AuTableColumn("Поле таблицы", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((HistoryDocumentFieldModel) object).getDocumentAttribute();
			}

			// Casts the edited value to String before storing it, so any other type throws
			// ClassCastException.
			@Override
			public void setValue(Object object, Object value) throws Exception {
				((HistoryDocumentFieldModel) object).setDocumentAttribute((String) value);
			}
		});
		addColumn(documentAttributeColumn);

		AuTableColumn documentValueColumn = new AuTableColumn("Значение поля таблицы", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((HistoryDocumentFieldModel) object).getDocumentValue();
			}

			// Writes the value back through the same String cast as the attribute column.
			@Override
			public void setValue(Object object, Object value) throws Exception {
				((HistoryDocumentFieldModel) object).setDocumentValue((String) value);
			}
		});
		addColumn(documentValueColumn);
	}
}
