/*
 * Maps command-name strings to menu actions that open manager forms. The constructor builds one
 * action for each name, all around a single Director. Callers fetch an action by its name constant
 * through getCommand and trigger it through what BaseAction exposes. Each action's doIt either
 * passes a form description to a CommandSwitchForm or, for the direct delivery list, builds and
 * shows a modal form itself. The table is filled only in the constructor and is never changed
 * afterwards.
 */
package compass.aurora.client.newui.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.claims.widget.impl.DistributorsSelectionClaimsForm;
import compass.aurora.client.newui.manager.finance.widget.impl.DistributorsSelectionCalculationsForm;
import compass.aurora.client.newui.manager.masterdata.widget.impl.DistributorsSelectionDistributorParametersForm;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerDistributorTypeListForm;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerMatDetDistrChannelForm;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerMatDetDistrChannelPlantForm;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerMatDetDistrListForm;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerMatDetListPlantForm;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerMatDetPricePlantForm;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerMatDetPriceTypeForm;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerMatDetReconciliationForm;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerMatDetSalesOrgForm;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerProductGroupListForm;
import compass.aurora.client.newui.manager.masterdata.widget.impl.PriceListForm;
import compass.aurora.client.newui.manager.monitoring.widget.impl.IDOCMonitoringForm;
import compass.aurora.client.newui.manager.monitoring.widget.impl.PriceReprocessingForm;
import compass.aurora.client.newui.manager.ordering.directdelivery.widget.impl.ManagerDirectDeliveryAssignForm;
import compass.aurora.client.newui.manager.ordering.directdelivery.widget.impl.ManagerDirectDeliveryListForm;
import compass.aurora.client.newui.manager.ordering.widget.impl.DistributorsSelectionOrderInquiryForm;
import compass.aurora.client.newui.manager.ordering.widget.impl.DistributorsSelectionQuotasForm;
import compass.aurora.client.newui.manager.ordering.widget.impl.ManagerQuotaImportForm;
import compass.aurora.client.newui.manager.quiz.widget.impl.ManagerQuizListForm;
import compass.aurora.client.newui.manager.reporting.widget.impl.DistributorsSelectionSocratReportsForm;
import compass.aurora.client.newui.manager.stock.widget.impl.DistributorsSelectionReportsForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.ProductListForm;
import compass.aurora.client.service.Glossary;

import java.util.HashMap;
import java.util.Map;

import jiconfont.icons.FontAwesome;

/**
 * Holds the name-to-action table. Every public string constant below is registered as a key, 25 in
 * all, so a lookup with any other string returns null instead of failing. Eight of the inner
 * action classes are public and the rest private, so outside code can name only those eight types,
 * but getCommand hands out every one of them as a plain BaseAction.
 */
public class ArchiveCommands {
    /**
     * Each constant is both the key in commands and the first argument the matching action passes
     * to its BaseAction constructor, so the action and its table entry always share the same name.
     */
    public static final String INQUIRES_AND_ORDERS = "inquires_and_orders";
    public static final String QUOTAS = "quotas";
    public static final String IMPORT_QUOTAS = "import_quotas";
    /**
     * Keys are matched exactly by the HashMap, so case matters: this value is upper case while its
     * neighbours are lower case.
     */
    public static final String CLAIMS = "CLAIMS";
    /**
     * The stored value "distributor_reports_list" does not echo the constant's name, so callers
     * must pass the constant rather than spelling the command name themselves.
     */
    public static final String STOCK_REPORTS = "distributor_reports_list";
    public static final String PRODUCT_GROUP_LIST = "product_group_list";
    public static final String PRODUCT_LIST = "product_list";
    public static final String DISTRIBUTOR_TYPE_LIST = "distributor_type_list";
    public static final String GET_DD_LISTS = "get_dd_lists";
    public static final String GET_DD_DISTRIBUTOR_LIST = "get_dd_distributor_list";
    // данные
    public static final String GET_MD_PLANT_LIST = "GET_MD_PLANT_LIST";
    /**
     * Like the entry above, these master data keys use their own constant name, in upper case, as
     * the string value.
     */
    public static final String GET_MD_PRICETYPE_LIST = "GET_MD_PRICETYPE_LIST";
    public static final String GET_MD_DISTR_CHANNEL_LIST = "GET_MD_DISTR_CHANNEL_LIST";
    public static final String GET_MD_SALES_ORG_LIST = "GET_MD_SALES_ORG_LIST";
    public static final String GET_MD_PRICE_PLANT_LIST = "GET_MD_PRICE_PLANT_LIST";
    public static final String GET_MD_DISTRCHANNEL_PLANT_LIST = "GET_MD_DISTRCHANNEL_PLANT_LIST";
    public static final String GET_MD_SOLD_SHIP_LIST = "GET_MD_SOLD_SHIP_LIST";
    public static final String TO_MD_RECONCILIATION_FORM = "TO_MD_RECONCILIATION_FORM";

