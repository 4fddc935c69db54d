/*
 * Holds six independent string properties, each with a getter that returns the stored reference
 * and a setter that replaces it. No value is validated, trimmed or derived from another, so each
 * field reads null until its setter runs. The only link to the rest of the program is the
 * DataModel base class, which receives the constructor's int.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;

public class CompensationForPriceChangeHeaderModel extends DataModel{

    /**
     * All six fields default to null and are set only through their setters, in any order.
     */
    private String billToSapCode;
    private String currencySapCode;
    private String billToDistrChannelShort;
    private String distributorCode;
    private String paymentCurrencySapCode;
    private String name;

    /**
     * Forwards the int unchanged to the DataModel constructor and sets no field here.
     */
    public CompensationForPriceChangeHeaderModel(int i) {
        super(i);
    }

    public String getBillToSapCode() {
        return this.billToSapCode;
    }

    public void setBillToSapCode(String billToSapCode) {
        this.billToSapCode = billToSapCode;
    }

    public String getCurrencySapCode() {
        return this.currencySapCode;
    }

    public void setCurrencySapCode(String currencySapCode) {
        this.currencySapCode = currencySapCode;
    }

    public String getBillToDistrChannelShort() {
        return this.billToDistrChannelShort;
    }

    public void setBillToDistrChannelShort(String billToDistrChannelShort) {
        this.billToDistrChannelShort = billToDistrChannelShort;
    }

    public String getDistributorCode() {
        return this.distributorCode;
    }

    public void setDistributorCode(String DistributorCode) {
        this.distributorCode = DistributorCode;
    }

    public String getPaymentCurrencySapCode() {
        return this.paymentCurrencySapCode;
    }

    public void setPaymentCurrencySapCode(String paymentCurrencySapCode) {
        this.paymentCurrencySapCode = paymentCurrencySapCode;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
