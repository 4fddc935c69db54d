/*
 * Holds one credit line as a plain bean whose fields are display values: the credit type and
 * product set names, the granted delay, creator, remark, start and finish dates, a percent and a
 * fixed sum. It has no logic, so every getter returns the field exactly as set and unset fields
 * stay null.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuDouble;
import core.aurora.service.datatypes.AuMoney;

/**
 * One credit line of a distributor, an element of CreditLineList: the kind of credit, the product
 * set it covers, the period it runs (start and finish dates), the delay actually granted, its
 * percent or fixed sum, who opened it and a remark.
 */
public class CreditLine extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String creditTypeName;
	private String productSetName;
	/**
	 * An Integer rather than an int, so a line with no granted delay can hold null instead of
	 * zero.
	 */
	private Integer realDelayTime;
	private String creator;
	private String remark;
	private AuDate startDate;
	private AuDate finishDate;
	/**
	 * Held as AuDouble while the fixed sum below is AuMoney; they are separate fields and neither
	 * is derived from the other.
	 */
	private AuDouble percent;
	/**
	 * The field is typed AuMoney, so it holds a sum whatever its name suggests.
	 */
	private AuMoney fixAmountName;

	public CreditLine() {
	}

	public CreditLine(OID oid) {
		super(oid);
	}

	public String getCreditTypeName() {
		return creditTypeName;
	}

	public void setCreditTypeName(String creditTypeName) {
		this.creditTypeName = creditTypeName;
	}

	public String getProductSetName() {
		return productSetName;
	}

	public void setProductSetName(String productSetName) {
		this.productSetName = productSetName;
	}

	public Integer getRealDelayTime() {
		return realDelayTime;
	}

	public void setRealDelayTime(Integer realDelayTime) {
		this.realDelayTime = realDelayTime;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public AuDate getStartDate() {
		return startDate;
	}

	public void setStartDate(AuDate startDate) {
		this.startDate = startDate;
	}

	public AuDate getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(AuDate finishDate) {
		this.finishDate = finishDate;
	}

	public AuDouble getPercent() {
		return percent;
	}

	public void setPercent(AuDouble percent) {
		this.percent = percent;
	}

	public AuMoney getFixAmountName() {
		return fixAmountName;
	}

	public void setFixAmountName(AuMoney fixAmountName) {
		this.fixAmountName = fixAmountName;
	}
}
