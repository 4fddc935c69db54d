/*
 * Gives the stock report form three commands: open the invoice and order list for the report,
 * print the report, and export it to Excel. Each command gets the report when it runs by casting
 * the director to WidgetDirector and its transformer to ManagerStockReportFormTransformer, so each
 * works only with a director built on that transformer. The string constants are the action keys
 * the commands pass to their base class constructors. Print and ExportToExcel set a field of their
 * base class from the current report and then call super.doIt(), so the inherited behaviour acts
 * on that report.
 */
package compass.aurora.client.newui.manager.stock.widget.commands.impl;

import compass.aurora.business.stock.StockReport;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.stock.data.impl.ManagerStockReportFormTransformer;
import compass.aurora.client.newui.manager.stock.widget.impl.ManagerInvoiceOrderListForm;
import compass.aurora.client.newui.print.impl.StockReportDelegate;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.impl.CommandExport;
import compass.aurora.client.newui.widget.commands.impl.CommandPrint;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.service.Glossary;
import compass.aurora.client.ui.stock.print.StockReportPrintableForm;

import core.aurora.service.AuCriteria;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Команды формы отчета со склада ManagerStockReportForm
 * 
 */
public class ManagerStockReportFormCommands {

	/**
	 * Action key of InvoicesAndOrders, passed as its command name to BaseAction.
	 */
	public static final String INVOICESANDORDERS = "INVOICESANDORDERS";
	public static final String PRINT = "PRINT";
	public static final String EXPORTTOEXCEL = "EXPORTTOEXCEL";

	/** Просмотр инвойсов и заказов отчета. */
	public static class InvoicesAndOrders extends BaseAction {

		/**
		 * The button label and tooltip use the same glossary text, and the icon is an 11-point
		 * list glyph tinted with the look-and-feel colour "Widget.headerTextColor".
		 */
		public InvoicesAndOrders(Director director) {
			super(INVOICESANDORDERS, Glossary.get("glossary.button.invoices_orders"),
					UiUtils.createDefaultIcon(FontAwesome.LIST, 11.0F,
							UIManager.getColor("Widget.headerTextColor")),
							Glossary.get("glossary.button.invoices_orders"), null, null,
					director);
			setActionCode(28);
		}

		@Override
		protected void doIt() throws Exception {
			// The report is read from the transformer on each run, so the command always uses the
			// report the form holds at that moment.
			StockReport report = ((ManagerStockReportFormTransformer) ((WidgetDirector) director)
					.getTransformer()).getStockReport();

			// The filter puts the report oid under "StockReportId" and the distributor id under
			// "OID", and fixes "Status" at "0". "DateFrom" and "DateTo" both get the report date,
			// so the range covers that single date. "LanguageData" gets "1" when the distributor's
			// data-language flag is true and "0" otherwise.
			AuCriteria criteria = new AuCriteria("StockReportId", report.getOid());
			criteria.setCriterion("OID", report.getDistributorId());
			criteria.setCriterion("Status", "0");
			criteria.setCriterion("DateFrom", report.getDate());
			criteria.setCriterion("DateTo", report.getDate());
			criteria.setCriterion("LanguageData", report.getDistributor().getDataLanguage() ? "1"
					: "0");

			// The form name parameter joins the list form's class name and its glossary caption
			// with "#". The root level is "Склад". invokeManually runs the switch at once, in this
			// doIt rather than through a user event.
			CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
			commandSwitchForm.putParameter("param_form_name",
					ManagerInvoiceOrderListForm.class.getName()
							+ "#"
							+ Glossary.get("glossary.forms.manager_stock_report_form_commands.manager_invoice_order_list_form"));
			commandSwitchForm.putParameter("param_filter", criteria);
			commandSwitchForm.putParameter("param_root_level_name", "Склад");
			commandSwitchForm.invokeManually();
		}
	}

	/** Печать отчета. */
	public static class Print extends CommandPrint {

		public Print(Director director) {
			super(director, PRINT);
		}

		@Override
		protected void doIt() throws Exception {
			// The delegate pairs the current report with the printable form class name. The report
			// oid goes into the application property "OID" before super.doIt(), so the inherited
			// print step finds both already set.
			StockReport stockReport = ((ManagerStockReportFormTransformer) ((WidgetDirector) director)
					.getTransformer()).getStockReport();
			businessObjectDelegate = new StockReportDelegate(stockReport,
					StockReportPrintableForm.class.getName());
			((MainApplet) appNode).getApplication().putProperty("OID", stockReport.getOid());
			super.doIt();
		}
	}

	public static class ExportToExcel extends CommandExport {

		public ExportToExcel(Director director) {
			// Built like InvoicesAndOrders, but with the export glossary text and an Excel file
			// glyph.
			super(EXPORTTOEXCEL, Glossary.get("glossary.button.export"), UiUtils
					.createDefaultIcon(FontAwesome.FILE_EXCEL_O, 11.0F, UIManager.getColor("Widget.headerTextColor")),
					Glossary.get("glossary.button.export"), null, null, director);
			setActionCode(0);
		}

		@Override
		protected void doIt() throws Exception {
			// bo must be set before super.doIt(), because the inherited export runs on whatever bo
			// holds.
			bo = ((ManagerStockReportFormTransformer) ((WidgetDirector) director).getTransformer())
					.getStockReport();
			super.doIt();
		}
	}

}
