/*
 * Holds one distributor credit as read for the finance report: the distributor's channel and SAP
 * code, the credit type and product set names, the period, a remark, the credit line name, the
 * total and outstanding sums, and the report lists it belongs to. DebtList adds getTotalAmount for
 * its credit total, and adds getToPayAmount, filtered on getFinishDate, for what is still owed.
 * The distributor is referred to only by copied strings, not as an object.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

/**
 * A credit (debt) of a distributor: the sum taken, what is still to pay, and the period it runs.
 */
public class Debt extends BusinessObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Kept as a flat string, unlike Correction, which links a whole Distributor and reads the
	 * channel through it.
	 */
	private String distrChannelShort;
	private String distributorSapCode;
	private String redoneCreditTypeName;
	private String productSetName;
	private AuDate startDate;
	private AuDate finishDate;
	private String remark;
	private String maxCreditLineSumName;
	private AuMoney totalAmount;
	/**
	 * DebtList.getTotalToPay adds this value for each credit its pay-date test lets through.
	 */
	private AuMoney toPayAmount;
	/**
	 * One string holds several codes, so "1,4" places the credit among the new credits and in the
	 * outgoing balance; splitting the string is left to callers.
	 */
	private String statuses;

	public Debt() {
	}

	public Debt(OID oid) {
		super(oid);
	}

	/**
	 * The short name of the distributor's distribution channel.
	 */
	public String getDistrChannelShort() {
		return distrChannelShort;
	}

	public void setDistrChannelShort(String distrChannelShort) {
		this.distrChannelShort = distrChannelShort;
	}

	public String getDistributorSapCode() {
		return distributorSapCode;
	}

	public void setDistributorSapCode(String distributorSapCode) {
		this.distributorSapCode = distributorSapCode;
	}

	/**
	 * The name of the type of a restructured credit.
	 */
	public String getRedoneCreditTypeName() {
		return redoneCreditTypeName;
	}

	public void setRedoneCreditTypeName(String redoneCreditTypeName) {
		this.redoneCreditTypeName = redoneCreditTypeName;
	}

	/**
	 * The name of the set of products the credit was given for.
	 */
	public String getProductSetName() {
		return productSetName;
	}

	public void setProductSetName(String productSetName) {
		this.productSetName = productSetName;
	}

	public AuDate getStartDate() {
		return startDate;
	}

	public void setStartDate(AuDate startDate) {
		this.startDate = startDate;
	}

	/**
	 * The day the credit is to be paid back.
	 */
	public AuDate getFinishDate() {
		// DebtList compares this with its pay date; a null or empty finish date makes the credit
		// count there in every case.
		return finishDate;
	}

	public void setFinishDate(AuDate finishDate) {
		this.finishDate = finishDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * The name of the credit line the credit counts against.
	 */
	public String getMaxCreditLineSumName() {
		return maxCreditLineSumName;
	}

	public void setMaxCreditLineSumName(String maxCreditLineSumName) {
		this.maxCreditLineSumName = maxCreditLineSumName;
	}

	/**
	 * The sum of the credit.
	 */
	public AuMoney getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(AuMoney totalAmount) {
		this.totalAmount = totalAmount;
	}

	/**
	 * What is still to pay of it.
	 */
	public AuMoney getToPayAmount() {
		return toPayAmount;
	}

	public void setToPayAmount(AuMoney toPayAmount) {
		this.toPayAmount = toPayAmount;
	}

	/**
	 * The lists of the finance report the credit is in, by the Status the screens ask them with,
	 * separated by commas: 1 new credits, 2 the incoming balance, 3 closed credits, 4 the outgoing
	 * balance.
	 */
	public String getStatuses() {
		return statuses;
	}

	public void setStatuses(String statuses) {
		this.statuses = statuses;
	}
}
