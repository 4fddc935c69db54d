/*
 * Holds one header record as a flat set of private fields, each read and written through its own
 * getter and setter pair with no validation, conversion or side effects. The constructor only
 * forwards the oid to DataModel, so every other field starts at its Java default (0, false or
 * null) and stays there until its setter is called. The int and boolean fields cannot represent
 * absence. The Integer, String, Date and Au-typed fields can be null, so callers must check them
 * before unboxing or dereferencing. No accessor reads or writes another field, so setters may be
 * called in any order.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuInteger;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuPercent;

import java.util.Date;

/**
 * Instances are mutable and unsynchronised: none of the fields are volatile, so concurrent setter
 * and getter calls from different threads have no visibility or ordering guarantee.
 */
public class ManagerCorrectionListReportHeaderModel extends DataModel {
	
	/**
	 * Primitive int, so an unset value reads as 0 and cannot be told apart from a stored 0.
	 */
	private int CRPCDistr;
	private String GRDCode;
	private String account;
	/**
	 * AuDate fields are held by reference exactly as set, and null stands for not set.
	 */
	private AuDate attachOwnStockDate;
	private AuDate attachSocratDate;
	private String bank;
	private String bik;
	private String billToDistrChannelShort;
	/**
	 * Boxed Integer ids stay null until set, and unboxing getBillToId() into an int while it is
	 * null throws NullPointerException.
	 */
	private Integer billToId;
	private String billToSapCode;
	private String branch;
	private String city;
	private String className;
	private String contractNumber;
	/**
	 * Money, percent and integer values keep their Au wrapper types, and no conversion happens on
	 * the way in or out.
	 */
	private AuMoney creditLimit;
	private Integer currencyId;
	private String currencySapCode;
	/**
	 * The two language flags are independent booleans that default to false, and nothing here
	 * keeps them consistent with each other.
	 */
	private boolean dataLanguage;
	private AuDate date;
	private String distrChannelShort;
	private String distributorCode;
	private String distributionChannelCode;
	private int distributorType;
	private String distributorTypeName;
	private int division;
	private String divisionCode;
	private String divisionFullName;
	private String divisionName;
	private String email;
	/**
	 * This is a stored flag only: setting it does not itself fire anything within this class.
	 */
	private boolean fireOnChange;
	private AuDate finishDate;
	private boolean interfaceLanguage;
	private String internationalName;
	private int leadTime;
	private int maxPaymentDelay;
	private int maxReportDelay;
	private AuDate multiStorehouseChangeDate;
	private String name;
	private String nationalName;
	/**
	 * Kept separately from the oid handed to the constructor, it is 0 until setOidAsInt is called
	 * and nothing here syncs it with the superclass id.
	 */
	private int oidAsInt;
	private Integer paymentCurrencyId;
	private String paymentCurrencySapCode;
	private String phone;
	private Integer plantId;
	private AuInteger positionNumber;
	private Integer priceListTypeId;
	private Integer regionId;
	/**
	 * Because the field carries an is prefix, the accessors are getIsActive and setIsActive and
	 * the bean property name is isActive rather than active.
	 */
	private boolean isActive;
	private String salesOrganization;
	private String salesOrganizationSapCode;
	private String sapCode;
	private String sapTypeCode;
	private String sapTypeDesc;
	private AuDate startDate;
	private String street;
	private int timeZoneShift;
	private AuPercent todayTotalDiscount;
	private int transitTime;
	/**
	 * java.util.Date is mutable and the reference is stored and returned as is, so a caller who
	 * changes the Date object after setting or getting it changes what this model holds.
	 */
	private Date utilDate;
	/**
	 * Typed Object, unlike the AuMoney total in the correction models, so any value is accepted.
	 * Callers must cast on read, and a cast to the wrong type throws ClassCastException.
	 */
	private Object totalAmount;
	/**
	 * dateFrom and dateTo are independent fields, and nothing checks that the from date precedes
	 * the to date.
	 */
	private AuDate dateFrom;
	private AuDate dateTo;
	
	/**
	 * Passes oid straight to DataModel and initialises nothing else.
	 */
	public ManagerCorrectionListReportHeaderModel(int oid) {
		super(oid);
	}
	
	public int getCRPCDistr() {
	    return CRPCDistr;
	}
	
	/**
	 * Setters overwrite unconditionally: passing the same value again simply replaces it, and
	 * object-typed setters accept null.
	 */
	public void setCRPCDistr(int value) {
	    this.CRPCDistr = value;
	}

	public String getGRDCode() {
		return GRDCode;
	}
	
	public void setGRDCode(String value) {
		this.GRDCode = value;
	}
	
	public String getAccount() {
		return account;
	}
	
	public void setAccount(String value) {
		this.account = value;
	}
	
	public AuDate getAttachOwnStockDate() {
		return attachOwnStockDate;
	}
	
	public void setAttachOwnStockDate(AuDate value) {
		this.attachOwnStockDate = value;
	}
	
	public AuDate getAttachSocratDate() {
		return attachSocratDate;
	}
	
