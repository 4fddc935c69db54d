/*
 * A BusinessObjectList subtype for Discount elements that adds only the two constructors of its
 * base list.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The discounts of a distributor in a period, each a Discount.
 */
public class DiscountList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public DiscountList() {
	}

	public DiscountList(OID oid) {
		super(oid);
	}
}
