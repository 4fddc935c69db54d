/*
 * Holds one sell-in row as plain fields that callers set one by one and read back unchanged. Every
 * field stays null until its setter is called, and no setter checks its argument.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

/**
 * One sale (sell-in) to a distributor, an element of SaleList: the day, the distributor's channel and
 * SAP code, and the sum in its currency.
 */
public class Sale extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private AuDate date;
	private String distributionChannelShortName;
	private String distributorSapCode;
	/**
	 * The sum and the currency's code are kept apart, so a caller that shows or adds amounts has
	 * to read both.
	 */
	private AuMoney amount;
	private String currencySapCode;

	public Sale() {
	}

	public Sale(OID oid) {
		super(oid);
	}

	public AuDate getDate() {
		return date;
	}

	public void setDate(AuDate date) {
		this.date = date;
	}

	public String getDistributionChannelShortName() {
		return distributionChannelShortName;
	}

	public void setDistributionChannelShortName(String distributionChannelShortName) {
		this.distributionChannelShortName = distributionChannelShortName;
	}

	public String getDistributorSapCode() {
		return distributorSapCode;
	}

	public void setDistributorSapCode(String distributorSapCode) {
		this.distributorSapCode = distributorSapCode;
	}

	public AuMoney getAmount() {
		return amount;
	}

	public void setAmount(AuMoney amount) {
		this.amount = amount;
	}

	public String getCurrencySapCode() {
		return currencySapCode;
	}

	public void setCurrencySapCode(String currencySapCode) {
		this.currencySapCode = currencySapCode;
	}
}
