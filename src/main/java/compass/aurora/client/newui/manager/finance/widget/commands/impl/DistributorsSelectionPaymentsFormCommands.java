/*
 * Provides the actions for the distributor selection payments form. The payments identity action
 * opens PaymentIdentificationForm for the distributor selected in the grid. It passes an
 * AuCriteria built from the row id, the form's date range, the distributor's OID and a language
 * flag. The reset action reloads a widget's datasource with an empty filter, in the same way as
 * the reset in the calculations form commands.
 */
package compass.aurora.client.newui.manager.finance.widget.commands.impl;

import compass.aurora.business.Distributor;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.DistributorsSelectionPaymentsTransformer;
import compass.aurora.client.newui.manager.finance.widget.impl.DistributorsSelectionPaymentsForm;
import compass.aurora.client.newui.manager.finance.widget.impl.PaymentIdentificationForm;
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

public class DistributorsSelectionPaymentsFormCommands
{
    /**
     * Key used by OpenAdjastments, which despite its class name opens the payment identification
     * form.
     */
    public static final String PAYMENTS_IDENTITY = "PAYMENTS_IDENTITY";
    public static final String DISTRIBUTOR_RESET = "DISTRIBUTOR_RESET";

    @SuppressWarnings("serial")
    public static class OpenAdjastments
            extends BaseAction
    {
        private AbstractWidget distributorsGrid;

        public OpenAdjastments(Director director, AbstractWidget distributorsGrid)
        {

            // Label, tooltip and the target form title all come from the same Glossary constant.
            super(
                  PAYMENTS_IDENTITY,
                  Glossary.get(Glossary.DISTRIBUTOR_PAYMENT_IDENTIFICATION_FORM),
                  UiUtils.createDefaultIcon(
                                            FontAwesome.LIST,
                                            11f,
                                            UIManager.getColor("Widget.headerTextColor")),
                  Glossary.get(Glossary.DISTRIBUTOR_PAYMENT_IDENTIFICATION_FORM),
                  null,
                  null,
                  director);

            this.distributorsGrid = distributorsGrid;
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            // Enabled through a single-selection check on the grid, which doIt relies on when
            // reading the selected row.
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
            AuCriteria crit = new AuCriteria("OID", Integer.valueOf(model.getId()));
            // The cast ties this action to DistributorsSelectionPaymentsForm; the dates come from
            // its date filter at press time.
            crit.setCriterion("DateFrom", ((DistributorsSelectionPaymentsForm) formNode)
                    .getDateFilter().getFromDate());
            crit.setCriterion("DateTo", ((DistributorsSelectionPaymentsForm) formNode)
                    .getDateFilter().getToDate());

            DistributorsSelectionPaymentsTransformer transformer = (DistributorsSelectionPaymentsTransformer) ((WidgetDirector) director)
                    .getTransformer();
            // The distributor is looked up in the transformer's loaded list by the same row id
            // used for the OID criterion.
            Distributor distributor = (Distributor) transformer.getDistributorList().getBO(new OID(Integer.valueOf(model.getId())));
            // DistributorId holds the distributor's OID object, while the OID criterion above
            // holds the boxed row id.
            crit.setCriterion("DistributorId", distributor.getOid());
            // The boolean data language flag is sent as a string: true becomes "1", false becomes
            // "0". This filter has no distributorTypeId criterion.
            crit.setCriterion("LanguageData", distributor.getDataLanguage() ? "1" : "0");
            commandSwitchForm.putParameter("param_filter", crit);
            commandSwitchForm
                    .putParameter("param_root_level_name", "Выбор дистрибьюторов");
            // The form name is the PaymentIdentificationForm class name, a '#', then the Glossary
            // title.
            commandSwitchForm.putParameter(
                                           "param_form_name",
                                           PaymentIdentificationForm.class.getName()
                                                   + "#"
                                                   + Glossary.get(Glossary.DISTRIBUTOR_PAYMENT_IDENTIFICATION_FORM));
            // Invoked once the filter, root level name and form name are all set.
            commandSwitchForm.invokeManually();
        }

    }

    @SuppressWarnings("serial")
    public static class OpenDistributorReset
            extends BackgroundAction
    {
        /**
         * Widget to reset; this action carries no selection checker.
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
            // The datasource reload with a new EmptyFilterStub comes before the widget refresh,
            // which gets its own stub.
            widget.getDatasource().reload(new EmptyFilterStub());
            widget.refresh(new EmptyFilterStub());
        }

    }
}