	public void setAttachSocratDate(AuDate value) {
		this.attachSocratDate = value;
	}
	
	public String getBank() {
		return bank;
	}
	
	public void setBank(String value) {
		this.bank = value;
	}
	
	public String getBik() {
		return bik;
	}
	
	public void setBik(String value) {
		this.bik = value;
	}
	
	public String getBillToDistrChannelShort() {
		return billToDistrChannelShort;
	}
	
	public void setBillToDistrChannelShort(String value) {
		this.billToDistrChannelShort = value;
	}
	
	public Integer getBillToId() {
		return billToId;
	}
	
	public void setBillToId(Integer value) {
		this.billToId = value;
	}
	
	public String getBillToSapCode() {
		return billToSapCode;
	}
	
	public void setBillToSapCode(String value) {
		this.billToSapCode = value;
	}
	
	public String getBranch() {
		return branch;
	}
	
	public void setBranch(String value) {
		this.branch = value;
	}
	
	public String getCity() {
		return city;
	}
	
	public void setCity(String value) {
		this.city = value;
	}
	
	public String getClassName() {
		return className;
	}
	
	public void setClassName(String value) {
		this.className = value;
	}
	
	public String getContractNumber() {
		return contractNumber;
	}
	
	public void setContractNumber(String value) {
		this.contractNumber = value;
	}
	
	public AuMoney getCreditLimit() {
		return creditLimit;
	}
	
	public void setCreditLimit(AuMoney value) {
		this.creditLimit = value;
	}
	
	public Integer getCurrencyId() {
		return currencyId;
	}
	
	public void setCurrencyId(Integer value) {
		this.currencyId = value;
	}
	
	public String getCurrencySapCode() {
		return currencySapCode;
	}
	
	public void setCurrencySapCode(String value) {
		this.currencySapCode = value;
	}
	
	/**
	 * Boolean getters use the get prefix rather than is, which JavaBeans introspection also
	 * accepts, so the property name stays dataLanguage.
	 */
	public boolean getDataLanguage() {
		return dataLanguage;
	}
	
	public void setDataLanguage(boolean value) {
		this.dataLanguage = value;
	}
	
	public AuDate getDate() {
		return date;
	}
	
	public void setDate(AuDate value) {
		this.date = value;
	}
	
	public String getDistrChannelShort() {
		return distrChannelShort;
	}
	
	public void setDistrChannelShort(String value) {
		this.distrChannelShort = value;
	}
	
	public String getDistributionChannelCode() {
		return distributionChannelCode;
	}
	
	public void setDistributionChannelCode(String value) {
		this.distributionChannelCode = value;
	}
	
	public String getDistributorCode() {
		return distributorCode;
	}
	
	public void setDistributorCode(String value) {
		this.distributorCode = value;
	}
	
	public int getDistributorType() {
		return distributorType;
	}
	
	public void setDistributorType(int value) {
		this.distributorType = value;
	}
	
	public String getDistributorTypeName() {
		return distributorTypeName;
	}
	
	public void setDistributorTypeName(String value) {
		this.distributorTypeName = value;
	}
	
	public int getDivision() {
		return division;
	}
	
	public void setDivision(int value) {
		this.division = value;
	}
	
	public String getDivisionCode() {
		return divisionCode;
	}
	
	public void setDivisionCode(String value) {
		this.divisionCode = value;
	}
	
	public String getDivisionFullName() {
		return divisionFullName;
	}
	
	public void setDivisionFullName(String value) {
		this.divisionFullName = value;
	}
	
	public String getDivisionName() {
		return divisionName;
	}
	
	public void setDivisionName(String value) {
		this.divisionName = value;
	}
	
	public String getEmail() {
		return email;
	}
	
	public void setEmail(String value) {
		this.email = value;
	}
	
	public AuDate getFinishDate() {
		return finishDate;
	}
	
	public void setFinishDate(AuDate value) {
		this.finishDate = value;
	}
	
	public boolean getFireOnChange() {
		return fireOnChange;
	}
	
	public void setFireOnChange(boolean value) {
		this.fireOnChange = value;
	}
	
	public boolean getInterfaceLanguage() {
		return interfaceLanguage;
	}
	
	public void setInterfaceLanguage(boolean value) {
		this.interfaceLanguage = value;
	}
	
	public String getInternationalName() {
		return internationalName;
	}
	
	public void setInternationalName(String value) {
		this.internationalName = value;
	}
	
	public boolean getIsActive() {
	    return isActive;
	}
	    
	public void setIsActive(boolean value) {
	    this.isActive = value;
	}    
	
	public int getLeadTime() {
		return leadTime;
	}
	
	public void setLeadTime(int value) {
		this.leadTime = value;
	}
	
	public int getMaxPaymentDelay() {
		return maxPaymentDelay;
	}
	
	public void setMaxPaymentDelay(int value) {
		this.maxPaymentDelay = value;
	}
	
	public int getMaxReportDelay() {
		return maxReportDelay;
	}
	
