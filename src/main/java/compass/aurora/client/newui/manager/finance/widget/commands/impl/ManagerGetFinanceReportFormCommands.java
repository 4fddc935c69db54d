/*
 * Builds the toolbar commands of the manager finance report form. One command refreshes the form;
 * each of the others opens a detail form for the same distributor and period. Every opening
 * command reads the distributor and the finance report (or, in one case, dates) from the
 * director's ManagerGetFinanceReportFormTransformer and packs them into an AuCriteria filter. It
 * hands that filter, a root level name and a form spec to a CommandSwitchForm, then invokes it.
 * The commands share no state except the director, its transformer and the inherited formNode, so
 * the transformer must already hold a distributor and report before any doIt runs.
 */
package compass.aurora.client.newui.manager.finance.widget.commands.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.FinanceReport;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.finance.data.impl.ManagerGetFinanceReportFormTransformer;
import compass.aurora.client.newui.manager.finance.widget.impl.CompensationForPriceChangeForm;
import compass.aurora.client.newui.manager.finance.widget.impl.InvoiceInTransitDetailedForm;
import compass.aurora.client.newui.manager.finance.widget.impl.ManagerCorrectionListReportForm;
import compass.aurora.client.newui.manager.finance.widget.impl.ManagerCreditsForm;
import compass.aurora.client.newui.manager.finance.widget.impl.ManagerFrDiscountListForm;
import compass.aurora.client.newui.manager.finance.widget.impl.ManagerIncomingBalanceDetailForm;
import compass.aurora.client.newui.manager.finance.widget.impl.ManagerInvoiceListForm;
import compass.aurora.client.newui.manager.finance.widget.impl.ManagerOutgoingBalanceDetailForm;
import compass.aurora.client.newui.manager.finance.widget.impl.ManagerPaymentsListForm;
import compass.aurora.client.newui.manager.finance.widget.impl.ManagerSalesListForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuCriteria;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Holder only: each nested class is a self-contained action, and a caller creates whichever ones a
 * form needs by passing in its director.
 */
public class ManagerGetFinanceReportFormCommands {

    /**
     * Command identifiers, each passed as the first constructor argument of the matching action
     * below; they must stay distinct so every action keeps its own id.
     */
    public static final String REFRESH = "REFRESH";
    public static final String SALES = "SALES";
    public static final String CREDITS = "CREDITS";
    public static final String ISSUEDCORRECTIONSDETAILS = "ISSUEDCORRECTIONSDETAILS";
    public static final String INVOICESDETAILS = "INVOICESDETAILS";
    public static final String STOCK = "STOCK";
    public static final String TRANSITINVOICES = "TRANSITINVOICES";
    public static final String DISCOUNTSALLOWANCESDETAILS = "DISCOUNTSALLOWANCESDETAILS";
    public static final String PAYMENTSDETAILS = "PAYMENTSDETAILS";
    public static final String INCOMINGBALANCE = "INCOMINGBALANCE";
    public static final String OUTGOINGBALANCE = "OUTGOINGBALANCE";

    /**
     * Reloads the report by stepping the director back from the current form node instead of
     * switching to another form.
     */
    public static class Refresh extends BaseAction {
        public Refresh(Director director) {
            super(REFRESH,
                    Glossary.get("glossary.button.refresh_finace_report"),

                    UiUtils.createDefaultIcon(FontAwesome.REFRESH, 11.0F,
                            UIManager.getColor("Widget.headerTextColor")),

                    Glossary.get("glossary.button.refresh_finace_report"), // tooltip
                    null, // hotkey
                    null, director);

            // Action code 0 is used by every action here except OpenStock, which uses 26.
            setActionCode(0);
        }

        /**
         * Unlike the other actions, this builds no filter and reads nothing from the transformer;
         * the cast fails with ClassCastException if the director is not a WidgetDirector.
         */
        @Override
        protected void doIt() throws Exception {
            ((WidgetDirector) director).back(formNode);
        }

    }

