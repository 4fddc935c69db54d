/*
 * Holds a set of header values for one record entirely as String, including amounts, rates and
 * dates. Because nothing is typed as AuMoney or AuDate, this class does no arithmetic, rounding or
 * date handling. Whoever fills it decides the text format, and readers receive that text
 * unchanged. All fields start as null, and the constructor int is passed straight to DataModel.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;

public class ManagerInvoiceDetailHeaderModel extends DataModel {

    private String distributorCode;
    private String distributorName;
    /**
     * Sums such as totalAmountSum, amountSum and discountSum are independent strings; nothing here
     * checks that one equals the others combined.
     */
    private String totalAmountSum;
    private String number;
    private String deliverySapCode;
    private String totalAmountByRate;
    /**
     * date and dateReported are text, so ordering or comparing them is only as reliable as the
     * format the setter was given.
     */
    private String date;
    private String dateReported;
    private String amountSum;
    private String discountSum;

    /**
     * Passes the int to DataModel unchanged.
     */
    public ManagerInvoiceDetailHeaderModel(int distributorId) {
        super(distributorId);
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getTotalAmountSum() {
        return totalAmountSum;
    }

    public void setTotalAmountSum(String totalAmountSum) {
        this.totalAmountSum = totalAmountSum;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDeliverySapCode() {
        return deliverySapCode;
    }

    public void setDeliverySapCode(String deliverySapCode) {
        this.deliverySapCode = deliverySapCode;
    }

    public String getTotalAmountByRate() {
        return totalAmountByRate;
    }

    public void setTotalAmountByRate(String totalAmountByRate) {
        this.totalAmountByRate = totalAmountByRate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDateReported() {
        return dateReported;
    }

    public void setDateReported(String dateReported) {
        this.dateReported = dateReported;
    }

    public String getAmountSum() {
        return amountSum;
    }

    public void setAmountSum(String amountSum) {
        this.amountSum = amountSum;
    }

    public String getDiscountSum() {
        return discountSum;
    }

    public void setDiscountSum(String discountSum) {
        this.discountSum = discountSum;
    }
}
