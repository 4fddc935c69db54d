/*
 * Holds the OK and Cancel actions of the regional price-list assignment raw-edit dialog, each tied
 * to a Director whose transformer carries the edited data. In Ok, beforeDoing sets the doAnyway
 * flag, asking for confirmation first if checkMDItems reports an existing permission. doIt then
 * prepares the result, saves, reloads and closes the dialog with that result. Close closes the
 * dialog with a null result.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlRawEditForRegionalPriceListAssignmentFormTransformer;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.service.Glossary;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerMatDetControlRawEditForRegionalPriceListAssignmentFormCommands {
	
	public static final String OK = "OK";
	public static final String CANCEL = "CANCEL";

	public static class Ok extends BackgroundAction {
		private FormDirector formDirector;
		public Ok(Director director) {
			super(OK,
				  Glossary.get("glossary.button.ok"),
				  UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 11, UIManager.getColor("Widget.headerTextColor")),
				  Glossary.get("glossary.button.ok"),
				  null,
				  null,
				  director);
			setActionCode(JOptionPane.OK_OPTION);
			
			// Cached so beforeDoing can show its warning box; appNode has to be a MainApplet or
			// the constructor throws ClassCastException.
			formDirector = (FormDirector) ((MainApplet) appNode).getFormDirector();
			
		}
		
		@Override
		protected void doIt() throws Exception {
			WidgetDirector widgetDirector =  (WidgetDirector)director;
			ManagerMatDetControlRawEditForRegionalPriceListAssignmentFormTransformer transformer = (ManagerMatDetControlRawEditForRegionalPriceListAssignmentFormTransformer)widgetDirector.getTransformer();
			
			// The fixed sequence builds the result first, saves it, then reloads. Should any call
			// throw, destroyModal is not reached and the dialog remains open.
			transformer.prepareResult();
			
			transformer.save(null);
			
			transformer.reloadMD();
			
			((DialogForm)formNode).destroyModal(transformer.getResult());
		}
		
		@Override
		protected void beforeDoing() throws Exception {
			WidgetDirector widgetDirector =  (WidgetDirector)director;
			ManagerMatDetControlRawEditForRegionalPriceListAssignmentFormTransformer transformer = (ManagerMatDetControlRawEditForRegionalPriceListAssignmentFormTransformer)widgetDirector.getTransformer();
			boolean check;
			
			// A non-null checkMDItems result is the clashing item's name; it goes into a warning
			// asking whether to replace the existing permission on activation, and only RESULT_OK
			// makes check true.
			if (transformer.checkMDItems()!=null) 
				check = formDirector.showMessageBox("Разрешение для  " + transformer.checkMDItems() + " на данном уровне уже существует. \nЗаменить его при активации?", formNode, NotifyDialogForm.Type.WARNING, NotifyDialogForm.DialogActions.RESULT_OK, NotifyDialogForm.DialogActions.RESULT_CANCEL).equals(NotifyDialogForm.DialogActions.RESULT_OK);
			else 
				check = true;
			
			// Without a clash, check stays true and no warning is shown.
			setDoAnyway(check);
		}
	}

	public static class Close extends BaseAction {
		public Close(Director director) {
			super(CANCEL,
				Glossary.get("glossary.button.cancel"),
				UiUtils.createDefaultIcon(FontAwesome.TIMES, 14,UIManager.getColor("Widget.headerTextColor")),
				Glossary.get("glossary.button.cancel"),
				null,
				null,
				director);
			setActionCode(0);
		}

		/**
		 * The dialog closes with a null result and the transformer is left untouched.
		 */
		@Override
		protected void doIt() throws Exception {
			((DialogForm)formNode).destroyModal(null);
		}
	}

}
