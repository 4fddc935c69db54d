/*
 * Toggles the incoming balance detail form between grouping by client and by payer. Each action
 * flips the transformer's bill-to flag and then reloads both of the form's grids. After that it
 * asks the director to recheck action rights, so the flag is set before the refreshes that read
 * it.
 */
package compass.aurora.client.newui.manager.finance.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.ManagerIncomingBalanceDetailFormTransformer;
import compass.aurora.client.newui.manager.finance.widget.impl.ManagerIncomingBalanceDetailForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerIncomingBalanceDetailFormCommands {
    /**
     * Command identifiers passed as the first constructor argument of Client and Payer.
     */
    public static final String CLIENT = "CLIENT";
    public static final String PAYER = "PAYER";

    /**
     * Switches the view to client mode by clearing the bill-to filter and reloading both grids.
     */
    public static class Client extends BackgroundAction {
        /**
         * Looked up again on every doIt from formNode's children, so these hold only the widgets
         * of the latest run.
         */
        private GridObjectWidget headerWidget;
        private GridWidget centerWidget;

        public Client(Director director) {
            super(CLIENT,
                    Glossary.get("glossary.button.client_incoming_balance"),

                    UiUtils.createDefaultIcon(FontAwesome.USER, 11.0F,
                            UIManager.getColor("Widget.headerTextColor")),

                    Glossary.get("glossary.button.client_incoming_balance"), // tooltip
                    null, // hotkey
                    null, director);

            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // The names come from ManagerIncomingBalanceDetailForm; if a child is missing, get
            // returns null and the refresh below throws NullPointerException.
            headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerIncomingBalanceDetailForm.HEADER_WIDGET_NAME);
            centerWidget = (GridWidget) formNode.getChildrens().get(ManagerIncomingBalanceDetailForm.CENTER_WIDGET_NAME);

            ManagerIncomingBalanceDetailFormTransformer t = (ManagerIncomingBalanceDetailFormTransformer) ((WidgetDirector) director).getTransformer();
            // The flag must be set before the refreshes, because the grids pull their data through
            // this transformer.
            t.setFilterByBillTo(false);

            // An empty filter stub is passed, so the only change between loads is the transformer
            // flag. The center grid reloads before the header.
            centerWidget.refresh(new EmptyFilterStub());
            headerWidget.refresh(new EmptyFilterStub());
            ((WidgetDirector) director).checkActionRights();
        }
    }

    /**
     * Same steps as Client, but sets the bill-to flag to true for payer mode.
     */
    public static class Payer extends BackgroundAction {
        private GridObjectWidget headerWidget;
        private GridWidget centerWidget;

        public Payer(Director director) {
            super(PAYER,
                    Glossary.get("glossary.button.payer_incoming_balance"),

                    UiUtils.createDefaultIcon(FontAwesome.ID_CARD_O, 11.0F,
                            UIManager.getColor("Widget.headerTextColor")),

                    Glossary.get("glossary.button.payer_incoming_balance"), // tooltip
                    null, // hotkey
                    null, director);

            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerIncomingBalanceDetailForm.HEADER_WIDGET_NAME);
            centerWidget = (GridWidget) formNode.getChildrens().get(ManagerIncomingBalanceDetailForm.CENTER_WIDGET_NAME);

            ManagerIncomingBalanceDetailFormTransformer t = (ManagerIncomingBalanceDetailFormTransformer) ((WidgetDirector) director).getTransformer();
            // true selects filtering by bill-to; Client sets false, and the two actions differ
            // only in this value, label and icon.
            t.setFilterByBillTo(true);

            centerWidget.refresh(new EmptyFilterStub());
            headerWidget.refresh(new EmptyFilterStub());
            ((WidgetDirector) director).checkActionRights();

        }
    }
}
