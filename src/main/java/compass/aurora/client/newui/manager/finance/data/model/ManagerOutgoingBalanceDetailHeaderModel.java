package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuMoney;

/**
 * Header values for the outgoing balance detail view. Every field starts null and is stored
 * exactly as given.
 */
public class ManagerOutgoingBalanceDetailHeaderModel extends DataModel {

    /**
     * billToSapCode and distributorCode are stored separately, and setting one does not update the
     * other.
     */
    private String billToSapCode;
    private String distributorCode;
    /**
     * outgoingBalance, outgoingStockSum, outgoingArrear and debtSum are independent fields. None
     * is computed from the others here, so a caller changing one must set any related one itself.
     */
    private AuMoney outgoingBalance;
    private String distributorName;
    private AuMoney outgoingStockSum;
    private AuMoney outgoingArrear;
    private AuMoney debtSum;
    private String billToDistrChannelShort;
    /**
     * reportPeriod is a plain String with no parsing or format check.
     */
    private String reportPeriod;

	public ManagerOutgoingBalanceDetailHeaderModel(int pk) {
		super(pk);
	}

	/**
	 * @return the billToSapCode
	 */
	public String getBillToSapCode() {
		return billToSapCode;
	}

	/**
	 * @param billToSapCode the billToSapCode to set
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
	 * @param distributorCode the distributorCode to set
	 */
	public void setDistributorCode(String distributorCode) {
		this.distributorCode = distributorCode;
	}

	/**
	 * @return the outgoingBalance
	 */
	public AuMoney getOutgoingBalance() {
		return outgoingBalance;
	}

	/**
	 * @param outgoingBalance the outgoingBalance to set
	 */
	public void setOutgoingBalance(AuMoney outgoingBalance) {
		this.outgoingBalance = outgoingBalance;
	}

	/**
	 * @return the distributorName
	 */
	public String getDistributorName() {
		return distributorName;
	}

	/**
	 * @param distributorName the distributorName to set
	 */
	public void setDistributorName(String distributorName) {
		this.distributorName = distributorName;
	}

	/**
	 * @return the outgoingStockSum
	 */
	public AuMoney getOutgoingStockSum() {
		return outgoingStockSum;
	}

	/**
	 * @param outgoingStockSum the outgoingStockSum to set
	 */
	public void setOutgoingStockSum(AuMoney outgoingStockSum) {
		this.outgoingStockSum = outgoingStockSum;
	}

	/**
	 * @return the outgoingArrear
	 */
	public AuMoney getOutgoingArrear() {
		return outgoingArrear;
	}

	/**
	 * @param outgoingArrear the outgoingArrear to set
	 */
	public void setOutgoingArrear(AuMoney outgoingArrear) {
		this.outgoingArrear = outgoingArrear;
	}

	/**
	 * @return the debtSum
	 */
	public AuMoney getDebtSum() {
		return debtSum;
	}

	/**
	 * @param debtSum the debtSum to set
	 */
	public void setDebtSum(AuMoney debtSum) {
		this.debtSum = debtSum;
	}

	/**
	 * @return the billToDistrChannelShort
	 */
	public String getBillToDistrChannelShort() {
		return billToDistrChannelShort;
	}

	/**
	 * @param billToDistrChannelShort the billToDistrChannelShort to set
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
	 * @param reportPeriod the reportPeriod to set
	 */
	public void setReportPeriod(String reportPeriod) {
		this.reportPeriod = reportPeriod;
	}

}
