/*
 * Defines the two toolbar actions of the manager credits form, which switch the form between payer
 * (bill-to) filtering and client filtering and then reload it. Each action looks up the form's
 * header, center and south widgets by name and sets one flag on the transformer held by the
 * director. It then refreshes all three widgets with an empty filter and rechecks action rights.
 * That flag is the only state the actions change, so whichever action ran last decides how every
 * widget loads.
 */
package compass.aurora.client.newui.manager.finance.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.ManagerCreditsFormTransformer;
import compass.aurora.client.newui.manager.finance.widget.impl.ManagerCreditsForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerCreditsFormCommands {

    /**
     * Command identifiers passed to the base action as each action's name: Payer uses PAYER and
     * Client uses CLIENT.
     */
    public final static String PAYER = "PAYER";
    public final static String CLIENT = "CLIENT";

    /**
     * Selects bill-to filtering; Client below follows the same steps with the flag cleared.
     */
    public static class Payer extends BackgroundAction {

        private GridObjectWidget headerWidget;
        private GridWidget centerWidget;
        private GridWidget southWidget;
        
        public Payer(Director director) {
            super(PAYER, Glossary.get(Glossary.BUTTON_MANAGERCREDITSFORM_HEADERWIDGET_PAYER),
                    UiUtils.createDefaultIcon(FontAwesome.ID_CARD_O, 11, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(Glossary.TOOLTIP_MANAGERCREDITSFORM_HEADERWIDGET_PAYER), null, null, director);
            this.setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // The widgets are fetched again on every run; a widget of another type under these
            // names throws ClassCastException, and a name that returns null fails at the first
            // refresh call.
            headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerCreditsForm.HEADER_WIDGET_NAME);
            centerWidget = (GridWidget) formNode.getChildrens().get(ManagerCreditsForm.CENTER_WIDGET_NAME);
            southWidget = (GridWidget) formNode.getChildrens().get(ManagerCreditsForm.SOUTH_WIDGET_NAME);
            ManagerCreditsFormTransformer transformer = (ManagerCreditsFormTransformer) ((WidgetDirector) director).getTransformer();
            // The flag is set before any refresh so that all three widgets reload under bill-to
            // filtering rather than the previous mode.
            transformer.setFilterByBillTo(true);
            southWidget.refresh(new EmptyFilterStub());
            centerWidget.refresh(new EmptyFilterStub());
            // The header reloads after both grids, and action rights are rechecked only once all
            // three have reloaded.
            headerWidget.refresh(new EmptyFilterStub());
            ((WidgetDirector) director).checkActionRights();
        }

    }

    public static class Client extends BackgroundAction {

        private GridObjectWidget headerWidget;
        private GridWidget centerWidget;
        private GridWidget southWidget;
        
        public Client(Director director) {
            super(CLIENT, Glossary.get(Glossary.BUTTON_MANAGERCREDITSFORM_HEADERWIDGET_CLIENT),
                    UiUtils.createDefaultIcon(FontAwesome.USER, 11, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(Glossary.TOOLTIP_MANAGERCREDITSFORM_HEADERWIDGET_CLIENT), null, null, director);
            this.setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerCreditsForm.HEADER_WIDGET_NAME);
            centerWidget = (GridWidget) formNode.getChildrens().get(ManagerCreditsForm.CENTER_WIDGET_NAME);
            southWidget = (GridWidget) formNode.getChildrens().get(ManagerCreditsForm.SOUTH_WIDGET_NAME);
            ManagerCreditsFormTransformer transformer = (ManagerCreditsFormTransformer) ((WidgetDirector) director).getTransformer();
            // False selects client filtering; the refresh order and the rights check are the same
            // as in Payer.
            transformer.setFilterByBillTo(false);
            southWidget.refresh(new EmptyFilterStub());
            centerWidget.refresh(new EmptyFilterStub());
            headerWidget.refresh(new EmptyFilterStub());
            ((WidgetDirector) director).checkActionRights();
        }

    }
    
}
