/*
 * Describes how a distributor is copied into DistributorSettingsCenterModel. Flat name pairs cover
 * its own properties, then one nested POJODescriptor per referenced object copies that object's
 * Name into a flat model property. The right-hand names are the ones the settings section
 * descriptors read, for example Pieced for isPieced, AttachOwnStock for isAttachOwnStock and
 * VmiStatus for getVmiStatus. Where a source name starts with Is, the model name drops that
 * prefix.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * Distributor into DistributorSettingsCenterModel: its own properties, then the names of the objects it
 * refers to (region, plant, price list type, default delivery type, VMI status, batch group, currency).
 */
public class POJODistributorSettingsCenterModelDescriptor extends POJODescriptor {

	private static final long serialVersionUID = 1L;

	public POJODistributorSettingsCenterModelDescriptor() {
		add(new POJODescriptorEntry("Oid", "Id"));
		add(new POJODescriptorEntry("NationalName", "NationalName"));
		add(new POJODescriptorEntry("InternationalName", "InternationalName"));
		add(new POJODescriptorEntry("DistributorCode", "DistributorCode"));
		add(new POJODescriptorEntry("DistributorTypeName", "DistributorTypeName"));
		add(new POJODescriptorEntry("DivisionFullName", "DivisionFullName"));
		// IsActive maps to Active exactly as in POJODistributorParametersHeaderModelDescriptor.
		add(new POJODescriptorEntry("IsActive", "Active"));
		add(new POJODescriptorEntry("BillToSapCode", "BillToSapCode"));
		add(new POJODescriptorEntry("BillToDistrChannelShort", "BillToDistrChannelShort"));
		add(new POJODescriptorEntry("DistrChannelShort", "DistrChannelShort"));
		add(new POJODescriptorEntry("DistributionChannelCode", "DistributionChannelCode"));
		add(new POJODescriptorEntry("SalesOrganizationSapCode", "SalesOrganizationSapCode"));
		add(new POJODescriptorEntry("Pieced", "Pieced"));
		add(new POJODescriptorEntry("IsAttachOwnStock", "AttachOwnStock"));
		// The date names match on both sides, and the model side is what
		// DistributorSettingsReportsDescriptor reads through getAttachOwnStockDate.
		add(new POJODescriptorEntry("AttachOwnStockDate", "AttachOwnStockDate"));
		add(new POJODescriptorEntry("IsAutoClose", "AutoClose"));
		// The model side spells MultiStoreHouse with a capital H, matching isMultiStoreHouse in
		// the reports descriptor. The source name and the change date below keep MultiStorehouse.
		add(new POJODescriptorEntry("MultiStorehouse", "MultiStoreHouse"));
		add(new POJODescriptorEntry("MultiStorehouseChangeDate", "MultiStorehouseChangeDate"));
		add(new POJODescriptorEntry("Replenishable", "Replenishable"));
		add(new POJODescriptorEntry("AttachSocratDate", "AttachSocratDate"));
		add(new POJODescriptorEntry("CurrencySapCode", "CurrencySapCode"));
		add(new POJODescriptorEntry("CreditLimit", "CreditLimit"));
		add(new POJODescriptorEntry("MaxPaymentDelay", "MaxPaymentDelay"));
		add(new POJODescriptorEntry("MaxReportDelay", "MaxReportDelay"));
		// These four Is-prefixed flags feed the four switches of
		// DistributorSettingsSapSchemaDescriptor.
		add(new POJODescriptorEntry("IsSendInquiryToSAP", "SendInquiryToSAP"));
		add(new POJODescriptorEntry("IsEditStockReportReceived", "EditStockReportReceived"));
		add(new POJODescriptorEntry("IsNegativeStockReportReceived", "NegativeStockReportReceived"));
		add(new POJODescriptorEntry("IsAtlasOrderBlocked", "AtlasOrderBlocked"));

		// Each nested descriptor is a new POJODescriptor named after the referenced object, and
		// its single entry copies that object's Name into the model. The Region entry writes
		// RegionName, whereas the others reuse the object name.
		POJODescriptor regionDescriptor = new POJODescriptor();
		regionDescriptor.setObjectName("Region");
		regionDescriptor.add(new POJODescriptorEntry("Name", "RegionName"));
		addDescriptor(regionDescriptor);

		// Plant is written to a model property also named Plant, so the model holds the plant's
		// Name value rather than the referenced object.
		POJODescriptor plantDescriptor = new POJODescriptor();
		plantDescriptor.setObjectName("Plant");
		plantDescriptor.add(new POJODescriptorEntry("Name", "Plant"));
		addDescriptor(plantDescriptor);

		// PriceListType, VmiStatus and BatchGroup fill the getters read by the requisites section
		// and by the two pickers of the reports section.
		POJODescriptor priceListTypeDescriptor = new POJODescriptor();
		priceListTypeDescriptor.setObjectName("PriceListType");
		priceListTypeDescriptor.add(new POJODescriptorEntry("Name", "PriceListType"));
		addDescriptor(priceListTypeDescriptor);

		POJODescriptor defaultDeliveryTypeDescriptor = new POJODescriptor();
		defaultDeliveryTypeDescriptor.setObjectName("DefaultDeliveryType");
		defaultDeliveryTypeDescriptor.add(new POJODescriptorEntry("Name", "DefaultDeliveryType"));
		addDescriptor(defaultDeliveryTypeDescriptor);

		POJODescriptor vmiStatusDescriptor = new POJODescriptor();
		vmiStatusDescriptor.setObjectName("VmiStatus");
		vmiStatusDescriptor.add(new POJODescriptorEntry("Name", "VmiStatus"));
		addDescriptor(vmiStatusDescriptor);

		POJODescriptor batchGroupDescriptor = new POJODescriptor();
		batchGroupDescriptor.setObjectName("BatchGroup");
		batchGroupDescriptor.add(new POJODescriptorEntry("Name", "BatchGroup"));
		addDescriptor(batchGroupDescriptor);

		// Currency follows the same pattern: only its Name reaches the model, under the property
		// Currency, while CurrencySapCode above comes straight from the distributor.
		POJODescriptor currencyDescriptor = new POJODescriptor();
		currencyDescriptor.setObjectName("Currency");
		currencyDescriptor.add(new POJODescriptorEntry("Name", "Currency"));
		addDescriptor(currencyDescriptor);
	}
}
