/*
 * Restricts the printed object to an Intransit and relies entirely on the base delegate to make
 * the form and print its pages.
 */
package compass.aurora.client.newui.print.impl;

import compass.aurora.business.reporting.Intransit;

/**
 * Prints the goods in transit to a distributor's stock for one arrival date
 * (IntransitPrintableForm): the report as the in-transit form shows it.
 */
public class InTransitDelegate extends BusinessObjectDelegate {

	public InTransitDelegate(Intransit intransit, String printableFormClassName) {
		super(intransit, printableFormClassName);
	}
}
