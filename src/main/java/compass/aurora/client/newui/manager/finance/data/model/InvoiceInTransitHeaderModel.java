/*
 * Holds six string header fields on top of a DataModel that is built from a numeric id. Every
 * field starts as null and changes only through its setter, which stores the given value without
 * any check, so null and empty strings are kept as they are.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;

public class InvoiceInTransitHeaderModel extends DataModel {

    private String billToSapCode;
    private String currencySapCode;
    private String billToDistrChannelShort;
    private String distributorCode;
    private String paymentCurrencySapCode;
    private String name;

    /**
     * The id goes straight to DataModel and no string field is set here, so each getter returns
     * null until its setter has been called.
     */
    public InvoiceInTransitHeaderModel(int id) {
        super(id);
    }

    public String getBillToSapCode() {
        return billToSapCode;
    }

    public void setBillToSapCode(String billToSapCode) {
        this.billToSapCode = billToSapCode;
    }

    public String getCurrencySapCode() {
        return currencySapCode;
    }

    public void setCurrencySapCode(String currencySapCode) {
        this.currencySapCode = currencySapCode;
    }

    public String getBillToDistrChannelShort() {
        return billToDistrChannelShort;
    }

    public void setBillToDistrChannelShort(String billToDistrChannelShort) {
        this.billToDistrChannelShort = billToDistrChannelShort;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public String getPaymentCurrencySapCode() {
        return paymentCurrencySapCode;
    }

    public void setPaymentCurrencySapCode(String paymentCurrencySapCode) {
        this.paymentCurrencySapCode = paymentCurrencySapCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
