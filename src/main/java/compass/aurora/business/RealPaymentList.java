/*
 * Lists received payments and can add up their amounts.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuMoney;

/**
 * The payments received from a distributor in a period, each a RealPayment.
 */
public class RealPaymentList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public RealPaymentList() {
	}

	public RealPaymentList(OID oid) {
		super(oid);
	}

	/**
	 * The sum of the payments of the list.
	 */
	public AuMoney getTotalAmount() {
		// Adds each RealPayment's totalAmount through plus to one AuMoney started from
		// AuMoney.ZERO; an empty list gives that zero amount, and an element that is not a
		// RealPayment throws ClassCastException.
		AuMoney total = new AuMoney(AuMoney.ZERO);
		for (BusinessObject bo : this) {
			total.plus(((RealPayment) bo).getTotalAmount());
		}
		return total;
	}
}
