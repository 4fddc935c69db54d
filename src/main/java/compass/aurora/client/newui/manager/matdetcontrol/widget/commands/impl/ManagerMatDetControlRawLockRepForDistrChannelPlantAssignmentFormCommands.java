/*
 * Supplies the Ok and Close buttons for a modal dialog whose director holds a
 * ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentFormTransformer. Ok runs no
 * pre-check. Its doIt prepares the transformer's result, saves, reloads and then closes the dialog
 * with that result. Close closes it with null, so the caller can tell the two outcomes apart.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentFormTransformer;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentFormCommands {

	public final static String CANCEL = "CANCEL";
	public final static String OK = "OK";

	public static class Ok
			extends
				BackgroundAction {

		public Ok(Director director) {
			super(OK, Glossary.get("glossary.button.ok"), UiUtils
					.createDefaultIcon(FontAwesome.CLIPBOARD, 11f, UIManager.getColor("Widget.headerTextColor")), Glossary
					.get("glossary.button.ok"), null, null, director);
			setActionCode(0);
		}

		@Override
		protected void doIt() throws Exception {
			// The cast pair assumes the director given to the constructor is a WidgetDirector
			// carrying this form's transformer type. Any other transformer fails here with a
			// ClassCastException.
			WidgetDirector widgetDirector = (WidgetDirector) director;
			ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentFormTransformer transformer = (ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentFormTransformer) widgetDirector.getTransformer();

			// Closing comes after saving and reloading, so if either step throws, destroyModal is
			// never reached and the dialog stays open.
			transformer.prepareResult();
			transformer.save(null);
			transformer.reloadMD();
			((DialogForm) formNode).destroyModal(transformer.getResult());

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
