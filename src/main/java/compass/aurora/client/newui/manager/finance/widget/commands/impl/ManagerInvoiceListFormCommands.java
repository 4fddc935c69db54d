/*
 * Actions for the manager invoice list form. Payer and Client switch the transformer's bill-to
 * filter on or off, reload the center and header widgets, and recheck action rights. Refresh sends
 * the director back to the form. GetInvoiceDetail builds criteria from the single selected grid
 * row and switches to the invoice detail form with them. Each action is identified by one of the
 * string constants, and every constructor here sets action code 0.
 */
package compass.aurora.client.newui.manager.finance.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.ManagerInvoiceListFormTransformer;
import compass.aurora.client.newui.manager.finance.data.model.ManagerInvoiceListModel;
import compass.aurora.client.newui.manager.finance.widget.impl.ManagerInvoiceDetailForm;
import compass.aurora.client.newui.manager.finance.widget.impl.ManagerInvoiceListForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerInvoiceListFormCommands {
    /**
     * These identifiers are passed to the superclass constructors; PAYER, CLIENT and REFRESH use
     * the same strings as the other finance command classes in this package.
     */
    public static final String PAYER = "PAYER";
    public static final String CLIENT = "CLIENT";
    public static final String REFRESH = "REFRESH";
    public static final String GETINVOICEDETAIL = "GETINVOICEDETAIL";

    public static class Payer extends BackgroundAction {
        private GridObjectWidget headerWidget;
        private GroupGridWidget centerWidget;

        public Payer(Director director) {
            super(PAYER, Glossary.get("glossary.button.payer_invoice_list"), 
                    UiUtils.createDefaultIcon(FontAwesome.ID_CARD_O, 11, UIManager.getColor("Widget.headerTextColor")), 
                    Glossary.get("glossary.button.payer_invoice_list"), 
                    null, null, director);
            setActionCode(0);
        }

        /**
         * Header and center widgets are fetched by name from the form's children each time the
         * action runs and kept in the fields, so the fields stay null until the first run.
         */
        protected void doIt() throws Exception {
            headerWidget = (GridObjectWidget) formNode.getChildrens().
                    get(ManagerInvoiceListForm.HEADER_WIDGET_NAME);
            centerWidget = (GroupGridWidget) formNode.getChildrens().
                    get(ManagerInvoiceListForm.CENTER_WIDGET_NAME);

            ManagerInvoiceListFormTransformer transformer =
                    (ManagerInvoiceListFormTransformer)((WidgetDirector)director).
                    getTransformer();
            // The bill-to flag is set before either refresh so both widgets reload under the payer
            // view; Client runs the same steps with false.
            transformer.setFilterByBillTo(true);

            // Both widgets get an empty filter stub, so no new criteria are supplied and only the
            // changed flag differs between views; checkActionRights then re-evaluates which
            // actions are enabled.
            centerWidget.refresh(new EmptyFilterStub());
            headerWidget.refresh(new EmptyFilterStub());
            ((WidgetDirector)director).checkActionRights();
        }
    }

    public static class Client extends BackgroundAction {
        private GridObjectWidget headerWidget;
        private GroupGridWidget centerWidget;

        public Client(Director director) {
            super(CLIENT, 
                    Glossary.get("glossary.button.client_invoice_list"), 
                    UiUtils.createDefaultIcon(FontAwesome.USER, 11, UIManager.getColor("Widget.headerTextColor")), 
                    Glossary.get("glossary.button.client_invoice_list"),
                    null, null, director);
            setActionCode(0);
        }

        protected void doIt() throws Exception {
            headerWidget = (GridObjectWidget) formNode.getChildrens().
                    get(ManagerInvoiceListForm.HEADER_WIDGET_NAME);
            centerWidget = (GroupGridWidget) formNode.getChildrens().
                    get(ManagerInvoiceListForm.CENTER_WIDGET_NAME);

            ManagerInvoiceListFormTransformer transformer =
                    (ManagerInvoiceListFormTransformer)((WidgetDirector)director).
                    getTransformer();
            // Turns the bill-to filter off before the reload, the inverse of Payer; every later
            // step matches Payer.
            transformer.setFilterByBillTo(false);

            centerWidget.refresh(new EmptyFilterStub());
            headerWidget.refresh(new EmptyFilterStub());
            ((WidgetDirector)director).checkActionRights();
        }
    }

    public static class Refresh extends BaseAction {
        private GenericWidget widget;

        public Refresh(Director director, GenericWidget widget) {
            super(REFRESH, 
                    Glossary.get("glossary.button.refresh_invoice_list"), 
                    UiUtils.createDefaultIcon(FontAwesome.REFRESH, 11, UIManager.getColor("Widget.headerTextColor")), 
                    Glossary.get("glossary.button.refresh_invoice_list"), 
                    null, null, director);
            this.widget = widget;
            setActionCode(0);
        }

        /**
         * Refreshing is done by navigating the director back to this same form node, not by
         * refreshing the widgets one by one.
         */
        protected void doIt() throws Exception {
            ((WidgetDirector)director).back(formNode);
        }
    }

    public static class GetInvoiceDetail extends BaseAction {
        private GroupGridWidget grid;

        public GetInvoiceDetail(Director director, GroupGridWidget grid) {
            super(GETINVOICEDETAIL,
                    Glossary.get("glossary.button.detail_invoice_list"),
                    UiUtils.createDefaultIcon(FontAwesome.SEARCH_PLUS, 11, 
                            UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.detail_invoice_list"), null, null, director);
            setActionCode(0);
            this.grid = grid;

            // The checker is tied to the grid with SINGLE_SELECTION, which is what lets doIt treat
            // grid.getSelectedObject() as one ManagerInvoiceListModel.
            ActionCheckerImpl checker = new ActionCheckerImpl();
            checker.addChecker(new WidgetDataSelectionChecker(
                    WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, grid));
            setChecker(checker);
        }

        protected void doIt() throws Exception {
            ManagerInvoiceListFormTransformer transformer = (ManagerInvoiceListFormTransformer)((WidgetDirector)
                    director).getTransformer();

            // The cast requires the selected row object to be a ManagerInvoiceListModel; its id
            // becomes the OID criterion below.
            ManagerInvoiceListModel model = (ManagerInvoiceListModel)grid.getSelectedObject();

            AuCriteria criteria = new AuCriteria("OID", new OID(Integer.valueOf(model.getId())));
            // The distributor's OID and data-language flag go along with the criteria. A
            // getDataLanguage() of true becomes the string "1" and false becomes "0".
            criteria.setCriterion("DistributorId", transformer.getDistributor().getOid());
            criteria.setCriterion("LanguageData", transformer.getDistributor().getDataLanguage() ? "1" : "0");

            // Navigation goes through CommandSwitchForm. The target is named by the detail form's
            // fully qualified class name, then '#', then its glossary title. The criteria are
            // passed as the filter for that form.
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_form_name", ManagerInvoiceDetailForm.class.getName() + "#" +
                    Glossary.get("glossary.forms.manager_invoice_list_form_commands.manager_invoice_detail_form"));
            commandSwitchForm.putParameter("param_filter", criteria);
            // The root level name is a fixed literal, not a Glossary lookup like the other labels.
            commandSwitchForm.putParameter("param_root_level_name", "Расчеты");
            commandSwitchForm.invokeManually();
        }
    }
}
