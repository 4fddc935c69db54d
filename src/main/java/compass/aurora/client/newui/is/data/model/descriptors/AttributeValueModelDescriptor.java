/*
 * Describes a one-column table of AttributeValueModel rows that shows each value's text under
 * "Значение". CreateDocumentHeaderModelDescriptor uses it for the pick lists of its attribute
 * fields.
 */
package compass.aurora.client.newui.is.data.model.descriptors;

import compass.aurora.client.newui.is.data.model.AttributeValueModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * The choice list of one document attribute: the text of each value.
 */
public class AttributeValueModelDescriptor extends TableModelDescriptor {

	public AttributeValueModelDescriptor(String descriptorName) {
		super(descriptorName);
		AuTableColumn valueColumn = new AuTableColumn("Значение", new ObjectAccessor() {
			public Object getValue(Object data) throws Exception {
				// The cast fails for rows of any other type.
				return ((AttributeValueModel) data).getValue();
			}
		});
		addColumn(valueColumn);
	}
}
