/*
 * Holds the header fields of one inquiry with plain getters and setters over typed values: AuDate
 * for the dates, AuMoney for the totals, AuWeight for the weights and strings for the rest.
 * Nothing here works out a total or checks one field against another, so the caller fills every
 * field itself.
 */
package compass.aurora.client.newui.distributor.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuWeight;

/**
 * Header of one inquiry: its number and dates, the order SAP code made of it, the delivery address,
 * the totals and the currency. isDD is 1 for a direct delivery inquiry.
 */
public class InquiryHeaderModel extends DataModel {

    /**
     * Creation and send dates are separate and stay null until set; nothing ties one to the other.
     */
    private AuDate creationDate;
    private AuDate sendDate;
    private String number;
    /**
     * Null until the caller sets an order code.
     */
    private String orderSapcode;
    private String addressName;
    /**
     * Two separate totals; neither is derived from the other here.
     */
    private AuMoney totalCost;
    private AuMoney totalLowCost;
    /**
     * Gross and net weight are stored apart, and nothing compares them.
     */
    private AuWeight totalWeightBrutto;
    private AuWeight totalWeightNetto;
    private String remark;
    /**
     * An int and not a boolean: 1 marks direct delivery, and a new model starts at 0 because int
     * fields default to zero.
     */
    private int isDD;
    /**
     * Status and currency are carried as strings, not as codes or objects.
     */
    private String status;
    private String currencyName;

    public InquiryHeaderModel (int id) {
        super(id);
    }

    public AuDate getCreationDate () {
        return creationDate;
    }

    public void setCreationDate (AuDate creationDate) {
        this.creationDate = creationDate;
    }

    public AuDate getSendDate () {
        return sendDate;
    }

    public void setSendDate (AuDate sendDate) {
        this.sendDate = sendDate;
    }

    public String getNumber () {
        return number;
    }

    public void setNumber (String number) {
        this.number = number;
    }

    public String getOrderSapcode () {
        return orderSapcode;
    }

    public void setOrderSapcode (String orderSapcode) {
        this.orderSapcode = orderSapcode;
    }

    public String getAddressName () {
        return addressName;
    }

    public void setAddressName (String addressName) {
        this.addressName = addressName;
    }

    public AuMoney getTotalCost () {
        return totalCost;
    }

    public void setTotalCost (AuMoney totalCost) {
        this.totalCost = totalCost;
    }

    public AuMoney getTotalLowCost () {
        return totalLowCost;
    }

    public void setTotalLowCost (AuMoney totalLowCost) {
        this.totalLowCost = totalLowCost;
    }

    public AuWeight getTotalWeightBrutto () {
        return totalWeightBrutto;
    }

    public void setTotalWeightBrutto (AuWeight totalWeightBrutto) {
        this.totalWeightBrutto = totalWeightBrutto;
    }

    public AuWeight getTotalWeightNetto () {
        return totalWeightNetto;
    }

    public void setTotalWeightNetto (AuWeight totalWeightNetto) {
        this.totalWeightNetto = totalWeightNetto;
    }

    public String getRemark () {
        return remark;
    }

    public void setRemark (String remark) {
        this.remark = remark;
    }

    /**
     * Any value is stored as given; this model does not treat values other than 0 and 1 in any
     * special way.
     */
    public int getIsDD () {
        return isDD;
    }

    public void setIsDD (int isDD) {
        this.isDD = isDD;
    }

    public String getStatus () {
        return status;
    }

    public void setStatus (String status) {
        this.status = status;
    }

    public String getCurrencyName () {
        return currencyName;
    }

    public void setCurrencyName (String currencyName) {
        this.currencyName = currencyName;
    }
}
