/*
 * Supplies the OK and Cancel actions for the price-list plant assignment raw-edit dialog, working
 * through the transformer held by the given Director. Ok.beforeDoing sets the doAnyway flag,
 * asking the user first when checkMDItems reports an existing permission. Ok.doIt runs
 * prepareResult, save and reloadMD in turn and then closes the dialog with the transformer's
 * result. Close closes the dialog with null.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlRawEditForPriceListPlantAssignmentFormTransformer;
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

public class ManagerMatDetControlRawEditForPriceListPlantAssignmentFormCommands {
	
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
			
			// The form director is read once here and reused by beforeDoing; a ClassCastException
			// follows if appNode is not a MainApplet.
			formDirector = (FormDirector) ((MainApplet) appNode).getFormDirector();
			
		}
		
		@Override
		protected void doIt() throws Exception {
			WidgetDirector widgetDirector =  (WidgetDirector)director;
			// The director must be a WidgetDirector carrying exactly this transformer type, or the
			// cast fails before anything is saved.
			ManagerMatDetControlRawEditForPriceListPlantAssignmentFormTransformer transformer = (ManagerMatDetControlRawEditForPriceListPlantAssignmentFormTransformer)widgetDirector.getTransformer();
			
			// Saving follows result preparation, and reloading follows saving; an exception at any
			// step skips destroyModal, so the dialog stays open.
			transformer.prepareResult();
			
			transformer.save(null);
			
			transformer.reloadMD();
			
			((DialogForm)formNode).destroyModal(transformer.getResult());
		}
		
		@Override
		protected void beforeDoing() throws Exception {
			WidgetDirector widgetDirector =  (WidgetDirector)director;
			ManagerMatDetControlRawEditForPriceListPlantAssignmentFormTransformer transformer = (ManagerMatDetControlRawEditForPriceListPlantAssignmentFormTransformer)widgetDirector.getTransformer();
			boolean check;
			
			// When checkMDItems returns a name, the warning asks whether to replace that existing
			// permission at this level on activation, and only RESULT_OK yields true.
			if (transformer.checkMDItems()!=null) 
				check = formDirector.showMessageBox("Разрешение для  " + transformer.checkMDItems() + " на данном уровне уже существует. \nЗаменить его при активации?", formNode, NotifyDialogForm.Type.WARNING, NotifyDialogForm.DialogActions.RESULT_OK, NotifyDialogForm.DialogActions.RESULT_CANCEL).equals(NotifyDialogForm.DialogActions.RESULT_OK);
			else 
				check = true;
			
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
		 * Closes without touching the transformer, handing back null as the modal result.
		 */
		@Override
		protected void doIt() throws Exception {
			((DialogForm)formNode).destroyModal(null);
		}
	}

}
