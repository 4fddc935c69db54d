/*
 * Holds header text for one record: identifying codes and a name, a channel label, a report period
 * and two correction totals, all as String. Values are stored and returned unchanged and start as
 * null. They are never parsed, formatted or cross-checked here, and the constructor int goes
 * straight to DataModel.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;

public class ManagerInvoiceListHeaderModel extends DataModel {

    private String billToSapCode;
    private String distributorCode;
    private String distributorName;
    private String billToDistrChannelShort;
    /**
     * reportPeriod is free text; no period format or range is enforced.
     */
    private String reportPeriod;
    /**
     * The two correction totals are text rather than AuMoney, so they cannot be added or compared
     * numerically without parsing, and nothing here ensures one relates to the other.
     */
    private String correctionTotalAccepted;
    private String correctionTotalTransit;

    /**
     * The int is handed to DataModel unchanged.
     */
    public ManagerInvoiceListHeaderModel(int distributorId) {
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

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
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

    public String getCorrectionTotalAccepted() {
        return correctionTotalAccepted;
    }

    public void setCorrectionTotalAccepted(String correctionTotalAccepted) {
        this.correctionTotalAccepted = correctionTotalAccepted;
    }

    public String getCorrectionTotalTransit() {
        return correctionTotalTransit;
    }

    public void setCorrectionTotalTransit(String correctionTotalTransit) {
        this.correctionTotalTransit = correctionTotalTransit;
    }
}
