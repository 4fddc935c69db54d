/*
 * Plain record of a payment the company received, filled through setters and read back unchanged.
 * It parallels Payment field for field, with soldTo in place of distributorSapCode and
 * dateReported in place of insertDate. getDistributorSapCode returns soldTo, so both classes
 * answer that getter. RealPaymentList sums totalAmount over these records.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

/**
 * A payment the company has received (in SAP) from a distributor.
 */
public class RealPayment extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String distrChannelShort;
	/**
	 * The only store of the distributor's SAP code; no separate field or setter stands behind
	 * getDistributorSapCode.
	 */
	private String soldTo;
	private String distributorName;
	private String number;
	private AuDate date;
	/**
	 * Amount in the currency named by currencySapCode; RealPaymentList's sum reads only this
	 * field.
	 */
	private AuMoney totalAmount;
	private String currencySapCode;
	private AuDate dateReported;

	public RealPayment() {
	}

	public RealPayment(OID oid) {
		super(oid);
	}

	public String getDistrChannelShort() {
		return distrChannelShort;
	}

	public void setDistrChannelShort(String distrChannelShort) {
		this.distrChannelShort = distrChannelShort;
	}

	/**
	 * The SAP code of the distributor that paid.
	 */
	public String getSoldTo() {
		return soldTo;
	}

	public void setSoldTo(String soldTo) {
		this.soldTo = soldTo;
	}

	public String getDistributorName() {
		return distributorName;
	}

	public void setDistributorName(String distributorName) {
		this.distributorName = distributorName;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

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
	 * The day the payment was received in SAP.
	 */
	public AuDate getDateReported() {
		return dateReported;
	}

	public void setDateReported(AuDate dateReported) {
		this.dateReported = dateReported;
	}

	/**
	 * The SAP code of the distributor that paid, the same as getSoldTo().
	 */
	public String getDistributorSapCode() {
		return soldTo;
	}
}
