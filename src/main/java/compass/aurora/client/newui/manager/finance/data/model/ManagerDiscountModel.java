/*
 * Holds one discount row as a mutable bean on DataModel: two AuMoney values, currency and
 * discount-type ids, names and codes, an AuDate plus a java.util.Date, invoice text, a position
 * number and a remark. Every accessor reads or overwrites a single field with no check, so object
 * fields are null and ints 0 until set. The list type for these rows, ManagerDiscountModelList,
 * admits only instances of this class.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuInteger;
import core.aurora.service.datatypes.AuMoney;

import java.util.Date;

public class ManagerDiscountModel extends DataModel {

    /**
     * amount and value are two separate AuMoney fields; neither is computed from the other, and
     * setting one leaves the other as it was.
     */
    private AuMoney amount;
    /**
     * Plain stored text, unrelated to getClass or to the list's getItemClassName.
     */
    private String className;
    /**
     * Boxed Integer, null until set. The id, currencyName and currencySapCode are separate fields
     * that nothing keeps consistent.
     */
    private Integer currencyId;
    private String currencyName;
    private String currencySapCode;
    /**
     * An AuDate that is independent of utilDate; each must be set on its own.
     */
    private AuDate date;
    /**
     * Null until set. It is not linked to discountTypeName or discountTypeSapCode.
     */
    private Integer discountTypeId;
    private String discountTypeName;
    private String discountTypeSapCode;
    private String distrChannelShort;
    private String distributorSapCode;
    private boolean fireOnChange;
    /**
     * Held as text, unlike date, so no parsing or format check happens when it is set.
     */
    private String invoiceDate;
    private String invoiceNumber;
    /**
     * Not filled by the constructor, so it stays 0 until setOidAsInt is called, whatever oid was
     * passed in.
     */
    private int oidAsInt;
    /**
     * Typed AuInteger rather than Integer, and null until set.
     */
    private AuInteger positionNumber;
    private String remark;
    /**
     * A mutable java.util.Date that is shared by reference through its getter and setter.
     */
    private Date utilDate;
    private AuMoney value;

    /**
     * Only the oid is forwarded to DataModel, so every field here starts at its Java default.
     */
    public ManagerDiscountModel(int oid) {
        super(oid);
    }

    public AuMoney getAmount() {
        return amount;
    }

    public void setAmount(AuMoney amount) {
        this.amount = amount;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Integer getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(Integer currencyId) {
        this.currencyId = currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getCurrencySapCode() {
        return currencySapCode;
    }

    public void setCurrencySapCode(String currencySapCode) {
        this.currencySapCode = currencySapCode;
    }

    public AuDate getDate() {
        return date;
    }

    public void setDate(AuDate date) {
        this.date = date;
    }

    public Integer getDiscountTypeId() {
        return discountTypeId;
    }

    public void setDiscountTypeId(Integer discountTypeId) {
        this.discountTypeId = discountTypeId;
    }

    public String getDiscountTypeName() {
        return discountTypeName;
    }

    public void setDiscountTypeName(String discountTypeName) {
        this.discountTypeName = discountTypeName;
    }

    public String getDiscountTypeSapCode() {
        return discountTypeSapCode;
    }

    public void setDiscountTypeSapCode(String discountTypeSapCode) {
        this.discountTypeSapCode = discountTypeSapCode;
    }

    public String getDistrChannelShort() {
        return distrChannelShort;
    }

    public void setDistrChannelShort(String distrChannelShort) {
        this.distrChannelShort = distrChannelShort;
    }

    public String getDistributorSapCode() {
        return distributorSapCode;
    }

    public void setDistributorSapCode(String distributorSapCode) {
        this.distributorSapCode = distributorSapCode;
    }

    /**
     * A boolean getter with the get prefix, which returns false until setFireOnChange(true) is
     * called.
     */
    public boolean getFireOnChange() {
        return fireOnChange;
    }

    public void setFireOnChange(boolean fireOnChange) {
        this.fireOnChange = fireOnChange;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public int getOidAsInt() {
        return oidAsInt;
    }

    public void setOidAsInt(int oidAsInt) {
        this.oidAsInt = oidAsInt;
    }

    public AuInteger getPositionNumber() {
        return positionNumber;
    }

    public void setPositionNumber(AuInteger positionNumber) {
        this.positionNumber = positionNumber;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Hands out the stored Date itself, so changes a caller makes to it alter this model's value.
     */
    public Date getUtilDate() {
        return utilDate;
    }

    public void setUtilDate(Date utilDate) {
        this.utilDate = utilDate;
    }

    public AuMoney getValue() {
        return value;
    }

    public void setValue(AuMoney value) {
        this.value = value;
    }
}
