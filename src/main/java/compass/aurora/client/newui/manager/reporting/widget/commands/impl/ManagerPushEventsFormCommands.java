/*
 * Defines a single Refresh action for the push events form, whose doIt casts the director to
 * WidgetDirector and calls back with the action's own form node.
 */
package compass.aurora.client.newui.manager.reporting.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerPushEventsFormCommands {

    public static final String REFRESH = "REFRESH";

    public static class Refresh extends BaseAction {

        public Refresh(Director director) {
            super(REFRESH,

                    Glossary.get("glossary.button.refresh"),
                    UiUtils.createDefaultIcon(FontAwesome.REFRESH, 11, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.refresh"), null, null, director);
            setActionCode(302);
        }

        /**
         * The director given to the constructor must be a WidgetDirector, or the cast in doIt
         * fails.
         */
        @Override
        protected void doIt() throws Exception {
            ((WidgetDirector) this.director).back(formNode);
        }

    }
}
