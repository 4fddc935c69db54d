/*
 * Models a distributor as a User subclass that also carries its commercial settings: names and
 * code, type, channel, region, addresses, payer, currency and credit limit, plant, division, sales
 * organization, price list type, delivery types, Socrat batch group, VMI status and many flags and
 * dates. Next to several chosen values it can hold a possible list of options, so one object can
 * feed a settings form with both the current choice and the choices. Linked objects are held
 * whole, and flat getters such as getBillToSapCode and getDivisionFullName read through them with
 * null checks. Both constructors set the user type, so every Distributor reports itself as one.
 */
package compass.aurora.business;

import compass.aurora.business.vmi.SocratBatchGroup;
import compass.aurora.business.vmi.SocratBatchGroupList;
import compass.aurora.business.vmi.VmiStatus;

import core.aurora.business.Currency;
import core.aurora.business.CurrencyList;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

/**
 * A distributor: a company buying from the company and reselling in its region. It signs in as
 * a user of type 1, so it is a User too.
 */
public class Distributor extends User {

	private static final long serialVersionUID = 1L;

	private String nationalName;
	private String internationalName;
	private String distributorCode;
	/**
	 * Stored as an int, with the type's name kept separately in distributorTypeName; setting one
	 * does not update the other.
	 */
	private int distributorType;
	private String distributorTypeName;
	private DistributionChannel distributionChannel;
	private Region region;
	private AddressList addresses;
	/**
	 * Held apart from addresses, and nothing here checks that the default is one of them.
	 */
	private Address defaultAddress;
	/**
	 * A Distributor in its own right, so payer lookups such as getBillToSapCode read that object's
	 * fields.
	 */
	private Distributor billTo;
	private Currency currency;
	private AuMoney creditLimit;
	/**
	 * The possible lists only carry options for a form; no setter here checks a chosen value
	 * against them.
	 */
	private CurrencyList possibleCurrencyList;
	private DistributorTypeList possibleDistributorTypeList;
	private String salesOrganizationSapCode;
	/**
	 * The division as a number, while the matching DistributorDivision object lives in
	 * distributorDivision; the two are set separately.
	 */
	private int division;
	private OID plantId;
	/**
	 * Plain ints with no range check, so zero or negative values are stored as given.
	 */
	private int maxPaymentDelay;
	private int maxReportDelay;
	private AuDate attachOwnStockDate;
	private AuDate attachSocratDate;
	private AuDate multiStorehouseChangeDate;
	private boolean active;
	private boolean dataLanguage;
	private boolean multiStorehouse;
	private boolean replenishable;
	private boolean pieced;
	private boolean attachOwnStock;
	private boolean autoClose;
	private boolean editStockReportReceived;
	private boolean atlasOrderBlocked;
	private boolean icb;
	private boolean negativeStockReportReceived;
	private boolean sendInquiryToSAP;
	/**
	 * Created empty up front and kept non-null by setDeliveryTypeList, so callers can iterate it
	 * without a null check.
	 */
	private DeliveryTypeList deliveryTypeList = new DeliveryTypeList();
	private DeliveryTypeList possibleDeliveryTypeList;
	private DeliveryType defaultDeliveryType;
	private DistributorDivision distributorDivision;
	private DistributorDivisionList possibleDivisionTypeList;
	private Plant plant;
	private PlantList possiblePlantList;
	private PriceListType priceListType;
	private SalesOrganization salesOrganization;
	private SocratBatchGroup batchGroup;
	private SocratBatchGroupList possibleSocratBatchGroupList;
	private VmiStatus vmiStatus;

	public Distributor() {
		// The no-argument constructor sets the user type too, so a freshly built Distributor
		// counts as a distributor before any field is filled.
		setUserTypeCode(UserType.DISTRIBUTOR);
	}

