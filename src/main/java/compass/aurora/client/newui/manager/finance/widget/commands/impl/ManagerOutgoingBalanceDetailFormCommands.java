/*
 * Actions on the outgoing balance detail form that switch between the client and payer views.
 * Client and Payer each take the header and center widgets from the form's children by name and
 * set the transformer's bill-to filter (false for Client, true for Payer). They then refresh the
 * center widget and the header widget with an empty filter stub, and ask the director to recheck
 * action rights. The center widget here is a plain GridWidget, unlike the grouped grid on the
 * invoice list form.
 */
package compass.aurora.client.newui.manager.finance.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.ManagerOutgoingBalanceDetailFormTransformer;
import compass.aurora.client.newui.manager.finance.widget.impl.ManagerOutgoingBalanceDetailForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerOutgoingBalanceDetailFormCommands {

    public static final String CLIENT = "CLIENT";
    public static final String PAYER = "PAYER";

    public static class Client extends BackgroundAction {
        private GridObjectWidget headerWidget;
        private GridWidget centerWidget;

        public Client(Director director) {
            super(CLIENT, 
                    Glossary.get("glossary.button.client_outgoing_balance"),
                    UiUtils.createDefaultIcon(FontAwesome.USER, 11, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.client_outgoing_balance"), 
                    null, null, director);
            setActionCode(0);
        }

        /**
         * The widget fields are reassigned from the form's current children on every run, so they
         * hold nothing until the action first fires.
         */
        protected void doIt() throws Exception {
            headerWidget = (GridObjectWidget) formNode.getChildrens().
                    get(ManagerOutgoingBalanceDetailForm.HEADER_WIDGET_NAME);
            centerWidget = (GridWidget) formNode.getChildrens().
                    get(ManagerOutgoingBalanceDetailForm.CENTER_WIDGET_NAME);
            ManagerOutgoingBalanceDetailFormTransformer transformer = (ManagerOutgoingBalanceDetailFormTransformer)((WidgetDirector)
                    director).getTransformer();

            // The flag is set before the refreshes so both widgets reload under the client view.
            transformer.setFilterByBillTo(false);

            // Center is refreshed before header, the same order every view switch in these command
            // classes uses.
            centerWidget.refresh(new EmptyFilterStub());
            headerWidget.refresh(new EmptyFilterStub());
            ((WidgetDirector)director).checkActionRights();
        }
    }

    /**
     * Payer mirrors Client step for step; only the icon, the labels and the flag value differ.
     */
    public static class Payer extends BackgroundAction {
        private GridObjectWidget headerWidget;
        private GridWidget centerWidget;

        public Payer(Director director) {
            super(PAYER, 
                    Glossary.get("glossary.button.payer_outgoing_balance"),
                    UiUtils.createDefaultIcon(FontAwesome.ID_CARD_O, 11, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.payer_outgoing_balance"), 
                    null, null, director);
            setActionCode(0);
        }

        protected void doIt() throws Exception {
            headerWidget = (GridObjectWidget) formNode.getChildrens().
                    get(ManagerOutgoingBalanceDetailForm.HEADER_WIDGET_NAME);
            centerWidget = (GridWidget) formNode.getChildrens().
                    get(ManagerOutgoingBalanceDetailForm.CENTER_WIDGET_NAME);
            ManagerOutgoingBalanceDetailFormTransformer transformer = (ManagerOutgoingBalanceDetailFormTransformer)((WidgetDirector)
                    director).getTransformer();

            // Same sequence as Client, with the bill-to filter turned on.
            transformer.setFilterByBillTo(true);

            centerWidget.refresh(new EmptyFilterStub());
            headerWidget.refresh(new EmptyFilterStub());
            ((WidgetDirector)director).checkActionRights();
        }
    }
}
