/*
 * Defines the OK and Cancel actions of the sales-org raw-edit dialog, both tied to a Director and
 * its transformer. Ok.beforeDoing sets the doAnyway flag, first warning the user when checkMDItems
 * names an existing permission. Ok.doIt prepares the transformer's result, saves, reloads and
 * closes the dialog with that result. Close closes the dialog with a null result.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlRawEditForSalesOrgFormTransformer;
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

public class ManagerMatDetControlRawEditForSalesOrgFormCommands {
	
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
			
			// Looked up once for the warning in beforeDoing; fails with ClassCastException unless
			// appNode is a MainApplet.
			formDirector = (FormDirector) ((MainApplet) appNode).getFormDirector();
			
		}
		
		@Override
		protected void doIt() throws Exception {
			WidgetDirector widgetDirector =  (WidgetDirector)director;
			ManagerMatDetControlRawEditForSalesOrgFormTransformer transformer = (ManagerMatDetControlRawEditForSalesOrgFormTransformer)widgetDirector.getTransformer();
			
			// Preparation precedes save and reload follows it; an exception from any of the three
			// leaves destroyModal unreached and the dialog open.
			transformer.prepareResult();
			
			transformer.save(null);
			
			transformer.reloadMD();
			
			((DialogForm)formNode).destroyModal(transformer.getResult());
		}
		
		@Override
		protected void beforeDoing() throws Exception {
			WidgetDirector widgetDirector =  (WidgetDirector)director;
			ManagerMatDetControlRawEditForSalesOrgFormTransformer transformer = (ManagerMatDetControlRawEditForSalesOrgFormTransformer)widgetDirector.getTransformer();
			boolean check;
			
			// A non-null value from checkMDItems is shown as the clashing item, and the user is
			// asked whether to replace that permission at this level on activation; only RESULT_OK
			// gives true.
			if (transformer.checkMDItems()!=null) 
				check = formDirector.showMessageBox("Разрешение для  " + transformer.checkMDItems() + " на данном уровне уже существует. \nЗаменить его при активации?", formNode, NotifyDialogForm.Type.WARNING, NotifyDialogForm.DialogActions.RESULT_OK, NotifyDialogForm.DialogActions.RESULT_CANCEL).equals(NotifyDialogForm.DialogActions.RESULT_OK);
			else 
				check = true;
			
			// With nothing clashing, the flag is simply true.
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
		 * No save happens on this path; the modal result is null.
		 */
		@Override
		protected void doIt() throws Exception {
			((DialogForm)formNode).destroyModal(null);
		}
	}

}
