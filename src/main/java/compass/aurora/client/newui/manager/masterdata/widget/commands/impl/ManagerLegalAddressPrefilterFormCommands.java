/*
 * Provides the confirm and cancel actions of the legal address prefilter dialog. Both actions
 * close the modal with a null result, so the caller gets no data back from either one.
 */
package compass.aurora.client.newui.manager.masterdata.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuCriteria;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerLegalAddressPrefilterFormCommands {
	public static final String CANCEL = "CANCEL";
	public static final String OK = "OK";

	public static class Ok extends BaseAction {

		public Ok(Director director) {
			super(OK, Glossary.get("glossary.button.ok"),
					UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 11f, UIManager.getColor("Widget.headerTextColor")),
					null, null, null, director);
			setActionCode(0);
		}

		@Override
		protected void doIt() throws Exception {
			// The director is cast to WidgetDirector before the dialog closes; a director of
			// another type throws ClassCastException, and the modal then stays open.
			WidgetDirector directorWidget = (WidgetDirector) director;
			new AuCriteria();
			// The result passed to destroyModal is null, the same value Close passes.
			Object result = null;
			((DialogForm) formNode).destroyModal(result);
		}
	}

	public static class Close extends BaseAction {
		public Close(Director dir) {
			super(CANCEL, Glossary.get("glossary.button.cancel"),
					UiUtils.createDefaultIcon(FontAwesome.TIMES, 14f, UIManager.getColor("Widget.headerTextColor")),
					null, null, null, dir);

			this.setActionCode(0);
		}

		@Override
		protected void doIt() throws Exception {
			((DialogForm) formNode).destroyModal(null);
		}
	}
}
