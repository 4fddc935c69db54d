/*
 * Holds actions for a distributor-selection form: two open the inquiry or order list form, and one
 * clears the stored selection. Each open action gets a single-selection checker on the
 * distributors grid and one on the addresses grid. When run, it builds an AuCriteria from the
 * selected distributor id and the form's date range, and adds the address id unless that id equals
 * OID.NEGATIVE. It then hands the criteria and target form name to CommandSwitchForm. ResetFilters
 * removes two stored selection parameters and refreshes the director.
 */
package compass.aurora.client.newui.manager.ordering.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.model.AddressModel;
import compass.aurora.client.newui.data.model.DistributorModel;
import compass.aurora.client.newui.manager.ordering.widget.impl.ManagerInquiryListForm;
import compass.aurora.client.newui.manager.ordering.widget.impl.ManagerOrderListForm;
import compass.aurora.client.newui.widget.AbstractWidget;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class DistributorSelectionOrderInquiryFormCommands {

    /**
     * This string is the action code passed to BaseAction.
     */
    public static final String OPEN_INQUIRY_LIST = "OPEN_INQUIRY_LIST";

    public static class OpenInquiryList extends BaseAction {

        private AbstractWidget distributorsGrid, addressesGrid;

        public OpenInquiryList(Director director, AbstractWidget distributorsGrid, AbstractWidget addressesGrid) {
            super(
                    OPEN_INQUIRY_LIST,
                    Glossary.get("glossary.button.inquiry_list"),
                    UiUtils.createDefaultIcon(FontAwesome.FILE_TEXT, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Открыть список заявок",
                    null, null,
                    director);
            this.distributorsGrid = distributorsGrid;
            this.addressesGrid = addressesGrid;
            // Each grid gets its own single-selection checker. doIt reads the selected object of
            // both grids, so both selections are needed.
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new WidgetDataSelectionChecker(
                    WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION,
                    distributorsGrid)
            );
            actionChecker.addChecker(new WidgetDataSelectionChecker(
                    WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION,
                    addressesGrid)
            );
            setChecker(actionChecker);
            setActionCode(1);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            // The form name is the target class name and a glossary title joined by "#".
            commandSwitchForm.putParameter("param_form_name", ManagerInquiryListForm.class.getName() + "#"
                    + Glossary.get("glossary.forms.distributor_selection_order_inquiry_form_commands.manager_inquiry_list_form"));
            // The distributor id is passed as the criteria's OID constructor argument.
            // OpenOrdersList instead puts it under the named criterion "DistributorId".
            AuCriteria criteria = new AuCriteria(new OID(((DistributorModel) distributorsGrid.getSelectedObject()).getId()));
            // This cast assumes the owning form is a GenericForm with a date filter; the range
            // comes from that filter at the moment the action runs.
            criteria.setCriterion("DateFrom", ((GenericForm) formNode).getDateFilter().getFromDate());
            criteria.setCriterion("DateTo", ((GenericForm) formNode).getDateFilter().getToDate());
            int addressId = ((AddressModel) addressesGrid.getSelectedObject()).getId();
            // When the address id equals OID.NEGATIVE, the AddressId criterion is left out, so the
            // filter holds only the distributor and the dates.
            if (!new OID(addressId).equals(OID.NEGATIVE)) {
                criteria.setCriterion("AddressId", addressId);
            }
            commandSwitchForm.putParameter("param_filter", criteria);
            commandSwitchForm.putParameter("param_root_level_name", "Заявки и заказы");
            // The switch runs at once with a null event, so every parameter must be put before
            // this call.
            commandSwitchForm.actionPerformed(null);
        }
    }

    public static final String OPEN_ORDERS_LIST = "OPEN_ORDERS_LIST";


    public static class OpenOrdersList extends BaseAction {

        private AbstractWidget distributorsGrid, addressesGrid;

        public OpenOrdersList(Director director, AbstractWidget distributorsGrid, AbstractWidget addressesGrid) {
            super(
                    OPEN_ORDERS_LIST,
                    Glossary.get("glossary.button.order_list"),
                    UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Открыть список заказов",
                    null, null,
                    director);
            this.distributorsGrid = distributorsGrid;
            this.addressesGrid = addressesGrid;
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new WidgetDataSelectionChecker(
                    WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION,
                    distributorsGrid)
            );
            actionChecker.addChecker(new WidgetDataSelectionChecker(
                    WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION,
                    addressesGrid)
            );
            setChecker(actionChecker);
            setActionCode(5);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_form_name", ManagerOrderListForm.class.getName() + "#"
                    + Glossary.get("glossary.forms.distributor_selection_order_inquiry_form_commands.manager_order_list_form"));
            // Here the distributor OID goes under the named criterion "DistributorId", not into
            // the criteria constructor alone.
            AuCriteria criteria = new AuCriteria("DistributorId", new OID(((DistributorModel) distributorsGrid.getSelectedObject()).getId()));
            criteria.setCriterion("DateFrom", ((GenericForm) formNode).getDateFilter().getFromDate());
            criteria.setCriterion("DateTo", ((GenericForm) formNode).getDateFilter().getToDate());
            int addressId = ((AddressModel) addressesGrid.getSelectedObject()).getId();
            // The same address rule as in OpenInquiryList applies: a negative OID leaves AddressId
            // out.
            if (!new OID(addressId).equals(OID.NEGATIVE)) {
                criteria.setCriterion("AddressId", addressId);
            }
            commandSwitchForm.putParameter("param_filter", criteria);
            commandSwitchForm.putParameter("param_root_level_name", "Заявки и заказы");
            commandSwitchForm.actionPerformed(null);
        }
    }

    /**
     * The action's code is "SELECTED_AVAILABLE_DOWN", not the constant's name, so a lookup by code
     * must use that value.
     */
    public static final String RESET_FILTERS = "SELECTED_AVAILABLE_DOWN";

    public static class ResetFilters extends BaseAction {

        public ResetFilters(Director director) {
            super(
                    RESET_FILTERS,
                    "Сбросить выделение",
                    UiUtils.createDefaultIcon(FontAwesome.TIMES, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Сбросить выделение",
                    null, null,
                    director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // The director is cast to WidgetDirector to reach the form parameter storage, so a
            // director of another type raises ClassCastException.
            WidgetDirector widgetDirector = (WidgetDirector) director;
            // Both stored selection keys are removed before refresh runs, so the refreshed form no
            // longer sees a remembered distributor or address.
            widgetDirector.getFormsParametersStorageDelegate().removeParameter("DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL");
            widgetDirector.getFormsParametersStorageDelegate().removeParameter("DISTRIBUTORS_SELECTION_SELECTED_SINGLE_ADDRESS_MODEL");
            widgetDirector.refresh();
        }
    }

}
