/*
 * Provides the actions for the distributor selection calculations form. Four of them open another
 * form for the distributor selected in the grid: each reads the selected row's id and builds an
 * AuCriteria from that id and the form's date range. It passes the criteria, a fixed root level
 * label and a target form name to a CommandSwitchForm, which is then invoked directly. Three of
 * those four also look the distributor up in the transformer's distributor list to add its type
 * id. The reset action needs no selection and reloads a widget's datasource with an empty filter.
 */
package compass.aurora.client.newui.manager.finance.widget.commands.impl;

import compass.aurora.business.Distributor;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.DistributorsSelectionCalculationsTransformer;
import compass.aurora.client.newui.manager.finance.widget.impl.DistributorsSelectionCalculationsForm;
import compass.aurora.client.newui.manager.finance.widget.impl.ManagerCorrectionListForm;
import compass.aurora.client.newui.manager.finance.widget.impl.ManagerCreditLinesForm;
import compass.aurora.client.newui.manager.finance.widget.impl.ManagerDiscountListForm;
import compass.aurora.client.newui.manager.finance.widget.impl.ManagerGetFinanceReportForm;
import compass.aurora.client.newui.widget.AbstractWidget;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class DistributorSelectionCalculationsFormCommands
{
    /**
     * Action keys, one per action below; DISTRIBUTOR_RESET has the same value as the key of the
     * reset action in the payments form commands.
     */
    public static final String DISTRIBUTOR_REPORTS = "DISTRIBUTOR_REPORTS";
    public static final String RESET_FILTERS = "SELECTED_AVAILABLE_DOWN";
    public static final String ADJASTMENTS = "ADJASTMENTS";
    public static final String KREDIT_LINES = "KREDIT_LINES";
    public static final String DISCOUNTS_ALLOWANCES = "DISCOUNTS_ALLOWANCES";
    public static final String DISTRIBUTOR_RESET = "DISTRIBUTOR_RESET";

    @SuppressWarnings("serial")
    public static class OpenDistributorReports
            extends BaseAction
    {
        /**
         * Grid whose selection both enables this action and supplies the distributor id that doIt
         * reads.
         */
        private AbstractWidget distributorsGrid;

        public OpenDistributorReports(Director director, AbstractWidget distributorsGrid)
        {

            // Label and tooltip both come from the same Glossary key; the icon is FontAwesome
            // FILE_TEXT at size 11 in Widget.headerTextColor.
            super(
                  DISTRIBUTOR_REPORTS,
                  Glossary.get("glossary.button.get_report_distr_calculations"),
                  UiUtils.createDefaultIcon(
                                            FontAwesome.FILE_TEXT,
                                            11f,
                                            UIManager.getColor("Widget.headerTextColor")),
                  Glossary.get("glossary.button.get_report_distr_calculations"),
                  null,
                  null,
                  director);

            this.distributorsGrid = distributorsGrid;
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            // The action is enabled through a single-selection check on the grid, which doIt
            // relies on when it casts getSelectedObject to one DataModel.
            actionChecker.addChecker(new WidgetDataSelectionChecker(
                    WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION,
                    distributorsGrid));
            setChecker(actionChecker);

            // Action code 17 here, while every other action in this file sets 0.
            setActionCode(17);
        }

        @Override
        protected void doIt()
                throws Exception
        {
            CommandSwitchForm commandSwitchForm;
            // formNode is the form this action belongs to; it is the switch's source and, below,
            // the source of the date range.
            commandSwitchForm = new CommandSwitchForm(director, formNode);

            DataModel model = (DataModel) distributorsGrid.getSelectedObject();
            // The row id is boxed into the OID criterion. Example: a selected row with id 42 gives
            // OID = 42, and the same 42 is used for the distributor lookup below.
            AuCriteria crit = new AuCriteria("OID", Integer.valueOf(model.getId()));
            // The cast requires the action to sit on a DistributorsSelectionCalculationsForm; the
            // dates are read at press time, so the target form gets the range currently set in the
            // date filter.
            crit.setCriterion("DateFrom", ((DistributorsSelectionCalculationsForm) formNode)
                    .getDateFilter().getFromDate());
            crit.setCriterion("DateTo", ((DistributorsSelectionCalculationsForm) formNode)
                    .getDateFilter().getToDate());

            // Both the director and its transformer are cast to the calculations types, so this
            // action only works under that form's director.
            DistributorsSelectionCalculationsTransformer transformer = (DistributorsSelectionCalculationsTransformer) ((WidgetDirector) director)
                    .getTransformer();
            // The distributor is fetched by the row id from the transformer's already loaded list,
            // not from the grid row, and its type id is added as the distributorTypeId criterion.
            Distributor distributor = (Distributor) transformer.getDistributorList().getBO(new OID(Integer.valueOf(model.getId())));
            crit.setCriterion("distributorTypeId", Integer.valueOf(distributor.getDistributorType()));

            // param_filter carries the criteria to the target form; the root level name is a fixed
            // label, not a Glossary entry like the form title.
            commandSwitchForm.putParameter("param_filter", crit);
            commandSwitchForm
                    .putParameter("param_root_level_name", "Выбор дистрибьюторов");
            // The form name is the target class name, a '#', then its localized title from
            // Glossary, giving the full ManagerGetFinanceReportForm class name followed by #title.
            commandSwitchForm.putParameter(
                                           "param_form_name",
                                           ManagerGetFinanceReportForm.class.getName()
                                                   + "#"
                                                   + Glossary.get("glossary.forms.distributor_selection_calculations_form_commands.manager_get_finance_report_form"));
            // Performs the switch once all three parameters are in place.
            commandSwitchForm.invokeManually();
        }

    }

    @SuppressWarnings("serial")
    public static class OpenAdjastments
            extends BaseAction
    {
        /**
         * Same role as the grid field of OpenDistributorReports: it gates the action and supplies
         * the selected row.
         */
        private AbstractWidget distributorsGrid;

        public OpenAdjastments(Director director, AbstractWidget distributorsGrid)
        {

            super(
                  ADJASTMENTS,
                  Glossary.get("glossary.button.adjastments_distr_calculations"),
                  UiUtils.createDefaultIcon(
                                            FontAwesome.LIST,
                                            11f,
                                            UIManager.getColor("Widget.headerTextColor")),
                  Glossary.get("glossary.button.adjastments_distr_calculations"),
                  null,
                  null,
                  director);

            this.distributorsGrid = distributorsGrid;
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            // Same single-selection gate as the reports action.
            actionChecker.addChecker(new WidgetDataSelectionChecker(
                    WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION,
                    distributorsGrid));
            setChecker(actionChecker);

            setActionCode(0);
        }

        @Override
        protected void doIt()
                throws Exception
        {
            CommandSwitchForm commandSwitchForm;
            commandSwitchForm = new CommandSwitchForm(director, formNode);

            DataModel model = (DataModel) distributorsGrid.getSelectedObject();
            // Builds the same OID, DateFrom, DateTo and distributorTypeId criteria as
            // OpenDistributorReports; only the target form differs.
            AuCriteria crit = new AuCriteria("OID", Integer.valueOf(model.getId()));
            crit.setCriterion("DateFrom", ((DistributorsSelectionCalculationsForm) formNode)
                    .getDateFilter().getFromDate());
            crit.setCriterion("DateTo", ((DistributorsSelectionCalculationsForm) formNode)
                    .getDateFilter().getToDate());

            DistributorsSelectionCalculationsTransformer transformer = (DistributorsSelectionCalculationsTransformer) ((WidgetDirector) director)
                    .getTransformer();
            Distributor distributor = (Distributor) transformer.getDistributorList().getBO(new OID(Integer.valueOf(model.getId())));
            crit.setCriterion("distributorTypeId", Integer.valueOf(distributor.getDistributorType()));

            commandSwitchForm.putParameter("param_filter", crit);
            commandSwitchForm
                    .putParameter("param_root_level_name", "Выбор дистрибьюторов");
            // Targets ManagerCorrectionListForm, titled from its own Glossary key.
            commandSwitchForm.putParameter(
                                           "param_form_name",
                                           ManagerCorrectionListForm.class.getName()
                                                   + "#"
                                                   + Glossary.get("glossary.forms.distributor_selection_calculations_form_commands.manager_correction_list_form"));
            commandSwitchForm.invokeManually();
        }

    }

    @SuppressWarnings("serial")
    public static class OpenKreditLines
            extends BaseAction
    {
        private AbstractWidget distributorsGrid;

        public OpenKreditLines(Director director, AbstractWidget distributorsGrid)
        {

            super(
                  KREDIT_LINES,
                  Glossary.get("glossary.button.credit_lines_distr_calculations"),
                  UiUtils.createDefaultIcon(
                                            FontAwesome.CREDIT_CARD,
                                            11f,
                                            UIManager.getColor("Widget.headerTextColor")),
                  Glossary.get("glossary.button.credit_lines_distr_calculations"),
                  null,
                  null,
                  director);

            this.distributorsGrid = distributorsGrid;
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            // Same single-selection gate as the reports action.
            actionChecker.addChecker(new WidgetDataSelectionChecker(
                    WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION,
                    distributorsGrid));
            setChecker(actionChecker);

            setActionCode(0);
        }

        @Override
        protected void doIt()
                throws Exception
        {
            CommandSwitchForm commandSwitchForm;
            commandSwitchForm = new CommandSwitchForm(director, formNode);

            DataModel model = (DataModel) distributorsGrid.getSelectedObject();
            // Unlike the other open actions, this one adds no distributorTypeId and never reads
            // the transformer, so only OID, DateFrom and DateTo reach the credit lines form.
            AuCriteria crit = new AuCriteria("OID", Integer.valueOf(model.getId()));
            crit.setCriterion("DateFrom", ((DistributorsSelectionCalculationsForm) formNode)
                    .getDateFilter().getFromDate());
            crit.setCriterion("DateTo", ((DistributorsSelectionCalculationsForm) formNode)
                    .getDateFilter().getToDate());

            commandSwitchForm.putParameter("param_filter", crit);
            commandSwitchForm
                    .putParameter("param_root_level_name", "Выбор дистрибьюторов");
            // The title comes through a Glossary constant rather than a literal key string.
            commandSwitchForm.putParameter(
                                           "param_form_name",
                                           ManagerCreditLinesForm.class.getName()
                                                   + "#"
                                                   + Glossary.get(Glossary.DISTRIBUTOR_SELECTION_CALCULATIONS_FORM_COMMANDS_MANAGER_CREDIT_LINES_FORM));
            commandSwitchForm.invokeManually();
        }

    }

    @SuppressWarnings("serial")
    public static class OpenDiscountsAllowances
            extends BaseAction
    {
        private AbstractWidget distributorsGrid;

        public OpenDiscountsAllowances(Director director, AbstractWidget distributorsGrid)
        {

            super(
                  DISCOUNTS_ALLOWANCES,
                  Glossary.get("glossary.button.discounts_distr_calculations"),
                  UiUtils.createDefaultIcon(
                                            FontAwesome.TAG,
                                            11f,
                                            UIManager.getColor("Widget.headerTextColor")),
                  Glossary.get("glossary.button.discounts_distr_calculations"),
                  null,
                  null,
                  director);

            this.distributorsGrid = distributorsGrid;
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new WidgetDataSelectionChecker(
                    WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION,
                    distributorsGrid));
            setChecker(actionChecker);

            setActionCode(0);
        }

        @Override
        protected void doIt()
                throws Exception
        {
            CommandSwitchForm commandSwitchForm;
            commandSwitchForm = new CommandSwitchForm(director, formNode);

            DataModel model = (DataModel) distributorsGrid.getSelectedObject();
            // Same criteria as the reports action, including the distributorTypeId taken from the
            // distributor looked up by row id.
            AuCriteria crit = new AuCriteria("OID", Integer.valueOf(model.getId()));
            crit.setCriterion("DateFrom", ((DistributorsSelectionCalculationsForm) formNode)
                    .getDateFilter().getFromDate());
            crit.setCriterion("DateTo", ((DistributorsSelectionCalculationsForm) formNode)
                    .getDateFilter().getToDate());

            DistributorsSelectionCalculationsTransformer transformer = (DistributorsSelectionCalculationsTransformer) ((WidgetDirector) director)
                    .getTransformer();
            Distributor distributor = (Distributor) transformer.getDistributorList().getBO(new OID(Integer.valueOf(model.getId())));
            crit.setCriterion("distributorTypeId", Integer.valueOf(distributor.getDistributorType()));

            commandSwitchForm.putParameter("param_filter", crit);
            commandSwitchForm
                    .putParameter("param_root_level_name", "Выбор дистрибьюторов");
            // Targets ManagerDiscountListForm, titled from its own Glossary key.
            commandSwitchForm.putParameter(
                                           "param_form_name",
                                           ManagerDiscountListForm.class.getName()
                                                   + "#"
                                                   + Glossary.get("glossary.forms.distributor_selection_calculations_form_commands.manager_discount_list_form"));
            commandSwitchForm.invokeManually();
        }

    }

    @SuppressWarnings("serial")
    public static class OpenDistributorReset
            extends BackgroundAction
    {
        /**
         * Widget whose datasource is reset; no selection checker is attached here, unlike the four
         * open actions.
         */
        private GenericWidget widget;

        public OpenDistributorReset(Director director, GenericWidget widget)
        {

            super(
                  DISTRIBUTOR_RESET,
                  Glossary.get("glossary.button.reset_distr_calculations"),
                  UiUtils.createDefaultIcon(
                                            FontAwesome.USER_TIMES,
                                            11f,
                                            UIManager.getColor("Widget.headerTextColor")),
                  Glossary.get("glossary.button.reset_distr_calculations"),
                  null,
                  null,
                  director);

            this.widget = widget;

            setActionCode(0);
        }

        @Override
        protected void doIt()
                throws Exception
        {
            // The datasource is reloaded with a new EmptyFilterStub before the widget is
            // refreshed, and the refresh gets a separate stub instance of its own.
            widget.getDatasource().reload(new EmptyFilterStub());
            widget.refresh(new EmptyFilterStub());
        }

    }
}
