package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

/**
 * Payment row whose natural ordering is by date only; see compareTo.
 */
public class ManagerPaymentsListModel extends DataModel implements Comparable<ManagerPaymentsListModel> {

    private String distributorChannelShort;
    /**
     * The field name is capitalised, unlike getSoldTo and setSoldTo. Lookups of the field by name
     * need SoldTo.
     */
    private String SoldTo;
    private String number;
    /**
     * Only date drives ordering. dateReceipted is a separate value and never affects compareTo.
     */
    private AuDate date;
    private AuMoney totalAmount;
    private String currencySapCode;
    private String billToName;
    private AuDate dateReceipted;
    private String paymentType;

    public ManagerPaymentsListModel(int pk) {
        super(pk);
    }

    /**
     * @return the distributorChannelShort
     */
    public String getDistributorChannelShort() {
        return distributorChannelShort;
    }

    /**
     * @param distributorChannelShort
     *            the distributorChannelShort to set
     */
    public void setDistributorChannelShort(String distributorChannelShort) {
        this.distributorChannelShort = distributorChannelShort;
    }

    /**
     * @return the SoldTo
     */
    public String getSoldTo() {
        return SoldTo;
    }

    /**
     * @param SoldTo
     *            the SoldTo to set
     */
    public void setSoldTo(String SoldTo) {
        this.SoldTo = SoldTo;
    }

    /**
     * @return the number
     */
    public String getNumber() {
        return number;
    }

    /**
     * @param number
     *            the number to set
     */
    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * @return the date
     */
    public AuDate getDate() {
        return date;
    }

    /**
     * @param date
     *            the date to set
     */
    public void setDate(AuDate date) {
        this.date = date;
    }

    /**
     * @return the totalAmount
     */
    public AuMoney getTotalAmount() {
        return totalAmount;
    }

    /**
     * @param totalAmount
     *            the totalAmount to set
     */
    public void setTotalAmount(AuMoney totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * @return the currencySapCode
     */
    public String getCurrencySapCode() {
        return currencySapCode;
    }

    /**
     * @param currencySapCode
     *            the currencySapCode to set
     */
    public void setCurrencySapCode(String currencySapCode) {
        this.currencySapCode = currencySapCode;
    }

    /**
     * @return the billToName
     */
    public String getBillToName() {
        return billToName;
    }

    /**
     * @param billToName
     *            the billToName to set
     */
    public void setBillToName(String billToName) {
        this.billToName = billToName;
    }

    /**
     * @return the dateReceipted
     */
    public AuDate getDateReceipted() {
        return dateReceipted;
    }

    /**
     * @param dateReceipted
     *            the dateReceipted to set
     */
    public void setDateReceipted(AuDate dateReceipted) {
        this.dateReceipted = dateReceipted;
    }

    /**
     * @return the paymentType
     */
    public String getPaymentType() {
        return paymentType;
    }

    /**
     * @param paymentType
     *            the paymentType to set
     */
    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Orders by date alone, so two payments on the same date compare as 0 even when other fields
     * differ. This payment's date must be non-null, or the call throws NullPointerException. A
     * null obj also throws.
     */
    @Override
    public int compareTo(ManagerPaymentsListModel obj) {
        return this.getDate().compareTo(obj.getDate());
    }
}
