/*
 * Holds one correction report row with exactly the same field names and types as
 * ManagerCorrectionModel, each with a getter and setter that store and return values unchanged. It
 * is a distinct type, and ManagerCorrectionReportModelList accepts only this class, so instances
 * of the two models cannot stand in for each other. Apart from the oid passed to DataModel, every
 * field starts at 0, false or null until its setter is called.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuInteger;
import core.aurora.service.datatypes.AuMoney;

import java.util.Date;

/**
 * Mutable with no synchronisation, so a single instance shared between threads needs outside
 * locking.
 */
public class ManagerCorrectionReportModel extends DataModel {

	private String author;
	private String className;
	private Integer currencyId;
	private String currencyName;
	private String currencySapCode;
	/**
	 * date, dateAccepted and dateReported are set independently, and no ordering between them is
	 * enforced here.
	 */
	private AuDate date;
	private AuDate dateAccepted;
	private AuDate dateReported;
	private String distrChannelShort;
	private String distributorCode;
	/**
	 * Nullable boxed id, so unboxing getDistributorId() into an int before it is set throws
	 * NullPointerException.
	 */
	private Integer distributorId;
	private String distributorName;
	private String distributorSapCode;
	private boolean fireOnChange;
	private String number;
	/**
	 * Separate from the constructor oid and 0 until setOidAsInt is called, so the two ids agree
	 * only if callers keep them in step.
	 */
	private int oidAsInt;
	private String otherCurrencySapCode;
	private AuInteger positionNumber;
	private String remark;
	/**
	 * The AuMoney amount is stored without any check against the currency fields.
	 */
	private AuMoney totalAmount;
	private Integer type;
	private Date utilDate;

	/**
	 * Forwards oid to DataModel and leaves every other field at its default.
	 */
	public ManagerCorrectionReportModel(int oid) {
		super(oid);
	}
	
	public String getAuthor() {
		return author;
	}
	
	public void setAuthor(String value) {
		this.author = value;
	}
	
	public String getClassName() {
		return className;
	}
	
	public void setClassName(String value) {
		this.className = value;
	}
	
	public Integer getCurrencyId() {
		return currencyId;
	}
	
	public void setCurrencyId(Integer value) {
		this.currencyId = value;
	}
	
	public String getCurrencyName() {
		return currencyName;
	}
	
	public void setCurrencyName(String value) {
		this.currencyName = value;
	}
	
	public String getCurrencySapCode() {
		return currencySapCode;
	}
	
	public void setCurrencySapCode(String value) {
		this.currencySapCode = value;
	}
	
	public AuDate getDate() {
		return date;
	}
	
	public void setDate(AuDate value) {
		this.date = value;
	}
	
	public AuDate getDateAccepted() {
		return dateAccepted;
	}
	
	public void setDateAccepted(AuDate value) {
		this.dateAccepted = value;
	}
	
	public AuDate getDateReported() {
		return dateReported;
	}
	
	public void setDateReported(AuDate value) {
		this.dateReported = value;
	}
	
	public String getDistrChannelShort() {
		return distrChannelShort;
	}
	
	public void setDistrChannelShort(String value) {
		this.distrChannelShort = value;
	}
	
	public String getDistributorCode() {
		return distributorCode;
	}
	
	public void setDistributorCode(String value) {
		this.distributorCode = value;
	}
	
	public Integer getDistributorId() {
		return distributorId;
	}
	
	public void setDistributorId(Integer value) {
		this.distributorId = value;
	}
	
	public String getDistributorName() {
		return distributorName;
	}
	
	public void setDistributorName(String value) {
		this.distributorName = value;
	}
	
	public String getDistributorSapCode() {
		return distributorSapCode;
	}
	
	public void setDistributorSapCode(String value) {
		this.distributorSapCode = value;
	}
	
	/**
	 * A stored boolean only: flipping it runs no listener or callback in this class.
	 */
	public boolean getFireOnChange() {
		return fireOnChange;
	}
	
	public void setFireOnChange(boolean value) {
		this.fireOnChange = value;
	}
	
	public String getNumber() {
		return number;
	}
	
	public void setNumber(String value) {
		this.number = value;
	}
	
	public int getOidAsInt() {
		return oidAsInt;
	}
	
	public void setOidAsInt(int value) {
		this.oidAsInt = value;
	}
	
	public String getOtherCurrencySapCode() {
		return otherCurrencySapCode;
	}
	
	public void setOtherCurrencySapCode(String value) {
		this.otherCurrencySapCode = value;
	}
	
	public AuInteger getPositionNumber() {
		return positionNumber;
	}
	
	public void setPositionNumber(AuInteger value) {
		this.positionNumber = value;
	}
	
	public String getRemark() {
		return remark;
	}
	
	public void setRemark(String value) {
		this.remark = value;
	}
	
	public AuMoney getTotalAmount() {
		return totalAmount;
	}
	
	public void setTotalAmount(AuMoney value) {
		this.totalAmount = value;
	}
	
	public Integer getType() {
		return type;
	}
	
	public void setType(Integer value) {
		this.type = value;
	}
	
	/**
	 * Returns the stored Date instance itself, so mutating the result mutates this model's value.
	 */
	public Date getUtilDate() {
		return utilDate;
	}
	
	public void setUtilDate(Date value) {
		this.utilDate = value;
	}

}
