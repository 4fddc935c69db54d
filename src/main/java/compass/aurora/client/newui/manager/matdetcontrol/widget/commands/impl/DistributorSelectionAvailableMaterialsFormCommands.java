/*
 * Holds two toolbar actions for a distributor selection form. OpenAvailableMaterialsList reads the
 * single selected distributor and address from two grids. It combines them with the form's date
 * filter into an AuCriteria and switches to AvailableMaterialsForm with that filter. ResetFilters
 * removes the two stored selection parameters and refreshes the director.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.model.AddressModel;
import compass.aurora.client.newui.data.model.DistributorModel;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.AvailableMaterialsForm;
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

public class DistributorSelectionAvailableMaterialsFormCommands {
    /**
     * These constants are the command identifiers passed to BaseAction as the first constructor
     * argument. RESET_FILTERS holds the same string as its counterpart in the SoldTo/ShipTo
     * commands class.
     */
    public static final String OPEN_AVAILABLE_MATERIALS_LIST = "OPEN_AVAILABLE_MATERIALS_LIST";
    public static final String RESET_FILTERS = "RESET_FILTERS";

    public static class OpenAvailableMaterialsList extends BaseAction {
        private AbstractWidget distributorsGrid;
        private AbstractWidget addressesGrid;

        public OpenAvailableMaterialsList (Director director, AbstractWidget distributorsGrid, AbstractWidget addressesGrid) {
            super(OPEN_AVAILABLE_MATERIALS_LIST, Glossary.get(Glossary.MANAGER_COMMANDS_AVAILABLE_MATERIALS),
                    UiUtils.createDefaultIcon(FontAwesome.FILE_TEXT, 11, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(Glossary.MANAGER_COMMANDS_AVAILABLE_MATERIALS), null, null, director);
            this.distributorsGrid = distributorsGrid;
            this.addressesGrid = addressesGrid;

            // Two single-selection checkers, one for each grid, are combined into the action's
            // checker. doIt depends on them, because it casts each grid's selected object
            // directly, without checking for a null or multiple selection.
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, distributorsGrid));
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, addressesGrid));
            setChecker(actionChecker);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            // The target form is identified by its class name and glossary title joined by '#'.
            // For example, this gives the AvailableMaterialsForm class name, then '#', then the
            // translated title.
            commandSwitchForm.putParameter("param_form_name", AvailableMaterialsForm.class.getName() + "#" + Glossary.get(Glossary.FORMS_AVAILABLE_MATERIALS));
            // The criteria are built from the selected distributor's id wrapped in an OID. The
            // Date criterion comes from the current form's date filter, so formNode must be a
            // GenericForm or the cast throws ClassCastException.
            AuCriteria criteria = new AuCriteria(new OID(((DistributorModel) distributorsGrid.getSelectedObject()).getId()));
            criteria.setCriterion("Date", ((GenericForm) formNode).getDateFilter().getSingleDate());
            // AddressId is added only when the selected address id does not produce OID.NEGATIVE.
            // If the address row's id does produce OID.NEGATIVE, the filter holds only the
            // distributor and the date. The criterion stores the raw int, not an OID.
            int addressId = ((AddressModel) addressesGrid.getSelectedObject()).getId();
            if (!new OID(addressId).equals(OID.NEGATIVE)) {
                criteria.setCriterion("AddressId", addressId);
            }
            commandSwitchForm.putParameter("param_filter", criteria);
            commandSwitchForm.putParameter("param_root_level_name", "Разрешения");
            // All parameters are set before actionPerformed, which performs the switch and is
            // given a null event.
            commandSwitchForm.actionPerformed(null);
        }
    }

    public static class ResetFilters extends BaseAction {
        public ResetFilters (Director director) {
            super(RESET_FILTERS, "Сбросить выделение", UiUtils.createDefaultIcon(FontAwesome.TIMES, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Сбросить выделение", null, null, director);
            // The action code is set to 0 explicitly, whereas OpenAvailableMaterialsList never
            // calls setActionCode.
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            WidgetDirector widgetDirector = (WidgetDirector) director;
            // Both the stored distributor selection and the stored address selection are removed
            // before refresh, so the refresh runs without either of them.
            widgetDirector.getFormsParametersStorageDelegate().removeParameter("DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL");
            widgetDirector.getFormsParametersStorageDelegate().removeParameter("DISTRIBUTORS_SELECTION_SELECTED_SINGLE_ADDRESS_MODEL");
            widgetDirector.refresh();
        }
    }
}
