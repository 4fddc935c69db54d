/*
 * Actions for the manager payments list form. Payer and Client toggle the transformer's bill-to
 * filter and reload the header and center widgets. The two export actions fill the inherited bo
 * field with the transformer's real or declared payments, store its date range as the application
 * properties DateFrom and DateTo, and then run CommandExport's own step. Refresh sends the
 * director back to the form. Labels and tooltips come from Glossary constants rather than inline
 * keys.
 */
package compass.aurora.client.newui.manager.finance.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.ManagerPaymentsListFormTransformer;
import compass.aurora.client.newui.manager.finance.widget.impl.ManagerPaymentsListForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.impl.CommandExport;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerPaymentsListFormCommands {
    /**
     * These identifiers are given to the superclass constructors; the two export identifiers
     * separate real payments from declared ones.
     */
    public static final String PAYER = "PAYER";
    public static final String CLIENT = "CLIENT";
    public static final String EXPORT_REAL_PAYMENTS = "EXPORT_REAL_PAYMENTS";
    public static final String EXPORT_DECLARED_PAYMENTS = "EXPORT_DECLARED_PAYMENTS";
    public static final String REFRESH = "REFRESH";

    /**
     * Payer holds the two widgets it refreshes; they stay null until doIt runs.
     */
    public static class Payer extends BackgroundAction {

        private GridObjectWidget headerWidget;
        private GridWidget centerWidget;

        public Payer(Director director) {
            super(PAYER, 
                    Glossary.get(Glossary.BUTTON_MANAGERPAYMENTSLISTFORM_HEADERWIDGET_PAYER),
                    UiUtils.createDefaultIcon(FontAwesome.ID_CARD_O, 11, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(Glossary.TOOLTIP_MANAGERPAYMENTSLISTFORM_HEADERWIDGET_PAYER),
                    null, null, director);
            setActionCode(0);
        }

        /**
         * Header and center widgets are looked up by name among the form's children on each run
         * and kept in the fields.
         */
        protected void doIt() throws Exception {
            headerWidget = (GridObjectWidget) formNode.getChildrens().
                get(ManagerPaymentsListForm.HEADER_WIDGET_NAME);
            centerWidget = (GridWidget) formNode.getChildrens().
                get(ManagerPaymentsListForm.CENTER_WIDGET_NAME);
            ManagerPaymentsListFormTransformer transformer = (ManagerPaymentsListFormTransformer)((WidgetDirector)
                director).getTransformer();

            // Bill-to filtering is switched on before refreshing so both widgets reload for the
            // payer; Client differs only in passing false.
            transformer.setFilterByBillTo(true);

            // The center widget is refreshed first, then the header, each with an empty filter
            // stub; checkActionRights then updates which actions are enabled.
            centerWidget.refresh(new EmptyFilterStub());
            headerWidget.refresh(new EmptyFilterStub());
            ((WidgetDirector)director).checkActionRights();
        }
    }

    public static class Client extends BackgroundAction {

        private GridObjectWidget headerWidget;
        private GridWidget centerWidget;

        public Client(Director director) {
            super(CLIENT, 
                    Glossary.get(Glossary.BUTTON_MANAGERPAYMENTSLISTFORM_HEADERWIDGET_CLIENT),
                    UiUtils.createDefaultIcon(FontAwesome.USER, 11, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(Glossary.TOOLTIP_MANAGERPAYMENTSLISTFORM_HEADERWIDGET_CLIENT), null, null, director);
            setActionCode(0);
        }

        protected void doIt() throws Exception {
            headerWidget = (GridObjectWidget) formNode.getChildrens().
                get(ManagerPaymentsListForm.HEADER_WIDGET_NAME);
            centerWidget = (GridWidget) formNode.getChildrens().
                get(ManagerPaymentsListForm.CENTER_WIDGET_NAME);
            ManagerPaymentsListFormTransformer transformer = (ManagerPaymentsListFormTransformer)((WidgetDirector)
                director).getTransformer();

            // Turns the bill-to filter off, the inverse of Payer.
            transformer.setFilterByBillTo(false);

            centerWidget.refresh(new EmptyFilterStub());
            headerWidget.refresh(new EmptyFilterStub());
            ((WidgetDirector)director).checkActionRights();
        }
    }

    /**
     * The same glossary constant supplies both the button label and its tooltip.
     */
    public static class ExportRealPayments extends CommandExport {

        public ExportRealPayments(Director director) {
            super(EXPORT_REAL_PAYMENTS, 
                Glossary.get(Glossary.BUTTON_PAYMENTSLISTFORM_HEADERWIDGET_EXPORT_REAL_PAYMENTS),
                UiUtils.createDefaultIcon(FontAwesome.FILE_EXCEL_O, 11, UIManager.getColor("Widget.headerTextColor")),
                Glossary.get(Glossary.BUTTON_PAYMENTSLISTFORM_HEADERWIDGET_EXPORT_REAL_PAYMENTS),
                null, null, director);
            // Both export actions use action code 31, unlike the 0 used by the other actions in
            // this class.
            setActionCode(31);
        }

        protected void doIt() throws Exception {
            final ManagerPaymentsListFormTransformer transformer = (ManagerPaymentsListFormTransformer) 
                ((WidgetDirector) director).getTransformer();
                
            // The payments to export and the date range are set before super.doIt() is called, so
            // they are in place when the inherited export step runs.
            this.bo = transformer.getRealPayments();            
            ((MainApplet) appNode).getApplication().putProperty("DateFrom", transformer.getDateFrom());
            ((MainApplet) appNode).getApplication().putProperty("DateTo", transformer.getDateTo());

            super.doIt();
        }
    }
    
    public static class ExportDeclaredPayments extends CommandExport {

        public ExportDeclaredPayments(Director director) {
            super(EXPORT_DECLARED_PAYMENTS, 
                Glossary.get(Glossary.BUTTON_PAYMENTSLISTFORM_HEADERWIDGET_EXPORT_DECLARED_PAYMENTS),
                UiUtils.createDefaultIcon(FontAwesome.FILE_EXCEL_O, 11, UIManager.getColor("Widget.headerTextColor")),
                Glossary.get(Glossary.BUTTON_PAYMENTSLISTFORM_HEADERWIDGET_EXPORT_DECLARED_PAYMENTS),
                null, null, director);
            setActionCode(31);
        }

        protected void doIt() throws Exception {
            final ManagerPaymentsListFormTransformer transformer = (ManagerPaymentsListFormTransformer) 
                ((WidgetDirector) director).getTransformer();
                
            // Identical to ExportRealPayments, except that bo is filled from
            // getDeclaredPayments().
            this.bo = transformer.getDeclaredPayments();            
            ((MainApplet) appNode).getApplication().putProperty("DateFrom", transformer.getDateFrom());
            ((MainApplet) appNode).getApplication().putProperty("DateTo", transformer.getDateTo());

            super.doIt();
        }
    }

    /**
     * Unlike the invoice list Refresh, this one is built without a widget.
     */
    public static class Refresh extends BaseAction {

        public Refresh(Director director) {
            super(REFRESH, 
                Glossary.get(Glossary.BUTTON_MANAGERPAYMENTSLISTFORM_CENTERWIDGET_REFRESH), 
                UiUtils.createDefaultIcon(FontAwesome.REFRESH, 11, UIManager.getColor("Widget.headerTextColor")),
                Glossary.get(Glossary.TOOLTIP_MANAGERPAYMENTSLISTFORM_CENTERWIDGET_REFRESH),
                null, null, director);
            setActionCode(0);
        }

        /**
         * Reloads by sending the director back to the current form node.
         */
        protected void doIt() throws Exception {
            ((WidgetDirector)director).back(formNode);
        }
    }
}
