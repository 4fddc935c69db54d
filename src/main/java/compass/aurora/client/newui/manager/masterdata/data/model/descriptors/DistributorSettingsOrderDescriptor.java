/*
 * Builds the one check box of the order settings section and binds it to the pieced flag of a
 * DistributorSettingsCenterModel. The accessor reads isPieced and writes setPieced.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.masterdata.data.model.DistributorSettingsCenterModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * Section "Заказ" of the distributor settings: whether the distributor orders by the piece.
 */
public class DistributorSettingsOrderDescriptor extends TableModelDescriptor {

	private static final long serialVersionUID = 1L;

	/**
	 * Public, so code outside this descriptor can refer to the pieced field by the same identifier
	 * that is set on it below.
	 */
	public static final String PIECED_ID = "PIECED_ID";

	public DistributorSettingsOrderDescriptor(String pName) throws Exception {
		super(pName);

		AuGridObjectPair pieced = new AuGridObjectPair("Поштучный заказ", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).isPieced();
			}

			// Boolean.TRUE.equals turns null or any non-Boolean value into false, so clearing the
			// control never fails on unboxing.
			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setPieced(Boolean.TRUE.equals(pValue));
			}
		});
		pieced.setIdentifier(PIECED_ID);
		pieced.setTitleWidth(170);
		pieced.putConstraints(0, 0);
		pieced.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(pieced, true);
	}
}
