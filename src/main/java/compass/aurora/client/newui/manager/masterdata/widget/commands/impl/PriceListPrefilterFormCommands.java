/*
 * Supplies the OK and Cancel commands of the price list prefilter dialog. Both commands close the
 * modal DialogForm held in formNode. OK closes it with the search criteria taken from the
 * PriceListPrefilterFormDirector as the result, and Cancel closes it with null. The code that
 * opened the dialog can therefore tell a confirmed search from a cancelled one by checking for a
 * null result.
 */
package compass.aurora.client.newui.manager.masterdata.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.masterdata.widget.impl.PriceListPrefilterFormDirector;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuCriteria;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Класс для формы PriceListPrefilterForm.
 * 
 */

public class PriceListPrefilterFormCommands {

	/**
	 * Action keys that the dialog's director uses to find these commands.
	 */
	public static final String CANCEL = "CANCEL";
	public static final String OK = "OK";

	public static class Ok extends BaseAction {
		public Ok(Director director) {
			super(OK, Glossary.get("glossary.button.ok"), UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 11,
					UIManager.getColor("Widget.headerTextColor")), "Найти прайс-лист", null, null, director);
			// Turns off the inherited update-fields flag for OK only; Close leaves the base
			// setting unchanged.
			super.setIsUpdateFields(false);
			setActionCode(0);
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void doIt() throws Exception {
			WidgetDirector prefilterDirector = (WidgetDirector) director;
			// The director must be a PriceListPrefilterFormDirector. The criteria it returns at
			// click time become the dialog's result.
			AuCriteria criteria = ((PriceListPrefilterFormDirector) prefilterDirector).getSearchCriteria();
			Object result = criteria;
			((DialogForm) formNode).destroyModal(result);
		}
	}

	/**
	 * Cancel command: it closes the dialog with a null result so that no search is performed.
	 */
	public static class Close extends BaseAction {
		public Close(Director director) {
			super(CANCEL, Glossary.get("glossary.button.cancel"), UiUtils.createDefaultIcon(FontAwesome.TIMES, 14,
					UIManager.getColor("Widget.headerTextColor")), "Отмена", null, null, director);
			setActionCode(0);
		}

		@Override
		protected void doIt() throws Exception {
			((DialogForm) formNode).destroyModal(null);
		}
	}
}
