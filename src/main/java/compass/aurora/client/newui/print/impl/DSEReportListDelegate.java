/*
 * Accepts only a DetailedStockEstimationReport and passes it, with the form class name, to the
 * base delegate, which builds the form on the first printed page.
 */
package compass.aurora.client.newui.print.impl;

import compass.aurora.business.reporting.DetailedStockEstimationReport;

/**
 * Prints the detailed stock estimation report of a distributor's stock address
 * (DSEReportListPrintableForm): its lines with their weekly figures.
 */
public class DSEReportListDelegate extends BusinessObjectDelegate {

	public DSEReportListDelegate(DetailedStockEstimationReport report, String printableFormClassName) {
		super(report, printableFormClassName);
	}
}
