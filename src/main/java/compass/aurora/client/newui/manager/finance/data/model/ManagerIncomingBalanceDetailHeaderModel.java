/*
 * Carries a mix of text fields and four AuMoney sums for one record. Values are stored and read
 * back unchanged, with no formatting, derivation or validation, and every field starts as null.
 * The constructor int goes straight to DataModel.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuMoney;

public class ManagerIncomingBalanceDetailHeaderModel extends DataModel {

    /**
     * Identifiers and labels are kept as String, while the four money values use AuMoney.
     * reportPeriod is also a String, so no date parsing or range check happens here.
     */
    private String billToSapCode;
    private String distributorCode;
    private AuMoney incomingBalance;
    private String distributorName;
    private AuMoney incomingStockSum;
    private AuMoney incomingArrear;
    private AuMoney debtSum;
    private String billToDistrChannelShort;
    private String reportPeriod;

    /**
     * Passes the int unchanged to DataModel and sets nothing else.
     */
    public ManagerIncomingBalanceDetailHeaderModel(int distributorId) {
        super(distributorId);
    }

    public String getBillToSapCode() {
        return billToSapCode;
    }

    public void setBillToSapCode(String billToSapCode) {
        this.billToSapCode = billToSapCode;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public AuMoney getIncomingBalance() {
        return incomingBalance;
    }

    public void setIncomingBalance(AuMoney incomingBalance) {
        this.incomingBalance = incomingBalance;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public AuMoney getIncomingStockSum() {
        return incomingStockSum;
    }

    public void setIncomingStockSum(AuMoney incomingStockSum) {
        this.incomingStockSum = incomingStockSum;
    }

    public AuMoney getIncomingArrear() {
        return incomingArrear;
    }

    public void setIncomingArrear(AuMoney incomingArrear) {
        this.incomingArrear = incomingArrear;
    }

    public AuMoney getDebtSum() {
        return debtSum;
    }

    /**
     * debtSum is stored independently of incomingBalance, incomingStockSum and incomingArrear;
     * nothing here computes it from them or keeps them in step.
     */
    public void setDebtSum(AuMoney debtSum) {
        this.debtSum = debtSum;
    }

    public String getBillToDistrChannelShort() {
        return billToDistrChannelShort;
    }

    public void setBillToDistrChannelShort(String billToDistrChannelShort) {
        this.billToDistrChannelShort = billToDistrChannelShort;
    }

    public String getReportPeriod() {
        return reportPeriod;
    }

    public void setReportPeriod(String reportPeriod) {
        this.reportPeriod = reportPeriod;
    }
}
