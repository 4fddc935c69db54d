/*
 * Holds one compensation line as stored values, with no logic. Prices, VAT rates, the quantity and
 * the differences are text, and only the old and new costs are money. The text fields are used as
 * they come, so nothing here recomputes or checks a difference against the values it comes from.
 */
package compass.aurora.business.finance;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

/**
 * One line of a CompensationForPriceChange: a product whose price changed on a date, its old and new
 * price and VAT, the quantity and the difference to compensate. Prices and amounts come from the
 * server already formatted as text, the costs as sums.
 */
public class CompensationForPriceChangeItem extends BusinessObject {

	private static final long serialVersionUID = 1L;

	/**
	 * The distributor and the product are identified by their codes as text, next to the product's
	 * name.
	 */
	private String distributionChannelShortName;
	private String distributorSapCode;
	private AuDate date;
	private String productSapCode;
	private String productName;
	/**
	 * oldPriceName, newPriceName and diffPriceName are display text, so sorting or summing them
	 * would compare strings, not amounts.
	 */
	private String oldPriceName;
	private String newPriceName;
	/**
	 * The VAT rates are text too, so this class offers no percentage value.
	 */
	private String oldVATasString;
	private String newVATasString;
	private String diffPriceName;
	/**
	 * The quantity is text as well, so it must be parsed before it can be multiplied by a price.
	 */
	private String amountAsString;
	/**
	 * oldCost and newCost are the only money values; diffCostName is not derived from them here,
	 * so the two can differ if they are set separately.
	 */
	private AuMoney oldCost;
	private AuMoney newCost;
	private String diffCostName;
	private String comments;

	/**
	 * The no-argument form leaves the OID to the superclass default, while the other sets it.
	 */
	public CompensationForPriceChangeItem() {
	}

	public CompensationForPriceChangeItem(OID oid) {
		super(oid);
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

	public AuDate getDate() {
		return date;
	}

	public void setDate(AuDate date) {
		this.date = date;
	}

	public String getProductSapCode() {
		return productSapCode;
	}

	public void setProductSapCode(String productSapCode) {
		this.productSapCode = productSapCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getOldPriceName() {
		return oldPriceName;
	}

	public void setOldPriceName(String oldPriceName) {
		this.oldPriceName = oldPriceName;
	}

	public String getNewPriceName() {
		return newPriceName;
	}

	public void setNewPriceName(String newPriceName) {
		this.newPriceName = newPriceName;
	}

	public String getOldVATasString() {
		return oldVATasString;
	}

	public void setOldVATasString(String oldVATasString) {
		this.oldVATasString = oldVATasString;
	}

	public String getNewVATasString() {
		return newVATasString;
	}

	public void setNewVATasString(String newVATasString) {
		this.newVATasString = newVATasString;
	}

	public String getDiffPriceName() {
		return diffPriceName;
	}

	public void setDiffPriceName(String diffPriceName) {
		this.diffPriceName = diffPriceName;
	}

	public String getAmountAsString() {
		return amountAsString;
	}

	public void setAmountAsString(String amountAsString) {
		this.amountAsString = amountAsString;
	}

	public AuMoney getOldCost() {
		return oldCost;
	}

	public void setOldCost(AuMoney oldCost) {
		this.oldCost = oldCost;
	}

	public AuMoney getNewCost() {
		return newCost;
	}

	public void setNewCost(AuMoney newCost) {
		this.newCost = newCost;
	}

	public String getDiffCostName() {
		return diffCostName;
	}

	public void setDiffCostName(String diffCostName) {
		this.diffCostName = diffCostName;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}
}
