/*
 * Holds the toolbar actions for the stock-days list form: refresh, removing a day, removing or
 * unlocking one report, opening a report and printing the list. Each action reads the current
 * selection from the director's transformer, cast to ManagerStockDaysListFormTransformer, so the
 * director must carry that transformer. The change actions run the transformer's check methods
 * first, then ask the user in one or more message boxes, then call the transformer to change data,
 * and after success call back on the director for the form node. Viewing switches to a report form
 * through CommandSwitchForm, and printing hands the transformer's day list to the inherited print
 * flow.
 */
package compass.aurora.client.newui.manager.stock.widget.commands.impl;

import compass.aurora.business.stock.StockDayList;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.stock.data.impl.ManagerStockDaysListFormTransformer;
import compass.aurora.client.newui.manager.stock.data.model.StockDayModel;
import compass.aurora.client.newui.manager.stock.widget.impl.ManagerSocratReportForm;
import compass.aurora.client.newui.manager.stock.widget.impl.ManagerStockDaysListForm;
import compass.aurora.client.newui.manager.stock.widget.impl.ManagerStockReportForm;
import compass.aurora.client.newui.print.impl.StockDayListDelegate;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.ActionChecker;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.impl.CommandPrint;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.impl.GridSelectStockReportWidget;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.service.Glossary;
import compass.aurora.client.ui.employee.stock.print.StockDaysPrintableForm;

