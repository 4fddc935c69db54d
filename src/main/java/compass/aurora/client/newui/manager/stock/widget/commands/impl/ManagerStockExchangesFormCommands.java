/*
 * Provides the date-selection action for the stock exchanges form: it takes the current parameter
 * from its ManagerStockExchangesFormDirector, lets beforeLoading decide whether to go on, and
 * refreshes only when that returns true.
 */
package compass.aurora.client.newui.manager.stock.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.stock.widget.impl.ManagerStockExchangesFormDirector;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerStockExchangesFormCommands {

	public static final String CHANGEDATE = "CHANGEDATE";

    public static class ChangeDate extends BaseAction {

        public ChangeDate(Director director) {
			 super(CHANGEDATE,
                     Glossary.get("glossary.button.select_date"),
					 UiUtils.createDefaultIcon(FontAwesome.CALENDAR_O, 11f, UIManager.getColor("Widget.headerTextColor")),
                     Glossary.get("glossary.button.select_date"),
					 null,
					 null,
					 director);

			this.setActionCode(17);
		}

		@Override
		protected void doIt() throws Exception {
            // This local shadows the inherited director field with the narrower type; the cast
            // fails if the action was built with any other director.
            ManagerStockExchangesFormDirector director = (ManagerStockExchangesFormDirector)(this.director);
            Object param = director.getParam();
            if (director.beforeLoading(param)) {
                director.refresh();
            }
		}
	}

}
