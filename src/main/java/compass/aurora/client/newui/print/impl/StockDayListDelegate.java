/*
 * Narrows the printed document to a StockDayList and passes it, with the form name, to the base
 * delegate unchanged.
 */
package compass.aurora.client.newui.print.impl;

import compass.aurora.business.stock.StockDayList;

/**
 * Prints the list of stock report days of the chosen distributors (StockDaysPrintableForm).
 */
public class StockDayListDelegate extends BusinessObjectDelegate {

	public StockDayListDelegate(StockDayList stockDayList, String printableFormClassName) {
		super(stockDayList, printableFormClassName);
	}
}
