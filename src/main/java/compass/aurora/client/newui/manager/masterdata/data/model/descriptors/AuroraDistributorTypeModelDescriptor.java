/*
 * Describes a one-column table over AuroraDistributorTypeModel rows. The column's ObjectAccessor
 * reads the row's national name and writes an edited value back to it. Passing true to addColumn
 * is what makes that write path reachable.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.manager.masterdata.data.model.AuroraDistributorTypeModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * One editable column, the name of the Aurora distributor type, with a fixed literal title.
 */
public class AuroraDistributorTypeModelDescriptor extends TableModelDescriptor {

	private static final long serialVersionUID = 1L;

	public AuroraDistributorTypeModelDescriptor(String pName) {
		super(pName);
		AuTableColumn name = new AuTableColumn("Тип дистрибьютора Аврора", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((AuroraDistributorTypeModel) pObject).getNationalName();
			}

			// The edited value arrives as Object. The cast to String throws ClassCastException for
			// any other type, while null passes straight through to setNationalName.
			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((AuroraDistributorTypeModel) pObject).setNationalName((String) pValue);
			}
		});
		addColumn(name, true);
	}
}
