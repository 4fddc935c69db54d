/*
 * Holds the header data of one order: address, creation date, currency, distributor code, name and
 * sapCode, the linked inquiry number, the order's own sapCode and a remark. Fields are set and
 * read independently with no checks, and each stays null until its setter runs.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

public class OrderHeaderModel extends DataModel {

    private String addressName;
    /**
     * creatingDate is the only typed field, an AuDate, while every other field is a String.
     */
    private AuDate creatingDate;
    private String currencyName;
    /**
     * Three distributor identifiers are stored side by side: distributorCode, distributorName and
     * distributorSapCode. Nothing ties one to another.
     */
    private String distributorCode;
    private String distributorName;
    private String distributorSapCode;
    /**
     * inquiryNumber is a String, so it cannot serve as a numeric key without conversion.
     */
    private String inquiryNumber;
    private String sapCode;
    private String remark;

    public OrderHeaderModel (int id) {
        super(id);
    }

    public String getAddressName () {
        return addressName;
    }

    public void setAddressName (String addressName) {
        this.addressName = addressName;
    }

    public AuDate getCreatingDate () {
        return creatingDate;
    }

    public void setCreatingDate (AuDate creatingDate) {
        this.creatingDate = creatingDate;
    }

    public String getCurrencyName () {
        return currencyName;
    }

    public void setCurrencyName (String currencyName) {
        this.currencyName = currencyName;
    }

    public String getDistributorCode () {
        return distributorCode;
    }

    public void setDistributorCode (String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public String getDistributorName () {
        return distributorName;
    }

    public void setDistributorName (String distributorName) {
        this.distributorName = distributorName;
    }

    public String getDistributorSapCode () {
        return distributorSapCode;
    }

    public void setDistributorSapCode (String distributorSapCode) {
        this.distributorSapCode = distributorSapCode;
    }

    public String getInquiryNumber () {
        return inquiryNumber;
    }

    public void setInquiryNumber (String inquiryNumber) {
        this.inquiryNumber = inquiryNumber;
    }

    public String getSapCode () {
        return sapCode;
    }

    public void setSapCode (String sapCode) {
        this.sapCode = sapCode;
    }

    public String getRemark () {
        return remark;
    }

    public void setRemark (String remark) {
        this.remark = remark;
    }
}
