/*
 * Lists declared payments and can add up their amounts.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuMoney;

/**
 * The payments a distributor declared in a period, each a Payment.
 */
public class PaymentList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public PaymentList() {
	}

	public PaymentList(OID oid) {
		super(oid);
	}

	/**
	 * The sum of the payments of the list.
	 */
	public AuMoney getTotalAmount() {
		// Starts from a new AuMoney built from AuMoney.ZERO and adds each payment's totalAmount to
		// it through plus; an empty list returns that zero amount. Every element must be a
		// Payment, or the cast throws ClassCastException.
		AuMoney total = new AuMoney(AuMoney.ZERO);
		for (BusinessObject bo : this) {
			total.plus(((Payment) bo).getTotalAmount());
		}
		return total;
	}
}
