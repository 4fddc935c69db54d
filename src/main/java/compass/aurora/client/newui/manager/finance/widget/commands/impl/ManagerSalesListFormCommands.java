/*
 * Supplies the refresh action for the manager sales list form, which reloads by asking the
 * director to go back to the current form node.
 */
package compass.aurora.client.newui.manager.finance.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerSalesListFormCommands {
    public static final String REFRESH = "REFRESH";

    public static class Refresh extends BaseAction {

        public Refresh(Director director) {
            // The label and tooltip are fixed literals rather than Glossary lookups, and the
            // action code is 26 instead of the 0 used by the other refresh actions.
            super(REFRESH, "Обновить", 
                UiUtils.createDefaultIcon(FontAwesome.REFRESH, 11, UIManager.getColor("Widget.headerTextColor")),
                "Обновить", null, null, director);
            setActionCode(26);
        }

        protected void doIt() throws Exception {
            ((WidgetDirector)director).back(formNode);
        }
    }
}
