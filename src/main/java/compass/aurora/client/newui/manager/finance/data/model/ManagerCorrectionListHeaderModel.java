/*
 * Carries header data for a manager correction list as a flat set of distributor, bank, address,
 * division, currency and SAP fields on top of DataModel, with the constructor's id passed to the
 * superclass. The fields mix primitives, boxed Integer, the Au value types, java.util.Date and one
 * untyped Object. Each getter simply returns what its setter stored. Primitive fields read 0 or
 * false until set, while reference fields read null, so "not set" can be told apart only for the
 * reference ones.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuInteger;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuPercent;

import java.util.Date;

public class ManagerCorrectionListHeaderModel extends DataModel {

    /**
     * As an int, CRPCDistr reads 0 until set and cannot hold null, unlike GRDCode, which reads
     * null until set.
     */
    private int CRPCDistr;
    private String GRDCode;
    private String account;
    private AuDate attachOwnStockDate;
    private AuDate attachSocratDate;
    /**
     * bank, bik and account are free strings with no format check, so any value, empty or null, is
     * stored as given.
     */
    private String bank;
    private String bik;
    private String billToDistrChannelShort;
    /**
     * billToId, currencyId, paymentCurrencyId, plantId, priceListTypeId and regionId are boxed
     * Integer, so they can be null. Unboxing one into an int before it is set throws
     * NullPointerException.
     */
    private Integer billToId;
    private String billToSapCode;
    private String branch;
    /**
     * city and street are held separately, and no combined address is built from them.
     */
    private String city;
    /**
     * className is an ordinary data field, and getClassName, which returns it, has nothing to do
     * with Object.getClass.
     */
    private String className;
    private String contractNumber;
    /**
     * creditLimit is AuMoney and todayTotalDiscount is AuPercent. Neither is checked against the
     * other or against any amount in this class.
     */
    private AuMoney creditLimit;
    /**
     * Currency is held as an id and a SAP code, and payment currency as two more fields. All four
     * are independent, so a currencyId and currencySapCode can disagree.
     */
    private Integer currencyId;
    private String currencySapCode;
    /**
     * dataLanguage, fireOnChange, interfaceLanguage and isActive are plain booleans that default
     * to false. They are read through get-prefixed methods, such as getIsActive rather than
     * isActive.
     */
    private boolean dataLanguage;
    /**
     * date, startDate, finishDate, attachOwnStockDate, attachSocratDate and
     * multiStorehouseChangeDate are separate AuDate values, with no ordering between them
     * enforced.
     */
    private AuDate date;
    private String distrChannelShort;
    private String distributionChannelCode;
    private String distributorCode;
    /**
     * distributorType is held apart from distributorTypeName, and setting one does not update the
     * other.
     */
    private int distributorType;
    private String distributorTypeName;
    /**
     * The int division is independent of divisionCode, divisionName and divisionFullName.
     */
    private int division;
    private String divisionCode;
    private String divisionFullName;
    private String divisionName;
    /**
     * email and phone are stored as plain strings, with no format checked.
     */
    private String email;
    private AuDate finishDate;
    private boolean fireOnChange;
    private boolean interfaceLanguage;
    private String internationalName;
    private boolean isActive;
    /**
     * leadTime, maxPaymentDelay, maxReportDelay, transitTime and timeZoneShift are ints with no
     * range check, so a negative value such as -3 is stored as given.
     */
    private int leadTime;
    private int maxPaymentDelay;
    private int maxReportDelay;
    private AuDate multiStorehouseChangeDate;
    private String name;
    private String nationalName;
    /**
     * oidAsInt is a separate field that only its setter writes. It is not filled from the
     * constructor's id, so the two can differ.
     */
    private int oidAsInt;
    private Integer paymentCurrencyId;
    private String paymentCurrencySapCode;
    private String phone;
    private Integer plantId;
    /**
     * positionNumber uses AuInteger, unlike the other numeric fields, which are int or Integer.
     */
    private AuInteger positionNumber;
    private Integer priceListTypeId;
    private Integer regionId;
    /**
     * salesOrganization, salesOrganizationSapCode, sapCode, sapTypeCode and sapTypeDesc are
     * independent strings, and none is derived from another.
     */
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
     * utilDate is a mutable java.util.Date stored by reference. Changing the Date a caller passed
     * in also changes this model's value.
     */
    private Date utilDate;
    /**
     * Typed Object, so any value is accepted here, whether an AuMoney, a number or null.
     */
    private Object totalAmount;

    /**
     * The id goes only to DataModel, and no field in this class is set from it.
     */
    public ManagerCorrectionListHeaderModel(int id) {
        super(id);
    }

    public int getCRPCDistr() {
        return this.CRPCDistr;
    }

    public void setCRPCDistr(int CRPCDistr) {
        this.CRPCDistr = CRPCDistr;
    }

    public String getGRDCode() {
        return this.GRDCode;
    }

    public void setGRDCode(String GRDCode) {
        this.GRDCode = GRDCode;
    }

    public String getAccount() {
        return this.account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public AuDate getAttachOwnStockDate() {
        return this.attachOwnStockDate;
    }

    public void setAttachOwnStockDate(AuDate attachOwnStockDate) {
        this.attachOwnStockDate = attachOwnStockDate;
    }

    public AuDate getAttachSocratDate() {
        return this.attachSocratDate;
    }

    public void setAttachSocratDate(AuDate attachSocratDate) {
        this.attachSocratDate = attachSocratDate;
    }

    public String getBank() {
        return this.bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBik() {
        return this.bik;
    }

    public void setBik(String bik) {
        this.bik = bik;
    }

    public String getBillToDistrChannelShort() {
        return this.billToDistrChannelShort;
    }

    public void setBillToDistrChannelShort(String billToDistrChannelShort) {
        this.billToDistrChannelShort = billToDistrChannelShort;
    }

    public Integer getBillToId() {
        return this.billToId;
    }

    public void setBillToId(Integer billToId) {
        this.billToId = billToId;
    }

    public String getBillToSapCode() {
        return this.billToSapCode;
    }

    public void setBillToSapCode(String billToSapCode) {
        this.billToSapCode = billToSapCode;
    }

    public String getBranch() {
        return this.branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getClassName() {
        return this.className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getContractNumber() {
        return this.contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public AuMoney getCreditLimit() {
        return this.creditLimit;
    }

    public void setCreditLimit(AuMoney creditLimit) {
        this.creditLimit = creditLimit;
    }

    public Integer getCurrencyId() {
        return this.currencyId;
    }

    public void setCurrencyId(Integer currencyId) {
        this.currencyId = currencyId;
    }

    public String getCurrencySapCode() {
        return this.currencySapCode;
    }

    public void setCurrencySapCode(String currencySapCode) {
        this.currencySapCode = currencySapCode;
    }

    public boolean getDataLanguage() {
        return this.dataLanguage;
    }

    public void setDataLanguage(boolean dataLanguage) {
        this.dataLanguage = dataLanguage;
    }

    public AuDate getDate() {
        return this.date;
    }

    public void setDate(AuDate date) {
        this.date = date;
    }

    public String getDistrChannelShort() {
        return this.distrChannelShort;
    }

    public void setDistrChannelShort(String distrChannelShort) {
        this.distrChannelShort = distrChannelShort;
    }

    public String getDistributionChannelCode() {
        return this.distributionChannelCode;
    }

    public void setDistributionChannelCode(String distributionChannelCode) {
        this.distributionChannelCode = distributionChannelCode;
    }

    public String getDistributorCode() {
        return this.distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public int getDistributorType() {
        return this.distributorType;
    }

    public void setDistributorType(int distributorType) {
        this.distributorType = distributorType;
    }

    public String getDistributorTypeName() {
        return this.distributorTypeName;
    }

    public void setDistributorTypeName(String distributorTypeName) {
        this.distributorTypeName = distributorTypeName;
    }

    public int getDivision() {
        return this.division;
    }

    public void setDivision(int division) {
        this.division = division;
    }

    public String getDivisionCode() {
        return this.divisionCode;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    public String getDivisionFullName() {
        return this.divisionFullName;
    }

    public void setDivisionFullName(String divisionFullName) {
        this.divisionFullName = divisionFullName;
    }

    public String getDivisionName() {
        return this.divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public AuDate getFinishDate() {
        return this.finishDate;
    }

    public void setFinishDate(AuDate finishDate) {
        this.finishDate = finishDate;
    }

    public boolean getFireOnChange() {
        return this.fireOnChange;
    }

    public void setFireOnChange(boolean fireOnChange) {
        this.fireOnChange = fireOnChange;
    }

    public boolean getInterfaceLanguage() {
        return this.interfaceLanguage;
    }

    public void setInterfaceLanguage(boolean interfaceLanguage) {
        this.interfaceLanguage = interfaceLanguage;
    }

    public String getInternationalName() {
        return this.internationalName;
    }

    public void setInternationalName(String internationalName) {
        this.internationalName = internationalName;
    }

    public boolean getIsActive() {
        return this.isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public int getLeadTime() {
        return this.leadTime;
    }

    public void setLeadTime(int leadTime) {
        this.leadTime = leadTime;
    }

    public int getMaxPaymentDelay() {
        return this.maxPaymentDelay;
    }

    public void setMaxPaymentDelay(int maxPaymentDelay) {
        this.maxPaymentDelay = maxPaymentDelay;
    }

    public int getMaxReportDelay() {
        return this.maxReportDelay;
    }

    public void setMaxReportDelay(int maxReportDelay) {
        this.maxReportDelay = maxReportDelay;
    }

    public AuDate getMultiStorehouseChangeDate() {
        return this.multiStorehouseChangeDate;
    }

    public void setMultiStorehouseChangeDate(AuDate multiStorehouseChangeDate) {
        this.multiStorehouseChangeDate = multiStorehouseChangeDate;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNationalName() {
        return this.nationalName;
    }

    public void setNationalName(String nationalName) {
        this.nationalName = nationalName;
    }

    public int getOidAsInt() {
        return this.oidAsInt;
    }

    public void setOidAsInt(int oidAsInt) {
        this.oidAsInt = oidAsInt;
    }

    public Integer getPaymentCurrencyId() {
        return this.paymentCurrencyId;
    }

    public void setPaymentCurrencyId(Integer paymentCurrencyId) {
        this.paymentCurrencyId = paymentCurrencyId;
    }

    public String getPaymentCurrencySapCode() {
        return this.paymentCurrencySapCode;
    }

    public void setPaymentCurrencySapCode(String paymentCurrencySapCode) {
        this.paymentCurrencySapCode = paymentCurrencySapCode;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getPlantId() {
        return this.plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public AuInteger getPositionNumber() {
        return this.positionNumber;
    }

    public void setPositionNumber(AuInteger positionNumber) {
        this.positionNumber = positionNumber;
    }

    public Integer getPriceListTypeId() {
        return this.priceListTypeId;
    }

    public void setPriceListTypeId(Integer priceListTypeId) {
        this.priceListTypeId = priceListTypeId;
    }

    public Integer getRegionId() {
        return this.regionId;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public String getSalesOrganization() {
        return this.salesOrganization;
    }

    public void setSalesOrganization(String salesOrganization) {
        this.salesOrganization = salesOrganization;
    }

    public String getSalesOrganizationSapCode() {
        return this.salesOrganizationSapCode;
    }

    public void setSalesOrganizationSapCode(String salesOrganizationSapCode) {
        this.salesOrganizationSapCode = salesOrganizationSapCode;
    }

    public String getSapCode() {
        return this.sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public String getSapTypeCode() {
        return this.sapTypeCode;
    }

    public void setSapTypeCode(String sapTypeCode) {
        this.sapTypeCode = sapTypeCode;
    }

    public String getSapTypeDesc() {
        return this.sapTypeDesc;
    }

    public void setSapTypeDesc(String sapTypeDesc) {
        this.sapTypeDesc = sapTypeDesc;
    }

    public AuDate getStartDate() {
        return this.startDate;
    }

    public void setStartDate(AuDate startDate) {
        this.startDate = startDate;
    }

    public String getStreet() {
        return this.street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public int getTimeZoneShift() {
        return this.timeZoneShift;
    }

    public void setTimeZoneShift(int timeZoneShift) {
        this.timeZoneShift = timeZoneShift;
    }

    public AuPercent getTodayTotalDiscount() {
        return this.todayTotalDiscount;
    }

    public void setTodayTotalDiscount(AuPercent todayTotalDiscount) {
        this.todayTotalDiscount = todayTotalDiscount;
    }

    public int getTransitTime() {
        return this.transitTime;
    }

    public void setTransitTime(int transitTime) {
        this.transitTime = transitTime;
    }

    /**
     * Returns the same Date object that was stored, not a copy, so changes made through it show up
     * in this model.
     */
    public Date getUtilDate() {
        return this.utilDate;
    }

    public void setUtilDate(Date utilDate) {
        this.utilDate = utilDate;
    }

    /**
     * Callers must cast the result, for example (AuMoney) getTotalAmount(), and get
     * ClassCastException if a different type was stored.
     */
    public Object getTotalAmount() {
        return this.totalAmount;
    }

    public void setTotalAmount(Object totalAmount) {
        this.totalAmount = totalAmount;
    }
}
