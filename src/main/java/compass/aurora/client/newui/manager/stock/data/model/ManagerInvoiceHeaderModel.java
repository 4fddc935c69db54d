/*
 * Holds the header values of one invoice: distributor code and name, number, delivery code, two
 * dates and four amount figures, every one stored as a String. No field is parsed, checked or
 * derived from another, so what a reader gets is exactly the text a caller supplied.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;

public class ManagerInvoiceHeaderModel extends DataModel {
    public ManagerInvoiceHeaderModel(int id) {
        super(id);
    }

    private String distributorCode;

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    private String distributorName;

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    /**
     * All amounts here are plain text rather than AuMoney, so any formatting or rounding must
     * happen before the setter is called, and this class cannot add up or compare sums.
     */
    private String totalAmountSum;

    public String getTotalAmountSum() {
        return totalAmountSum;
    }

    public void setTotalAmountSum(String totalAmountSum) {
        this.totalAmountSum = totalAmountSum;
    }

    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    private String deliverySapCode;

    public String getDeliverySapCode() {
        return deliverySapCode;
    }

    public void setDeliverySapCode(String deliverySapCode) {
        this.deliverySapCode = deliverySapCode;
    }

    private String  totalAmountByRate;

    public String getTotalAmountByRate() {
        return totalAmountByRate;
    }

    public void setTotalAmountByRate(String  totalAmountByRate) {
        this. totalAmountByRate =  totalAmountByRate;
    }

    /**
     * Dates are Strings here too, not AuDate as in the order models, so no date check or ordering
     * applies between date and dateReported.
     */
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String Date) {
        this.date = Date;
    }

    private String  dateReported;

    public String getDateReported() {
        return  dateReported;
    }

    public void setDateReported(String DateReported) {
        this. dateReported = DateReported;
    }

    private String amountSum;

    public String getAmountSum() {
        return amountSum;
    }

    public void setAmountSum(String AmountSum) {
        this.amountSum = AmountSum;
    }

    private String discountSum;

    public String getDiscountSum() {
        return discountSum;
    }

    public void setDiscountSum(String DiscountSum) {
        this.discountSum = DiscountSum;

    }
}
