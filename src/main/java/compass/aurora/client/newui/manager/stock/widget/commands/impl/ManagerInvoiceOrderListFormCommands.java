/*
 * Provides two single-selection actions for the invoice and order list grid. One opens the
 * selected invoice and the other opens the order mapped to that invoice. Each action reads the
 * selected ManagerInvoiceOrderListItemModel and uses the director's
 * ManagerInvoiceOrderListFormTransformer for distributor data. It builds an AuCriteria holding an
 * OID and a language flag, then switches forms through CommandSwitchForm with a fixed root level
 * caption. Only the invoice command also passes the distributor OID.
 */
package compass.aurora.client.newui.manager.stock.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.stock.data.impl.ManagerInvoiceOrderListFormTransformer;
import compass.aurora.client.newui.manager.stock.data.model.ManagerInvoiceOrderListItemModel;
import compass.aurora.client.newui.manager.stock.widget.impl.ManagerInvoiceForm;
import compass.aurora.client.newui.manager.stock.widget.impl.ManagerOrderForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerInvoiceOrderListFormCommands {

	/**
	 * Keys that identify the two actions when they are passed to BaseAction.
	 */
	public static final String GETINVOICE = "GETINVOICE";
	public static final String GETORDER = "GETORDER";

	/**
	 * Command to open selected Invoice
	 */
	public static class getInvoice extends BaseAction {

		/**
		 * Grid whose selected row names the invoice. It is also the widget that the
		 * single-selection checker watches.
		 */
		private GridWidget grid;

		public getInvoice(Director director, GridWidget grid) {
			super(GETINVOICE, Glossary.get("glossary.button.get_invoice_invoices_orders"),
					UiUtils.createDefaultIcon(FontAwesome.FILE_TEXT, 11, UIManager.getColor("Widget.headerTextColor")),
					Glossary.get("glossary.button.get_invoice_invoices_orders"), null, null, director);
			setActionCode(0);
			this.grid = grid;
			ActionCheckerImpl actionChecker = new ActionCheckerImpl();
			actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, grid));
			setChecker(actionChecker);
		}

		@Override
		protected void doIt() throws Exception {
			ManagerInvoiceOrderListFormTransformer transformer = (ManagerInvoiceOrderListFormTransformer) ((WidgetDirector) director).getTransformer();
			// The selected row is cast to ManagerInvoiceOrderListItemModel, so the grid must hold
			// that model type.
			ManagerInvoiceOrderListItemModel model = (ManagerInvoiceOrderListItemModel) grid.getSelectedObject();
			// The row id is used directly as the invoice OID.
			AuCriteria criteria = new AuCriteria("OID", new OID(Integer.valueOf(model.getId())));
			// Adds the distributor OID so the invoice form gets the distributor context; the order
			// command does not pass this value.
			criteria.setCriterion("DistributorId", transformer.getDistributor().getOid());
			// Turns the distributor's boolean data language setting into the string "1" for true
			// or "0" for false.
			criteria.setCriterion("LanguageData", transformer.getDistributor().getDataLanguage() ? "1" : "0");
			CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
			commandSwitchForm
					.putParameter("param_form_name", ManagerInvoiceForm.class.getName() + "#"
							+ Glossary.get("glossary.forms.manager_invoice_order_list_form_commands.manager_invoice_form"));
			commandSwitchForm.putParameter("param_filter", criteria);
			// Both commands send the same hard-coded root level caption.
			commandSwitchForm.putParameter("param_root_level_name", "Склад");

			commandSwitchForm.invokeManually();
		}
	}

	/**
	 * Command to open selected Order
	 */
	public static class getOrder extends BaseAction {

		/**
		 * Grid whose selected row is an invoice; the order to open is looked up from it.
		 */
		private GridWidget grid;

		public getOrder(Director director, GridWidget grid) {
			super(GETORDER, Glossary.get("glossary.button.get_order_invoices_orders"), UiUtils.createDefaultIcon(FontAwesome.FILE_TEXT, 11,
					UIManager.getColor("Widget.headerTextColor")), Glossary.get("glossary.button.get_order_invoices_orders"), null, null, director);
			setActionCode(0);
			this.grid = grid;
			ActionCheckerImpl actionChecker = new ActionCheckerImpl();
			actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, grid));
			setChecker(actionChecker);
		}

		@Override
		protected void doIt() throws Exception {
			ManagerInvoiceOrderListFormTransformer transformer = (ManagerInvoiceOrderListFormTransformer) ((WidgetDirector) director).getTransformer();
			ManagerInvoiceOrderListItemModel model = (ManagerInvoiceOrderListItemModel) grid.getSelectedObject();
			// The row id is an invoice id. The transformer maps it to its order, and the order's
			// int oid becomes the OID criterion. For example, invoice row 42 opens whichever order
			// the transformer has mapped to id 42.
			AuCriteria criteria = new AuCriteria("OID",
					new OID(Integer.valueOf(transformer.getMappedOrderByInvoiceId(model.getId()).getOidAsInt())));
			criteria.setCriterion("LanguageData", transformer.getDistributor().getDataLanguage() ? "1" : "0");
			CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
			commandSwitchForm.putParameter("param_form_name",
					ManagerOrderForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_invoice_order_list_form_commands.manager_order_form"));
			commandSwitchForm.putParameter("param_filter", criteria);
			commandSwitchForm.putParameter("param_root_level_name", "Склад");

			// Builds the same switch parameters as getInvoice, but the filter holds only the OID
			// and LanguageData.
			commandSwitchForm.invokeManually();
		}
	}
}
