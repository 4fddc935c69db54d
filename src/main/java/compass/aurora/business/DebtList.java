/*
 * A list of Debt objects, together with the report period, pay date, list kind and credit limit
 * that came with it. getTotalCredits adds every credit's total, while getTotalToPay adds only the
 * outstanding sums that pass a test of each finish date against payDate. Until a pay date is set,
 * every credit counts toward getTotalToPay.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

/**
 * The credits of a distributor, each a Debt, for a report period. The sum still to pay is taken
 * at a pay date: only the credits not yet due before that day count.
 */
public class DebtList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	private AuDate dateFrom;
	private AuDate dateTo;
	private AuDate payDate;
	private int type;
	/**
	 * Kept with the list for display; neither total here compares against it.
	 */
	private AuMoney maxAllowedSum;

	public DebtList() {
	}

	public DebtList(OID oid) {
		super(oid);
	}

	public AuDate getDateFrom() {
		return dateFrom;
	}

	public AuDate getDateTo() {
		return dateTo;
	}

	/**
	 * The report period the credits were selected for.
	 */
	public void setDateInterval(AuDate dateFrom, AuDate dateTo) {
		// Both ends are stored as given, with no check that dateFrom comes before dateTo.
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
	}

	public AuDate getPayDate() {
		return payDate;
	}

	/**
	 * The day getTotalToPay() is taken at.
	 */
	public void setPayDate(AuDate payDate) {
		this.payDate = payDate;
	}

	/**
	 * The kind of the list as the server selected it; 2 is the list at the start of the period
	 * (the incoming balance).
	 */
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * The most the distributor may owe on credit (its credit line).
	 */
	public AuMoney getMaxAllowedSum() {
		return maxAllowedSum;
	}

	public void setMaxAllowedSum(AuMoney maxAllowedSum) {
		this.maxAllowedSum = maxAllowedSum;
	}

	/**
	 * The sum of all the credits of the list (their total amounts).
	 */
	public AuMoney getTotalCredits() {
		AuMoney total = new AuMoney(AuMoney.ZERO);
		for (BusinessObject bo : this) {
			// Each element is cast to Debt, so any other kind of element throws
			// ClassCastException.
			total.plus(((Debt) bo).getTotalAmount());
		}
		return total;
	}

	/**
	 * What is still to pay on the credits that are open at the pay date: those finishing on that
	 * day or later. Without a pay date every credit counts; a credit without a finish date always
	 * counts.
	 */
	public AuMoney getTotalToPay() {
		AuMoney total = new AuMoney(AuMoney.ZERO);
		for (BusinessObject bo : this) {
			Debt debt = (Debt) bo;
			AuDate finish = debt.getFinishDate();
			// The null checks come before isEmpty and le, and || stops at the first true test, so
			// no method is ever called on a null date; with no pay date, a credit finishing on any
			// day is counted.
			if (payDate == null || payDate.isEmpty() || finish == null || finish.isEmpty()
					|| finish.le(payDate, AuDate.DEFAULT_FORMAT)) {
				total.plus(debt.getToPayAmount());
			}
		}
		return total;
	}
}
