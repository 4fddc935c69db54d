/*
 * Holds the header of an order details view as strings only: delivery address, distributor code
 * and name, inquirySapCode and sapCode, gross weight, undiscounted cost, delivery note and invoice
 * listings, expected delivery date, driver contact and branding. Every field is text, including
 * the weight, cost and date, so values arrive already formatted and nothing here parses, validates
 * or calculates them. Each accessor reads or replaces a single field, and unset fields are null.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;

public class OrderDetailsHeaderModel extends DataModel {

    private String addressName;
    private String distributorCode;
    private String distributorName;
    private String inquirySapCode;
    private String sapCode;
    /**
     * Weight and cost are kept as String rather than the AuWeight and AuMoney types that other
     * models in this package use, so they cannot be summed or compared as numbers without parsing.
     */
    private String totalWeightBrutto;
    private String costWithoutDiscounts;
    /**
     * Delivery notes and invoices are each a single String, not a collection; any separation
     * between several entries lives in the text itself.
     */
    private String deliveryNotesList;
    private String invoicesList;
    /**
     * The expected delivery date is also text, unlike the AuDate fields of OrderHeaderModel.
     */
    private String expectedDeliveryDate;
    private String driverName;
    private String driverMobilePhone;
    /**
     * branding and semitrailerBranding are separate strings that are set independently.
     */
    private String branding;
    private String semitrailerBranding;

    public OrderDetailsHeaderModel (int id) {
        super(id);
    }

    public String getAddressName () {
        return addressName;
    }

    public void setAddressName (String addressName) {
        this.addressName = addressName;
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

    public String getInquirySapCode () {
        return inquirySapCode;
    }

    public void setInquirySapCode (String inquirySapCode) {
        this.inquirySapCode = inquirySapCode;
    }

    public String getSapCode () {
        return sapCode;
    }

    public void setSapCode (String sapCode) {
        this.sapCode = sapCode;
    }

    public String getTotalWeightBrutto () {
        return totalWeightBrutto;
    }

    public void setTotalWeightBrutto (String totalWeightBrutto) {
        this.totalWeightBrutto = totalWeightBrutto;
    }

    public String getCostWithoutDiscounts () {
        return costWithoutDiscounts;
    }

    public void setCostWithoutDiscounts (String costWithoutDiscounts) {
        this.costWithoutDiscounts = costWithoutDiscounts;
    }

    public String getDeliveryNotesList () {
        return deliveryNotesList;
    }

    public void setDeliveryNotesList (String deliveryNotesList) {
        this.deliveryNotesList = deliveryNotesList;
    }

    public String getInvoicesList () {
        return invoicesList;
    }

    public void setInvoicesList (String invoicesList) {
        this.invoicesList = invoicesList;
    }

    public String getExpectedDeliveryDate () {
        return expectedDeliveryDate;
    }

    public void setExpectedDeliveryDate (String expectedDeliveryDate) {
        this.expectedDeliveryDate = expectedDeliveryDate;
    }

    public String getDriverName () {
        return driverName;
    }

    public void setDriverName (String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobilePhone () {
        return driverMobilePhone;
    }

    public void setDriverMobilePhone (String driverMobilePhone) {
        this.driverMobilePhone = driverMobilePhone;
    }

    public String getBranding () {
        return branding;
    }

    public void setBranding (String branding) {
        this.branding = branding;
    }

    public String getSemitrailerBranding () {
        return semitrailerBranding;
    }

    public void setSemitrailerBranding (String semitrailerBranding) {
        this.semitrailerBranding = semitrailerBranding;
    }
}