    /**
     * DISTRIBUTORS and PRICE_LIST are opened under the same master data root level as the product
     * and distributor type lists.
     */
    public static final String DISTRIBUTORS = "DISTRIBUTORS";
    public static final String PRICE_LIST = "PRICE_LIST";
    /**
     * Both monitoring keys lead to forms placed under the "Мониторинг" root level.
     */
    public static final String GET_IDOCS_LIST = "GET_IDOCS_LIST";
    public static final String PRICE_REPROCESSING = "PRICE_REPROCESSING";

    /**
     * Opens the quiz list form, whose root level is "Рассылка".
     */
    public static final String GET_QUIZ_LIST = "GET_QUIZ_LIST";

    public static final String GET_REPORTING_DISTRIBUTOR_LIST = "GET_REPORTING_DISTRIBUTOR_LIST";
    /**
     * The value is "GET_DISTRIBUTOR_CALCULATIONS_LIST", without the S that the constant's name
     * has, so a hand-typed name built from the constant's name finds nothing.
     */
    public static final String GET_DISTRIBUTORS_CALCULATIONS_LIST = "GET_DISTRIBUTOR_CALCULATIONS_LIST";

    /**
     * A raw map from key string to BaseAction. It is written only by the constructor and read only
     * by getCommand, which casts each value back to BaseAction.
     */
    private Map commands = new HashMap();
    /**
     * The Director shared by every action. getCommand also uses it as its readiness check.
     */
    private Director director;

    /**
     * Builds all 25 actions eagerly, one for each key. Each put uses a distinct key, so no entry
     * replaces another; a repeated key would silently overwrite the earlier action.
     */
    public ArchiveCommands(Director director) {
        this.director = director;

        // инициализация команд
        commands.put(INQUIRES_AND_ORDERS, new OpenInquiresAndOrdersForm(this.director));
        commands.put(QUOTAS, new OpenQuotasForm(this.director));
        commands.put(IMPORT_QUOTAS, new OpenImportQuotasForm(this.director));
        commands.put(GET_DD_LISTS, new OpenDirectDeliveryListForm(this.director));
        commands.put(GET_DD_DISTRIBUTOR_LIST, new OpenDirectDeliveryAssignForm(this.director));
        commands.put(CLAIMS, new OpenClaimsForm(this.director));
        commands.put(STOCK_REPORTS, new OpenDistributorsSelectionFromStockReportsForm(this.director));
        commands.put(PRODUCT_GROUP_LIST, new OpenProductGroupListForm(this.director));
        commands.put(PRODUCT_LIST, new OpenProductListForm(this.director));
        commands.put(DISTRIBUTOR_TYPE_LIST, new OpenDistributorTypeListForm(this.director));
        commands.put(PRICE_LIST, new OpenPriceListForm(this.director));
        // The DISTRIBUTORS key opens the distributor parameters selection form under master data.
        commands.put(DISTRIBUTORS, new OpenDistributorParamtersForm(this.director));
        //данные
        commands.put(GET_MD_PLANT_LIST, new OpenMatDetPlantListForm(this.director));
        commands.put(GET_MD_PRICETYPE_LIST, new OpenMatDetPriceTypeForm(this.director));
        commands.put(GET_MD_DISTR_CHANNEL_LIST, new OpenMatDetDistrChannelForm(this.director));
        commands.put(GET_MD_SALES_ORG_LIST, new OpenMatDetSalesOrgForm(this.director));
        commands.put(GET_MD_PRICE_PLANT_LIST, new OpenMatDetPricePlantForm(this.director));
        commands.put(GET_MD_DISTRCHANNEL_PLANT_LIST, new OpenMatDetDistrChannelPlantForm(this.director));
        commands.put(GET_MD_SOLD_SHIP_LIST, new OpenMatDetSoldShipForm(this.director));
        commands.put(TO_MD_RECONCILIATION_FORM, new OpenMatDetReconciliationForm(this.director));

        // Monitoring and mailing actions, declared as private classes near the end of the file.
        commands.put(GET_IDOCS_LIST, new OpenIDOCsList(this.director));
        commands.put(PRICE_REPROCESSING, new OpenPriceReprocessingList(this.director));
        commands.put(GET_QUIZ_LIST, new OpenQuizListForm(this.director));

        // Two distributor selection actions whose constructors both set action code 0, as the
        // stock reports one does.
        commands.put(GET_REPORTING_DISTRIBUTOR_LIST, new OpenDistributorSelectionForSocratReportingForm(this.director));
        commands.put(GET_DISTRIBUTORS_CALCULATIONS_LIST, new OpenDistributorsSelectionCalculationsForm(this.director));
    }

