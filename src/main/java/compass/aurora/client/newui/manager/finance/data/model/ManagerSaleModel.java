package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuInteger;
import core.aurora.service.datatypes.AuMoney;

import java.util.Date;

/**
 * Sale row. Fields start null, false or 0 and are stored exactly as given.
 */
public class ManagerSaleModel extends DataModel {

    private AuMoney amount;
    /**
     * className is a plain data field. It is not what ManagerSaleModelList.getItemClassName
     * returns.
     */
    private String className;
    private String currencySapCode;
    /**
     * date and utilDate are separate fields, and setting one never updates the other. Callers that
     * read both must set both.
     */
    private AuDate date;
    private String distributionChannelShortName;
    private String distributorSapCode;
    /**
     * fireOnChange is only stored here, and nothing in this class reads it.
     */
    private boolean fireOnChange;
    /**
     * Holds 0 until setOidAsInt is called.
     */
    private int oidAsInt = 0;
    private AuInteger positionNumber;
    private Date utilDate;

	public ManagerSaleModel(int pk) {
		super(pk);
	}

	/**
	 * @return the amount
	 */
	public AuMoney getAmount() {
		return amount;
	}

	/**
	 * @param amount the amount to set
	 */
	public void setAmount(AuMoney amount) {
		this.amount = amount;
	}

	/**
	 * @return the className
	 */
	public String getClassName() {
		return className;
	}

	/**
	 * @param className the className to set
	 */
	public void setClassName(String className) {
		this.className = className;
	}

	/**
	 * @return the currencySapCode
	 */
	public String getCurrencySapCode() {
		return currencySapCode;
	}

	/**
	 * @param currencySapCode the currencySapCode to set
	 */
	public void setCurrencySapCode(String currencySapCode) {
		this.currencySapCode = currencySapCode;
	}

	/**
	 * @return the date
	 */
	public AuDate getDate() {
		return date;
	}

	/**
	 * @param date the date to set
	 */
	public void setDate(AuDate date) {
		this.date = date;
	}

	/**
	 * @return the distributionChannelShortName
	 */
	public String getDistributionChannelShortName() {
		return distributionChannelShortName;
	}

	/**
	 * @param distributionChannelShortName the distributionChannelShortName to set
	 */
	public void setDistributionChannelShortName(String distributionChannelShortName) {
		this.distributionChannelShortName = distributionChannelShortName;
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
	 * @return the fireOnChange
	 */
	public boolean getFireOnChange() {
		return fireOnChange;
	}

	/**
	 * @param fireOnChange the fireOnChange to set
	 */
	public void setFireOnChange(boolean fireOnChange) {
		this.fireOnChange = fireOnChange;
	}

	/**
	 * @return the oidAsInt
	 */
	public int getOidAsInt() {
		return oidAsInt;
	}

	/**
	 * @param oidAsInt the oidAsInt to set
	 */
	public void setOidAsInt(int oidAsInt) {
		this.oidAsInt = oidAsInt;
	}

	/**
	 * @return the positionNumber
	 */
	public AuInteger getPositionNumber() {
		return positionNumber;
	}

	/**
	 * @param positionNumber the positionNumber to set
	 */
	public void setPositionNumber(AuInteger positionNumber) {
		this.positionNumber = positionNumber;
	}

	/**
	 * @return the utilDate
	 */
	public Date getUtilDate() {
		return utilDate;
	}

	/**
	 * @param utilDate the utilDate to set
	 */
	public void setUtilDate(Date utilDate) {
		this.utilDate = utilDate;
	}

}
