/*
 * Provides the OK and Cancel actions of the plant raw-edit dialog, both bound to a Director whose
 * transformer holds the edited data. Ok.beforeDoing sets the doAnyway flag, asking the user first
 * when the transformer reports an existing permission. Ok.doIt prepares, saves and reloads through
 * the transformer, then closes the dialog with its result. Close closes the dialog with a null
 * result.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlRawEditForPlantFormTransformer;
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

public class ManagerMatDetControlRawEditForPlantFormCommands {
	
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
			
			// Kept for the warning box shown by beforeDoing; appNode must be a MainApplet, or
			// construction fails with ClassCastException.
			formDirector = (FormDirector) ((MainApplet) appNode).getFormDirector();
			
		}
		
		@Override
		protected void doIt() throws Exception {
			WidgetDirector widgetDirector =  (WidgetDirector)director;
			ManagerMatDetControlRawEditForPlantFormTransformer transformer = (ManagerMatDetControlRawEditForPlantFormTransformer)widgetDirector.getTransformer();
			
			// Order matters: the result is built before saving and the data is reloaded after it.
			// If any step throws, destroyModal is never reached and the dialog stays open.
			transformer.prepareResult();
			
			transformer.save(null);
			
			transformer.reloadMD();
			
			((DialogForm)formNode).destroyModal(transformer.getResult());
		}
		
		@Override
		protected void beforeDoing() throws Exception {
			WidgetDirector widgetDirector =  (WidgetDirector)director;
			ManagerMatDetControlRawEditForPlantFormTransformer transformer = (ManagerMatDetControlRawEditForPlantFormTransformer)widgetDirector.getTransformer();
			boolean check;
			
			// A non-null checkMDItems value names the clashing item in the warning, which asks
			// whether to replace the existing permission at this level on activation; only a
			// RESULT_OK answer gives true.
			if (transformer.checkMDItems()!=null) 
				check = formDirector.showMessageBox("Разрешение для  " + transformer.checkMDItems() + " на данном уровне уже существует. \nЗаменить его при активации?", formNode, NotifyDialogForm.Type.WARNING, NotifyDialogForm.DialogActions.RESULT_OK, NotifyDialogForm.DialogActions.RESULT_CANCEL).equals(NotifyDialogForm.DialogActions.RESULT_OK);
			else 
				check = true;
			
			// With no clash the flag is simply true, so no warning appears.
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
		 * No transformer call is made here; the dialog closes with a null result.
		 */
		@Override
		protected void doIt() throws Exception {
			((DialogForm)formNode).destroyModal(null);
		}
	}

}
