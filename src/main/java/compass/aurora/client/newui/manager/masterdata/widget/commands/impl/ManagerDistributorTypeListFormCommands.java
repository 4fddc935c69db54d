/*
 * Provides one save action for the distributor type list form. It extends BaseAction directly:
 * doIt saves two named datasources through the director's transformer, and onSuccess shows a
 * success notice through the applet's form director.
 */
package compass.aurora.client.newui.manager.masterdata.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerDistributorTypeListFormTransformer;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Commands of the distributor type list: saving the names edited in both grids.
 */
public class ManagerDistributorTypeListFormCommands {
	public static final String SAVE = "SAVE";

	/**
	 * Stores the edited Aurora types, then the edited SAP types of the selected Aurora type.
	 */
	public static class Save extends BaseAction {
		public Save(Director director) {
			super(SAVE, Glossary.get("glossary.button.save"),
					UiUtils.createDefaultIcon(FontAwesome.FLOPPY_O, 11f, UIManager.getColor("Widget.headerTextColor")),
					"Сохранить типы дистрибьюторов", null, null, director);
			setActionCode(46);
		}

		@Override
		protected void doIt() throws Exception {
			WidgetDirector directorWidget = (WidgetDirector) director;
			// The Aurora types datasource is saved before the SAP types one; if the first save
			// throws, the exception leaves doIt and the second save is never called.
			directorWidget.getTransformer().save(ManagerDistributorTypeListFormTransformer.AURORA_TYPES_DS);
			directorWidget.getTransformer().save(ManagerDistributorTypeListFormTransformer.SAP_TYPES_DS);
		}

		@Override
		protected void onSuccess(Object result) throws Exception {
			// The notice is shown in onSuccess, after both saves have returned; the mat-det
			// channel save instead shows its notice inside doIt.
			FormDirector directorForm = (FormDirector) ((MainApplet) appNode).getFormDirector();
			directorForm.showMessageBox(Glossary.get("glossary.msg.saved_changes"), formNode, NotifyDialogForm.Type.SUCCESS);
		}
	}
}
