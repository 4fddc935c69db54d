/*
 * Holds one row of an inquiry list: stock point, creation and send dates, inquiry and order
 * numbers, address, weight and cost totals, remark, currency and an editability flag. Most
 * accessors only read or replace their field. getStockPoint, however, derives its value from isDD
 * on every read, so setIsDD must run before the stock point is read.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuWeight;

public class InquiryListItemModel extends DataModel {

    private String stockPoint;
    private AuDate creatingDate;
    private AuDate sendDate;
    private String number;
    private String orderNumber;
    private String addressName;
    private AuWeight totalWeightBrutto;
    private AuWeight totalWeightNetto;
    private AuMoney totalCost;
    private AuMoney totalLowCost;
    private String remark;
    /**
     * isDD is an Integer flag in which only the value 1 is tested; any other non-null value
     * selects the second stock point label.
     */
    private Integer isDD;
    /**
     * A Boolean wrapper, so editability can be unset (null) as well as true or false; its
     * accessors drop the is prefix.
     */
    private Boolean isEditable;
    private String currencyName;

    public InquiryListItemModel (int id) {
        super(id);
    }

    public String getStockPoint () {
        // Recomputes stockPoint from isDD and overwrites whatever setStockPoint stored, so an
        // explicitly set label is lost on the next read. equals(1) autoboxes 1 to Integer: isDD 1
        // gives the first label and 0 gives the second. A null isDD makes this call throw
        // NullPointerException.
        setStockPoint(getIsDD().equals(1) ? "фабрика" : "склад");
        return stockPoint;
    }

    public void setStockPoint (String stockPoint) {
        this.stockPoint = stockPoint;
    }

    public AuDate getCreatingDate () {
        return creatingDate;
    }

    public void setCreatingDate (AuDate creatingDate) {
        this.creatingDate = creatingDate;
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

    public String getOrderNumber () {
        return orderNumber;
    }

    public void setOrderNumber (String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getAddressName () {
        return addressName;
    }

    public void setAddressName (String addressName) {
        this.addressName = addressName;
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

    public AuMoney getTotalCost () {
        return totalCost;
    }

    public void setTotalCost (AuMoney totalCost) {
        this.totalCost = totalCost;
    }

    public String getRemark () {
        return remark;
    }

    public void setRemark (String remark) {
        this.remark = remark;
    }

    public Integer getIsDD () {
        return isDD;
    }

    public void setIsDD (Integer isDD) {
        this.isDD = isDD;
    }

    public Boolean getEditable () {
        return isEditable;
    }

    public void setEditable (Boolean editable) {
        isEditable = editable;
    }

    public AuMoney getTotalLowCost () {
        return totalLowCost;
    }

    public void setTotalLowCost (AuMoney totalLowCost) {
        this.totalLowCost = totalLowCost;
    }

    public String getCurrencyName () {
        return currencyName;
    }

    public void setCurrencyName (String currencyName) {
        this.currencyName = currencyName;
    }
}
