package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

/**
 * Has the same fields as ManagerNewCreditsModel but is a separate type. ManagerNewCreditsModelList
 * rejects it, and ManagerOutgoingBalanceDetailModelList rejects the other.
 */
public class ManagerOutgoingBalanceDetailModel extends DataModel {

    private String distributorChannelShort;
    private String distributorSapCode;
    /**
     * The field name is capitalised, unlike its getter and setter. Code that looks up fields by
     * name must use RedoneCreditTypeName.
     */
    private String RedoneCreditTypeName;
    private String productSetName;
    /**
     * Start and finish dates are stored independently, with no ordering check.
     */
    private AuDate startDate;
    private AuDate finishDate;
    private String remark;
    private String maxCreditLineSumName;
    /**
     * toPayAmount is not derived from totalAmount, and each must be set on its own.
     */
    private AuMoney totalAmount;
    private AuMoney toPayAmount;

	public ManagerOutgoingBalanceDetailModel(int pk) {
		super(pk);
	}

	/**
	 * @return the distributorChannelShort
	 */
	public String getDistributorChannelShort() {
		return distributorChannelShort;
	}

	/**
	 * @param distributorChannelShort the distributorChannelShort to set
	 */
	public void setDistributorChannelShort(String distributorChannelShort) {
		this.distributorChannelShort = distributorChannelShort;
	}

	/**
	 * @return the distributorSapCode
	 */
	public String getDistributorSapCode() {
		return distributorSapCode;
	}

	/**
	 * @param distributorSapCode the distributorSapCode to set
	 */
	public void setDistributorSapCode(String distributorSapCode) {
		this.distributorSapCode = distributorSapCode;
	}

	/**
	 * @return the RedoneCreditTypeName
	 */
	public String getRedoneCreditTypeName() {
		return RedoneCreditTypeName;
	}

	/**
	 * @param RedoneCreditTypeName the RedoneCreditTypeName to set
	 */
	public void setRedoneCreditTypeName(String RedoneCreditTypeName) {
		this.RedoneCreditTypeName = RedoneCreditTypeName;
	}

	/**
	 * @return the productSetName
	 */
	public String getProductSetName() {
		return productSetName;
	}

	/**
	 * @param productSetName the productSetName to set
	 */
	public void setProductSetName(String productSetName) {
		this.productSetName = productSetName;
	}

	/**
	 * @return the startDate
	 */
	public AuDate getStartDate() {
		return startDate;
	}

	/**
	 * @param startDate the startDate to set
	 */
	public void setStartDate(AuDate startDate) {
		this.startDate = startDate;
	}

	/**
	 * @return the finishDate
	 */
	public AuDate getFinishDate() {
		return finishDate;
	}

	/**
	 * @param finishDate the finishDate to set
	 */
	public void setFinishDate(AuDate finishDate) {
		this.finishDate = finishDate;
	}

	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param remark the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return the maxCreditLineSumName
	 */
	public String getMaxCreditLineSumName() {
		return maxCreditLineSumName;
	}

	/**
	 * @param maxCreditLineSumName the maxCreditLineSumName to set
	 */
	public void setMaxCreditLineSumName(String maxCreditLineSumName) {
		this.maxCreditLineSumName = maxCreditLineSumName;
	}

	/**
	 * @return the totalAmount
	 */
	public AuMoney getTotalAmount() {
		return totalAmount;
	}

	/**
	 * @param totalAmount the totalAmount to set
	 */
	public void setTotalAmount(AuMoney totalAmount) {
		this.totalAmount = totalAmount;
	}

	/**
	 * @return the toPayAmount
	 */
	public AuMoney getToPayAmount() {
		return toPayAmount;
	}

	/**
	 * @param toPayAmount the toPayAmount to set
	 */
	public void setToPayAmount(AuMoney toPayAmount) {
		this.toPayAmount = toPayAmount;
	}

}
