/*
 * Holds the header values of a credits view for one distributor as a mutable bean on DataModel:
 * codes and names as text, a period and a report date as text, and six AuMoney totals. Getters
 * return fields as stored and setters overwrite them with no validation, so any field may be null.
 * No total is derived from the others; each is set on its own.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuMoney;

public class ManagerCreditsHeaderModel extends DataModel {
    private String billToSapCode;
    private String distributorCode;
    private String billToDistrChannelShort;
    private String reportPeriod;
    private String distributorName;
    /**
     * Kept as a String, unlike the AuDate fields in the other models, so whatever text is set is
     * returned unchanged and never parsed.
     */
    private String reportDate;
    private AuMoney currentSales;
    private AuMoney incomingStocksSum;
    private AuMoney incomingArrear;
    /**
     * These three fields start with a capital letter, so their setters assign without this, since
     * the lowercase parameter names do not shadow them.
     */
    private AuMoney MaxAllowedSum;
    private AuMoney TotalCredits;
    private AuMoney TotalClosedToday;

    /**
     * Only the oid is passed on, so every field starts null.
     */
    public ManagerCreditsHeaderModel(int oid) {
        super(oid);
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

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public AuMoney getCurrentSales() {
        return currentSales;
    }

    public void setCurrentSales(AuMoney currentSales) {
        this.currentSales = currentSales;
    }

    public AuMoney getIncomingStocksSum() {
        return incomingStocksSum;
    }

    public void setIncomingStocksSum(AuMoney incomingStocksSum) {
        this.incomingStocksSum = incomingStocksSum;
    }

    public AuMoney getIncomingArrear() {
        return incomingArrear;
    }

    public void setIncomingArrear(AuMoney incomingArrear) {
        this.incomingArrear = incomingArrear;
    }

    /**
     * By JavaBeans naming this pair forms the property maxAllowedSum. Code that looks fields up by
     * name instead sees MaxAllowedSum, and the same split holds for TotalCredits and
     * TotalClosedToday.
     */
    public AuMoney getMaxAllowedSum() {
        return MaxAllowedSum;
    }

    public void setMaxAllowedSum(AuMoney maxAllowedSum) {
        MaxAllowedSum = maxAllowedSum;
    }

    public AuMoney getTotalCredits() {
        return TotalCredits;
    }

    public void setTotalCredits(AuMoney totalCredits) {
        TotalCredits = totalCredits;
    }

    public AuMoney getTotalClosedToday() {
        return TotalClosedToday;
    }

    public void setTotalClosedToday(AuMoney totalClosedToday) {
        TotalClosedToday = totalClosedToday;
    }
}
