/*
 * Defines a single column with an empty header whose cells are the StringModel text read through
 * getStringField, so a missing text reaches the table as null and not as the empty string that
 * toString would give.
 */
package compass.aurora.client.newui.data.model.descriptors;

import compass.aurora.client.newui.data.model.StringModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * One read-only column with the text of a StringModel.
 */
public class StringModelDescriptor extends TableModelDescriptor {

	private static final long serialVersionUID = 1L;

	public StringModelDescriptor(String name) {
		super(name);
		AuTableColumn text = new AuTableColumn("", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				return ((StringModel) obj).getStringField();
			}
		});
		addColumn(text);
	}
}