import core.aurora.service.AuCriteria;
import core.aurora.service.OID;
import core.aurora.service.StringUtil;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerStockDaysListFormCommands {

	/**
	 * Command names passed to the super constructors; each constant is used by exactly one action
	 * class below.
	 */
	public static final String REFRESH = "REFRESH";
	public static final String REMOVEDAY = "REMOVEDAY";
	public static final String REMOVEREPORT = "REMOVEREPORT";
	public static final String UNLOCKREPORT = "UNLOCKREPORT";
	public static final String VIEWREPORT = "VIEWREPORT";
	public static final String PRINT = "PRINT";
	
	public static class Refresh extends BaseAction {

		public Refresh(Director director) {
			 super(REFRESH, 
					 Glossary.get("glossary.button.refresh"), 
					 UiUtils.createDefaultIcon(FontAwesome.REFRESH, 11f, UIManager.getColor("Widget.headerTextColor")), 
					 Glossary.get("glossary.button.refresh"), 
					 null, 
					 null, 
					 director);
			
			this.setActionCode(17);
		}

		/**
		 * Only calls back on the director for this form node, the same call the change actions
		 * make after they succeed; the director must be a WidgetDirector or the cast fails.
		 */
		@Override
		protected void doIt() throws Exception {

			((WidgetDirector)(this.director)).back(this.formNode);

		}
		
	}
	
	/**
	 * Deletes the selected reporting day after two or three confirmations, then calls back on the
	 * form node.
	 */
	public static class RemoveDay extends BaseAction {
		
		private GridSelectStockReportWidget centerWidget;

		public RemoveDay(Director director) {
			 super(REMOVEDAY, 
					 Glossary.get("glossary.button.remove_stock_day"),
					 UiUtils.createDefaultIcon(FontAwesome.TRASH, 11f, UIManager.getColor("Widget.headerTextColor")), 
					 Glossary.get("glossary.button.remove_stock_day"), 
					 null, 
					 null, 
					 director);
			
			this.setActionCode(36);
		}
		
		@Override
		protected void doIt() throws Exception {
			
			centerWidget = (GridSelectStockReportWidget)formNode.getChildrens().get(ManagerStockDaysListForm.CENTER_WIDGET_NAME);
			WidgetDirector widgetDirector =  ((WidgetDirector)director);
			ManagerStockDaysListFormTransformer transformer = (ManagerStockDaysListFormTransformer) widgetDirector.getTransformer();
			// Runs before any dialog, so this check on the selection happens before the user is
			// asked anything.
			transformer.checkDayForDeletion();
			
			// This model supplies the date, distributor name and last report date shown in the
			// prompts, and the same object is passed to deleteDay.
			StockDayModel stockDayModel = transformer.getSelectedModel();
			
			// сначала 1-ое предупреждение "- удалить отчетный день"
			
			if(((FormDirector)((MainApplet)appNode).getFormDirector()).showMessageBox(
					"Удалить отчетный день " + stockDayModel.getDate().toString()+ " у дистрибьютора "+stockDayModel.getDistributorName()+"?", formNode,
					NotifyDialogForm.Type.QUESTION,
					new NotifyDialogForm.OnCancelAction("Нет", null),
					new NotifyDialogForm.OnOkAction("Да", null))
			== NotifyDialogForm.DialogActions.RESULT_CANCEL){
				// Only RESULT_CANCEL stops the flow here; any other dialog result goes on to the
				// next prompt.
				return;
			}
			
			// 2-ое предупреждение "- удалится все внутри"
			
			if(((FormDirector)((MainApplet)appNode).getFormDirector()).showMessageBox(
				"При удалении отчетного дня будут удалены все отчеты за этот день.\n\n"
				+	"Удалить?",
					formNode, NotifyDialogForm.Type.QUESTION,
					new NotifyDialogForm.OnCancelAction("Нет", null),
					new NotifyDialogForm.OnOkAction("Да", null))
			== NotifyDialogForm.DialogActions.RESULT_CANCEL){
				return;
			}
			
			// если удаляем не последний день, то 3-е предупреждение
			if(stockDayModel.getLastReportDate().minusDate(stockDayModel.getDate()) > 0){
				if(((FormDirector)((MainApplet)appNode).getFormDirector()).showMessageBox(
					"Последний отчетный день дистрибьютора "+stockDayModel.getDistributorName()+" - "+stockDayModel.getLastReportDate().toString()+".\n"
					+	" При удалении отчетного дня "+ stockDayModel.getDate().toString()+" будут удалены также все последующие отчетные дни.\n\n"
					+	"Удалить?",
						formNode, NotifyDialogForm.Type.QUESTION,
						new NotifyDialogForm.OnCancelAction("Нет", null),
						new NotifyDialogForm.OnOkAction("Да", null))
				== NotifyDialogForm.DialogActions.RESULT_CANCEL){
					return;
				}
			}
			
			// Reached only when no shown prompt returned RESULT_CANCEL; deleteDay runs first and
			// back is called afterwards on this form node.
			transformer.deleteDay(stockDayModel);
			((WidgetDirector)(this.director)).back(this.formNode);
		}
		
	}
	
	/**
	 * Deletes the single report in the selected cell, picking the stock or own-stock deletion by
	 * the cell type.
	 */
	public static class RemoveReport extends BaseAction {

		private GridSelectStockReportWidget centerWidget;

		public RemoveReport(Director director) {
			 super(REMOVEREPORT, 
					 Glossary.get("glossary.button.remove_stock_report"),
					 UiUtils.createDefaultIcon(FontAwesome.TRASH, 11f, UIManager.getColor("Widget.headerTextColor")), 
					 Glossary.get("glossary.button.remove_stock_report"), 
					 null, 
					 null, 
					 director);
			
			this.setActionCode(36);
		}
		
		@Override
		protected void doIt() throws Exception {
			
			// Stays false unless a delete call returns true, so a declined prompt, a delete that
			// returns false or an unhandled cell type ends without a back call.
			boolean deleted = false;
			
			centerWidget = (GridSelectStockReportWidget)formNode.getChildrens().get(ManagerStockDaysListForm.CENTER_WIDGET_NAME);
			WidgetDirector widgetDirector =  ((WidgetDirector)director);
			ManagerStockDaysListFormTransformer transformer = (ManagerStockDaysListFormTransformer) widgetDirector.getTransformer();
			// All three deletion checks run in this order before the model is read and before any
			// prompt is shown.
			transformer.checkReportForDeletion();
			transformer.onDeletionlastReportCheck();
			transformer.deleteReportExistenceCheck();
			
			StockDayModel stockDayModel = transformer.getSelectedModel();
			
			// CELL_TYPE_REPORT_STOCK leads to deleteStockReport and CELL_TYPE_REPORT_SOCRAT to
			// deleteSocratReport; any other type shows no prompt at all. Unlike RemoveDay, only
			// RESULT_OK lets the delete go ahead.
			if( stockDayModel.getType() == StockDayModel.CELL_TYPE_REPORT_STOCK){
				if(((FormDirector)((MainApplet)appNode).getFormDirector()).showMessageBox(
						"Удалить Отчет о движении товара за "+stockDayModel.getDate().toString()+" у дистрибьютора "+stockDayModel.getDistributorName()+" по складу\n"+
						StringUtil.wrap(stockDayModel.getAddressName(), 150, "\n", true)+"?", formNode,
						NotifyDialogForm.Type.QUESTION,
						new NotifyDialogForm.OnCancelAction("Нет", null),
						new NotifyDialogForm.OnOkAction("Да", null))
				== NotifyDialogForm.DialogActions.RESULT_OK){
					deleted = transformer.deleteStockReport(stockDayModel);
				}
			} else if(stockDayModel.getType() == StockDayModel.CELL_TYPE_REPORT_SOCRAT){
				if(((FormDirector)((MainApplet)appNode).getFormDirector()).showMessageBox(
						"Удалить Отчет по собственному складу за "+stockDayModel.getDate().toString()+" у дистрибьютора "+stockDayModel.getDistributorName()+" по складу\n"+
						StringUtil.wrap(stockDayModel.getAddressName(), 150, "\n", true)+"?", formNode,
						NotifyDialogForm.Type.QUESTION,
						new NotifyDialogForm.OnCancelAction("Нет", null),
						new NotifyDialogForm.OnOkAction("Да", null))
				== NotifyDialogForm.DialogActions.RESULT_OK){
					deleted = transformer.deleteSocratReport(stockDayModel);
				}
			}
			
			if(deleted){
				((WidgetDirector)(this.director)).back(this.formNode);
			}
			
		}
		
	}

	/**
	 * Mirrors RemoveReport step for step, but runs the unlocking checks and calls the unlock
	 * methods; back is called only when an unlock call returns true.
	 */
	public static class UnlockReport extends BaseAction {

		private GridSelectStockReportWidget centerWidget;

		public UnlockReport(Director director) {
			 super(UNLOCKREPORT, 
					 Glossary.get("glossary.button.unlock_stock_report"),
					 UiUtils.createDefaultIcon(FontAwesome.UNLOCK_ALT, 11f, UIManager.getColor("Widget.headerTextColor")), 
					 Glossary.get("glossary.button.unlock_stock_report"), 
					 null, 
					 null, 
					 director);
			
			this.setActionCode(37);
		}
		
		@Override
		protected void doIt() throws Exception {
			
			boolean unlocked = false;
			
			centerWidget = (GridSelectStockReportWidget)formNode.getChildrens().get(ManagerStockDaysListForm.CENTER_WIDGET_NAME);
			WidgetDirector widgetDirector =  ((WidgetDirector)director);
			ManagerStockDaysListFormTransformer transformer = (ManagerStockDaysListFormTransformer) widgetDirector.getTransformer();
			// The unlocking checks run in this order before the selection is read or the user is
			// asked.
			transformer.checkReportForUnlocking();
			transformer.onUnlockinglastReportCheck();
			transformer.unlockReportExistenceCheck();
			
			StockDayModel stockDayModel = transformer.getSelectedModel();
			
			// Same type split as in RemoveReport: stock reports go to unlockStockReport, own-stock
			// reports to unlockSocratReport, and any other type leaves unlocked false.
			if( stockDayModel.getType() == StockDayModel.CELL_TYPE_REPORT_STOCK){
				if(((FormDirector)((MainApplet)appNode).getFormDirector()).showMessageBox(
						"Разблокировать Отчет о движении товара за "+stockDayModel.getDate().toString()+" у дистрибьютора "+stockDayModel.getDistributorName()+" по складу\n"+
						StringUtil.wrap(stockDayModel.getAddressName(), 150, "\n", true)+"?", formNode,
						NotifyDialogForm.Type.QUESTION,
						new NotifyDialogForm.OnCancelAction("Нет", null),
						new NotifyDialogForm.OnOkAction("Да", null))
				== NotifyDialogForm.DialogActions.RESULT_OK){
					unlocked = transformer.unlockStockReport(stockDayModel);
				}
			} else if(stockDayModel.getType() == StockDayModel.CELL_TYPE_REPORT_SOCRAT){
				if(((FormDirector)((MainApplet)appNode).getFormDirector()).showMessageBox(
						"Разблокировать Отчет по собственному складу за "+stockDayModel.getDate().toString()+" у дистрибьютора "+stockDayModel.getDistributorName()+" по складу\n"+
						StringUtil.wrap(stockDayModel.getAddressName(), 150, "\n", true)+"?", formNode,
						NotifyDialogForm.Type.QUESTION,
						new NotifyDialogForm.OnCancelAction("Нет", null),
						new NotifyDialogForm.OnOkAction("Да", null))
				== NotifyDialogForm.DialogActions.RESULT_OK){
					unlocked = transformer.unlockSocratReport(stockDayModel);
				}
			}
			
			if(unlocked){
				((WidgetDirector)(this.director)).back(this.formNode);
			}
			
		}

	}
	
	public static class ViewReport extends BaseAction {

		/**
		 * Captured once in the constructor, so the director's transformer must already be set when
		 * this action is built; both the checker and doIt read the selection through this field.
		 */
		private ManagerStockDaysListFormTransformer transformer;

		public ViewReport(Director director) {
			 super(VIEWREPORT, 
					 Glossary.get("glossary.button.view_stock_report"), 
					 UiUtils.createDefaultIcon(FontAwesome.EYE, 11f, UIManager.getColor("Widget.headerTextColor")), 
					 Glossary.get("glossary.button.view_stock_report"), 
					 null, 
					 null, 
					 director);
			 
			 this.transformer = 
					 (ManagerStockDaysListFormTransformer)((WidgetDirector)director).getTransformer();
			
			this.setActionCode(17);
			
			// The checker allows the action only when the selected cell's type is not
			// CELL_TYPE_PLAIN_TEXT; it reads the selection each time it is asked.
			ActionCheckerImpl checker = new ActionCheckerImpl();
			
			checker.addChecker(
					new ActionChecker(){
						
						@Override
						public boolean check(){
							StockDayModel model = transformer.getSelectedModel();
							int cellType = model.getType();
							return cellType != StockDayModel.CELL_TYPE_PLAIN_TEXT;
						}

					}
			);
			
			this.setChecker(checker);
			
		}

		@Override
		protected void doIt() throws Exception {
			
			CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
			
			StockDayModel model = transformer.getSelectedModel();
			
			// The selected cell's report id becomes an OID criterion on the OID field, handed to
			// the target form as param_filter.
			AuCriteria criteria = new AuCriteria("OID", new OID(model.getReportId()));
			
			int cellType = model.getType();
			
			// param_form_name is the target form class name, a '#', then its glossary title; for a
			// type that is neither report type no form name is put, yet the filter and root level
			// are still put and the switch still runs.
			if(cellType == StockDayModel.CELL_TYPE_REPORT_SOCRAT ){
				commandSwitchForm.putParameter("param_form_name",
						ManagerSocratReportForm.class.getName()+"#"+Glossary.get("glossary.forms.manager_stock_days_list_form_commands.manager_socrat_report_form"));
			} else if (cellType == StockDayModel.CELL_TYPE_REPORT_STOCK){
				commandSwitchForm.putParameter("param_form_name",
						ManagerStockReportForm.class.getName()+"#"+Glossary.get("glossary.forms.manager_stock_days_list_form_commands.manager_stock_report_form"));
			}
			
			commandSwitchForm.putParameter("param_filter", criteria);
			commandSwitchForm.putParameter("param_root_level_name", "Склад");
			// invokeManually performs the switch with the parameters put above, so every
			// putParameter call has to come before it.
			commandSwitchForm.invokeManually();
			
		}

	}
	
	/**
	 * Prints the whole day list held by the transformer, not only the selected cell.
	 */
	public static class Print extends CommandPrint{

		public Print(Director director) {
			super(director, PRINT);
		}
		@Override
		protected void doIt() throws Exception {
			
			WidgetDirector widgetDirector =  ((WidgetDirector)director);
			ManagerStockDaysListFormTransformer transformer = (ManagerStockDaysListFormTransformer) widgetDirector.getTransformer();
			
			StockDayList stockDayList = transformer.getStockDayList();
			
			// Assigned before super.doIt so the inherited print step runs with this delegate,
			// which pairs the day list with the printable form class name.
			this.businessObjectDelegate  = new StockDayListDelegate(stockDayList, StockDaysPrintableForm.class.getName());
			
			super.doIt();
			
		}
		
	}
	
}
