/*
 * Lays out the reporting section as a grid of DistributorSettingsCenterModel fields. Each switch
 * sits at cell (0, n), and its date field, where it has one, sits at (1, n) with the same n: own
 * stock on 0, auto close alone on 1, multiple storehouses on 2 and replenishment on 3. The VMI
 * status and batch group pickers share the last pair of cells. Every field gets its own identifier
 * constant and is added with true. Check boxes write booleans back and date fields write AuDate
 * values, while the two pickers only read within this descriptor.
 */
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

	/**
	 * Nine identifiers for nine fields, and each constant is set on exactly one pair below, unlike
	 * the shared id of the SAP schema section.
	 */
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

		AuGridObjectPair attachOwnStock = new AuGridObjectPair("Собственный сток", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).isAttachOwnStock();
			}

			// A null or non-Boolean value from the control becomes false through
			// Boolean.TRUE.equals, so setAttachOwnStock always gets a plain boolean and never
			// throws on unboxing.
			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setAttachOwnStock(Boolean.TRUE.equals(pValue));
			}
		});
		attachOwnStock.setIdentifier(OWN_STOCK_ON_ID);
		attachOwnStock.setTitleWidth(170);
		attachOwnStock.putConstraints(0, 0);
		attachOwnStock.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(attachOwnStock, true);

		AuGridObjectPair attachOwnStockDate = new AuGridObjectPair("Дата подключения собств. стока", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getAttachOwnStockDate();
			}

			// The cast lets null through, so a cleared date reaches the model as null. A value of
			// any type other than AuDate throws ClassCastException out of setValue.
			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setAttachOwnStockDate((AuDate) pValue);
			}
		});
		attachOwnStockDate.setIdentifier(OWN_STOCK_ASSIGN_DATE_ID);
		attachOwnStockDate.setTitleWidth(170);
		// (1, 0) puts the date beside its switch at (0, 0). The same pattern holds for cells 2 and
		// 3, while (1, 1) stays empty because auto close has no date.
		attachOwnStockDate.putConstraints(1, 0);
		attachOwnStockDate.setEditableControlType(AuGridObjectPair.CONTROL_DATE);
		addColumn(attachOwnStockDate, true);

		AuGridObjectPair autoClose = new AuGridObjectPair("Автозакрытие отчетов", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).isAutoClose();
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setAutoClose(Boolean.TRUE.equals(pValue));
			}
		});
		autoClose.setIdentifier(AUTOCLOSE_REPORTS_ID);
		autoClose.setTitleWidth(170);
		// Auto close occupies row 1 alone, which keeps the multiple storehouses switch and its
		// date together on row 2.
		autoClose.putConstraints(0, 1);
		autoClose.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(autoClose, true);

		AuGridObjectPair multiStoreHouse = new AuGridObjectPair("Много складов", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).isMultiStoreHouse();
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setMultiStoreHouse(Boolean.TRUE.equals(pValue));
			}
		});
		multiStoreHouse.setIdentifier(MULTI_STH_ON_ID);
		multiStoreHouse.setTitleWidth(170);
		multiStoreHouse.putConstraints(0, 2);
		multiStoreHouse.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(multiStoreHouse, true);

		AuGridObjectPair multiStorehouseChangeDate = new AuGridObjectPair("Дата изменения складов", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getMultiStorehouseChangeDate();
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setMultiStorehouseChangeDate((AuDate) pValue);
			}
		});
		multiStorehouseChangeDate.setIdentifier(MULTI_STH_ASSIGN_DATE_ID);
		multiStorehouseChangeDate.setTitleWidth(170);
		// (1, 2) pairs the change date with the multiple storehouses switch at (0, 2).
		multiStorehouseChangeDate.putConstraints(1, 2);
		multiStorehouseChangeDate.setEditableControlType(AuGridObjectPair.CONTROL_DATE);
		addColumn(multiStorehouseChangeDate, true);

		AuGridObjectPair replenishable = new AuGridObjectPair("Сократ (пополнение)", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).isReplenishable();
			}

			// The replenishable flag is stored from the same null-safe test: anything but
			// Boolean.TRUE switches it off.
			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setReplenishable(Boolean.TRUE.equals(pValue));
			}
		});
		replenishable.setIdentifier(SOCRAT_ON_ID);
		replenishable.setTitleWidth(170);
		replenishable.putConstraints(0, 3);
		replenishable.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(replenishable, true);

		AuGridObjectPair attachSocratDate = new AuGridObjectPair("Дата подключения Сократ", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getAttachSocratDate();
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setAttachSocratDate((AuDate) pValue);
			}
		});
		attachSocratDate.setIdentifier(SOCRAT_ASSIGN_DATE_ID);
		attachSocratDate.setTitleWidth(170);
		// (1, 3) puts the attach date next to the replenishable switch at (0, 3).
		attachSocratDate.putConstraints(1, 3);
		attachSocratDate.setEditableControlType(AuGridObjectPair.CONTROL_DATE);
		addColumn(attachSocratDate, true);

		// Only getValue is overridden, so nothing in this descriptor writes the VMI status back to
		// the model. The field is still added with true, like the check boxes.
		AuGridObjectPair vmiStatus = new AuGridObjectPair("Статус VMI", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getVmiStatus();
			}
		});
		vmiStatus.setIdentifier(VMI_STATUS_ID);
		vmiStatus.setTitleWidth(170);
		vmiStatus.putConstraints(0, 4);
		vmiStatus.setEditableControlType(AuGridObjectPair.CONTROL_ITEM_SELECTION);
		// The table descriptor for the result list is created now, through
		// MasterdataModelDescriptorsFactory.createTableDescriptor, while this constructor runs.
		// Any exception from the factory therefore aborts building the whole section.
		vmiStatus.setMetadata(new AuItemSelection.ResultListActionData("", "Статус VMI", "",
				MasterdataModelDescriptorsFactory.createTableDescriptor(MasterdataModelDescriptorsFactory.DISTRIBUTORSETTINGSVMISTATUSMODEL_MODEL_DS), "Статус VMI", 0));
		addColumn(vmiStatus, true);

		// Mirrors the VMI status picker. It only reads getBatchGroup and sits at (1, 4) beside it.
		AuGridObjectPair batchGroup = new AuGridObjectPair("Группа партий Сократ", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getBatchGroup();
			}
		});
		batchGroup.setIdentifier(BATCH_GROUP_ID);
		batchGroup.setTitleWidth(170);
		batchGroup.putConstraints(1, 4);
		batchGroup.setEditableControlType(AuGridObjectPair.CONTROL_ITEM_SELECTION);
		// It uses its own factory constant, DISTRIBUTORSETTINGSSOCRATBATCHGROUPMODEL_MODEL_DS, so
		// the two pickers list different rows.
		batchGroup.setMetadata(new AuItemSelection.ResultListActionData("", "Группа партий Сократ", "",
				MasterdataModelDescriptorsFactory.createTableDescriptor(MasterdataModelDescriptorsFactory.DISTRIBUTORSETTINGSSOCRATBATCHGROUPMODEL_MODEL_DS), "Группа партий Сократ", 0));
		addColumn(batchGroup, true);
	}
}
