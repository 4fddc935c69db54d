package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.masterdata.data.model.DistributorSettingsCenterModel;
import compass.aurora.client.newui.manager.masterdata.data.model.MasterdataModelDescriptorsFactory;
import compass.aurora.client.newui.widget.AuItemSelection;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

/**
 * Section "Отчетность" of the distributor settings: own stock, automatic closing, multi storehouse, Socrat
 * (replenishment), VMI status and Socrat batch group. The transformer switches the date fields and
 * the toggles locked by replenishment on and off by their identifiers.
 */
public class DistributorSettingsReportsDescriptor extends TableModelDescriptor {

	private static final long serialVersionUID = 1L;

	public static final String OWN_STOCK_ON_ID = "OWN_STOCK_ON_ID";
	public static final String OWN_STOCK_ASSIGN_DATE_ID = "OWN_STOCK_ASSIGN_DATE_ID";
	public static final String AUTOCLOSE_REPORTS_ID = "AUTOCLOSE_REPORTS_ID";
	public static final String MULTI_STH_ON_ID = "MULTI_STH_ON_ID";
	public static final String MULTI_STH_ASSIGN_DATE_ID = "MULTI_STH_ASSIGN_DATE_ID";
	public static final String SOCRAT_ON_ID = "SOCRAT_ON_ID";
	public static final String SOCRAT_ASSIGN_DATE_ID = "SOCRAT_ASSIGN_DATE_ID";
	public static final String VMI_STATUS_ID = "VMI_STATUS_ID";
	public static final String BATCH_GROUP_ID = "BATCH_GROUP_ID";

	public DistributorSettingsReportsDescriptor(String pName) throws Exception {
		super(pName);

		AuGridObjectPair field0 = new AuGridObjectPair("Собственный сток", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).isAttachOwnStock();
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setAttachOwnStock(Boolean.TRUE.equals(pValue));
			}
		});
		field0.setIdentifier(OWN_STOCK_ON_ID);
		field0.setTitleWidth(170);
		field0.putConstraints(0, 0);
		field0.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(field0, true);

		AuGridObjectPair field1 = new AuGridObjectPair("Дата подключения собств. стока", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getAttachOwnStockDate();
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setAttachOwnStockDate((AuDate) pValue);
			}
		});
		field1.setIdentifier(OWN_STOCK_ASSIGN_DATE_ID);
		field1.setTitleWidth(170);
		field1.putConstraints(1, 0);
		field1.setEditableControlType(AuGridObjectPair.CONTROL_DATE);
		addColumn(field1, true);

		AuGridObjectPair field2 = new AuGridObjectPair("Автозакрытие отчетов", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).isAutoClose();
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setAutoClose(Boolean.TRUE.equals(pValue));
			}
		});
		field2.setIdentifier(AUTOCLOSE_REPORTS_ID);
		field2.setTitleWidth(170);
		field2.putConstraints(0, 1);
		field2.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(field2, true);

		AuGridObjectPair field3 = new AuGridObjectPair("Много складов", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).isMultiStoreHouse();
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setMultiStoreHouse(Boolean.TRUE.equals(pValue));
			}
		});
		field3.setIdentifier(MULTI_STH_ON_ID);
		field3.setTitleWidth(170);
		field3.putConstraints(0, 2);
		field3.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(field3, true);

		AuGridObjectPair field4 = new AuGridObjectPair("Дата изменения складов", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getMultiStorehouseChangeDate();
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setMultiStorehouseChangeDate((AuDate) pValue);
			}
		});
		field4.setIdentifier(MULTI_STH_ASSIGN_DATE_ID);
		field4.setTitleWidth(170);
		field4.putConstraints(1, 2);
		field4.setEditableControlType(AuGridObjectPair.CONTROL_DATE);
		addColumn(field4, true);

		AuGridObjectPair field5 = new AuGridObjectPair("Сократ (пополнение)", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).isReplenishable();
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setReplenishable(Boolean.TRUE.equals(pValue));
			}
		});
		field5.setIdentifier(SOCRAT_ON_ID);
		field5.setTitleWidth(170);
		field5.putConstraints(0, 3);
		field5.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(field5, true);

		AuGridObjectPair field6 = new AuGridObjectPair("Дата подключения Сократ", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getAttachSocratDate();
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setAttachSocratDate((AuDate) pValue);
			}
		});
		field6.setIdentifier(SOCRAT_ASSIGN_DATE_ID);
		field6.setTitleWidth(170);
		field6.putConstraints(1, 3);
		field6.setEditableControlType(AuGridObjectPair.CONTROL_DATE);
		addColumn(field6, true);

		AuGridObjectPair field7 = new AuGridObjectPair("Статус VMI", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getVmiStatus();
			}
		});
		field7.setIdentifier(VMI_STATUS_ID);
		field7.setTitleWidth(170);
		field7.putConstraints(0, 4);
		field7.setEditableControlType(AuGridObjectPair.CONTROL_ITEM_SELECTION);
		field7.setMetadata(new AuItemSelection.ResultListActionData("", "Статус VMI", "",
				MasterdataModelDescriptorsFactory.createTableDescriptor(MasterdataModelDescriptorsFactory.DISTRIBUTORSETTINGSVMISTATUSMODEL_MODEL_DS), "Статус VMI", 0));
		addColumn(field7, true);

		AuGridObjectPair field8 = new AuGridObjectPair("Группа партий Сократ", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getBatchGroup();
			}
		});
		field8.setIdentifier(BATCH_GROUP_ID);
		field8.setTitleWidth(170);
		field8.putConstraints(1, 4);
		field8.setEditableControlType(AuGridObjectPair.CONTROL_ITEM_SELECTION);
		field8.setMetadata(new AuItemSelection.ResultListActionData("", "Группа партий Сократ", "",
				MasterdataModelDescriptorsFactory.createTableDescriptor(MasterdataModelDescriptorsFactory.DISTRIBUTORSETTINGSSOCRATBATCHGROUPMODEL_MODEL_DS), "Группа партий Сократ", 0));
		addColumn(field8, true);
	}
}