    /**
     * Opens the sales list for the current distributor over the report's date range, filtered also
     * by distributor type.
     */
    public static class OpenSales extends BaseAction {
        public OpenSales(Director director) {
            super(SALES,
                    Glossary.get("glossary.button.sales_finace_report"),

                    UiUtils.createDefaultIcon(FontAwesome.BAR_CHART, 11.0F,
                            UIManager.getColor("Widget.headerTextColor")),

                    Glossary.get("glossary.button.sales_finace_report"), // tooltip
                    null, // hotkey
                    null, director);

            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // The switch is bound to this action's formNode, so the new form is opened relative to
            // the finance report form.
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);

            // Both casts throw ClassCastException if the director or its transformer is of another
            // type. A null distributor or report fails at the next dereference, before any form
            // opens.
            ManagerGetFinanceReportFormTransformer transformer = (ManagerGetFinanceReportFormTransformer) ((WidgetDirector) director).getTransformer();
            Distributor distributor = transformer.getDistributor();
            FinanceReport financeReportOperation = transformer.getFinanceReportOperation();
            // "OID" is the primary key of the filter; the date range comes from the FinanceReport,
            // not from the transformer's own dates.
            AuCriteria crit = new AuCriteria("OID", distributor.getOid());
            crit.setCriterion("DateFrom", financeReportOperation.getDateFrom());
            crit.setCriterion("DateTo", financeReportOperation.getDateTo());
            // Of the opening actions, only Sales, IssuedCorrectionsDetails and
            // DiscountsAllowancesDetails pass the distributor type; the others pass LanguageData
            // instead.
            crit.setCriterion("distributorTypeId", distributor.getDistributorType());

