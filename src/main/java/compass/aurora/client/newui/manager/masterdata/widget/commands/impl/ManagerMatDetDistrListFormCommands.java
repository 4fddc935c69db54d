/*
 * Provides two commands of a distributor list form that switch to a permissions form through
 * CommandSwitchForm. Each is gated by a checker that combines two SINGLE_SELECTION checks, one on
 * the distributors grid and one on the addresses grid. When run, each builds an AuCriteria filter
 * from the selected rows plus a fixed MatDetLevel code and hands it, together with the target
 * form's class name and glossary title, to the switch command. The sold-to variant filters by
 * distributor only; the ship-to variant also filters by the selected address.
 */
package compass.aurora.client.newui.manager.masterdata.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.model.AddressModel;
import compass.aurora.client.newui.data.model.DistributorModel;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerMatDetShipToForm;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerMatDetSoldToForm;
import compass.aurora.client.newui.widget.AbstractWidget;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuCriteria;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerMatDetDistrListFormCommands {
    public static final String OPEN_MATDET_SOLDTO_LIST =
        "OPEN_MATDET_SOLDTO_LIST";
    public static final String OPEN_MATDET_SHIPTO_LIST =
        "OPEN_MATDET_SHIPTO_LIST";
    public static final String SEARCH = "SEARCH";

    public static class OpenMatDetSoldToList extends BaseAction {
        /**
         * The distributors grid whose selected DistributorModel supplies the DistributorId when
         * the action runs.
         */
        private AbstractWidget distributorsGrid;
        private AbstractWidget addressesGrid;

        public OpenMatDetSoldToList(Director d, AbstractWidget distributorsGrid,
                                    AbstractWidget addressesGrid) {
            super(OPEN_MATDET_SOLDTO_LIST,
                  Glossary.get("glossary.title.matdet.soldto"),
                  UiUtils.createDefaultIcon(FontAwesome.FILE_TEXT, 11f,
                                            UIManager.getColor("Widget.headerTextColor")),
                                            "Открыть список разрешений дистрибьютора", null, null, d);
            this.distributorsGrid = distributorsGrid;
            this.addressesGrid = addressesGrid;
            // Both checks go into one ActionCheckerImpl, so the action depends on the selection
            // state of both grids, even though doIt for this variant reads only the distributor
            // selection.
            ActionCheckerImpl checker = new ActionCheckerImpl();

            checker.addChecker(new WidgetDataSelectionChecker(
                                   WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, distributorsGrid));
            checker.addChecker(new WidgetDataSelectionChecker(
                                   WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, addressesGrid));
            setChecker(checker);
            setActionCode(333);
        }

        /**
         * Each run creates a fresh CommandSwitchForm and parameter set, so nothing carries over
         * between invocations; every parameter is put before actionPerformed(null) fires the
         * switch, which is why that call comes last.
         */
        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm =
                new CommandSwitchForm(director, formNode);
            // The form name joins class name and title with "#", e.g.
            // "compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerMatDetSoldToForm#"
            // followed by the glossary title text.
            commandSwitchForm.putParameter("param_form_name",
                                           ManagerMatDetSoldToForm.class.getName() +
                                           "#" +
                                           Glossary.get("glossary.forms.manager_mat_det_distr_list_form_commands.manager_mat_det_sold_to_form"));
            commandSwitchForm.putParameter("param_ask_when_closing",
                                           true);
            AuCriteria criteria = new AuCriteria();

            // The cast assumes the distributors grid holds DistributorModel rows; any other row
            // type throws ClassCastException before the switch fires.
            DistributorModel dModel =
                (DistributorModel) distributorsGrid.getSelectedObject();

            criteria.setCriterion("DistributorId",
                                  dModel.getId());
            // A fixed level code for this variant; the ship-to command uses a different one, so
            // these two strings decide which MatDetLevel each opened form is filtered on.
            String mdLevel = "KOTD501";

            criteria.setCriterion("MatDetLevel", mdLevel);

            commandSwitchForm.putParameter("param_filter",
                                           criteria);
            // Sets the root level label to "Permissions for the distributor and its delivery
            // addresses"; the ship-to command passes the same text.
            commandSwitchForm.putParameter("param_root_level_name",
                                           "Разрешения для дистрибьютора и его адресов доставки");
            commandSwitchForm.actionPerformed(null);
        }
    }

    /**
     * Same flow as the sold-to command, but the filter also narrows to the one delivery address
     * selected in the second grid.
     */
    public static class OpenMatDetShipToList extends BaseAction {
        private AbstractWidget distributorsGrid;
        private AbstractWidget addressesGrid;

        public OpenMatDetShipToList(Director d, AbstractWidget distributorsGrid,
                                    AbstractWidget addressesGrid) {
            super(OPEN_MATDET_SHIPTO_LIST,
                  Glossary.get("glossary.title.matdet.shipto"),
                  UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 11f,
                                            UIManager.getColor("Widget.headerTextColor")),
                                            "Открыть список разрешений адреса доставки", null, null, d);
            this.distributorsGrid = distributorsGrid;
            this.addressesGrid = addressesGrid;

            setActionCode(333);
            ActionCheckerImpl checker = new ActionCheckerImpl();

            checker.addChecker(new WidgetDataSelectionChecker(
                                   WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, distributorsGrid));
            checker.addChecker(new WidgetDataSelectionChecker(
                                   WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, addressesGrid));
            setChecker(checker);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm =
                new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_form_name",
                                           ManagerMatDetShipToForm.class.getName() +
                                           "#" +
                                           Glossary.get("glossary.forms.manager_mat_det_distr_list_form_commands.manager_mat_det_ship_to_form"));
            commandSwitchForm.putParameter("param_ask_when_closing",
                                           true);
            AuCriteria criteria = new AuCriteria();

            DistributorModel dModel =
                (DistributorModel) distributorsGrid.getSelectedObject();

            criteria.setCriterion("DistributorId",
                                  dModel.getId());
            // The address comes from the second grid, so the filter here carries three criteria
            // (DistributorId, AddressId and MatDetLevel) against two in the sold-to command. The
            // AddressModel cast has the same row-type requirement as the distributor cast.
            AddressModel aModel =
                (AddressModel) addressesGrid.getSelectedObject();

            criteria.setCriterion("AddressId", aModel.getId());
            String mdLevel = "KOTD903";

            criteria.setCriterion("MatDetLevel", mdLevel);
            commandSwitchForm.putParameter("param_filter",
                                           criteria);
            commandSwitchForm.putParameter("param_root_level_name",
                                           "Разрешения для дистрибьютора и его адресов доставки");
            commandSwitchForm.actionPerformed(null);
        }
    }
}