    /**
     * Returns the action for an exact key, or null when the name is unknown or null; no null key
     * is ever stored. The exception arises only when the registry was built with a null Director.
     * In that case the actions were still created, but none is handed out.
     */
    public BaseAction getCommand(String commandName) {
        // Checked on every call rather than once in the constructor. A registry made with null
        // therefore fails only when a command is asked for.
        if (this.director == null)
            throw new UnsupportedOperationException(
                "Command array must be initialized before using!");
        // The cast cannot fail, because the constructor stores only BaseAction subclasses.
        return (BaseAction)commands.get(commandName);
    }

    /**
     * Opens the inquiries and orders distributor selection. It is labelled from the glossary and
     * uses an empty description.
     */
    public class OpenInquiresAndOrdersForm extends BaseAction {
        public OpenInquiresAndOrdersForm(Director director) {
            super(INQUIRES_AND_ORDERS, Glossary.get("glossary.button.inquiries_and_orders"), UiUtils.createDefaultIcon(FontAwesome.FILE_TEXT), "", null, null, director);
            setActionCode(1);
            // The constructor calls setActionCode twice, first with 1 and then with 5.
            setActionCode(5);
        }

        @Override
        protected void doIt() throws Exception {
            // The common pattern: a CommandSwitchForm is bound to the shared director and to this
            // action's formNode. It is given the form name and root level, then fired. formNode is
            // read when doIt runs, not when the action is built.
            CommandSwitchForm action = new CommandSwitchForm(director, this.formNode);
            // The parameter is the fully qualified class name, a "#", then the localized title,
            // for example
            // "compass.aurora.client.newui.manager.ordering.widget.impl.DistributorsSelectionOrderInquiryForm#"
            // followed by the glossary text.
            action.putParameter("param_form_name", DistributorsSelectionOrderInquiryForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.distributors_selection_order_inquiry_form"));
            // The root level name is fixed text, not a glossary lookup, even though this action's
            // label does come from the glossary.
            action.putParameter("param_root_level_name", "Заявки и заказы");
            // Fires the switch with a null event, so nothing read from an event object is
            // available to it.
            action.actionPerformed(null);
        }
    }

    /**
     * The quotas action uses hard-coded label and root level strings instead of glossary keys, and
     * action code 87.
     */
    public class OpenQuotasForm extends BaseAction {
        public OpenQuotasForm(Director director) {
            super(QUOTAS, "Распределение продуктов", UiUtils.createDefaultIcon(FontAwesome.EXCHANGE), "", null, null, director);
            setActionCode(87);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm action = new CommandSwitchForm(director, this.formNode);
            action.putParameter("param_form_name", DistributorsSelectionQuotasForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.distributors_selection_quotas_form"));
            action.putParameter("param_root_level_name", "Распределение продуктов");
            action.actionPerformed(null);
        }
    }

    /**
     * Import quotas is one of the few actions with a non-empty description, here equal to its
     * label.
     */
    public class OpenImportQuotasForm extends BaseAction {
        public OpenImportQuotasForm(Director director) {
            super(IMPORT_QUOTAS, "Импорт квот", UiUtils.createDefaultIcon(FontAwesome.FILE_EXCEL_O), "Импорт квот", null, null, director);
            setActionCode(88);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm action = new CommandSwitchForm(director, this.formNode);
            action.putParameter("param_form_name", ManagerQuotaImportForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.manager_quota_import_form"));
            action.putParameter("param_root_level_name", "Квоты");
            // Fires through invokeManually instead of actionPerformed(null). The quiz list is the
            // only other action that does this.
            action.invokeManually();
        }
    }

