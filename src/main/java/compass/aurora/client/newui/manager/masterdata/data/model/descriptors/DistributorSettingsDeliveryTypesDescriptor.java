/*
 * Builds the delivery types section over DistributorSettingsCenterModel. Three check boxes read
 * and write the railway 44, trucks 32 and railway 24 pallet flags. An item-selection field shows
 * the default delivery type and is backed by a nested descriptor from the factory. All three boxes
 * carry the same identifier, so an id alone does not say which box changed, while the default type
 * field has an id of its own.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.masterdata.data.model.DistributorSettingsCenterModel;
import compass.aurora.client.newui.manager.masterdata.data.model.MasterdataModelDescriptorsFactory;
import compass.aurora.client.newui.widget.AuItemSelection;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * Section "Доступные типы доставки" of the distributor settings: the three delivery types as check boxes
 * (one group, DELIVERYTYPEGROUP_ID) and the default one chosen among those enabled.
 */
public class DistributorSettingsDeliveryTypesDescriptor extends TableModelDescriptor {

	private static final long serialVersionUID = 1L;

	/** The three check boxes are one group: a change of any of them is reported under this id. */
	public static final String DELIVERYTYPEGROUP_ID = "DELIVERYTYPEGROUP_ID";
	/**
	 * Distinct from the group id, so the default type field is the only pair reported under this
	 * one.
	 */
	public static final String DEFAULT_DELIVERY_TYPE_ID = "DEFAULT_DELIVERY_TYPE_ID";

	public DistributorSettingsDeliveryTypesDescriptor(String pName) throws Exception {
		super(pName);

		// Boxes sit at (0,0), (0,1) and (0,2), and the default type sits alone at (1,0).
		AuGridObjectPair railway44Pallets = new AuGridObjectPair("Ж/д 44 паллеты", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).isRailway44Pallets();
			}

			// Boolean.TRUE.equals turns null or any non-Boolean value into false, so a flag is
			// only set by a real TRUE.
			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setRailway44Pallets(Boolean.TRUE.equals(pValue));
			}
		});
		railway44Pallets.setIdentifier(DELIVERYTYPEGROUP_ID);
		railway44Pallets.setTitleWidth(170);
		railway44Pallets.putConstraints(0, 0);
		railway44Pallets.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(railway44Pallets, true);

		AuGridObjectPair trucks32Pallets = new AuGridObjectPair("Авто 32 паллеты", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).isTrucks32Pallets();
			}

			// Same write rule as the railway 44 box: only Boolean.TRUE stores true.
			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setTrucks32Pallets(Boolean.TRUE.equals(pValue));
			}
		});
		trucks32Pallets.setIdentifier(DELIVERYTYPEGROUP_ID);
		trucks32Pallets.setTitleWidth(170);
		trucks32Pallets.putConstraints(0, 1);
		trucks32Pallets.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(trucks32Pallets, true);

		AuGridObjectPair railway24Pallets = new AuGridObjectPair("Ж/д 24 паллеты", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).isRailway24Pallets();
			}

			// Same write rule again; each box writes only its own flag and leaves the other two as
			// they were.
			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setRailway24Pallets(Boolean.TRUE.equals(pValue));
			}
		});
		railway24Pallets.setIdentifier(DELIVERYTYPEGROUP_ID);
		railway24Pallets.setTitleWidth(170);
		railway24Pallets.putConstraints(0, 2);
		railway24Pallets.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(railway24Pallets, true);

		// Only getValue is overridden for the default type, so this accessor reaches no setter on
		// the model.
		AuGridObjectPair defaultDeliveryType = new AuGridObjectPair("Тип доставки по умолчанию", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getDefaultDeliveryType();
			}
		});
		defaultDeliveryType.setIdentifier(DEFAULT_DELIVERY_TYPE_ID);
		defaultDeliveryType.setTitleWidth(170);
		defaultDeliveryType.putConstraints(1, 0);
		defaultDeliveryType.setEditableControlType(AuGridObjectPair.CONTROL_ITEM_SELECTION);
		// The action id is empty, and the choice list is built from
		// DISTRIBUTORSETTINGSDELIVERYTYPEMODEL_MODEL_DS when this descriptor is constructed.
		defaultDeliveryType.setMetadata(new AuItemSelection.ResultListActionData("", "Тип доставки по умолчанию", "",
				MasterdataModelDescriptorsFactory.createTableDescriptor(MasterdataModelDescriptorsFactory.DISTRIBUTORSETTINGSDELIVERYTYPEMODEL_MODEL_DS), "Тип доставки по умолчанию", 0));
		addColumn(defaultDeliveryType, true);
	}
}
