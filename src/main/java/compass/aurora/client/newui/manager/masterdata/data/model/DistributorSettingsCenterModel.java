/*
 * Holds every setting of one distributor as plain bean properties: identity and codes first, then
 * bill-to data, ordering and delivery options, stock and warehouse flags with their dates,
 * currency and payment values, and reporting flags. Nothing is computed or validated. Each setter
 * stores its argument as given and each getter returns it, so keeping related fields consistent is
 * left to the code that fills the model.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

/**
 * All settings of one distributor as the sections of the settings form show them (main data, requisites,
 * order, reports, delivery types, payment, SAP schema). Each section has its own copy of the model;
 * the flags below are set by the transformer from the distributor, the rest by the POJO descriptor.
 */
public class DistributorSettingsCenterModel extends DataModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Names and codes from here on are text exactly as set. Null stays null, because no getter
	 * substitutes an empty value and the class does not override toString.
	 */
	private String nationalName;
	private String internationalName;
	private String distributorCode;
	private String distributorTypeName;
	private String divisionFullName;
	private String regionName;
	private String plant;
	/**
	 * Primitive booleans such as this one start as false, so a model the transformer never filled
	 * reads every flag as off rather than unknown.
	 */
	private boolean active;
	/**
	 * The bill-to code and its short channel are stored apart from the distributor's own channel
	 * fields below; no setter keeps them in step.
	 */
	private String billToSapCode;
	private String billToDistrChannelShort;
	private String distrChannelShort;
	private String distributionChannelCode;
	private String salesOrganizationSapCode;
	/**
	 * Any string is accepted for the price list type; no list of allowed values is checked here.
	 */
	private String priceListType;
	private boolean pieced;
	/**
	 * Default delivery type is free text and is not checked against the pallet flags that follow.
	 */
	private String defaultDeliveryType;
	/**
	 * The three pallet flags are independent, so any mix can be stored, including all three on or
	 * all off.
	 */
	private boolean railway44Pallets;
	private boolean trucks32Pallets;
	private boolean railway24Pallets;
	/**
	 * Flags that have a date beside them are set separately from that date. Switching
	 * attachOwnStock off leaves attachOwnStockDate unchanged, and a date may be present while its
	 * flag is false.
	 */
	private boolean attachOwnStock;
	/**
	 * AuDate fields are null until set; readers must check before using them.
	 */
	private AuDate attachOwnStockDate;
	private boolean autoClose;
	private boolean multiStoreHouse;
	private AuDate multiStorehouseChangeDate;
	private boolean replenishable;
	private AuDate attachSocratDate;
	/**
	 * VMI status and batch group are free text with no allowed values enforced here.
	 */
	private String vmiStatus;
	private String batchGroup;
	/**
	 * Currency name and its SAP code have separate setters, so changing one without the other
	 * leaves a mismatched pair.
	 */
	private String currency;
	private String currencySapCode;
	/**
	 * The credit limit is held as text, not as a number, so any parsing, comparison or formatting
	 * happens outside this class.
	 */
	private String creditLimit;
	/**
	 * Both delays are primitive ints starting at 0, so an unset delay cannot be told apart from a
	 * real zero.
	 */
	private int maxPaymentDelay;
	private int maxReportDelay;
	/**
	 * The remaining flags follow the same rule: false by default, stored and returned unchanged.
	 */
	private boolean sendInquiryToSAP;
	private boolean editStockReportReceived;
	private boolean negativeStockReportReceived;
	private boolean atlasOrderBlocked;

	/**
	 * Only the id goes to the base model; every field here starts at null, false or 0 until its
	 * setter runs.
	 */
	public DistributorSettingsCenterModel(int id) {
		super(id);
	}

	public String getNationalName() {
		return nationalName;
	}

	public void setNationalName(String nationalName) {
		this.nationalName = nationalName;
	}

	public String getInternationalName() {
		return internationalName;
	}

	public void setInternationalName(String internationalName) {
		this.internationalName = internationalName;
	}

	public String getDistributorCode() {
		return distributorCode;
	}

	public void setDistributorCode(String distributorCode) {
		this.distributorCode = distributorCode;
	}

	public String getDistributorTypeName() {
		return distributorTypeName;
	}

	public void setDistributorTypeName(String distributorTypeName) {
		this.distributorTypeName = distributorTypeName;
	}

	public String getDivisionFullName() {
		return divisionFullName;
	}

	public void setDivisionFullName(String divisionFullName) {
		this.divisionFullName = divisionFullName;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public String getPlant() {
		return plant;
	}

	public void setPlant(String plant) {
		this.plant = plant;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public String getBillToSapCode() {
		return billToSapCode;
	}

	public void setBillToSapCode(String billToSapCode) {
		this.billToSapCode = billToSapCode;
	}

	public String getBillToDistrChannelShort() {
		return billToDistrChannelShort;
	}

	public void setBillToDistrChannelShort(String billToDistrChannelShort) {
		this.billToDistrChannelShort = billToDistrChannelShort;
	}

	public String getDistrChannelShort() {
		return distrChannelShort;
	}

	public void setDistrChannelShort(String distrChannelShort) {
		this.distrChannelShort = distrChannelShort;
	}

	public String getDistributionChannelCode() {
		return distributionChannelCode;
	}

	public void setDistributionChannelCode(String distributionChannelCode) {
		this.distributionChannelCode = distributionChannelCode;
	}

	public String getSalesOrganizationSapCode() {
		return salesOrganizationSapCode;
	}

	public void setSalesOrganizationSapCode(String salesOrganizationSapCode) {
		this.salesOrganizationSapCode = salesOrganizationSapCode;
	}

	public String getPriceListType() {
		return priceListType;
	}

	public void setPriceListType(String priceListType) {
		this.priceListType = priceListType;
	}

	public boolean isPieced() {
		return pieced;
	}

	public void setPieced(boolean pieced) {
		this.pieced = pieced;
	}

	public String getDefaultDeliveryType() {
		return defaultDeliveryType;
	}

	public void setDefaultDeliveryType(String defaultDeliveryType) {
		this.defaultDeliveryType = defaultDeliveryType;
	}

	public boolean isRailway44Pallets() {
		return railway44Pallets;
	}

	public void setRailway44Pallets(boolean railway44Pallets) {
		this.railway44Pallets = railway44Pallets;
	}

	public boolean isTrucks32Pallets() {
		return trucks32Pallets;
	}

	public void setTrucks32Pallets(boolean trucks32Pallets) {
		this.trucks32Pallets = trucks32Pallets;
	}

	public boolean isRailway24Pallets() {
		return railway24Pallets;
	}

	public void setRailway24Pallets(boolean railway24Pallets) {
		this.railway24Pallets = railway24Pallets;
	}

	public boolean isAttachOwnStock() {
		return attachOwnStock;
	}

	public void setAttachOwnStock(boolean attachOwnStock) {
		this.attachOwnStock = attachOwnStock;
	}

	public AuDate getAttachOwnStockDate() {
		return attachOwnStockDate;
	}

	public void setAttachOwnStockDate(AuDate attachOwnStockDate) {
		this.attachOwnStockDate = attachOwnStockDate;
	}

	public boolean isAutoClose() {
		return autoClose;
	}

	public void setAutoClose(boolean autoClose) {
		this.autoClose = autoClose;
	}

	/**
	 * Bean property names come from accessor names. This pair yields multiStoreHouse, while the
	 * date pair yields multiStorehouseChangeDate with a lower-case h, so anything binding by
	 * property name must use these exact spellings.
	 */
	public boolean isMultiStoreHouse() {
		return multiStoreHouse;
	}

	public void setMultiStoreHouse(boolean multiStoreHouse) {
		this.multiStoreHouse = multiStoreHouse;
	}

	public AuDate getMultiStorehouseChangeDate() {
		return multiStorehouseChangeDate;
	}

	public void setMultiStorehouseChangeDate(AuDate multiStorehouseChangeDate) {
		this.multiStorehouseChangeDate = multiStorehouseChangeDate;
	}

	public boolean isReplenishable() {
		return replenishable;
	}

	public void setReplenishable(boolean replenishable) {
		this.replenishable = replenishable;
	}

	public AuDate getAttachSocratDate() {
		return attachSocratDate;
	}

	public void setAttachSocratDate(AuDate attachSocratDate) {
		this.attachSocratDate = attachSocratDate;
	}

	public String getVmiStatus() {
		return vmiStatus;
	}

	public void setVmiStatus(String vmiStatus) {
		this.vmiStatus = vmiStatus;
	}

	public String getBatchGroup() {
		return batchGroup;
	}

	public void setBatchGroup(String batchGroup) {
		this.batchGroup = batchGroup;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getCurrencySapCode() {
		return currencySapCode;
	}

	public void setCurrencySapCode(String currencySapCode) {
		this.currencySapCode = currencySapCode;
	}

	public String getCreditLimit() {
		return creditLimit;
	}

	public void setCreditLimit(String creditLimit) {
		this.creditLimit = creditLimit;
	}

	public int getMaxPaymentDelay() {
		return maxPaymentDelay;
	}

	public void setMaxPaymentDelay(int maxPaymentDelay) {
		this.maxPaymentDelay = maxPaymentDelay;
	}

	public int getMaxReportDelay() {
		return maxReportDelay;
	}

	public void setMaxReportDelay(int maxReportDelay) {
		this.maxReportDelay = maxReportDelay;
	}

	/**
	 * An is-getter ending in SAP yields the bean property name sendInquiryToSAP; renaming the
	 * accessor pair changes the name a property lookup must use.
	 */
	public boolean isSendInquiryToSAP() {
		return sendInquiryToSAP;
	}

	public void setSendInquiryToSAP(boolean sendInquiryToSAP) {
		this.sendInquiryToSAP = sendInquiryToSAP;
	}

	public boolean isEditStockReportReceived() {
		return editStockReportReceived;
	}

	public void setEditStockReportReceived(boolean editStockReportReceived) {
		this.editStockReportReceived = editStockReportReceived;
	}

	public boolean isNegativeStockReportReceived() {
		return negativeStockReportReceived;
	}

	public void setNegativeStockReportReceived(boolean negativeStockReportReceived) {
		this.negativeStockReportReceived = negativeStockReportReceived;
	}

	public boolean isAtlasOrderBlocked() {
		return atlasOrderBlocked;
	}

	public void setAtlasOrderBlocked(boolean atlasOrderBlocked) {
		this.atlasOrderBlocked = atlasOrderBlocked;
	}
}
