/*
 * Only narrows the packing constructor to Order, so an IEOrder always holds an order.
 */
package compass.aurora.business.impexp;

import compass.aurora.business.Order;

/**
 * An order packed for the local store (see IEBusinessObject).
 */
public class IEOrder extends IEBusinessObject {

	private static final long serialVersionUID = 1L;

	public IEOrder(Order bo) {
		super(bo);
	}
}
