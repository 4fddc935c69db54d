package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

/**
 * Row model for new credits. Every field starts null and is stored exactly as given, with no
 * checks or conversion, so null and empty strings pass through.
 */
public class ManagerNewCreditsModel extends DataModel {

    private String distributorChannelShort;
    private String distributorSapCode;
    private String redoneCreditTypeName;
    private String productSetName;
    /**
     * startDate and finishDate are set independently, and nothing here checks that start comes
     * before finish.
     */
    private AuDate startDate;
    private AuDate finishDate;
    private String remark;
    /**
     * The field name is capitalised, unlike its getter and setter. Code that looks up fields by
     * name must use MaxCreditLineSumName.
     */
    private String MaxCreditLineSumName;
    /**
     * totalAmount and toPayAmount are separate values, and toPayAmount is not derived from
     * totalAmount.
     */
    private AuMoney totalAmount;
    private AuMoney toPayAmount;

	public ManagerNewCreditsModel(int pk) {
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
	 * @return the redoneCreditTypeName
	 */
	public String getRedoneCreditTypeName() {
		return redoneCreditTypeName;
	}

	/**
	 * @param redoneCreditTypeName the redoneCreditTypeName to set
	 */
	public void setRedoneCreditTypeName(String redoneCreditTypeName) {
		this.redoneCreditTypeName = redoneCreditTypeName;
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
	 * @return the MaxCreditLineSumName
	 */
	public String getMaxCreditLineSumName() {
		return MaxCreditLineSumName;
	}

	/**
	 * @param MaxCreditLineSumName the MaxCreditLineSumName to set
	 */
	public void setMaxCreditLineSumName(String MaxCreditLineSumName) {
		this.MaxCreditLineSumName = MaxCreditLineSumName;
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
