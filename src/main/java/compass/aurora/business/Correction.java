/*
 * Carries one balance correction as a bean: its kind, number, dates, author, remark, sum,
 * conversion rate, currencies, distributor and, for a transit correction, an invoice OID.
 * getTotalAmountByRate combines the sum with the rate, and CorrectionList adds those results
 * across a list. The distributor and currency are held as whole objects. The flat getters at the
 * end read their fields with null checks, so a correction with neither set answers null instead of
 * throwing.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.business.Currency;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

import java.math.BigDecimal;

/**
 * A correction of a distributor's balance entered by a manager: a sum put on or taken off its
 * account, with a remark. A correction may be made in a currency other than the distributor's;
 * then its rate converts it into the distributor's currency. A transit correction also names the
 * invoice it corrects.
 */
public class Correction extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private int type;
	private String number;
	private AuDate date;
	private AuDate dateAccepted;
	private AuDate dateReported;
	private String remark;
	private String author;
	private AuMoney totalAmount;
	/**
	 * Starts at one, so a correction whose rate is never set keeps its sum unchanged when
	 * converted; setRate can still store null here, which getTotalAmountByRate treats as one.
	 */
	private BigDecimal rate = BigDecimal.ONE;
	private String otherCurrencySapCode;
	private Distributor distributor;
	private Currency currency;
	private OID invoiceId;

	public Correction() {
	}

	public Correction(OID oid) {
		super(oid);
	}

	/**
	 * A correction with the given OID; -1 for a new one.
	 */
	public Correction(int oid) {
		super(new OID(oid));
	}

	/**
	 * The kind of the correction; 0 for one entered by a manager.
	 */
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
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

	public AuDate getDateAccepted() {
		return dateAccepted;
	}

	public void setDateAccepted(AuDate dateAccepted) {
		this.dateAccepted = dateAccepted;
	}

	public AuDate getDateReported() {
		return dateReported;
	}

	public void setDateReported(AuDate dateReported) {
		this.dateReported = dateReported;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * The full name of the user who entered the correction.
	 */
	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	/**
	 * The sum of the correction in its own currency.
	 */
	public AuMoney getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(AuMoney totalAmount) {
		this.totalAmount = totalAmount;
	}

	/**
	 * Wraps the double in a new AuMoney, replacing any earlier sum.
	 */
	public void setTotalAmount(double totalAmount) {
		this.totalAmount = new AuMoney(totalAmount);
	}

	/**
	 * The rate converting the sum into the distributor's currency; 1 when the correction is in
	 * that currency.
	 */
	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	/**
	 * The sum converted by the rate, e.g. 100.00 at the rate 1.5 gives 150.00; zero without a sum.
	 */
	public AuMoney getTotalAmountByRate() {
		// A missing sum yields a fresh zero AuMoney rather than null, so a caller adding up
		// corrections never receives null from this method.
		if (totalAmount == null) {
			return new AuMoney(AuMoney.ZERO);
		}
		// A null rate counts as one, so 80.00 with no rate stays 80.00; the product is taken on
		// BigDecimal and wrapped in a new AuMoney, and the totalAmount field is not reassigned.
		return new AuMoney(totalAmount.toBigDecimal().multiply(rate == null ? BigDecimal.ONE : rate));
	}

	/**
	 * The SAP code of the currency the correction was made in, when it is not the distributor's.
	 */
	public String getOtherCurrencySapCode() {
		return otherCurrencySapCode;
	}

	public void setOtherCurrencySapCode(String otherCurrencySapCode) {
		this.otherCurrencySapCode = otherCurrencySapCode;
	}

	public Distributor getDistributor() {
		return distributor;
	}

	public void setDistributor(Distributor distributor) {
		this.distributor = distributor;
	}

	public Currency getCurrency() {
		return currency;
	}

	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	/**
	 * The invoice a transit correction corrects; null for other corrections.
	 */
	public OID getInvoiceId() {
		return invoiceId;
	}

	public void setInvoiceId(OID invoiceId) {
		this.invoiceId = invoiceId;
	}

	public OID getDistributorId() {
		// Null when no distributor is linked; otherwise the linked Distributor's own OID.
		return distributor == null ? null : distributor.getOid();
	}

	public String getDistributorCode() {
		return distributor == null ? null : distributor.getDistributorCode();
	}

	public String getDistributorName() {
		return distributor == null ? null : distributor.getName();
	}

	public String getDistributorSapCode() {
		// Distributor gets getSapCode from User; the result is null when no distributor is linked.
		return distributor == null ? null : distributor.getSapCode();
	}

	public String getDistrChannelShort() {
		// Goes through the distributor's own getDistrChannelShort, so the result is null when
		// either the distributor or its channel is missing.
		return distributor == null ? null : distributor.getDistrChannelShort();
	}

	public OID getCurrencyId() {
		// The currency getters mirror the distributor ones and return null when no currency is
		// set.
		return currency == null ? null : currency.getOid();
	}

	public String getCurrencyName() {
		return currency == null ? null : currency.getName();
	}

	public String getCurrencySapCode() {
		return currency == null ? null : currency.getSapCode();
	}
}
