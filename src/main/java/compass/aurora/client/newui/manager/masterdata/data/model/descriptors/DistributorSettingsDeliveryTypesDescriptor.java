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

	public static final String RAILWAY44PALLETS_ID = "RAILWAY44PALLETS_ID";
	public static final String TRUCKS32PALLETS_ID = "TRUCKS32PALLETS_ID";
	public static final String RAILWAY24PALLETS_ID = "RAILWAY24PALLETS_ID";
	public static final String DEFAULT_DELIVERY_TYPE_ID = "DEFAULT_DELIVERY_TYPE_ID";

	public DistributorSettingsDeliveryTypesDescriptor(String pName) throws Exception {
		super(pName);

		AuGridObjectPair field0 = new AuGridObjectPair("Ж/д 44 паллеты", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).isRailway44Pallets();
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setRailway44Pallets(Boolean.TRUE.equals(pValue));
			}
		});
		field0.setIdentifier(RAILWAY44PALLETS_ID);
		field0.setTitleWidth(170);
		field0.putConstraints(0, 0);
		field0.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(field0, true);

		AuGridObjectPair field1 = new AuGridObjectPair("Авто 32 паллеты", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).isTrucks32Pallets();
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setTrucks32Pallets(Boolean.TRUE.equals(pValue));
			}
		});
		field1.setIdentifier(TRUCKS32PALLETS_ID);
		field1.setTitleWidth(170);
		field1.putConstraints(0, 1);
		field1.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(field1, true);

		AuGridObjectPair field2 = new AuGridObjectPair("Ж/д 24 паллеты", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).isRailway24Pallets();
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setRailway24Pallets(Boolean.TRUE.equals(pValue));
			}
		});
		field2.setIdentifier(RAILWAY24PALLETS_ID);
		field2.setTitleWidth(170);
		field2.putConstraints(0, 2);
		field2.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(field2, true);

		AuGridObjectPair field3 = new AuGridObjectPair("Тип доставки по умолчанию", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getDefaultDeliveryType();
			}
		});
		field3.setIdentifier(DEFAULT_DELIVERY_TYPE_ID);
		field3.setTitleWidth(170);
		field3.putConstraints(1, 0);
		field3.setEditableControlType(AuGridObjectPair.CONTROL_ITEM_SELECTION);
		field3.setMetadata(new AuItemSelection.ResultListActionData("", "Тип доставки по умолчанию", "",
				MasterdataModelDescriptorsFactory.createTableDescriptor(MasterdataModelDescriptorsFactory.DISTRIBUTORSETTINGSDELIVERYTYPEMODEL_MODEL_DS), "Тип доставки по умолчанию", 0));
		addColumn(field3, true);
	}
}
