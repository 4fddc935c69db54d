/*
 * Supplies the two buttons of a modal edit dialog: Ok saves through the form's transformer and
 * closes the dialog with the transformer's result, while Close closes it with null. Both cast the
 * director to WidgetDirector, so its transformer must be a
 * ManagerMatDetControlRawEditForSoldToFormTransformer. Ok works in two stages: beforeDoing runs
 * the item check and records whether to go on, then doIt prepares, saves, reloads and closes.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlRawEditForSoldToFormTransformer;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerMatDetControlRawEditForSoldToFormCommands {

	public final static String CANCEL = "CANCEL";
	public final static String OK = "OK";

	public static class Ok
			extends
				BackgroundAction {

		/**
		 * Obtained once in the constructor from the application node; it is used only to show the
		 * confirmation box in beforeDoing.
		 */
		private FormDirector formDirector;
		public Ok(Director director) {
			super(OK, Glossary.get("glossary.button.ok"), UiUtils
					.createDefaultIcon(FontAwesome.CLIPBOARD, 11f, UIManager.getColor("Widget.headerTextColor")), Glossary
					.get("glossary.button.ok"), null, null, director);
			setActionCode(0);
			formDirector = (FormDirector) ((MainApplet) appNode).getFormDirector();
		}

		@Override
		protected void doIt() throws Exception {
			WidgetDirector widgetDirector = (WidgetDirector) director;
			ManagerMatDetControlRawEditForSoldToFormTransformer transformer = (ManagerMatDetControlRawEditForSoldToFormTransformer) widgetDirector.getTransformer();

			// The result is prepared first, then saved and reloaded. The dialog is closed last, so
			// destroyModal receives the prepared result, and an exception from save or reload
			// leaves the dialog open.
			transformer.prepareResult();
			transformer.save(null);
			transformer.reloadMD();
			((DialogForm) formNode).destroyModal(transformer.getResult());
		}

		@Override
		protected void beforeDoing() throws Exception {
			WidgetDirector widgetDirector = (WidgetDirector) director;
			ManagerMatDetControlRawEditForSoldToFormTransformer transformer = (ManagerMatDetControlRawEditForSoldToFormTransformer) widgetDirector.getTransformer();
			// A non-null value means some items conflict. It is also concatenated into the warning
			// text, so its string form is what the user sees.
			Object objectsWithErrors = transformer.checkMDItems();
			// When there are conflicts, the flag is true only if the user picks OK in the warning
			// box, and Cancel sets it to false. When there are none, it is set to true without
			// asking.
			if (objectsWithErrors != null) {
				setDoAnyway(formDirector.showMessageBox(
						"Разрешение для  " + transformer.checkMDItems() + " на данном уровне уже существует. \nЗаменить его при активации?", formNode, NotifyDialogForm.Type.WARNING,
						NotifyDialogForm.DialogActions.RESULT_OK, NotifyDialogForm.DialogActions.RESULT_CANCEL)
						.equals(NotifyDialogForm.DialogActions.RESULT_OK));
			} else
				setDoAnyway(true);

		}

	}

	public static class Close
			extends
				BaseAction {

		public Close(Director director) {
			super(CANCEL, Glossary.get("glossary.button.cancel"), UiUtils
					.createDefaultIcon(FontAwesome.TIMES, 14f, UIManager.getColor("Widget.headerTextColor")), Glossary
					.get("glossary.button.cancel"), null, null, director);
			setActionCode(0);
		}

		@Override
		protected void doIt() throws Exception {
			((DialogForm) formNode).destroyModal(null);
		}
	}

};
