/*
 * Supplies two buttons for a modal dialog that only displays information. Both close the dialog
 * with a null result, so the caller gets the same value whichever button is pressed. They differ
 * only in id, label and icon.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuCriteria;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerMatDetControlShowErrorsFormCommands {

	public final static String CANCEL = "CANCEL";
	public final static String OK = "OK";

	public static class Ok extends BaseAction {

		public Ok(Director director) {
			// The label and tooltip here are a fixed literal rather than a Glossary key as in
			// Close, and the icon is 11 points against Close's 14.
			super(OK, "Закрыть", UiUtils.createDefaultIcon(FontAwesome.WINDOW_CLOSE_O, 11f,
					UIManager.getColor("Widget.headerTextColor")), "Закрыть", null, null, director);
			setActionCode(0);
		}

		@Override
		protected void doIt() throws Exception {
			WidgetDirector widgetDirector = (WidgetDirector) director;
			AuCriteria filter = new AuCriteria();
			Object result = null;

			((DialogForm) formNode).destroyModal(result);
		}
	}

	public static class Close extends BaseAction {

		public Close(Director director) {
			super(CANCEL, Glossary.get("glossary.button.cancel"),
					UiUtils.createDefaultIcon(FontAwesome.TIMES, 14f, UIManager.getColor("Widget.headerTextColor")),
					Glossary.get("glossary.button.cancel"), null, null, director);
			setActionCode(0);
		}

		@Override
		protected void doIt() throws Exception {
			((DialogForm) formNode).destroyModal(null);
		}
	}

};
