/*
 * Records a payment the distributor itself reported, as against RealPayment, which holds one on
 * the company's side, and the two share most fields. All state is plain fields filled through
 * setters and read back unchanged. Nothing here checks or derives a value. PaymentList sums
 * totalAmount over these objects.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

/**
 * A payment a distributor declared (reported) it has made.
 */
public class Payment extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String distrChannelShort;
	/**
	 * The distributor is identified by its SAP code and name as plain text, not by an OID.
	 */
	private String distributorSapCode;
	private String distributorName;
	private String payerName;
	private String number;
	private AuDate date;
	/**
	 * Amount in the currency named by currencySapCode; the two are stored apart, and PaymentList's
	 * sum reads only this field.
	 */
	private AuMoney totalAmount;
	private String currencySapCode;
	private AuDate insertDate;

	public Payment() {
	}

	public Payment(OID oid) {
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

	public String getDistributorName() {
		return distributorName;
	}

	public void setDistributorName(String distributorName) {
		this.distributorName = distributorName;
	}

	/**
	 * The name of the payer as the payment order gives it.
	 */
	public String getPayerName() {
		return payerName;
	}

	public void setPayerName(String payerName) {
		this.payerName = payerName;
	}

	/**
	 * The number of the payment order.
	 */
	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	/**
	 * The date of the payment order.
	 */
	public AuDate getDate() {
		return date;
	}

	public void setDate(AuDate date) {
		this.date = date;
	}

	public AuMoney getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(AuMoney totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getCurrencySapCode() {
		return currencySapCode;
	}

	public void setCurrencySapCode(String currencySapCode) {
		this.currencySapCode = currencySapCode;
	}

	/**
	 * The day the distributor declared the payment.
	 */
	public AuDate getInsertDate() {
		return insertDate;
	}

	public void setInsertDate(AuDate insertDate) {
		this.insertDate = insertDate;
	}
}