	public Distributor(OID oid) {
		super(oid);
		// Sets the type once the base constructor has run, matching the no-argument constructor.
		setUserTypeCode(UserType.DISTRIBUTOR);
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

	/**
	 * The distributor's code in the company's books.
	 */
	public String getDistributorCode() {
		return distributorCode;
	}

	public void setDistributorCode(String distributorCode) {
		this.distributorCode = distributorCode;
	}

	/**
	 * The OID of its DistributorType: 2 on credit, 3 on prepayment, 4 pseudo-consignee.
	 */
	public int getDistributorType() {
		return distributorType;
	}

	public void setDistributorType(int distributorType) {
		this.distributorType = distributorType;
	}

	public String getDistributorTypeName() {
		return distributorTypeName;
	}

	public void setDistributorTypeName(String distributorTypeName) {
		this.distributorTypeName = distributorTypeName;
	}

	public DistributionChannel getDistributionChannel() {
		return distributionChannel;
	}

	public void setDistributionChannel(DistributionChannel distributionChannel) {
		this.distributionChannel = distributionChannel;
	}

	public Region getRegion() {
		return region;
	}

	public void setRegion(Region region) {
		this.region = region;
	}

	/**
	 * Its ship-to addresses.
	 */
	public AddressList getAddresses() {
		return addresses;
	}

	public void setAddresses(AddressList addresses) {
		// Replaces the whole list; defaultAddress is not updated to match.
		this.addresses = addresses;
	}

	public Address getDefaultAddress() {
		return defaultAddress;
	}

	public void setDefaultAddress(Address defaultAddress) {
		this.defaultAddress = defaultAddress;
	}

	/**
	 * The payer the invoices go to; null when the distributor pays itself.
	 */
	public Distributor getBillTo() {
		return billTo;
	}

	public void setBillTo(Distributor billTo) {
		// Null means there is no separate payer, and the getBillTo helpers then return null.
		this.billTo = billTo;
	}

	public Currency getCurrency() {
		return currency;
	}

	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	public String getSalesOrganizationSapCode() {
		return salesOrganizationSapCode;
	}

	public void setSalesOrganizationSapCode(String salesOrganizationSapCode) {
		this.salesOrganizationSapCode = salesOrganizationSapCode;
	}

	public int getDivision() {
		return division;
	}

	public void setDivision(int division) {
		// Changes only the number; distributorDivision is left as it is.
		this.division = division;
	}

	public OID getPlantId() {
		return plantId;
	}

	public void setPlantId(OID plantId) {
		// Changes only the OID; plant keeps its old object until setPlant is called, so the two
		// can name different plants.
		this.plantId = plantId;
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

	public AuDate getAttachOwnStockDate() {
		return attachOwnStockDate;
	}

	public void setAttachOwnStockDate(AuDate attachOwnStockDate) {
		this.attachOwnStockDate = attachOwnStockDate;
	}

	public AuDate getAttachSocratDate() {
		return attachSocratDate;
	}

	public void setAttachSocratDate(AuDate attachSocratDate) {
		this.attachSocratDate = attachSocratDate;
	}

	public AuDate getMultiStorehouseChangeDate() {
		return multiStorehouseChangeDate;
	}

	public void setMultiStorehouseChangeDate(AuDate multiStorehouseChangeDate) {
		this.multiStorehouseChangeDate = multiStorehouseChangeDate;
	}

	/**
	 * Named getActive rather than isActive, unlike Address.
	 */
	public boolean getActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * Whether its data is kept in the national language.
	 */
	public boolean getDataLanguage() {
		return dataLanguage;
	}

	public void setDataLanguage(boolean dataLanguage) {
		this.dataLanguage = dataLanguage;
	}

	public boolean getMultiStorehouse() {
		return multiStorehouse;
	}

	/**
	 * Reads the same field as getMultiStorehouse, so both accessor names give the same answer.
	 */
	public boolean isMultiStorehouse() {
		return multiStorehouse;
	}

	public void setMultiStorehouse(boolean multiStorehouse) {
		this.multiStorehouse = multiStorehouse;
	}

	public boolean getReplenishable() {
		return replenishable;
	}

	/**
	 * Same field as getReplenishable; either name can be used.
	 */
	public boolean isReplenishable() {
		return replenishable;
	}

	public void setReplenishable(boolean replenishable) {
		this.replenishable = replenishable;
	}

	public boolean getPieced() {
		return pieced;
	}

	public void setPieced(boolean pieced) {
		this.pieced = pieced;
	}

	public boolean isAttachOwnStock() {
		return attachOwnStock;
	}

	public void setAttachOwnStock(boolean attachOwnStock) {
		this.attachOwnStock = attachOwnStock;
	}

	public boolean isAutoClose() {
		return autoClose;
	}

	public void setAutoClose(boolean autoClose) {
		this.autoClose = autoClose;
	}

	public boolean isEditStockReportReceived() {
		return editStockReportReceived;
	}

	public void setEditStockReportReceived(boolean editStockReportReceived) {
		this.editStockReportReceived = editStockReportReceived;
	}

	public boolean isAtlasOrderBlocked() {
		return atlasOrderBlocked;
	}

	public void setAtlasOrderBlocked(boolean atlasOrderBlocked) {
		this.atlasOrderBlocked = atlasOrderBlocked;
	}

	/**
	 * With ICB in capitals, JavaBeans introspection names the property ICB rather than icb.
	 */
	public boolean isICB() {
		return icb;
	}

	public void setICB(boolean icb) {
		this.icb = icb;
	}

	public boolean isNegativeStockReportReceived() {
		return negativeStockReportReceived;
	}

	public void setNegativeStockReportReceived(boolean negativeStockReportReceived) {
		this.negativeStockReportReceived = negativeStockReportReceived;
	}

	public boolean isSendInquiryToSAP() {
		return sendInquiryToSAP;
	}

	public void setSendInquiryToSAP(boolean sendInquiryToSAP) {
		this.sendInquiryToSAP = sendInquiryToSAP;
	}

	public AuMoney getCreditLimit() {
		return creditLimit;
	}

	/**
	 * Stored as given; DebtList keeps its own maxAllowedSum, and nothing here links the two.
	 */
	public void setCreditLimit(AuMoney creditLimit) {
		this.creditLimit = creditLimit;
	}

	/**
	 * The currencies the distributor may be switched to, as the settings form lists them.
	 */
	public CurrencyList getPossibleCurrencyList() {
		return possibleCurrencyList;
	}

	public void setPossibleCurrencyList(CurrencyList possibleCurrencyList) {
		this.possibleCurrencyList = possibleCurrencyList;
	}

	public void setPossibleDistributorTypeList(DistributorTypeList possibleDistributorTypeList) {
		this.possibleDistributorTypeList = possibleDistributorTypeList;
	}

	/**
	 * The bill-to payer's OID, or null without a bill-to.
	 */
	public OID getBillToId() {
		return billTo == null ? null : billTo.getOid();
	}

	public String getBillToSapCode() {
		// Calls the payer's getSapCode, inherited from User; the result is null when there is no
		// payer.
		return billTo == null ? null : billTo.getSapCode();
	}

	public String getBillToDistrChannelShort() {
		// Goes through the payer's own getDistrChannelShort, so the result is null when there is
		// no payer or the payer has no channel.
		return billTo == null ? null : billTo.getDistrChannelShort();
	}

	/**
	 * The short name of its distribution channel, or null without a channel.
	 */
	public String getDistrChannelShort() {
		return distributionChannel == null ? null : distributionChannel.getShortName();
	}

	/**
	 * The SAP code of its distribution channel, or null without a channel.
	 */
	public String getDistributionChannelCode() {
		return distributionChannel == null ? null : distributionChannel.getSapCode();
	}

	public String getCurrencySapCode() {
		// Null when no currency is set; otherwise the Currency's SAP code.
		return currency == null ? null : currency.getSapCode();
	}

	/**
	 * The delivery types the distributor may use, each a DeliveryType; empty, never null.
	 */
	public DeliveryTypeList getDeliveryTypeList() {
		return deliveryTypeList;
	}

	public void setDeliveryTypeList(DeliveryTypeList deliveryTypeList) {
		// A null argument is swapped for a new empty list, which keeps getDeliveryTypeList
		// non-null; any other list is stored by reference as given.
		this.deliveryTypeList = deliveryTypeList == null ? new DeliveryTypeList() : deliveryTypeList;
	}

	/**
	 * All the delivery types, as the settings form offers them.
	 */
	public DeliveryTypeList getPossibleDeliveryTypeList() {
		return possibleDeliveryTypeList;
	}

	public void setPossibleDeliveryTypeList(DeliveryTypeList possibleDeliveryTypeList) {
		this.possibleDeliveryTypeList = possibleDeliveryTypeList;
	}

	/**
	 * The delivery type new orders get.
	 */
	public DeliveryType getDefaultDeliveryType() {
		return defaultDeliveryType;
	}

	public void setDefaultDeliveryType(DeliveryType defaultDeliveryType) {
		// Not checked against deliveryTypeList, so the default need not be among the allowed
		// types.
		this.defaultDeliveryType = defaultDeliveryType;
	}

	/**
	 * The division the distributor works in, found by getDivision().
	 */
	public DistributorDivision getDistributorDivision() {
		return distributorDivision;
	}

	public void setDistributorDivision(DistributorDivision distributorDivision) {
		this.distributorDivision = distributorDivision;
	}

	public String getDivisionCode() {
		// Null when no division object is set, whatever getDivision() holds.
		return distributorDivision == null ? null : distributorDivision.getCode();
	}

	public String getDivisionName() {
		return distributorDivision == null ? null : distributorDivision.getName();
	}

	/**
	 * The code and the name of the division, e.g. "D1 (Север)"; null without a division.
	 */
	public String getDivisionFullName() {
		// Built by string concatenation, so a division whose code or name is null shows the word
		// null in that place, as in "D1 (null)".
		return distributorDivision == null ? null
				: distributorDivision.getCode() + " (" + distributorDivision.getName() + ")";
	}

	/**
	 * All the divisions, as the settings form offers them.
	 */
	public DistributorDivisionList getPossibleDivisionTypeList() {
		return possibleDivisionTypeList;
	}

	public void setPossibleDivisionTypeList(DistributorDivisionList possibleDivisionTypeList) {
		this.possibleDivisionTypeList = possibleDivisionTypeList;
	}

	/**
	 * The plant the distributor is supplied from, found by getPlantId(); null when the plant of
	 * that OID is not known.
	 */
	public Plant getPlant() {
		return plant;
	}

	/**
	 * Sets the plant and, for a plant that is not null, getPlantId() to its OID.
	 */
	public void setPlant(Plant plant) {
		// A null plant clears the object but leaves plantId as it was, so getPlantId() may still
		// return the earlier OID.
		this.plant = plant;
		if (plant != null) {
			plantId = plant.getOid();
		}
	}

	/**
	 * All the plants, as the settings form offers them.
	 */
	public PlantList getPossiblePlantList() {
		return possiblePlantList;
	}

	public void setPossiblePlantList(PlantList possiblePlantList) {
		this.possiblePlantList = possiblePlantList;
	}

	/**
	 * The type of the price lists the distributor buys by.
	 */
	public PriceListType getPriceListType() {
		return priceListType;
	}

	public void setPriceListType(PriceListType priceListType) {
		this.priceListType = priceListType;
	}

	/**
	 * The sales organization that sells to the distributor; its code is getSalesOrganizationSapCode().
	 */
	public SalesOrganization getSalesOrganization() {
		return salesOrganization;
	}

	public void setSalesOrganization(SalesOrganization salesOrganization) {
		this.salesOrganization = salesOrganization;
	}

	/**
	 * The batch group the distributor's Socrat reports are processed in.
	 */
	public SocratBatchGroup getBatchGroup() {
		return batchGroup;
	}

	public void setBatchGroup(SocratBatchGroup batchGroup) {
		// Stored as given; the options in possibleSocratBatchGroupList are not consulted.
		this.batchGroup = batchGroup;
	}

	/**
	 * All the Socrat batch groups, as the settings form offers them.
	 */
	public SocratBatchGroupList getPossibleSocratBatchGroupList() {
		return possibleSocratBatchGroupList;
	}

	public void setPossibleSocratBatchGroupList(SocratBatchGroupList possibleSocratBatchGroupList) {
		this.possibleSocratBatchGroupList = possibleSocratBatchGroupList;
	}

	/**
	 * Whether and how far the distributor works by VMI (the company keeps its stock filled).
	 */
	public VmiStatus getVmiStatus() {
		return vmiStatus;
	}

	public void setVmiStatus(VmiStatus vmiStatus) {
		// Stored as given; null means no status has been set.
		this.vmiStatus = vmiStatus;
	}
}