    /**
     * Opens the claims distributor selection. Its label is a distributor selection caption rather
     * than a claims caption, and the root level is "Претензии".
     */
    public class OpenClaimsForm extends BaseAction {
        public OpenClaimsForm(Director director) {
            super(CLAIMS, "Выбрать дистрибьюторов", UiUtils.createDefaultIcon(FontAwesome.USERS), "", null, null, director);
            setActionCode(60);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm action = new CommandSwitchForm(director, this.formNode);
            action.putParameter("param_form_name", DistributorsSelectionClaimsForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.distributors_selection_claims_form"));
            action.putParameter("param_root_level_name", "Претензии");
            action.actionPerformed(null);
        }
    }

    /**
     * The one action here that does not go through CommandSwitchForm. It opens its form directly
     * as a modal window.
     */
    public class OpenDirectDeliveryListForm extends BaseAction {
        public OpenDirectDeliveryListForm(Director director) {
            super(GET_DD_LISTS, "Создать/Редактировать", UiUtils.createDefaultIcon(FontAwesome.PENCIL_SQUARE_O), "Открыть список прямых поставок для создания или редактирования", null, null, director);
            setActionCode(106);
        }

        @Override
        protected void doIt() throws Exception {
            // Arguments are the window title, this action's formNode, null and an empty string.
            // The title is fixed text rather than a glossary entry.
            ManagerDirectDeliveryListForm deliveryList = new ManagerDirectDeliveryListForm("Список прямых поставок", this.formNode, null, "");
            // The UI is created first so that initialize runs on a form whose components already
            // exist.
            deliveryList.createUi();
            deliveryList.initialize();
            // Shown last, after initialize, so the form is populated before it becomes visible. No
            // reference is kept once doIt returns.
            deliveryList.showModal();
        }
    }

    /**
     * Assigns direct deliveries to distributors through the switch form and uses action code 107.
     */
    public class OpenDirectDeliveryAssignForm extends BaseAction {
        public OpenDirectDeliveryAssignForm(Director director) {
            super(GET_DD_DISTRIBUTOR_LIST, "Назначить", UiUtils.createDefaultIcon(FontAwesome.LINK), "Назначить прямые поставки дистрибьюторам", null, null, director);
            setActionCode(107);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm action = new CommandSwitchForm(director, this.formNode);
            action.putParameter("param_form_name", ManagerDirectDeliveryAssignForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.manager_direct_delivery_assign_form"));
            // Sets param_ask_when_closing to true. The direct delivery assign action shares this
            // flag with most master data actions and with price reprocessing.
            action.putParameter("param_ask_when_closing", true);
            action.putParameter("param_root_level_name", "Прямые поставки");
            action.actionPerformed(null);
        }
    }

