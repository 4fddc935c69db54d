/*
 * Holds the header of a discount list for one distributor as a mutable bean on DataModel. It
 * carries identity codes, bank and address text, channel and division data, currency and price
 * ids, time settings in plain ints, several AuDate values, a java.util.Date, an AuPercent and a
 * period name. Each getter returns its field as stored and each setter overwrites it with no
 * check. Unset values therefore fall to the Java defaults: null for objects and boxed Integers, 0
 * for int, and false for boolean. No field is derived from another, so related pairs such as a
 * type id and its name only agree if the caller sets both.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuInteger;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuPercent;

import java.util.Date;

public class ManagerDiscountListHeaderModel extends DataModel {
    /**
     * Primitive int, so it reads 0 until set, and an unset value cannot be told apart from a real
     * 0.
     */
    private int CRPCDistr;
    private String GRDCode;
    private String account;
    private AuDate attachOwnStockDate;
    private AuDate attachSocratDate;
    private String bank;
    private String bik;
    private String billToDistrChannelShort;
    /**
     * Boxed Integer, like the other id fields here, so it reads null until set rather than 0.
     */
    private Integer billToId;
    private String billToSapCode;
    private String branch;
    private String city;
    private String className;
    private String contractNumber;
    /**
     * Stored as given: nothing here checks it against any other amount or sign.
     */
    private AuMoney creditLimit;
    private Integer currencyId;
    private String currencySapCode;
    /**
     * A primitive boolean, as is interfaceLanguage, so both read false until set. Their getters
     * use the get prefix rather than is.
     */
    private boolean dataLanguage;
    /**
     * An AuDate that is separate from utilDate; setting one never changes the other.
     */
    private AuDate date;
    private String distrChannelShort;
    private String distributionChannelCode;
    private String distributorCode;
    /**
     * The int type and distributorTypeName are independent fields, and nothing keeps the number
     * and the name in step.
     */
    private int distributorType;
    private String distributorTypeName;
    /**
     * Like distributorType, this int is not tied to divisionCode, divisionName or
     * divisionFullName; each is set on its own.
     */
    private int division;
    private String divisionCode;
    private String divisionFullName;
    private String divisionName;
    private String email;
    private AuDate finishDate;
    private boolean fireOnChange;
    private boolean interfaceLanguage;
    private String internationalName;
    /**
     * The field name starts with is, and the accessors are getIsActive and setIsActive, not
     * isActive and setActive.
     */
    private boolean isActive;
    /**
     * leadTime, maxPaymentDelay, maxReportDelay and transitTime are plain ints with no range
     * check, so negative values are stored as given and unset ones read 0.
     */
    private int leadTime;
    private int maxPaymentDelay;
    private int maxReportDelay;
    private AuDate multiStorehouseChangeDate;
    private String name;
    private String nationalName;
    /**
     * The constructor does not copy its oid into this field, so it stays 0 until setOidAsInt is
     * called, whatever oid was passed in.
     */
    private int oidAsInt;
    private Integer paymentCurrencyId;
    private String paymentCurrencySapCode;
    private String phone;
    private Integer plantId;
    /**
     * An AuInteger rather than the boxed Integer used for the id fields, so a caller needs that
     * type to set it.
     */
    private AuInteger positionNumber;
    private Integer priceListTypeId;
    private Integer regionId;
    private String salesOrganization;
    private String salesOrganizationSapCode;
    private String sapCode;
    private String sapTypeCode;
    private String sapTypeDesc;
    private AuDate startDate;
    private String street;
    /**
     * Any int is accepted, positive or negative, and nothing here applies the shift to any date
     * field.
     */
    private int timeZoneShift;
    /**
     * An AuPercent, stored and returned as the same object that was set.
     */
    private AuPercent todayTotalDiscount;
    private int transitTime;
    /**
     * A java.util.Date, which is mutable, kept beside the AuDate fields. The getter and setter
     * share the reference rather than copying it.
     */
    private Date utilDate;
    /**
     * Declared last, although its accessors come first in the class; order has no effect on
     * behaviour.
     */
    private String periodName;

    /**
     * Only oid reaches DataModel. The fields declared here keep their Java defaults, including
     * oidAsInt, which stays 0.
     */
    public ManagerDiscountListHeaderModel(int oid) {
        super(oid);
    }

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    /**
     * By JavaBeans naming, a getter whose first two letters after get are capitals keeps that
     * case, so this property is CRPCDistr, not cRPCDistr. The same rule applies to getGRDCode,
     * whose property is GRDCode.
     */
    public int getCRPCDistr() {
        return CRPCDistr;
    }

    public void setCRPCDistr(int CRPCDistr) {
        this.CRPCDistr = CRPCDistr;
    }

    public String getGRDCode() {
        return GRDCode;
    }

    public void setGRDCode(String GRDCode) {
        this.GRDCode = GRDCode;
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

    /**
     * Returns whatever string was stored by setClassName. It is not derived from getClass, and it
     * is unrelated to getItemClassName in the list classes.
     */
    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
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

    public void setCreditLimit(AuMoney creditLimit) {
        this.creditLimit = creditLimit;
    }

    public Integer getCurrencyId() {
        return currencyId;
    }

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
     * A boolean getter with the get prefix, as with getFireOnChange and getInterfaceLanguage; each
     * returns false until its setter is called.
     */
    public boolean getDataLanguage() {
        return dataLanguage;
    }

    public void setDataLanguage(boolean dataLanguage) {
        this.dataLanguage = dataLanguage;
    }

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

    public int getDivision() {
        return division;
    }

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

    /**
     * By JavaBeans naming, the property for this pair is isActive, because the prefix get is
     * stripped and IsActive is decapitalised.
     */
    public boolean getIsActive() {
        return isActive;
    }

    /**
     * The parameter active differs from the field isActive, so the assignment needs no this.
     */
    public void setIsActive(boolean active) {
        isActive = active;
    }

    public int getLeadTime() {
        return leadTime;
    }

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

    /**
     * Returns only what setOidAsInt stored. It does not read the oid held by DataModel.
     */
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

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public AuInteger getPositionNumber() {
        return positionNumber;
    }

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

    public void setTimeZoneShift(int timeZoneShift) {
        this.timeZoneShift = timeZoneShift;
    }

    public AuPercent getTodayTotalDiscount() {
        return todayTotalDiscount;
    }

    public void setTodayTotalDiscount(AuPercent todayTotalDiscount) {
        this.todayTotalDiscount = todayTotalDiscount;
    }

    public int getTransitTime() {
        return transitTime;
    }

    public void setTransitTime(int transitTime) {
        this.transitTime = transitTime;
    }

    /**
     * Returns the stored Date reference itself, so a caller that mutates it changes the value held
     * by this model.
     */
    public Date getUtilDate() {
        return utilDate;
    }

    /**
     * Stores the caller's reference without copying it, so later changes to that Date object show
     * through getUtilDate.
     */
    public void setUtilDate(Date utilDate) {
        this.utilDate = utilDate;
    }
}
