/*
 * Any ProductReport is accepted and the form class name picks the layout, so one delegate serves
 * both report forms.
 */
package compass.aurora.client.newui.print.impl;

import compass.aurora.business.stock.ProductReport;

/**
 * Prints a distributor's stock report (StockReportPrintableForm) or Socrat report
 * (SocratReportPrintableForm): the report with its lines as the screen shows them.
 */
public class StockReportDelegate extends BusinessObjectDelegate {

	public StockReportDelegate(ProductReport report, String printableFormClassName) {
		super(report, printableFormClassName);
	}
}