    /**
     * Stock reports selection. Its action code is 0, the same value used by the calculations and
     * Socrat selection actions.
     */
    public class OpenDistributorsSelectionFromStockReportsForm extends BaseAction {
        public OpenDistributorsSelectionFromStockReportsForm(Director director) {
            super(STOCK_REPORTS, "Выбор дистрибьюторов", UiUtils.createDefaultIcon(FontAwesome.USERS), "", null, null, director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm action = new CommandSwitchForm(director, this.formNode);
            action.putParameter("param_form_name", DistributorsSelectionReportsForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.distributors_selection_reports_form"));
            action.putParameter("param_root_level_name", "Склад");
            action.actionPerformed(null);
        }
    }

    //расчеты
    public class OpenDistributorsSelectionCalculationsForm extends BaseAction {
        /**
         * Calculations distributor selection, registered under the key whose value lacks the S
         * noted above.
         */
        public OpenDistributorsSelectionCalculationsForm(Director director) {
            super(GET_DISTRIBUTORS_CALCULATIONS_LIST, "Выбор дистрибьюторов", UiUtils.createDefaultIcon(FontAwesome.USERS), "", null, null, director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm action = new CommandSwitchForm(director, this.formNode);
            action.putParameter("param_form_name", DistributorsSelectionCalculationsForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.distributors_selection_calculations_form"));
            // Root level "Расчеты" sets these calculations apart from the other selection forms,
            // which share the same label.
            action.putParameter("param_root_level_name", "Расчеты");
            action.actionPerformed(null);
        }
    }

    /**
     * The first of five glossary-labelled master data actions. All five use the root level "Мастер
     * данные" and fire through actionPerformed(null).
     */
    private class OpenProductGroupListForm extends BaseAction {
        public OpenProductGroupListForm(Director director) {
            // Both the label and the form title come from the glossary, so a missing key affects
            // both the button and the opened form.
            super(PRODUCT_GROUP_LIST, Glossary.get("glossary.button.product_groups"), UiUtils.createDefaultIcon(FontAwesome.LIST_ALT), "", null, null, director);
            setActionCode(22);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm action = new CommandSwitchForm(director, this.formNode);
            action.putParameter("param_form_name", ManagerProductGroupListForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.manager_product_group_list_form"));
            action.putParameter("param_root_level_name", "Мастер данные");
            action.actionPerformed(null);
        }
    }

    /**
     * Opens ProductListForm, which is imported from the general widget package rather than the
     * manager master data package, under action code 38.
     */
    private class OpenProductListForm extends BaseAction {
        public OpenProductListForm(Director director) {
            super(PRODUCT_LIST, Glossary.get("glossary.button.products"), UiUtils.createDefaultIcon(FontAwesome.SHOPPING_BASKET), "", null, null, director);
            setActionCode(38);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm action = new CommandSwitchForm(director, this.formNode);
            action.putParameter("param_form_name", ProductListForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.product_list_form"));
            action.putParameter("param_root_level_name", "Мастер данные");
            action.actionPerformed(null);
        }
    }

    /**
     * Distributor type list, action code 46.
     */
    private class OpenDistributorTypeListForm extends BaseAction {
        public OpenDistributorTypeListForm(Director director) {
            super(DISTRIBUTOR_TYPE_LIST, Glossary.get("glossary.button.distributor_types"), UiUtils.createDefaultIcon(FontAwesome.SITEMAP), "", null, null, director);
            setActionCode(46);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm action = new CommandSwitchForm(director, this.formNode);
            action.putParameter("param_form_name", ManagerDistributorTypeListForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.manager_distributor_type_list_form"));
            action.putParameter("param_root_level_name", "Мастер данные");
            action.actionPerformed(null);
        }
    }

    /**
     * Price list form, action code 49.
     */
    private class OpenPriceListForm extends BaseAction {
        public OpenPriceListForm(Director director) {
            super(PRICE_LIST, Glossary.get("glossary.button.pricelists"), UiUtils.createDefaultIcon(FontAwesome.FILE_POWERPOINT_O), "", null, null, director);
            setActionCode(49);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm action = new CommandSwitchForm(director, this.formNode);
            action.putParameter("param_form_name", PriceListForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.price_list_form"));
            action.putParameter("param_root_level_name", "Мастер данные");
            action.actionPerformed(null);
        }
    }

    /**
     * Distributor parameters selection, registered under the DISTRIBUTORS key with action code 44.
     */
    private class OpenDistributorParamtersForm extends BaseAction {
        public OpenDistributorParamtersForm(Director director) {
            super(DISTRIBUTORS, Glossary.get("glossary.button.distributors"), UiUtils.createDefaultIcon(FontAwesome.USERS), "", null, null, director);
            setActionCode(44);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm action = new CommandSwitchForm(director, this.formNode);
            action.putParameter("param_form_name", DistributorsSelectionDistributorParametersForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.distributors_selection_distributor_parameters_form"));
            action.putParameter("param_root_level_name", "Мастер данные");
            action.actionPerformed(null);
        }
    }
    //данные

    private class OpenMatDetPriceTypeForm extends BaseAction {
        /**
         * Passes a null icon, as most of the eight master data detail actions do. All eight set
         * action code 333.
         */
        public OpenMatDetPriceTypeForm(Director director) {
            super(GET_MD_PRICETYPE_LIST, Glossary.get("glossary.button.det_region"), null, "", null, null, director);
            setActionCode(333);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm action = new CommandSwitchForm(director, this.formNode);
            // The ask-when-closing flag is set here and in every master data detail action except
            // the sold-ship one.
            action.putParameter("param_ask_when_closing", true);
            action.putParameter("param_form_name", ManagerMatDetPriceTypeForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.manager_mat_det_price_type_form"));
            action.putParameter("param_root_level_name", "Мастер данные");
            action.actionPerformed(null);
        }
    }

    /**
     * The plant list is one of only two detail actions given an icon. The sold-ship action is the
     * other.
     */
    private class OpenMatDetPlantListForm extends BaseAction {
        public OpenMatDetPlantListForm(Director director) {
            super(GET_MD_PLANT_LIST, Glossary.get("glossary.button.det_plant"), UiUtils.createDefaultIcon(FontAwesome.INDUSTRY), "", null, null, director);
            setActionCode(333);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm action = new CommandSwitchForm(director, this.formNode);
            action.putParameter("param_ask_when_closing", true);
            action.putParameter("param_form_name", ManagerMatDetListPlantForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.manager_mat_det_list_plant_form"));
            action.putParameter("param_root_level_name", "Мастер данные");
            action.actionPerformed(null);
        }
    }


    /**
     * Distribution channel form, with no icon.
     */
    private class OpenMatDetDistrChannelForm extends BaseAction {
        public OpenMatDetDistrChannelForm(Director director) {
            super(GET_MD_DISTR_CHANNEL_LIST, Glossary.get("glossary.button.det_channel"), null, "", null, null, director);
            setActionCode(333);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm action = new CommandSwitchForm(director, this.formNode);
            action.putParameter("param_ask_when_closing", true);
            action.putParameter("param_form_name", ManagerMatDetDistrChannelForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.manager_mat_det_distr_channel_form"));
            action.putParameter("param_root_level_name", "Мастер данные");
            action.actionPerformed(null);
        }
    }


    /**
     * Sales organisation form, with no icon.
     */
    private class OpenMatDetSalesOrgForm extends BaseAction {
        public OpenMatDetSalesOrgForm(Director director) {
            super(GET_MD_SALES_ORG_LIST, Glossary.get("glossary.button.det_salesorg"), null, "", null, null, director);
            setActionCode(333);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm action = new CommandSwitchForm(director, this.formNode);
            action.putParameter("param_ask_when_closing", true);
            action.putParameter("param_form_name", ManagerMatDetSalesOrgForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.manager_mat_det_sales_org_form"));
            action.putParameter("param_root_level_name", "Мастер данные");
            action.actionPerformed(null);
        }
    }

    /**
     * Price list by plant form, with no icon.
     */
    private class OpenMatDetPricePlantForm extends BaseAction {
        public OpenMatDetPricePlantForm(Director director) {
            super(GET_MD_PRICE_PLANT_LIST, Glossary.get("glossary.button.det_pricelist_plant"), null, "", null, null, director);
            setActionCode(333);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm action = new CommandSwitchForm(director, this.formNode);
            action.putParameter("param_ask_when_closing", true);
            action.putParameter("param_form_name", ManagerMatDetPricePlantForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.manager_mat_det_price_plant_form"));
            action.putParameter("param_root_level_name", "Мастер данные");
            action.actionPerformed(null);
        }
    }


    /**
     * Distribution channel by plant form, with no icon.
     */
    private class OpenMatDetDistrChannelPlantForm extends BaseAction {
        public OpenMatDetDistrChannelPlantForm(Director director) {
            super(GET_MD_DISTRCHANNEL_PLANT_LIST, Glossary.get("glossary.button.det_distrchannel_plant"), null, "", null, null, director);
            setActionCode(333);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm action = new CommandSwitchForm(director, this.formNode);
            action.putParameter("param_ask_when_closing", true);
            action.putParameter("param_form_name", ManagerMatDetDistrChannelPlantForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.manager_mat_det_distr_channel_plant_form"));
            action.putParameter("param_root_level_name", "Мастер данные");
            action.actionPerformed(null);
        }
    }

    /**
     * Registered under GET_MD_SOLD_SHIP_LIST but opens ManagerMatDetDistrListForm.
     */
    private class OpenMatDetSoldShipForm extends BaseAction {
        public OpenMatDetSoldShipForm(Director director) {
            super(GET_MD_SOLD_SHIP_LIST, Glossary.get("glossary.button.det_distr"), UiUtils.createDefaultIcon(FontAwesome.MAP_MARKER), "", null, null, director);
            setActionCode(333);
        }

        @Override
        protected void doIt() throws Exception {
            // Unlike the other detail actions, this one never sets param_ask_when_closing.
            CommandSwitchForm action = new CommandSwitchForm(director, this.formNode);
            action.putParameter("param_form_name", ManagerMatDetDistrListForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.manager_mat_det_distr_list_form"));
            action.putParameter("param_root_level_name", "Мастер данные");
            action.actionPerformed(null);
        }
    }


    /**
     * Reconciliation form, registered under TO_MD_RECONCILIATION_FORM.
     */
    private class OpenMatDetReconciliationForm extends BaseAction {
        public OpenMatDetReconciliationForm(Director director) {
            super(TO_MD_RECONCILIATION_FORM, Glossary.get("glossary.button.det_reconciliation"), null, "", null, null, director);
            setActionCode(333);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm action = new CommandSwitchForm(director, this.formNode);
            // The flag is set before the form name is added. The other parameters follow the same
            // put-then-fire sequence as the rest.
            action.putParameter("param_ask_when_closing", true);

            action.putParameter("param_form_name", ManagerMatDetReconciliationForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.manager_mat_det_reconciliation_form"));
            action.putParameter("param_root_level_name", "Мастер данные");

            action.actionPerformed(null);
        }
    }

    /**
     * Document tracking under monitoring. It has a hard-coded label, an empty description and
     * action code 200.
     */
    private class OpenIDOCsList extends BaseAction {
        public OpenIDOCsList(Director director) {
            super(GET_IDOCS_LIST, "Отслеживание документов",
                UiUtils.createDefaultIcon(FontAwesome.MAP_PIN),"", null, null, director);
            setActionCode(200);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm action = new CommandSwitchForm(director, this.formNode);

            // Opens IDOCMonitoringForm under the "Мониторинг" root level.
            action.putParameter("param_form_name", IDOCMonitoringForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.idoc_monitoring_form"));
            action.putParameter("param_root_level_name", "Мониторинг");

            action.actionPerformed(null);
        }
    }

    /**
     * Price reprocessing list. Its label and description are the same text, and its action code is
     * 250.
     */
    private class OpenPriceReprocessingList extends BaseAction {
        public OpenPriceReprocessingList(Director director) {
            super(PRICE_REPROCESSING, "Список цен для повторной обработки",
                UiUtils.createDefaultIcon(FontAwesome.LIST_UL),"Список цен для повторной обработки", null, null, director);
            setActionCode(250);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm action = new CommandSwitchForm(director, this.formNode);

            action.putParameter("param_form_name", PriceReprocessingForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.price_reprocessing_form"));
            action.putParameter("param_root_level_name", "Мониторинг");
            // The ask-when-closing flag is added after the root level here. The other actions put
            // it first or not at all.
            action.putParameter("param_ask_when_closing", true);

            action.actionPerformed(null);
        }
    }

    /**
     * The only action whose constructor makes no setActionCode call.
     */
    private class OpenQuizListForm extends BaseAction {
        public OpenQuizListForm(Director director) {
            super(GET_QUIZ_LIST, "Список опросов",
                    UiUtils.createDefaultIcon(FontAwesome.USERS),"Просмотр списка опросов", null, null, director);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm action = new CommandSwitchForm(director, this.formNode);
            action.putParameter("param_form_name", ManagerQuizListForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.manager_quiz_list_form"));
            action.putParameter("param_root_level_name", "Рассылка");
            // Fires through invokeManually, as the import quotas action does.
            action.invokeManually();
        }
    }

    /**
     * Distributor selection for Socrat reporting. It has the same label and description text and
     * action code 0.
     */
    private class OpenDistributorSelectionForSocratReportingForm extends BaseAction {
        public OpenDistributorSelectionForSocratReportingForm(Director director) {
            super(GET_REPORTING_DISTRIBUTOR_LIST, "Выбор дистрибьюторов",
                    UiUtils.createDefaultIcon(FontAwesome.USERS),"Выбор дистрибьюторов", null, null, director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm action = new CommandSwitchForm(director, this.formNode);
            // The title uses the same glossary key as the stock reports selection, so changing
            // that entry changes the title of both forms.
            action.putParameter("param_form_name", DistributorsSelectionSocratReportsForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.distributors_selection_reports_form"));
            // Root level "Сократ" places this selection apart from the stock reports one, which
            // opens under "Склад".
            action.putParameter("param_root_level_name", "Сократ");
            action.actionPerformed(null);
        }
    }
}
