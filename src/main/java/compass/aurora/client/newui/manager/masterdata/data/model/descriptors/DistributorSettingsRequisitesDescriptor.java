/*
 * Lays out six DistributorSettingsCenterModel values for the requisites section: payer code, payer
 * channel, sales channel and its code, sales organization code and price list type. Every accessor
 * overrides only getValue, every field uses a text field control, and every addColumn call passes
 * false, where the other settings sections pass true. None of the pairs gets an identifier, so no
 * constant addresses a single field here.
 */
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

		AuGridObjectPair billToSapCode = new AuGridObjectPair("Плательщик (Bill To)", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				// BillToSapCode is copied under the same name by
				// POJODistributorSettingsCenterModelDescriptor, so this getter returns the source
				// value unchanged.
				return ((DistributorSettingsCenterModel) pObject).getBillToSapCode();
			}
		});
		billToSapCode.setTitleWidth(170);
		// The cells form two stacks of three: (0, 0) to (0, 2) hold the payer and channel values,
		// and (1, 0) to (1, 2) hold the channel code, sales organization and price list.
		billToSapCode.putConstraints(0, 0);
		billToSapCode.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(billToSapCode, false);

		AuGridObjectPair billToDistrChannelShort = new AuGridObjectPair("Канал плательщика", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getBillToDistrChannelShort();
			}
		});
		billToDistrChannelShort.setTitleWidth(170);
		billToDistrChannelShort.putConstraints(0, 1);
		billToDistrChannelShort.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(billToDistrChannelShort, false);

		AuGridObjectPair distrChannelShort = new AuGridObjectPair("Канал сбыта", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getDistrChannelShort();
			}
		});
		distrChannelShort.setTitleWidth(170);
		distrChannelShort.putConstraints(0, 2);
		distrChannelShort.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(distrChannelShort, false);

		AuGridObjectPair distributionChannelCode = new AuGridObjectPair("Код канала сбыта", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getDistributionChannelCode();
			}
		});
		distributionChannelCode.setTitleWidth(170);
		distributionChannelCode.putConstraints(1, 0);
		distributionChannelCode.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(distributionChannelCode, false);

		AuGridObjectPair salesOrganizationSapCode = new AuGridObjectPair("Сбытовая организация", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getSalesOrganizationSapCode();
			}
		});
		salesOrganizationSapCode.setTitleWidth(170);
		salesOrganizationSapCode.putConstraints(1, 1);
		salesOrganizationSapCode.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(salesOrganizationSapCode, false);

		AuGridObjectPair priceListType = new AuGridObjectPair("Прайс-лист", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				// getPriceListType is filled from the Name of the referenced PriceListType object
				// through the nested entry in POJODistributorSettingsCenterModelDescriptor.
				return ((DistributorSettingsCenterModel) pObject).getPriceListType();
			}
		});
		priceListType.setTitleWidth(170);
		priceListType.putConstraints(1, 2);
		priceListType.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(priceListType, false);
	}
}
