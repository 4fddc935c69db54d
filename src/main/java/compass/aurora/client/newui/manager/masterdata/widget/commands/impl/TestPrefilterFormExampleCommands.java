/*
 * Supplies OK and Cancel commands for a sample prefilter dialog, following the pattern of the
 * other prefilter dialogs. Each command closes the modal DialogForm held in formNode. Both close
 * it with a null result, so the caller receives no criteria from either button.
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

/**
 * Класс для тестовой формы TestPrefilterFormExample.
 * 
 */

public class TestPrefilterFormExampleCommands {

	/**
	 * Action keys for looking up these commands on the director.
	 */
	public final static String OK = "OK";
	public final static String CANCEL = "CANCEL";

	public static class Ok extends BaseAction {
		public Ok(Director director) {
			super(OK, Glossary.get("glossary.button.ok"), UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 11,
					UIManager.getColor("Widget.headerTextColor")), null, null, null, director);
			setActionCode(0);
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void doIt() throws Exception {
			WidgetDirector prefilterDirector = (WidgetDirector) director;
			new AuCriteria();
			Object result = null;
			((DialogForm) formNode).destroyModal(result);
		}
	}

	public static class Close extends BaseAction {
		public Close(Director director) {
			// Refers to the constant through its class name; the value is the same as in the other
			// prefilter command classes.
			super(TestPrefilterFormExampleCommands.CANCEL, Glossary.get("glossary.button.cancel"),
					UiUtils.createDefaultIcon(FontAwesome.TIMES, 14, UIManager.getColor("Widget.headerTextColor")), null, null, null, director);
			setActionCode(0);
		}

		@Override
		protected void doIt() throws Exception {
			((DialogForm) formNode).destroyModal(null);
		}
	}
}
