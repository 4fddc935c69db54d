/*
 * Describes a single-column table for NewsNavModel rows whose accessor reads and writes the name
 * property. The column is an AuGridObjectPair headed "Name" and given constraints 0, 0 before it
 * is added to the TableModelDescriptor base.
 */
package compass.aurora.client.newui.is.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.is.data.model.NewsNavModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class NewsNavModelDescriptor extends TableModelDescriptor {

	public NewsNavModelDescriptor(String descriptorName) {
		super(descriptorName);

		AuGridObjectPair nameColumn = new AuGridObjectPair("Name", new ObjectAccessor() {
			public void setValue(Object data, Object value) throws Exception {
				((NewsNavModel) data).setName((String)value);
			}
			public Object getValue(Object data) throws Exception {
				return ((NewsNavModel) data).getName();
			}
		});
		nameColumn.putConstraints(0, 0);
		addColumn(nameColumn);
	}
}
