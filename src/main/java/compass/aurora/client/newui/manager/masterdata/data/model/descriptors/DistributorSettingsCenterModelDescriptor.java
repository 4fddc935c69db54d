/*
 * Builds a read-only summary form over DistributorSettingsCenterModel from six key values, each
 * read by a getter-only accessor and added with false. Names, code and type fill (0,0) to (0,2),
 * and plant, currency and the default delivery type fill (1,0) to (1,2). Titles are 170 wide, as
 * in the other settings sections, so the pieces line up in width.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.masterdata.data.model.DistributorSettingsCenterModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * The settings record of a distributor shown as a whole by its key data (the sections of the settings form
 * each have a descriptor of their own).
 */
public class DistributorSettingsCenterModelDescriptor extends TableModelDescriptor {

	private static final long serialVersionUID = 1L;

	public DistributorSettingsCenterModelDescriptor(String pName) throws Exception {
		super(pName);

		// The national name leads here, whereas the parameters header puts the distributor code
		// first.
		AuGridObjectPair nationalName = new AuGridObjectPair("Наименование", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getNationalName();
			}
		});
		nationalName.setTitleWidth(170);
		nationalName.putConstraints(0, 0);
		nationalName.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(nationalName, false);

		// The code sits at (0,1) here but at (0,0) in DistributorParametersHeaderModelDescriptor.
		AuGridObjectPair distributorCode = new AuGridObjectPair("Код дистрибьютора", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getDistributorCode();
			}
		});
		distributorCode.setTitleWidth(170);
		distributorCode.putConstraints(0, 1);
		distributorCode.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(distributorCode, false);

		// The type shows its name via getDistributorTypeName; no type code is shown.
		AuGridObjectPair distributorTypeName = new AuGridObjectPair("Тип", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getDistributorTypeName();
			}
		});
		distributorTypeName.setTitleWidth(170);
		distributorTypeName.putConstraints(0, 2);
		distributorTypeName.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(distributorTypeName, false);

		// Plant starts the second group at (1,0), as it starts the first group in the parameters
		// center form.
		AuGridObjectPair plant = new AuGridObjectPair("Завод", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getPlant();
			}
		});
		plant.setTitleWidth(170);
		plant.putConstraints(1, 0);
		plant.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(plant, false);

		// Same getter as the currency picker in DistributorSettingsCurrencyDescriptor, but shown
		// as plain text and not editable.
		AuGridObjectPair currency = new AuGridObjectPair("Валюта", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getCurrency();
			}
		});
		currency.setTitleWidth(170);
		currency.putConstraints(1, 1);
		currency.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(currency, false);

		// Same getter as the default delivery type picker in
		// DistributorSettingsDeliveryTypesDescriptor, shown here read-only.
		AuGridObjectPair defaultDeliveryType = new AuGridObjectPair("Тип доставки по умолчанию", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getDefaultDeliveryType();
			}
		});
		defaultDeliveryType.setTitleWidth(170);
		defaultDeliveryType.putConstraints(1, 2);
		defaultDeliveryType.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(defaultDeliveryType, false);
	}
}
