/*
 * Adds nothing to BusinessObject except a constructor that requires an OID; there is no
 * no-argument constructor.
 */
package core.aurora.business;

import core.aurora.service.OID;

/**
 * A line of a grouped document or catalogue (a product, an order line, a stock line...), kept
 * in a {@link Group}.
 */
public class Item extends BusinessObject {

	private static final long serialVersionUID = 1L;

	public Item(OID oid) {
		super(oid);
	}
}
