package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuMoney;

/**
 * Header values for the payments list. All fields start null and are stored as given, without
 * checks.
 */
public class ManagerPaymentsListHeaderModel extends DataModel {

    /**
     * billToSapCode and distributorCode are stored separately.
     */
    private String billToSapCode;
    private String distributorCode;
    private String distributorName;
    private String billToDistrChannelShort;
    /**
     * reportPeriod is a plain String, and no format is enforced.
     */
    private String reportPeriod;
    /**
     * The declared and real totals are independent. Neither is computed from the other here, so
     * any difference between them is kept exactly as set.
     */
    private AuMoney TotalAmountDeclared;
    private AuMoney TotalAmountReal;

    public ManagerPaymentsListHeaderModel(int pk) {
        super(pk);
    }

    /**
     * @return the billToSapCode
     */
    public String getBillToSapCode() {
        return billToSapCode;
    }

    /**
     * @param billToSapCode
     *            the billToSapCode to set
     */
    public void setBillToSapCode(String billToSapCode) {
        this.billToSapCode = billToSapCode;
    }

    /**
     * @return the distributorCode
     */
    public String getDistributorCode() {
        return distributorCode;
    }

    /**
     * @param distributorCode
     *            the distributorCode to set
     */
    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    /**
     * @return the distributorName
     */
    public String getDistributorName() {
        return distributorName;
    }

    /**
     * @param distributorName
     *            the distributorName to set
     */
    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    /**
     * @return the billToDistrChannelShort
     */
    public String getBillToDistrChannelShort() {
        return billToDistrChannelShort;
    }

    /**
     * @param billToDistrChannelShort
     *            the billToDistrChannelShort to set
     */
    public void setBillToDistrChannelShort(String billToDistrChannelShort) {
        this.billToDistrChannelShort = billToDistrChannelShort;
    }

    /**
     * @return the reportPeriod
     */
    public String getReportPeriod() {
        return reportPeriod;
    }

    /**
     * @param reportPeriod
     *            the reportPeriod to set
     */
    public void setReportPeriod(String reportPeriod) {
        this.reportPeriod = reportPeriod;
    }

    /**
     * @return the TotalAmountDeclared
     */
    public AuMoney getTotalAmountDeclared() {
        return TotalAmountDeclared;
    }

    /**
     * @param TotalAmountDeclared
     *            the TotalAmountDeclared to set
     */
    public void setTotalAmountDeclared(AuMoney TotalAmountDeclared) {
        this.TotalAmountDeclared = TotalAmountDeclared;
    }

    /**
     * @return the TotalAmountReal
     */
    public AuMoney getTotalAmountReal() {
        return TotalAmountReal;
    }

    /**
     * @param TotalAmountReal
     *            the TotalAmountReal to set
     */
    public void setTotalAmountReal(AuMoney TotalAmountReal) {
        this.TotalAmountReal = TotalAmountReal;
    }
}
