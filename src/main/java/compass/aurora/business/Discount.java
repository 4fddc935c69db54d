/*
 * Records one discount or allowance as a bean: the distributor's channel and SAP code, the date,
 * the invoice it applies to if any, the discount type's SAP code and name, a remark, a per-unit
 * value or rate, the total amount and the currency's SAP code. There is no logic: the unit value
 * and the total are kept apart, and neither is computed from the other. Like Debt, it refers to
 * the distributor and currency only through copied codes.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

/**
 * A discount (or an allowance) granted to a distributor, on an invoice or on its own.
 */
public class Discount extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String distrChannelShort;
	private String distributorSapCode;
	private AuDate date;
	private String invoiceNumber;
	/**
	 * Paired with invoiceNumber, but nothing here keeps the two in step, so callers set them
	 * together.
	 */
	private AuDate invoiceDate;
	private String discountTypeSapCode;
	private String discountTypeName;
	private String remark;
	/**
	 * Typed AuMoney even when it carries a rate, so a rate travels in the money type.
	 */
	private AuMoney value;
	private AuMoney amount;
	/**
	 * A code string rather than a Currency object, so showing it needs no currency lookup.
	 */
	private String currencySapCode;

	public Discount() {
	}

	public Discount(OID oid) {
		super(oid);
	}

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

	public AuDate getDate() {
		return date;
	}

	public void setDate(AuDate date) {
		this.date = date;
	}

	/**
	 * The invoice the discount is given on; null for a discount on its own.
	 */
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

	public String getDiscountTypeSapCode() {
		return discountTypeSapCode;
	}

	public void setDiscountTypeSapCode(String discountTypeSapCode) {
		this.discountTypeSapCode = discountTypeSapCode;
	}

	public String getDiscountTypeName() {
		return discountTypeName;
	}

	public void setDiscountTypeName(String discountTypeName) {
		this.discountTypeName = discountTypeName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * The discount per unit, or its rate, as its type gives it.
	 */
	public AuMoney getValue() {
		return value;
	}

	public void setValue(AuMoney value) {
		this.value = value;
	}

	/**
	 * The sum of the discount.
	 */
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
