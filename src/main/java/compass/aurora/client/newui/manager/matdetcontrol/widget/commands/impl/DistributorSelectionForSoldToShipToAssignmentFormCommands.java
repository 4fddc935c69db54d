/*
 * Holds two actions for the distributor selection form used in sold-to and ship-to assignment.
 * OpenMatdets starts from the criteria held by the director's transformer. It adds the single
 * selected distributor and, when its id is not negative, the address. It then chooses the sold-to
 * or ship-to assignment form from the criteria's MatDetLevel and switches to it. ResetFilters does
 * the same as the one in the available materials commands.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.model.AddressModel;
import compass.aurora.client.newui.data.model.DistributorModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.DistributorSelectionForSoldToShipToAssignmentFormTransformer;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.ManagerMatDetControlForShipToAssignmentForm;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.ManagerMatDetControlForSoldToAssignmentForm;
import compass.aurora.client.newui.widget.AbstractWidget;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.service.Glossary;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class DistributorSelectionForSoldToShipToAssignmentFormCommands {
    public static final String OPEN_MATDETS = "OPEN_MATDETS";
    public static final String RESET_FILTERS = "RESET_FILTERS";

    public static class OpenMatdets extends BaseAction {
        private AbstractWidget distributorsGrid;
        private AbstractWidget addressesGrid;

        public OpenMatdets (Director director, AbstractWidget distributorsGrid, AbstractWidget addressesGrid) {
            super(OPEN_MATDETS, Glossary.get(Glossary.DISTRIBUTOR_SELECTION_FOR_SHIPTO_SOLDTO_ASSIGNMENT_OPEN_MATDETS),
                    UiUtils.createDefaultIcon(FontAwesome.FILE_TEXT, 11, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(Glossary.DISTRIBUTOR_SELECTION_FOR_SHIPTO_SOLDTO_ASSIGNMENT_OPEN_MATDETS), null, null, director);
            this.distributorsGrid = distributorsGrid;
            this.addressesGrid = addressesGrid;
            // The action code 450 is set before the checker is attached; it differs from the 0
            // that ResetFilters uses.
            setActionCode(450);
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, distributorsGrid));
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, addressesGrid));
            setChecker(actionChecker);
        }

        @Override
        protected void doIt() throws Exception {
            WidgetDirector director = (WidgetDirector) this.director;
            // The director must be a WidgetDirector whose transformer is a
            // DistributorSelectionForSoldToShipToAssignmentFormTransformer, or these casts throw
            // ClassCastException. The criteria it returns must also hold the MatDetLevel that is
            // read below.
            DistributorSelectionForSoldToShipToAssignmentFormTransformer transformer = (DistributorSelectionForSoldToShipToAssignmentFormTransformer) director.getTransformer();
            AuCriteria criteria = transformer.getCriteria();
            // Unlike the available materials command, this one does not build new criteria around
            // the distributor. It sets the distributor's OID as a DistributorId criterion on the
            // transformer's existing criteria.
            criteria.setCriterion("DistributorId", new OID(((DistributorModel) distributorsGrid.getSelectedObject()).getId()));
            int addressId = ((AddressModel) addressesGrid.getSelectedObject()).getId();
            // AddressId is set only when the address id does not produce OID.NEGATIVE, and it is
            // stored as a plain int.
            if (!new OID(addressId).equals(OID.NEGATIVE)) {
                criteria.setCriterion("AddressId", addressId);
            }
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            String paramFormName = null;
            // The MatDetLevel read from the criteria chooses the target form. SOLD_TO opens the
            // sold-to assignment form and SHIP_TO opens the ship-to assignment form; each is named
            // by its class name, '#' and its glossary title. Any other level leaves paramFormName
            // null, and that null is still passed on as param_form_name.
            MatDetLevel selectedLevel = MatDetLevel.getEnum(criteria.getCriterion("MatDetLevel"));
            switch (selectedLevel) {
                case SOLD_TO:
                    paramFormName = ManagerMatDetControlForSoldToAssignmentForm.class.getName() + "#" + Glossary.get(Glossary.FORMS_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM);
                    break;
                case SHIP_TO:
                    paramFormName = ManagerMatDetControlForShipToAssignmentForm.class.getName() + "#" + Glossary.get(Glossary.FORMS_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM);
                    break;

            }
            commandSwitchForm.putParameter("param_form_name", paramFormName);
            // param_ask_when_closing is set to true here; the available materials command does not
            // set this parameter.
            commandSwitchForm.putParameter("param_ask_when_closing", true);
            commandSwitchForm.putParameter("param_filter", criteria);
            commandSwitchForm.putParameter("param_root_level_name", "Разрешения");
            commandSwitchForm.actionPerformed(null);
        }
    }

    /**
     * This repeats the reset in DistributorSelectionAvailableMaterialsFormCommands: action code 0,
     * the same two stored selection parameters removed, then a refresh of the director.
     */
    public static class ResetFilters extends BaseAction {
        public ResetFilters (Director director) {
            super(RESET_FILTERS, "Сбросить выделение", UiUtils.createDefaultIcon(FontAwesome.TIMES, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Сбросить выделение", null, null, director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            WidgetDirector widgetDirector = (WidgetDirector) director;
            widgetDirector.getFormsParametersStorageDelegate().removeParameter("DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL");
            widgetDirector.getFormsParametersStorageDelegate().removeParameter("DISTRIBUTORS_SELECTION_SELECTED_SINGLE_ADDRESS_MODEL");
            widgetDirector.refresh();
        }
    }
}
