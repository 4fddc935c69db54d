/*
 * Holds a match between a declared Payment and a received RealPayment, either of which may be
 * null. It also holds the matched sum, the correction and the day of identification. The number,
 * date and amount accessors of each side flatten the two payments for display and return null for
 * a missing side instead of failing. getDaysBetween alone needs both sides present.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

/**
 * A payment identified against what the distributor declared: the payment it declared (a
 * Payment), the payment received in SAP (a RealPayment), or both when they were matched, with the
 * sum identified and the correction made for a difference.
 */
public class IdentifiedPayment extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private Payment declaredPayment;
	private RealPayment receivedPayment;
	/**
	 * amount, correctionAmount and identifiedDate have no default and stay null until set.
	 */
	private AuMoney amount;
	private AuMoney correctionAmount;
	private AuDate identifiedDate;

	public IdentifiedPayment() {
	}

	public IdentifiedPayment(OID oid) {
		super(oid);
	}

	/**
	 * The payment the distributor declared; null when none was matched.
	 */
	public Payment getDeclaredPayment() {
		return declaredPayment;
	}

	public void setDeclaredPayment(Payment declaredPayment) {
		this.declaredPayment = declaredPayment;
	}

	/**
	 * The payment received in SAP; null when none was matched.
	 */
	public RealPayment getReceivedPayment() {
		return receivedPayment;
	}

	public void setReceivedPayment(RealPayment receivedPayment) {
		this.receivedPayment = receivedPayment;
	}

	/**
	 * The sum identified.
	 */
	public AuMoney getAmount() {
		return amount;
	}

	public void setAmount(AuMoney amount) {
		this.amount = amount;
	}

	/**
	 * The correction made for the difference between the declared and the received sums.
	 */
	public AuMoney getCorrectionAmount() {
		return correctionAmount;
	}

	public void setCorrectionAmount(AuMoney correctionAmount) {
		this.correctionAmount = correctionAmount;
	}

	public AuDate getIdentifiedDate() {
		return identifiedDate;
	}

	public void setIdentifiedDate(AuDate identifiedDate) {
		this.identifiedDate = identifiedDate;
	}

	public String getDeclaredPaymentNumber() {
		// Null when no declared payment is set, so callers can read both sides of an unmatched
		// entry without checking first.
		return declaredPayment == null ? null : declaredPayment.getNumber();
	}

	public AuDate getDeclaredPaymentDate() {
		return declaredPayment == null ? null : declaredPayment.getDate();
	}

	public AuMoney getDeclaredPaymentAmount() {
		return declaredPayment == null ? null : declaredPayment.getTotalAmount();
	}

	public String getReceivedPaymentNumber() {
		return receivedPayment == null ? null : receivedPayment.getNumber();
	}

	public AuDate getReceivedPaymentDate() {
		return receivedPayment == null ? null : receivedPayment.getDate();
	}

	public AuMoney getReceivedPaymentAmount() {
		return receivedPayment == null ? null : receivedPayment.getTotalAmount();
	}

	/**
	 * The days from the declared payment to the received one, e.g. 3 for a payment declared on
	 * the 1st and received on the 4th; negative when it was received before it was declared.
	 *
	 * @throws NullPointerException when either payment is missing
	 * @throws IllegalStateException when either date is empty
	 */
	public int getDaysBetween() {
		// The order of the operands sets the sign. The received date calls minusDate with the
		// declared date as its argument, so swapping them would flip every result.
		return receivedPayment.getDate().minusDate(declaredPayment.getDate());
	}
}
