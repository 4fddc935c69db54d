/*
 * Adds nothing to Order: only the class differs, and both constructors pass straight to Order's.
 */
package compass.aurora.business;

import core.aurora.service.OID;

/**
 * An order that has invoices (is posted): it is read under this class so that the server gives
 * its lines as they were invoiced.
 */
public class PostedOrder extends Order {

	private static final long serialVersionUID = 1L;

	public PostedOrder() {
	}

	public PostedOrder(OID oid) {
		super(oid);
	}
}
