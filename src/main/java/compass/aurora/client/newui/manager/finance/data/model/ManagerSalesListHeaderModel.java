/*
 * Holds one header record of flat values for a manager sales list screen, keyed by the object id
 * that the constructor passes to the DataModel superclass. Each member is a plain field with a
 * getter and a setter, with no checks, derived values or links between fields, so callers may fill
 * it in any order and read it back the same way. Reference-typed fields (String, Integer, AuDate,
 * AuMoney, AuPercent, AuInteger, Date) start as null, int fields start at 0 and boolean fields at
 * false. So a zero or false cannot be told apart from a value that was never set.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuInteger;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuPercent;

import java.util.Date;

public class ManagerSalesListHeaderModel extends DataModel{
	/**
	 * The boxed Integer ids here and below stay null until set, unlike the int fields, which read
	 * as 0. Callers that unbox them into int must check for null first or get a
	 * NullPointerException.
	 */
	private Integer plantId;
	private int CRPCDistr;
	
	private AuDate attachOwnStockDate;
	private AuDate attachSocratDate;
	
	private String branch;
	
	private AuPercent todayTotalDiscount;
	private AuMoney creditLimit;
	
	private String GRDCode;
	private Integer regionId;
	private Integer priceListTypeId;
	private int timeZoneShift;
	private String city;
	private Integer currencyId;
	private String currencySapCode;
	private String distrChannelShort;
	private String billToDistrChannelShort;
	private String email;
	private String distributorTypeName;
	private int distributorType;
	private int division;
	private String divisionName;
	private String className;
	private String salesOrganization;
	private int leadTime;
	private int maxReportDelay;
	private int maxPaymentDelay;
	private int transitTime;
	private String phone;
	private String street;
	private String bik;
	private String bank;
	private String account;
	private String contractNumber;
	private String salesOrganizationSapCode;
	private String distributionChannelCode;
	private String paymentCurrencySapCode;
	private AuDate startDate;
	/**
	 * Kept apart from the oid given to the constructor: its setter changes only this field, and
	 * nothing in this class copies one into the other.
	 */
	private int oidAsInt;
	private Integer billToId;
	private AuDate multiStorehouseChangeDate;
	private AuDate finishDate;
	private String sapTypeDesc;
	private String sapTypeCode;
	private Integer paymentCurrencyId;
	
	private AuInteger positionNumber;
	
	private String divisionFullName;
	
	private String distributorCode;
	private String name;
	private String internationalName;
	private String nationalName;
	private String divisionCode;
	private String sapCode;
	private String billToSapCode;
	/**
	 * Only stored and returned. Setters in this class fire nothing on change, whatever this flag
	 * holds.
	 */
	private boolean fireOnChange;
	private AuDate date;
	private boolean isActive;
	
	/**
	 * A mutable java.util.Date held by reference. The setter stores the caller's object and the
	 * getter returns that same object, so changing it outside also changes what this model holds.
	 */
	private Date utilDate;
	
	private boolean interfaceLanguage;
	private boolean dataLanguage;
	
	private String periodName;
		
	/**
	 * The oid goes straight to DataModel and no other field is set here, so every other field
	 * keeps its default until its setter runs.
	 */
	public ManagerSalesListHeaderModel(int oid) {
		super(oid);
	}

	

	public String getPeriodName() {
		return periodName;
	}

	public void setPeriodName(String periodName) {
		this.periodName = periodName;
	}

	public int getCRPCDistr() {
		return CRPCDistr;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, so the assignment
	 * reaches the field without this; setGRDCode below relies on the same rule.
	 */
	public void setCRPCDistr(int cRPCDistr) {
		CRPCDistr = cRPCDistr;
	}

	public String getGRDCode() {
		return GRDCode;
	}

	public void setGRDCode(String gRDCode) {
		GRDCode = gRDCode;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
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

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBik() {
		return bik;
	}

	public void setBik(String bik) {
		this.bik = bik;
	}

	public String getBillToDistrChannelShort() {
		return billToDistrChannelShort;
	}

	public void setBillToDistrChannelShort(String billToDistrChannelShort) {
		this.billToDistrChannelShort = billToDistrChannelShort;
	}

	public Integer getBillToId() {
		return billToId;
	}

	/**
	 * billToId, billToSapCode and billToDistrChannelShort are independent fields, and setting one
	 * never updates the others, so callers keep them consistent themselves.
	 */
	public void setBillToId(Integer billToId) {
		this.billToId = billToId;
	}

	public String getBillToSapCode() {
		return billToSapCode;
	}

	public void setBillToSapCode(String billToSapCode) {
		this.billToSapCode = billToSapCode;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getClassName() {
		return className;
	}

	/**
	 * The parameter is named class_ because class is a reserved word in Java; its value is stored
	 * into className unchanged.
	 */
	public void setClassName(String class_) {
		this.className = class_;
	}

	public String getContractNumber() {
		return contractNumber;
	}

	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
	}

	public AuMoney getCreditLimit() {
		return creditLimit;
	}

	/**
	 * The AuMoney is stored as given, with no check on sign or currency, and this class does not
	 * tie it to currencyId or currencySapCode.
	 */
	public void setCreditLimit(AuMoney creditLimit) {
		this.creditLimit = creditLimit;
	}

	public Integer getCurrencyId() {
		return currencyId;
	}

	/**
	 * currencyId and currencySapCode, like paymentCurrencyId and paymentCurrencySapCode, are set
	 * separately. Changing the id leaves the code as it was.
	 */
	public void setCurrencyId(Integer currencyId) {
		this.currencyId = currencyId;
	}

	public String getCurrencySapCode() {
		return currencySapCode;
	}

	public void setCurrencySapCode(String currencySapCode) {
		this.currencySapCode = currencySapCode;
	}



	



	/**
	 * Returns false when never set, because the field is a primitive boolean; the same holds for
	 * getFireOnChange, getInterfaceLanguage and getIsActive.
	 */
	public boolean getDataLanguage() {
		return dataLanguage;
	}



	public void setDataLanguage(boolean dataLanguage) {
		this.dataLanguage = dataLanguage;
	}



	/**
	 * date (an AuDate) and utilDate (a java.util.Date) are two separate fields, so setting one
	 * leaves the other as it was.
	 */
	public AuDate getDate() {
		return date;
	}



	public void setDate(AuDate date) {
		this.date = date;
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



	public int getDivision() {
		return division;
	}



	/**
	 * The numeric division is stored apart from divisionCode, divisionName and divisionFullName,
	 * and none of those is derived from it here.
	 */
	public void setDivision(int division) {
		this.division = division;
	}



	public String getDivisionCode() {
		return divisionCode;
	}



	public void setDivisionCode(String divisionCode) {
		this.divisionCode = divisionCode;
	}



	public String getDivisionFullName() {
		return divisionFullName;
	}



	public void setDivisionFullName(String divisionFullName) {
		this.divisionFullName = divisionFullName;
	}



	public String getDivisionName() {
		return divisionName;
	}



	public void setDivisionName(String divisionName) {
		this.divisionName = divisionName;
	}



	public String getEmail() {
		return email;
	}



	public void setEmail(String email) {
		this.email = email;
	}



	public AuDate getFinishDate() {
		return finishDate;
	}



	/**
	 * No order is enforced against startDate: a finish date before the start date, or a null one,
	 * is stored as given.
	 */
	public void setFinishDate(AuDate finishDate) {
		this.finishDate = finishDate;
	}



	public boolean getFireOnChange() {
		return fireOnChange;
	}



	public void setFireOnChange(boolean fireOnChange) {
		this.fireOnChange = fireOnChange;
	}



	public boolean getInterfaceLanguage() {
		return interfaceLanguage;
	}



	public void setInterfaceLanguage(boolean interfaceLanguage) {
		this.interfaceLanguage = interfaceLanguage;
	}



	public String getInternationalName() {
		return internationalName;
	}



	public void setInternationalName(String internationalName) {
		this.internationalName = internationalName;
	}

	


	public boolean getIsActive() {
		return isActive;
	}



	/**
	 * Defaults to false, so a header on which setIsActive(true) was never called reads as
	 * inactive.
	 */
	public void setIsActive(boolean isActive) {
		this.isActive = isActive;
	}



	public int getLeadTime() {
		return leadTime;
	}



	/**
	 * leadTime, transitTime, maxReportDelay and maxPaymentDelay accept any int, negative ones
	 * included; unset they read as 0, the same as a real zero.
	 */
	public void setLeadTime(int leadTime) {
		this.leadTime = leadTime;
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



	public AuDate getMultiStorehouseChangeDate() {
		return multiStorehouseChangeDate;
	}



	public void setMultiStorehouseChangeDate(AuDate multiStorehouseChangeDate) {
		this.multiStorehouseChangeDate = multiStorehouseChangeDate;
	}



	public String getName() {
		return name;
	}



	public void setName(String name) {
		this.name = name;
	}



	public String getNationalName() {
		return nationalName;
	}



	public void setNationalName(String nationalName) {
		this.nationalName = nationalName;
	}



	public int getOidAsInt() {
		return oidAsInt;
	}



	public void setOidAsInt(int oidAsInt) {
		this.oidAsInt = oidAsInt;
	}



	public Integer getPaymentCurrencyId() {
		return paymentCurrencyId;
	}



	public void setPaymentCurrencyId(Integer paymentCurrencyId) {
		this.paymentCurrencyId = paymentCurrencyId;
	}



	public String getPaymentCurrencySapCode() {
		return paymentCurrencySapCode;
	}



	public void setPaymentCurrencySapCode(String paymentCurrencySapCode) {
		this.paymentCurrencySapCode = paymentCurrencySapCode;
	}



	public String getPhone() {
		return phone;
	}



	public void setPhone(String phone) {
		this.phone = phone;
	}



	public Integer getPlantId() {
		return plantId;
	}



	/**
	 * Accepts null, which the getter then returns, so a cleared plant id stays distinguishable
	 * from id 0.
	 */
	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}



	public AuInteger getPositionNumber() {
		return positionNumber;
	}



	/**
	 * Stored as an AuInteger reference, so it is null until set, unlike the int fields around it.
	 */
	public void setPositionNumber(AuInteger positionNumber) {
		this.positionNumber = positionNumber;
	}



	public Integer getPriceListTypeId() {
		return priceListTypeId;
	}



	public void setPriceListTypeId(Integer priceListTypeId) {
		this.priceListTypeId = priceListTypeId;
	}



	public Integer getRegionId() {
		return regionId;
	}



	public void setRegionId(Integer regionId) {
		this.regionId = regionId;
	}



	public String getSalesOrganization() {
		return salesOrganization;
	}



	public void setSalesOrganization(String salesOrganization) {
		this.salesOrganization = salesOrganization;
	}



	public String getSalesOrganizationSapCode() {
		return salesOrganizationSapCode;
	}



	public void setSalesOrganizationSapCode(String salesOrganizationSapCode) {
		this.salesOrganizationSapCode = salesOrganizationSapCode;
	}



	public String getSapCode() {
		return sapCode;
	}



	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}



	public String getSapTypeCode() {
		return sapTypeCode;
	}



	public void setSapTypeCode(String sapTypeCode) {
		this.sapTypeCode = sapTypeCode;
	}



	public String getSapTypeDesc() {
		return sapTypeDesc;
	}



	public void setSapTypeDesc(String sapTypeDesc) {
		this.sapTypeDesc = sapTypeDesc;
	}



	public AuDate getStartDate() {
		return startDate;
	}



	public void setStartDate(AuDate startDate) {
		this.startDate = startDate;
	}



	public String getStreet() {
		return street;
	}



	public void setStreet(String street) {
		this.street = street;
	}



	public int getTimeZoneShift() {
		return timeZoneShift;
	}



	/**
	 * Reads 0 when unset, which looks the same as a real shift of zero.
	 */
	public void setTimeZoneShift(int timeZoneShift) {
		this.timeZoneShift = timeZoneShift;
	}



	public AuPercent getTodayTotalDiscount() {
		return todayTotalDiscount;
	}



	public void setTodayTotalDiscount(AuPercent todayTotalDiscount) {
		// The AuPercent is stored and returned as passed, with no range check on the value here.
		this.todayTotalDiscount = todayTotalDiscount;
	}



	public int getTransitTime() {
		return transitTime;
	}



	public void setTransitTime(int transitTime) {
		this.transitTime = transitTime;
	}

	public int getDistributorType() {
		return distributorType;
	}

	/**
	 * Stored apart from distributorTypeName, so changing the numeric type leaves the name as it
	 * was.
	 */
	public void setDistributorType(int distributorType) {
		this.distributorType = distributorType;
	}

	public Date getUtilDate() {
		return utilDate;
	}

	public void setUtilDate(Date utilDate) {
		this.utilDate = utilDate;
	}
}