            // The same AuCriteria object is handed over, not copied, so the target form reads
            // exactly the values set above.
            commandSwitchForm.putParameter("param_filter", crit);
            // A fixed literal, not a glossary lookup, so it is not translated like the form title.
            commandSwitchForm.putParameter("param_root_level_name", "Расчеты");
            // Form spec format is "<fully qualified form class>#<localized title>". For example,
            // ManagerSalesListForm yields its class name, then "#", then the glossary text.
            commandSwitchForm.putParameter("param_form_name", ManagerSalesListForm.class.getName() + "#"
                    + Glossary.get("glossary.forms.manager_get_finance_report_form_commands.manager_sales_list_form"));
            // Last step: all three parameters must be put before this call, because the switch
            // runs here.
            commandSwitchForm.invokeManually();

        }
    }

    /**
     * Opens the credits form; LanguageData is "1" when the distributor's data-language flag is
     * true, else "0".
     */
    public static class OpenCredits extends BaseAction {
        public OpenCredits(Director director) {
            super(CREDITS,
                    Glossary.get("glossary.button.credits_finace_report"),

                    UiUtils.createDefaultIcon(FontAwesome.CREDIT_CARD, 11.0F,
                            UIManager.getColor("Widget.headerTextColor")),

                    Glossary.get("glossary.button.credits_finace_report"), // tooltip
                    null, // hotkey
                    null, director);

            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {

            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);

            ManagerGetFinanceReportFormTransformer transformer = (ManagerGetFinanceReportFormTransformer) ((WidgetDirector) director).getTransformer();
            Distributor distributor = transformer.getDistributor();
            FinanceReport financeReportOperation = transformer.getFinanceReportOperation();
            AuCriteria crit = new AuCriteria("OID", distributor.getOid());
            crit.setCriterion("DateFrom", financeReportOperation.getDateFrom());
            crit.setCriterion("DateTo", financeReportOperation.getDateTo());
            // The boolean is encoded as the strings "1" or "0" rather than passed as a Boolean,
            // the same as in every other action that sets LanguageData.
            crit.setCriterion("LanguageData", distributor.getDataLanguage() ? "1" : "0");

            commandSwitchForm.putParameter("param_filter", crit);
            commandSwitchForm.putParameter("param_root_level_name", "Расчеты");
            commandSwitchForm.putParameter("param_form_name", ManagerCreditsForm.class.getName() + "#"
                    + Glossary.get(Glossary.MANAGER_GET_FINANCE_REPORT_FORM_COMMANDS_MANAGER_CREDITS_FORM));
            commandSwitchForm.invokeManually();
        }
    }

    /**
     * Opens the issued corrections list. It differs from its siblings: the key is taken as an int,
     * the dates come from the transformer and the root level name is different.
     */
    public static class OpenIssuedCorrectionsDetails extends BaseAction {
        public OpenIssuedCorrectionsDetails(Director director) {
            super(ISSUEDCORRECTIONSDETAILS,
                    Glossary.get("glossary.button.details_finace_report"),

                    UiUtils.createDefaultIcon(FontAwesome.SEARCH_PLUS, 11.0F,
                            UIManager.getColor("Widget.headerTextColor")),

                    Glossary.get("glossary.button.details_finace_report"), // tooltip
                    null, // hotkey
                    null, director);

            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {

            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);

            ManagerGetFinanceReportFormTransformer transformer = (ManagerGetFinanceReportFormTransformer) ((WidgetDirector) director).getTransformer();
            Distributor distributor = transformer.getDistributor();
            // Uses getOidAsInt where the other actions use getOid, so the "OID" criterion here
            // holds the int form.
            AuCriteria crit = new AuCriteria("OID", distributor.getOidAsInt());

            // Dates are read from the transformer itself, not from the FinanceReport, so they can
            // differ from the range the other actions send if the two are not kept equal.
            crit.setCriterion("DateFrom", transformer.getDateFrom());
            crit.setCriterion("DateTo", transformer.getDateTo());
            crit.setCriterion("distributorTypeId", distributor.getDistributorType());

            commandSwitchForm.putParameter("param_filter", crit);

            // The title gets a trailing space after the glossary text, and its key comes from the
            // distributor-selection glossary group rather than this form's group.
            commandSwitchForm.putParameter("param_form_name", ManagerCorrectionListReportForm.class.getName() + "#"
                    + Glossary.get("glossary.forms.distributor_selection_calculations_form_commands.manager_correction_list_form") + " ");

            // The only action with a different root level literal; here it is also put after the
            // form name, which is harmless since the switch reads them only at invokeManually.
            commandSwitchForm.putParameter("param_root_level_name", "Выбор дистрибьюторов");
            commandSwitchForm.invokeManually();

        }
    }

    /**
     * Opens the invoice list scoped to this report. It carries the most criteria: report id,
     * language flag, the default address and a fixed status.
     */
    public static class OpenInvoicesDetails extends BaseAction {
        public OpenInvoicesDetails(Director director) {
            super(INVOICESDETAILS,
                    Glossary.get("glossary.button.details_finace_report"),

                    UiUtils.createDefaultIcon(FontAwesome.SEARCH_PLUS, 11.0F,
                            UIManager.getColor("Widget.headerTextColor")),

                    Glossary.get("glossary.button.details_finace_report"), // tooltip
                    null, // hotkey
                    null, director);

            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {

            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);

            ManagerGetFinanceReportFormTransformer transformer = (ManagerGetFinanceReportFormTransformer) ((WidgetDirector) director).getTransformer();
            Distributor distributor = transformer.getDistributor();
            FinanceReport financeReportOperation = transformer.getFinanceReportOperation();
            AuCriteria crit = new AuCriteria("OID", distributor.getOid());
            crit.setCriterion("DateFrom", financeReportOperation.getDateFrom());
            crit.setCriterion("DateTo", financeReportOperation.getDateTo());
            // StockReportId is the FinanceReport's own oid, which ties the invoice list to this
            // particular report, not just to the date range.
            crit.setCriterion("StockReportId", financeReportOperation.getOid());
            crit.setCriterion("LanguageData", distributor.getDataLanguage() ? "1" : "0");
            // getDefaultAddress() is dereferenced directly, so a distributor without a default
            // address throws NullPointerException here and no form opens.
            crit.setCriterion("AddressId", distributor.getDefaultAddress().getOid());
            // Status is always the string "1"; this action never asks for any other status.
            crit.setCriterion("Status", "1");

            commandSwitchForm.putParameter("param_filter", crit);
            commandSwitchForm.putParameter("param_root_level_name", "Расчеты");
            commandSwitchForm.putParameter("param_form_name", ManagerInvoiceListForm.class.getName() + "#"
                    + Glossary.get("glossary.forms.manager_get_finance_report_form_commands.manager_invoice_list_form"));
            commandSwitchForm.invokeManually();

        }
    }

    /**
     * Opens the compensation-for-price-change form despite the STOCK id and label. It is the only
     * action with code 26.
     */
    public static class OpenStock extends BaseAction {
        public OpenStock(Director director) {
            super(STOCK,
                    Glossary.get("glossary.button.stock_finace_report"),

                    UiUtils.createDefaultIcon(FontAwesome.CALENDAR_O, 11.0F,
                            UIManager.getColor("Widget.headerTextColor")),

                    Glossary.get("glossary.button.stock_finace_report"), // tooltip
                    null, // hotkey
                    null, director);

            // The other actions all use 0; this non-zero code is passed to the base class
            // unchanged.
            setActionCode(26);
        }

        @Override
        protected void doIt() throws Exception {

            ManagerGetFinanceReportFormTransformer transformer = (ManagerGetFinanceReportFormTransformer) ((WidgetDirector) director).getTransformer();
            Distributor distributor = transformer.getDistributor();
            FinanceReport financeReportOperation = transformer.getFinanceReportOperation();

            // Here and in OpenTransitInvoices, the oid and dates are converted to strings before
            // being set, unlike the other actions; a null oid or date throws NullPointerException
            // on toString.
            AuCriteria crit = new AuCriteria("OID", distributor.getOid().toString());
            crit.setCriterion("DateFrom", financeReportOperation.getDateFrom().toString());
            crit.setCriterion("DateTo", financeReportOperation.getDateTo().toString());
            crit.setCriterion("LanguageData", distributor.getDataLanguage() ? "1" : "0");

            // The switch is created after the filter here, while the other actions create it
            // first; the order does not matter because nothing reaches the switch before
            // putParameter.
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_filter", crit);
            commandSwitchForm.putParameter("param_root_level_name", "Расчеты");
            // Form spec: CompensationForPriceChangeForm class name + "#" + its glossary title.
            commandSwitchForm.putParameter("param_form_name", CompensationForPriceChangeForm.class.getName() + "#"
                    + Glossary.get("glossary.forms.manager_get_finance_report_form_commands.compensation_for_price_change_form"));
            commandSwitchForm.invokeManually();
        }
    }

    /**
     * Opens the detailed in-transit invoice form with the same string-converted criteria as
     * OpenStock.
     */
    public static class OpenTransitInvoices extends BaseAction {
        public OpenTransitInvoices(Director director) {
            super(TRANSITINVOICES,
                    Glossary.get("glossary.button.transit_invoices_finace_report"),

                    UiUtils.createDefaultIcon(FontAwesome.RETWEET, 11.0F,
                            UIManager.getColor("Widget.headerTextColor")),

                    Glossary.get("glossary.button.transit_invoices_finace_report"), // tooltip
                    null, // hotkey
                    null, director);

            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {

            ManagerGetFinanceReportFormTransformer transformer = (ManagerGetFinanceReportFormTransformer) ((WidgetDirector) director).getTransformer();
            Distributor distributor = transformer.getDistributor();
            FinanceReport financeReportOperation = transformer.getFinanceReportOperation();

            // Same key, date and language criteria as OpenStock, also as strings, so both target
            // forms receive the same filter shape.
            AuCriteria crit = new AuCriteria("OID", distributor.getOid().toString());
            crit.setCriterion("DateFrom", financeReportOperation.getDateFrom().toString());
            crit.setCriterion("DateTo", financeReportOperation.getDateTo().toString());
            crit.setCriterion("LanguageData", distributor.getDataLanguage() ? "1" : "0");

            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_filter", crit);
            commandSwitchForm.putParameter("param_root_level_name", "Расчеты");
            commandSwitchForm.putParameter("param_form_name", InvoiceInTransitDetailedForm.class.getName() + "#"
                    + Glossary.get("glossary.forms.manager_get_finance_report_form_commands.invoice_in_transit_detailed_form"));
            commandSwitchForm.invokeManually();

        }
    }

    /**
     * Opens the discount list for the distributor and period, filtered by distributor type like
     * OpenSales.
     */
    public static class OpenDiscountsAllowancesDetails extends BaseAction {
        public OpenDiscountsAllowancesDetails(Director director) {
            super(DISCOUNTSALLOWANCESDETAILS,
                    Glossary.get("glossary.button.details_finace_report"),

                    UiUtils.createDefaultIcon(FontAwesome.SEARCH_PLUS, 11.0F,
                            UIManager.getColor("Widget.headerTextColor")),

                    Glossary.get("glossary.button.details_finace_report"), // tooltip
                    null, // hotkey
                    null, director);

            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {

            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);

            ManagerGetFinanceReportFormTransformer transformer = (ManagerGetFinanceReportFormTransformer) ((WidgetDirector) director).getTransformer();
            Distributor distributor = transformer.getDistributor();
            FinanceReport financeReportOperation = transformer.getFinanceReportOperation();
            AuCriteria crit = new AuCriteria("OID", distributor.getOid());
            crit.setCriterion("DateFrom", financeReportOperation.getDateFrom());
            crit.setCriterion("DateTo", financeReportOperation.getDateTo());

            // Distributor type is passed as returned, unconverted, the same as in OpenSales.
            crit.setCriterion("distributorTypeId", distributor.getDistributorType());

            commandSwitchForm.putParameter("param_filter", crit);
            commandSwitchForm.putParameter("param_root_level_name", "Расчеты");
            commandSwitchForm.putParameter("param_form_name", ManagerFrDiscountListForm.class.getName() + "#"
                    + Glossary.get("glossary.forms.manager_get_finance_report_form_commands.manager_fr_discount_list_form"));
            commandSwitchForm.invokeManually();

        }
    }

    /**
     * Opens the payments list with the key, date range and language flag.
     */
    public static class OpenPaymentsDetails extends BaseAction {
        public OpenPaymentsDetails(Director director) {
            super(PAYMENTSDETAILS,
                    Glossary.get("glossary.button.details_finace_report"),

                    UiUtils.createDefaultIcon(FontAwesome.SEARCH_PLUS, 11.0F,
                            UIManager.getColor("Widget.headerTextColor")),

                    Glossary.get("glossary.button.details_finace_report"), // tooltip
                    null, // hotkey
                    null, director);

            setActionCode(0);

        }

        @Override
        protected void doIt() throws Exception {

            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);

            ManagerGetFinanceReportFormTransformer transformer = (ManagerGetFinanceReportFormTransformer) ((WidgetDirector) director).getTransformer();
            Distributor distributor = transformer.getDistributor();
            FinanceReport financeReportOperation = transformer.getFinanceReportOperation();
            AuCriteria crit = new AuCriteria("OID", distributor.getOid());
            crit.setCriterion("DateFrom", financeReportOperation.getDateFrom());
            crit.setCriterion("DateTo", financeReportOperation.getDateTo());
            crit.setCriterion("LanguageData", distributor.getDataLanguage() ? "1" : "0");

            commandSwitchForm.putParameter("param_filter", crit);
            commandSwitchForm.putParameter("param_root_level_name", "Расчеты");
            // Title key comes from a Glossary constant here and in OpenCredits, while the other
            // actions pass the key as a string literal.
            commandSwitchForm.putParameter("param_form_name", ManagerPaymentsListForm.class.getName() + "#"
                    + Glossary.get(Glossary.MANAGER_GET_FINANCE_REPORT_FORM_COMMANDS_MANAGER_PAYMENTS_LIST_FORM));
            commandSwitchForm.invokeManually();
        }
    }

    /**
     * Opens the incoming balance detail form; ManagerIncomingBalanceDetailFormCommands switches
     * that form between client and payer views.
     */
    public static class OpenIncomingBalance extends BaseAction {
        public OpenIncomingBalance(Director director) {
            super(INCOMINGBALANCE,
                    Glossary.get("glossary.button.incoming_balance_finace_report"),

                    UiUtils.createDefaultIcon(FontAwesome.CARET_SQUARE_O_UP, 11.0F,
                            UIManager.getColor("Widget.headerTextColor")),

                    Glossary.get("glossary.button.incoming_balance_finace_report"), // tooltip
                    null, // hotkey
                    null, director);

            setActionCode(0);

        }

        @Override
        protected void doIt() throws Exception {

            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);

            ManagerGetFinanceReportFormTransformer transformer = (ManagerGetFinanceReportFormTransformer) ((WidgetDirector) director).getTransformer();
            Distributor distributor = transformer.getDistributor();
            FinanceReport financeReportOperation = transformer.getFinanceReportOperation();
            AuCriteria crit = new AuCriteria("OID", distributor.getOid());
            crit.setCriterion("DateFrom", financeReportOperation.getDateFrom());
            crit.setCriterion("DateTo", financeReportOperation.getDateTo());
            crit.setCriterion("LanguageData", distributor.getDataLanguage() ? "1" : "0");

            commandSwitchForm.putParameter("param_filter", crit);
            commandSwitchForm.putParameter("param_root_level_name", "Расчеты");
            // The target class is ManagerIncomingBalanceDetailForm, whose header and center widget
            // names are what the Client and Payer actions look up.
            commandSwitchForm.putParameter("param_form_name", ManagerIncomingBalanceDetailForm.class.getName() + "#"
                    + Glossary.get("glossary.forms.manager_get_finance_report_form_commands.manager_incoming_balance_detail_form"));
            commandSwitchForm.invokeManually();
        }
    }

    /**
     * Mirror of OpenIncomingBalance for the outgoing balance, with the same criteria and the same
     * root level literal.
     */
    public static class OpenOutgoingBalance extends BaseAction {
        public OpenOutgoingBalance(Director director) {
            super(OUTGOINGBALANCE,
                    Glossary.get("glossary.button.outgoing_balance_finace_report"),

                    UiUtils.createDefaultIcon(FontAwesome.CARET_SQUARE_O_DOWN, 11.0F,
                            UIManager.getColor("Widget.headerTextColor")),

                    Glossary.get("glossary.button.outgoing_balance_finace_report"), // tooltip
                    null, // hotkey
                    null, director);

            setActionCode(0);

        }

        @Override
        protected void doIt() throws Exception {

            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);

            ManagerGetFinanceReportFormTransformer transformer = (ManagerGetFinanceReportFormTransformer) ((WidgetDirector) director).getTransformer();
            Distributor distributor = transformer.getDistributor();
            FinanceReport financeReportOperation = transformer.getFinanceReportOperation();
            AuCriteria crit = new AuCriteria("OID", distributor.getOid());
            crit.setCriterion("DateFrom", financeReportOperation.getDateFrom());
            crit.setCriterion("DateTo", financeReportOperation.getDateTo());
            crit.setCriterion("LanguageData", distributor.getDataLanguage() ? "1" : "0");

            commandSwitchForm.putParameter("param_filter", crit);
            commandSwitchForm.putParameter("param_root_level_name", "Расчеты");
            // Only the form class and glossary key differ from OpenIncomingBalance.
            commandSwitchForm.putParameter("param_form_name", ManagerOutgoingBalanceDetailForm.class.getName() + "#"
                    + Glossary.get("glossary.forms.manager_get_finance_report_form_commands.manager_outgoing_balance_detail_form"));
            commandSwitchForm.invokeManually();
        }
    }

}
