/*
 * Holds one line of invoice-in-transit detail as stored values, with no logic: identifying text,
 * three dates, and typed values for money, percentages and counts. Unlike in
 * CompensationForPriceChangeItem, prices and VAT are typed values here, so they can be compared or
 * summed without parsing text. No field is derived from another, and the price difference is
 * stored as given rather than worked out from the old and new prices and the cases.
 */
package compass.aurora.business.finance;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuDouble;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuPercent;

/**
 * One line of InvoiceInTransitDetails: a product of an invoice still in transit when its price
 * changed, with the old and new price per case and VAT, the cases and the price difference.
 */
public class InvoiceInTransitDetail extends BusinessObject {

	private static final long serialVersionUID = 1L;

	/**
	 * The channel, distributor and product are identified by a short name and codes held as text.
	 */
	private String distributionChannelShortName;
	private String distributorSapCode;
	/**
	 * Three dates are kept apart: the price change, the invoice itself and the invoice's report
	 * date; nothing here puts them in order.
	 */
	private AuDate priceChangeDate;
	private String productSapCode;
	private String productName;
	private String invoiceNumber;
	private AuDate invoiceDate;
	private AuDate invoiceReportDate;
	/**
	 * invoiceAmount is an AuDouble, not money, and cases below is a separate AuDouble.
	 */
	private AuDouble invoiceAmount;
	/**
	 * priceDifSumVat is held as an AuPercent and priceDifSum as AuMoney; neither is computed from
	 * the other.
	 */
	private AuPercent priceDifSumVat;
	private AuMoney priceDifSum;
	/**
	 * The old and new price per case, and the old and new VAT, are kept in pairs of the same type,
	 * so each pair can be compared directly.
	 */
	private AuMoney oldPricePerCase;
	private AuMoney newPricePerCase;
	private AuPercent oldVat;
	private AuPercent newVat;
	private AuDouble cases;
	/**
	 * The currency is given by name and by code as text, next to the money fields.
	 */
	private String currencyName;
	private String currencySapCode;
	private String comments;

	/**
	 * The no-argument form leaves the OID to the superclass default.
	 */
	public InvoiceInTransitDetail() {
	}

	public InvoiceInTransitDetail(OID oid) {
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

	public AuDate getPriceChangeDate() {
		return priceChangeDate;
	}

	public void setPriceChangeDate(AuDate priceChangeDate) {
		this.priceChangeDate = priceChangeDate;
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

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public AuDate getInvoiceDate() {
		return invoiceDate;
	}

	public void setInvoiceDate(AuDate invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

	public AuDate getInvoiceReportDate() {
		return invoiceReportDate;
	}

	public void setInvoiceReportDate(AuDate invoiceReportDate) {
		this.invoiceReportDate = invoiceReportDate;
	}

	public AuDouble getInvoiceAmount() {
		return invoiceAmount;
	}

	public void setInvoiceAmount(AuDouble invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
	}

	public AuPercent getPriceDifSumVat() {
		return priceDifSumVat;
	}

	public void setPriceDifSumVat(AuPercent priceDifSumVat) {
		this.priceDifSumVat = priceDifSumVat;
	}

	public AuMoney getPriceDifSum() {
		return priceDifSum;
	}

	public void setPriceDifSum(AuMoney priceDifSum) {
		this.priceDifSum = priceDifSum;
	}

	public AuMoney getOldPricePerCase() {
		return oldPricePerCase;
	}

	public void setOldPricePerCase(AuMoney oldPricePerCase) {
		this.oldPricePerCase = oldPricePerCase;
	}

	public AuMoney getNewPricePerCase() {
		return newPricePerCase;
	}

	public void setNewPricePerCase(AuMoney newPricePerCase) {
		this.newPricePerCase = newPricePerCase;
	}

	public AuPercent getOldVat() {
		return oldVat;
	}

	public void setOldVat(AuPercent oldVat) {
		this.oldVat = oldVat;
	}

	public AuPercent getNewVat() {
		return newVat;
	}

	public void setNewVat(AuPercent newVat) {
		this.newVat = newVat;
	}

	public AuDouble getCases() {
		return cases;
	}

	public void setCases(AuDouble cases) {
		this.cases = cases;
	}

	public String getCurrencyName() {
		return currencyName;
	}

	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}

	public String getCurrencySapCode() {
		return currencySapCode;
	}

	public void setCurrencySapCode(String currencySapCode) {
		this.currencySapCode = currencySapCode;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}
}
