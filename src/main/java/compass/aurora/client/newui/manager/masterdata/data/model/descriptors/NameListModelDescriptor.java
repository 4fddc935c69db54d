/*
 * Shows any row object as one text column by calling its toString, so the row class decides the
 * text and no cast ties the list to a single model.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Rows of a drop-down list of a form field (sales organizations, currencies, delivery types, VMI
 * statuses, Socrat batch groups): one read-only column, the text of the row (its name).
 */
public class NameListModelDescriptor extends TableModelDescriptor {

	private static final long serialVersionUID = 1L;

	public NameListModelDescriptor(String pName) {
		super(pName);
		addColumn(new AuTableColumn("Наименование", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				// A null row yields a null cell instead of a NullPointerException.
				return pObject == null ? null : pObject.toString();
			}
		}));
	}
}
