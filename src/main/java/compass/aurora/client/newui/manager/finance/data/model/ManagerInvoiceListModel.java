/*
 * Holds one row of a listing: codes and a number as text, three AuDate values, two AuMoney amounts
 * and a currency code. Each field is a stored reference with a plain getter and setter and starts
 * as null. The class derives nothing, so totalAmount is not computed from amount, and the three
 * dates are not checked against each other. The constructor int is passed straight to DataModel.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

public class ManagerInvoiceListModel extends DataModel {

    private String distributorChannelShort;
    private String distributorSapCode;
    private String number;
    private String orderSapCode;
    /**
     * date, dateAccepted and dateReported are independent AuDate values; any of them may be null
     * until set, and none is required to precede another.
     */
    private AuDate date;
    private AuMoney totalAmount;
    private AuMoney amount;
    private AuDate dateAccepted;
    private AuDate dateReported;
    /**
     * currencySapCode is stored next to the money fields but is not attached to them here; readers
     * must pair it with totalAmount and amount themselves.
     */
    private String currencySapCode;

    public ManagerInvoiceListModel(int distributorId) {
        super(distributorId);
    }

    public String getDistributorChannelShort() {
        return distributorChannelShort;
    }

    public void setDistributorChannelShort(String distributorChannelShort) {
        this.distributorChannelShort = distributorChannelShort;
    }

    public String getDistributorSapCode() {
        return distributorSapCode;
    }

    public void setDistributorSapCode(String distributorSapCode) {
        this.distributorSapCode = distributorSapCode;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOrderSapCode() {
        return orderSapCode;
    }

    public void setOrderSapCode(String orderSapCode) {
        this.orderSapCode = orderSapCode;
    }

    public AuDate getDate() {
        return date;
    }

    public void setDate(AuDate date) {
        this.date = date;
    }

    public AuMoney getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(AuMoney totalAmount) {
        this.totalAmount = totalAmount;
    }

    public AuMoney getAmount() {
        return amount;
    }

    public void setAmount(AuMoney amount) {
        this.amount = amount;
    }

    public AuDate getDateAccepted() {
        return dateAccepted;
    }

    public void setDateAccepted(AuDate dateAccepted) {
        this.dateAccepted = dateAccepted;
    }

    public AuDate getDateReported() {
        return dateReported;
    }

    public void setDateReported(AuDate dateReported) {
        this.dateReported = dateReported;
    }

    public String getCurrencySapCode() {
        return currencySapCode;
    }

    public void setCurrencySapCode(String currencySapCode) {
        this.currencySapCode = currencySapCode;
    }
}
