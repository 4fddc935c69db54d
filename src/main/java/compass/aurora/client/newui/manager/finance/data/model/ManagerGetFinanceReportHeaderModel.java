/*
 * A plain holder of seven string fields, set one by one through setters and read back through
 * getters, with the row identity kept by the DataModel base. Nothing here derives or checks a
 * value. Every field stays null until its setter is called, so a header shown before it is filled
 * displays empty values.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * Header of the finance report: who the report is for (payer code, distributor code, name, type,
 * channel, currency) and its period. GetFinanceReportBOWrapper fills it from the distributor and
 * the FinanceReport.
 */
public class ManagerGetFinanceReportHeaderModel extends DataModel {
    /**
     * Code of the payer the report is billed to, separate from the distributor's own code held
     * below.
     */
    private String billToSapCode;
    private String distributorCode;
    private String distributorName;
    private String distributorTypeName;
    private String billToDistrChannelShort;
    /**
     * The period comes in already formatted as a single string; this class neither parses nor
     * validates it.
     */
    private String reportPeriod;
    /**
     * Currency of the distributor as its SAP code, stored as given.
     */
    private String distributorCurrencySapCode;

    public ManagerGetFinanceReportHeaderModel(int oid) {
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

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getDistributorTypeName() {
        return distributorTypeName;
    }

    public void setDistributorTypeName(String distributorTypeName) {
        this.distributorTypeName = distributorTypeName;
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

    public String getDistributorCurrencySapCode() {
        return distributorCurrencySapCode;
    }

    public void setDistributorCurrencySapCode(String distributorCurrencySapCode) {
        this.distributorCurrencySapCode = distributorCurrencySapCode;
    }
}
