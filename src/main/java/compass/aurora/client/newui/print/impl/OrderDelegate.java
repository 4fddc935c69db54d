/*
 * Same as the base delegate, except that the order's totals are recalculated just before its form
 * is made. The cast to Order cannot fail, since the constructor takes only an Order. The
 * recalculation runs every time the form has to be made, so also after a failed attempt.
 */
package compass.aurora.client.newui.print.impl;

import compass.aurora.business.Order;

import core.aurora.business.BusinessObject;

/**
 * Prints an order through its printable form (OrderBOPrintableForm). The order's totals are
 * calculated again first, so the printout's sums match its lines.
 */
public class OrderDelegate extends BusinessObjectDelegate {

	public OrderDelegate(Order order, String printableFormClassName) {
		super(order, printableFormClassName);
	}

	@Override
	protected void beforePrinting(BusinessObject document) {
		((Order) document).calculate();
	}
}
