package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.masterdata.data.model.DistributorSettingsCenterModel;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * Section "Реквизиты" of the distributor settings: payer, channel, sales organization; shown, not edited.
 */
public class DistributorSettingsRequisitesDescriptor extends TableModelDescriptor {

	private static final long serialVersionUID = 1L;

	public DistributorSettingsRequisitesDescriptor(String pName) throws Exception {
		super(pName);

		AuGridObjectPair field0 = new AuGridObjectPair("Плательщик (Bill To)", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getBillToSapCode();
			}
		});
		field0.setTitleWidth(170);
		field0.putConstraints(0, 0);
		field0.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field0, false);

		AuGridObjectPair field1 = new AuGridObjectPair("Канал плательщика", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getBillToDistrChannelShort();
			}
		});
		field1.setTitleWidth(170);
		field1.putConstraints(0, 1);
		field1.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field1, false);

		AuGridObjectPair field2 = new AuGridObjectPair("Канал сбыта", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getDistrChannelShort();
			}
		});
		field2.setTitleWidth(170);
		field2.putConstraints(0, 2);
		field2.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field2, false);

		AuGridObjectPair field3 = new AuGridObjectPair("Код канала сбыта", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getDistributionChannelCode();
			}
		});
		field3.setTitleWidth(170);
		field3.putConstraints(1, 0);
		field3.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field3, false);

		AuGridObjectPair field4 = new AuGridObjectPair("Сбытовая организация", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getSalesOrganizationSapCode();
			}
		});
		field4.setTitleWidth(170);
		field4.putConstraints(1, 1);
		field4.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field4, false);

		AuGridObjectPair field5 = new AuGridObjectPair("Прайс-лист", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getPriceListType();
			}
		});
		field5.setTitleWidth(170);
		field5.putConstraints(1, 2);
		field5.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field5, false);
	}
}
