/*
 * Supplies the save button of the sold-to permission form. It has the director's transformer send
 * the MATDETMODEL_MODEL_DS data set and then shows a success message box.
 */
package compass.aurora.client.newui.manager.masterdata.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerMatDetSoldToFormCommands {
	/**
	 * Command key of SaveChanges, shared with the sales-organization and ship-to save commands.
	 */
	public static final String SAVECHANGES = "SAVECHANGES";

	/**
	 * Sends MATDETMODEL_MODEL_DS through the transformer, then shows the success message.
	 */
	public static class SaveChanges extends BaseAction {
		public SaveChanges(Director director) {
			super(SAVECHANGES, "Сохранить", UiUtils.createDefaultIcon(FontAwesome.FLOPPY_O, 11f, UIManager.getColor("Widget.headerTextColor")),
					"Сохранить", null, null, director);
			// If send throws, the exception leaves doIt and the success message is not shown.
			setActionCode(334);
		}

		/**
		 * The casts are unchecked: a director that is not a WidgetDirector fails before sending,
		 * while an appNode that is not a MainApplet with a FormDirector fails only after the data
		 * has been sent.
		 */
		@Override
		protected void doIt() throws Exception {
			((WidgetDirector) director).getTransformer().send("MATDETMODEL_MODEL_DS");
			((FormDirector) ((MainApplet) appNode).getFormDirector()).showMessageBox("Изменения сохранены успешно!", formNode, NotifyDialogForm.Type.SUCCESS);
		}
	}
}