	public void setMaxReportDelay(int value) {
		this.maxReportDelay = value;
	}
	
	public AuDate getMultiStorehouseChangeDate() {
		return multiStorehouseChangeDate;
	}
	
	public void setMultiStorehouseChangeDate(AuDate value) {
		this.multiStorehouseChangeDate = value;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String value) {
		this.name = value;
	}
	
	public String getNationalName() {
		return nationalName;
	}
	
	public void setNationalName(String value) {
		this.nationalName = value;
	}
	
	/**
	 * Returns the local field rather than the constructor oid, and the two can differ unless a
	 * caller sets this one to match.
	 */
	public int getOidAsInt() {
		return oidAsInt;
	}
	
	public void setOidAsInt(int value) {
		this.oidAsInt = value;
	}
	
	public Integer getPaymentCurrencyId() {
		return paymentCurrencyId;
	}
	
	public void setPaymentCurrencyId(Integer value) {
		this.paymentCurrencyId = value;
	}
	
	public String getPaymentCurrencySapCode() {
		return paymentCurrencySapCode;
	}
	
	public void setPaymentCurrencySapCode(String value) {
		this.paymentCurrencySapCode = value;
	}
	
	public String getPhone() {
		return phone;
	}
	
	public void setPhone(String value) {
		this.phone = value;
	}
	
	public Integer getPlantId() {
		return plantId;
	}
	
	public void setPlantId(Integer value) {
		this.plantId = value;
	}
	
	public AuInteger getPositionNumber() {
		return positionNumber;
	}
	
	/**
	 * Stored as the AuInteger wrapper rather than an int, so it may be null when no position was
	 * assigned.
	 */
	public void setPositionNumber(AuInteger value) {
		this.positionNumber = value;
	}
	
	public Integer getPriceListTypeId() {
		return priceListTypeId;
	}
	
	public void setPriceListTypeId(Integer value) {
		this.priceListTypeId = value;
	}
	
	public Integer getRegionId() {
		return regionId;
	}
	
	public void setRegionId(Integer value) {
		this.regionId = value;
	}
	
	public String getSalesOrganization() {
		return salesOrganization;
	}
	
	public void setSalesOrganization(String value) {
		this.salesOrganization = value;
	}
	
	public String getSalesOrganizationSapCode() {
		return salesOrganizationSapCode;
	}
	
	public void setSalesOrganizationSapCode(String value) {
		this.salesOrganizationSapCode = value;
	}
	
	public String getSapCode() {
		return sapCode;
	}
	
	public void setSapCode(String value) {
		this.sapCode = value;
	}
	
	public String getSapTypeCode() {
		return sapTypeCode;
	}
	
	public void setSapTypeCode(String value) {
		this.sapTypeCode = value;
	}
	
	public String getSapTypeDesc() {
		return sapTypeDesc;
	}
	
	public void setSapTypeDesc(String value) {
		this.sapTypeDesc = value;
	}
	
	public AuDate getStartDate() {
		return startDate;
	}
	
	public void setStartDate(AuDate value) {
		this.startDate = value;
	}
	
	public String getStreet() {
		return street;
	}
	
	public void setStreet(String value) {
		this.street = value;
	}
	
	/**
	 * A plain int with no unit or bounds applied here; negative values are stored unchanged.
	 */
	public int getTimeZoneShift() {
		return timeZoneShift;
	}
	
	public void setTimeZoneShift(int value) {
		this.timeZoneShift = value;
	}
	
	/**
	 * The percent object is accepted as given, and no bounds are applied to it here.
	 */
	public AuPercent getTodayTotalDiscount() {
		return todayTotalDiscount;
	}
	
	public void setTodayTotalDiscount(AuPercent value) {
		this.todayTotalDiscount = value;
	}
	
	public int getTransitTime() {
		return transitTime;
	}
	
	public void setTransitTime(int value) {
		this.transitTime = value;
	}
	
	/**
	 * Returns the same Date instance that was stored, so the model and the caller share one
	 * object.
	 */
	public Date getUtilDate() {
		return utilDate;
	}
	
	public void setUtilDate(Date value) {
		this.utilDate = value;
	}

	public Object getTotalAmount() {
		return totalAmount;
	}

	/**
	 * Accepts any object, including null, with no type check, so the stored type is whatever the
	 * last caller passed.
	 */
	public void setTotalAmount(Object totalAmount) {
		this.totalAmount = totalAmount;
	}

	public AuDate getDateFrom() {
		return dateFrom;
	}

	/**
	 * The parameter shadows the field, so this is required; without it the assignment would
	 * reassign the parameter and the field would stay null.
	 */
	public void setDateFrom(AuDate dateFrom) {
		this.dateFrom = dateFrom;
	}

	public AuDate getDateTo() {
		return dateTo;
	}

	/**
	 * Uses the same shadowing pattern as setDateFrom and needs the explicit this for the same
	 * reason.
	 */
	public void setDateTo(AuDate dateTo) {
		this.dateTo = dateTo;
	}
	
}
