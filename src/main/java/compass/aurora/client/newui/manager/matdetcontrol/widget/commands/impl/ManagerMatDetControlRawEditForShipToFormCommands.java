/*
 * Gives the ship-to raw-edit dialog its OK and Cancel actions, working through the transformer of
 * the supplied Director. Ok.beforeDoing sets the doAnyway flag, asking the user first if
 * checkMDItems reports an existing permission at this level. Ok.doIt prepares, saves and reloads
 * through the transformer and then closes the dialog with its result. Close closes the dialog with
 * null.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlRawEditForShipToFormTransformer;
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

public class ManagerMatDetControlRawEditForShipToFormCommands {
	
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
			
			// Kept for beforeDoing's warning box; construction throws ClassCastException when
			// appNode is not a MainApplet.
			formDirector = (FormDirector) ((MainApplet) appNode).getFormDirector();
			
		}
		
		@Override
		protected void doIt() throws Exception {
			WidgetDirector widgetDirector =  (WidgetDirector)director;
			ManagerMatDetControlRawEditForShipToFormTransformer transformer = (ManagerMatDetControlRawEditForShipToFormTransformer)widgetDirector.getTransformer();
			
			// The result must exist before save and the reload comes after it; if a step throws,
			// destroyModal is skipped and the dialog stays open.
			transformer.prepareResult();
			
			transformer.save(null);
			
			transformer.reloadMD();
			
			((DialogForm)formNode).destroyModal(transformer.getResult());
		}
		
		@Override
		protected void beforeDoing() throws Exception {
			WidgetDirector widgetDirector =  (WidgetDirector)director;
			ManagerMatDetControlRawEditForShipToFormTransformer transformer = (ManagerMatDetControlRawEditForShipToFormTransformer)widgetDirector.getTransformer();
			boolean check;
			
			// checkMDItems returning a name triggers a warning about replacing that permission on
			// activation; check is true only when the user answers RESULT_OK.
			if (transformer.checkMDItems()!=null) 
				check = formDirector.showMessageBox("Разрешение для  " + transformer.checkMDItems() + " на данном уровне уже существует. \nЗаменить его при активации?", formNode, NotifyDialogForm.Type.WARNING, NotifyDialogForm.DialogActions.RESULT_OK, NotifyDialogForm.DialogActions.RESULT_CANCEL).equals(NotifyDialogForm.DialogActions.RESULT_OK);
			else 
				check = true;
			
			// No clash means check is true and no warning is shown.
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
		 * The transformer is not used here; the dialog closes with a null result.
		 */
		@Override
		protected void doIt() throws Exception {
			((DialogForm)formNode).destroyModal(null);
		}
	}

}
