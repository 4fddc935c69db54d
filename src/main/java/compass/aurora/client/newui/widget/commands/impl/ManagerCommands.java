/*
 * Builds a table of ready-made BaseAction objects for the manager interface, each keyed by a
 * string and each opening one form when run. The constructor creates every action once and gives
 * each the same Director; getCommand hands out that shared instance by key. Every doIt except the
 * direct-delivery list one works the same way. It creates a CommandSwitchForm from the director
 * and the action's formNode and puts a param_form_name of the form's fully qualified class name, a
 * "#", and a window title. It puts a param_root_level_name, may put param_ask_when_closing, then
 * fires with actionPerformed(null) or invokeManually(). The direct-delivery list action builds its
 * form itself and shows it modally.
 */
package compass.aurora.client.newui.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.claims.widget.impl.DistributorsSelectionClaimsForm;
import compass.aurora.client.newui.manager.finance.widget.impl.DistributorsSelectionCalculationsForm;
import compass.aurora.client.newui.manager.finance.widget.impl.DistributorsSelectionPaymentsForm;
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
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.DistributorSelectionAvailableMaterialsForm;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.ManagerMatDetControlListForm;
import compass.aurora.client.newui.manager.monitoring.widget.impl.IDOCMonitoringForm;
import compass.aurora.client.newui.manager.monitoring.widget.impl.PriceReprocessingForm;
import compass.aurora.client.newui.manager.ordering.directdelivery.widget.impl.ManagerDirectDeliveryAssignForm;
import compass.aurora.client.newui.manager.ordering.directdelivery.widget.impl.ManagerDirectDeliveryListForm;
import compass.aurora.client.newui.manager.ordering.widget.impl.DistributorsSelectionOrderInquiryForm;
import compass.aurora.client.newui.manager.ordering.widget.impl.DistributorsSelectionQuotasForm;
import compass.aurora.client.newui.manager.ordering.widget.impl.ManagerQuotaImportForm;
import compass.aurora.client.newui.manager.quiz.widget.impl.DistributorsSelectionQuizForm;
import compass.aurora.client.newui.manager.quiz.widget.impl.ManagerQuizListForm;
import compass.aurora.client.newui.manager.reporting.widget.impl.DistributorsSelectionSocratReportsForm;
import compass.aurora.client.newui.manager.salesman.widget.impl.CreateOrEditSalesmanForm;
import compass.aurora.client.newui.manager.stock.widget.impl.DistributorSelectionStockExchangesForm;
import compass.aurora.client.newui.manager.stock.widget.impl.DistributorsSelectionReportsForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.ProductListForm;
import compass.aurora.client.service.Glossary;

import java.util.HashMap;
import java.util.Map;

import jiconfont.icons.FontAwesome;

public class ManagerCommands{

    /**
     * Command keys for getCommand. Each of these constants is registered exactly once in the
     * constructor, and all their string values differ, so no put overwrites an earlier one.
     * Lookups match on the string value, not the constant's name.
     */
    public static final String INQUIRES_AND_ORDERS = "inquires_and_orders";
    public static final String QUOTAS = "quotas";
    public static final String IMPORT_QUOTAS = "import_quotas";

    /**
     * Претензии.
     */
    public static final String CLAIMS = "CLAIMS";
    /**
     * The key string does not follow the constant's name: the action is stored under
     * "distributor_reports_list". A lookup with a string built from the constant name, such as
     * "stock_reports", returns null, so always pass STOCK_REPORTS itself.
     */
    public static final String STOCK_REPORTS = "distributor_reports_list";
    public static final String STOCK_EXCHANGES = "STOCK_EXCHANGES";
    public static final String PRODUCT_GROUP_LIST = "product_group_list";
    public static final String PRODUCT_LIST = "product_list";
    public static final String DISTRIBUTOR_TYPE_LIST = "distributor_type_list";
    public static final String GET_DD_LISTS = "get_dd_lists";

    public static final String GET_DD_DISTRIBUTOR_LIST = "get_dd_distributor_list";
    /**
     * From here on, most keys are upper-case copies of their constant names, while the earlier
     * ones are lower-case. Lookups are case-sensitive HashMap gets, so "get_md_plant_list" would
     * not find this action.
     */
    public static final String GET_MD_PLANT_LIST = "GET_MD_PLANT_LIST";
    public static final String GET_MD_PRICETYPE_LIST = "GET_MD_PRICETYPE_LIST";
    public static final String GET_MD_DISTR_CHANNEL_LIST = "GET_MD_DISTR_CHANNEL_LIST";
    public static final String GET_MD_SALES_ORG_LIST = "GET_MD_SALES_ORG_LIST";
    public static final String GET_MD_PRICE_PLANT_LIST = "GET_MD_PRICE_PLANT_LIST";
    public static final String GET_MD_DISTRCHANNEL_PLANT_LIST = "GET_MD_DISTRCHANNEL_PLANT_LIST";
    public static final String GET_MD_SOLD_SHIP_LIST = "GET_MD_SOLD_SHIP_LIST";
    public static final String TO_MD_RECONCILIATION_FORM = "TO_MD_RECONCILIATION_FORM";
    public static final String DISTRIBUTORS = "DISTRIBUTORS";
    public static final String PRICE_LIST = "PRICE_LIST";
    public static final String GET_IDOCS_LIST = "GET_IDOCS_LIST";

    public static final String PRICE_REPROCESSING = "PRICE_REPROCESSING";



    public static final String CREATE_OR_EDIT_SALESMAN = "CREATE_OR_EDIT_SALESMAN";

    public static final String GET_QUIZ_LIST = "GET_QUIZ_LIST";
    public static final String ASSIGN_QUIZ = "ASSIGN_QUIZ";

    public static final String GET_REPORTING_DISTRIBUTOR_LIST = "GET_REPORTING_DISTRIBUTOR_LIST";
    /**
     * The value reads GET_DISTRIBUTOR_CALCULATIONS_LIST, without the S in the constant's name.
     * Only the constant, or that exact text, finds the registered calculations action.
     */
    public static final String GET_DISTRIBUTORS_CALCULATIONS_LIST = "GET_DISTRIBUTOR_CALCULATIONS_LIST";

    public static final String GET_PAYMENTS_DISTRIBUTOR_SELECTION_LIST = "GET_PAYMENTS_DISTRIBUTOR_SELECTION_LIST";

    public static final String CREATE_MATDET = "CREATE_MATDET";

    public static final String AVAILABLE_MATERIALS = "AVAILABLE_MATERIALS";


    /**
     * Raw-typed map from key string to action, filled only by the constructor. getCommand casts
     * each value to BaseAction on the way out, so anything stored here must be a BaseAction or
     * that cast throws ClassCastException.
     */
    private Map commands = new HashMap();
    /**
     * Checked by getCommand to refuse lookups on an instance built with a null director. The same
     * reference is also handed to each action's constructor, so all actions share it.
     */
    private Director director;

    /**
     * Creates one instance of every action up front and keeps it for the life of this object.
     * Repeated getCommand calls return the same action object, not a new one. A null director is
     * accepted here and the map is still filled; the failure only appears when getCommand is
     * called.
     */
    public ManagerCommands(Director director) {
        this.director = director;
        // The inner action classes are non-static (all but OpenAvailableMaterialsForm), so
        // creating them here binds each to this ManagerCommands as its enclosing instance.
        commands.put(INQUIRES_AND_ORDERS, new OpenInquiresAndOrdersForm(director));
        commands.put(QUOTAS, new OpenQuotasForm(director));
        commands.put(IMPORT_QUOTAS, new OpenImportQuotasForm(director));
        commands.put(GET_DD_LISTS, new OpenDirectDeliveryListForm(director));
        commands.put(GET_DD_DISTRIBUTOR_LIST, new OpenDirectDeliveryAssignForm(director));
        commands.put(CLAIMS, new OpenClaimsForm(director));
        commands.put(STOCK_REPORTS, new OpenDistributorsSelectionFromStockReportsForm(director));
        commands.put(STOCK_EXCHANGES, new OpenDistributorSelectionForStockExchanges(director));
        commands.put(PRODUCT_GROUP_LIST, new OpenProductGroupListForm(director));
        commands.put(PRODUCT_LIST, new OpenProductListForm(director));
        commands.put(DISTRIBUTOR_TYPE_LIST, new OpenDistributorTypeListForm(director));
        commands.put(PRICE_LIST, new OpenPriceListForm(director));
        commands.put(DISTRIBUTORS, new OpenDistributorParamtersForm(director));
        commands.put(GET_MD_PLANT_LIST, new OpenMatDetPlantListForm(director));
        commands.put(GET_MD_PRICETYPE_LIST, new OpenMatDetPriceTypeForm(director));
        commands.put(GET_MD_DISTR_CHANNEL_LIST, new OpenMatDetDistrChannelForm(director));
        commands.put(GET_MD_SALES_ORG_LIST, new OpenMatDetSalesOrgForm(director));
        commands.put(GET_MD_PRICE_PLANT_LIST, new OpenMatDetPricePlantForm(director));
        commands.put(GET_MD_DISTRCHANNEL_PLANT_LIST, new OpenMatDetDistrChannelPlantForm(director));
        commands.put(GET_MD_SOLD_SHIP_LIST, new OpenMatDetSoldShipForm(director));
        commands.put(TO_MD_RECONCILIATION_FORM, new OpenMatDetReconciliationForm(director));
        commands.put(GET_IDOCS_LIST, new OpenIDOCsList(director));

        // The second group of registrations needs no particular order after the first. The map is
        // a HashMap, so insertion order has no effect on lookups or on which action a key returns.
        commands.put(PRICE_REPROCESSING, new OpenPriceReprocessingList(director));
        commands.put(CREATE_OR_EDIT_SALESMAN, new OpenCreateOrEditSalesmanForm(director));
        commands.put(GET_QUIZ_LIST, new OpenQuizListForm(director));
        commands.put(ASSIGN_QUIZ, new OpenAssignQuizForm(director));
        commands.put(GET_REPORTING_DISTRIBUTOR_LIST, new OpenDistributorSelectionForSocratReportingForm(director));
        commands.put(GET_DISTRIBUTORS_CALCULATIONS_LIST, new OpenDistributorsSelectionCalculationsForm(director));
        commands.put(GET_PAYMENTS_DISTRIBUTOR_SELECTION_LIST, new OpenPaymentsDistributorSelectionForm(director));
        commands.put(CREATE_MATDET, new OpenManagerMatDetControlListForm(director));
        commands.put(AVAILABLE_MATERIALS, new OpenAvailableMaterialsForm(director));
    }

    /**
     * Returns the stored action for commandName. An unknown name, or null, gives null from
     * HashMap.get rather than an exception, so callers must check the result before running it.
     * Known names always return the same instance.
     */
    public BaseAction getCommand(String commandName) {
        // A director that is non-null at construction stays non-null, because nothing in this
        // class reassigns the field. So this only fires when the constructor itself received null.
        if (director == null) {
            throw new UnsupportedOperationException("Command array must be initialized before using!");
        }
        // The cast is unchecked at compile time because the map is raw. It holds because the
        // constructor stores only BaseAction subclasses.
        return (BaseAction) commands.get(commandName);
    }

    /**
     * Opens the distributor selection form for inquiries and orders. The button label comes from
     * the glossary, and the root level is the literal "Заявки и заказы".
     */
    public class OpenInquiresAndOrdersForm extends BaseAction {
        public OpenInquiresAndOrdersForm(Director director) {
            super(INQUIRES_AND_ORDERS, Glossary.get("glossary.button.inquiries_and_orders"), UiUtils.createDefaultIcon(FontAwesome.FILE_TEXT), "", null, null, director);
            setActionCode(1);
            setActionCode(5);
        }

        @Override
        protected void doIt() throws Exception {
            // A new CommandSwitchForm is built on each run, so parameters put on it never carry
            // over from a previous click. formNode is the node held by this action through
            // BaseAction and is passed through unchanged.
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            // Class and title travel together in one string joined by "#". Here the first part is
            // "compass.aurora.client.newui.manager.ordering.widget.impl.DistributorsSelectionOrderInquiryForm"
            // and the second part is the glossary text for the order-inquiry title. Renaming or
            // moving the form class changes this value, because getName() is evaluated at run
            // time.
            commandSwitchForm.putParameter("param_form_name", DistributorsSelectionOrderInquiryForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.distributors_selection_order_inquiry_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Заявки и заказы");
            // The switch is fired with a null event. This action does not forward any event of its
            // own to it.
            commandSwitchForm.actionPerformed(null);
        }
    }

    /**
     * Opens distributor selection for quotas. Unlike the inquiry command, its label is a literal
     * rather than a glossary lookup, and the same text is reused as the root-level name.
     */
    public class OpenQuotasForm extends BaseAction {
        public OpenQuotasForm(Director director) {
            super(QUOTAS, "Распределение продуктов", UiUtils.createDefaultIcon(FontAwesome.EXCHANGE), "", null, null, director);
            // Each action sets a numeric code right after super(...). The values differ per
            // command: here 87, while the import-quotas action uses 88.
            setActionCode(87);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_form_name", DistributorsSelectionQuotasForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.distributors_selection_quotas_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Распределение продуктов");
            commandSwitchForm.actionPerformed(null);
        }
    }

    /**
     * Opens the quota import form under the root level "Квоты". This root level is not used by any
     * other command in this class, although QUOTAS opens under a differently named root.
     */
    public class OpenImportQuotasForm extends BaseAction {
        public OpenImportQuotasForm(Director director) {
            super(IMPORT_QUOTAS, "Импорт квот", UiUtils.createDefaultIcon(FontAwesome.FILE_EXCEL_O), "Импорт квот", null, null, director);
            setActionCode(88);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_form_name", ManagerQuotaImportForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.manager_quota_import_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Квоты");
            // Fires with invokeManually() instead of actionPerformed(null). Only this command, the
            // salesman command and the two quiz commands do so; when copying the pattern, keep the
            // firing call that the target command used.
            commandSwitchForm.invokeManually();
        }
    }

    /**
     * Opens the distributor selection form for claims under the root level "Претензии". Its label
     * is a literal, not a glossary key.
     */
    public class OpenClaimsForm extends BaseAction {
        public OpenClaimsForm(Director director) {
            super(CLAIMS, "Выбрать дистрибьюторов", UiUtils.createDefaultIcon(FontAwesome.USERS), "", null, null, director);
            setActionCode(60);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_form_name", DistributorsSelectionClaimsForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.distributors_selection_claims_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Претензии");
            commandSwitchForm.actionPerformed(null);
        }
    }

    /**
     * Opens the direct-delivery list. This is the only command here that does not go through
     * CommandSwitchForm, so param_root_level_name and param_ask_when_closing play no part.
     */
    public class OpenDirectDeliveryListForm extends BaseAction {
        public OpenDirectDeliveryListForm(Director director) {
            super(GET_DD_LISTS, "Создать/Редактировать", UiUtils.createDefaultIcon(FontAwesome.PENCIL_SQUARE_O), "Открыть список прямых поставок для создания или редактирования", null, null, director);
            setActionCode(106);
        }

        @Override
        protected void doIt() throws Exception {
            // The form is built directly from a literal title, this action's formNode, null and an
            // empty string. A new form object is created on every run.
            ManagerDirectDeliveryListForm prefilterForm = new ManagerDirectDeliveryListForm("Список прямых поставок", formNode, null, "");
            // createUi, then initialize, then showModal, all on the same new instance in that
            // order.
            prefilterForm.createUi();
            prefilterForm.initialize();
            prefilterForm.showModal();

        }
    }

    /**
     * Opens the form that assigns direct deliveries to distributors, under the root level "Прямые
     * поставки".
     */
    public class OpenDirectDeliveryAssignForm extends BaseAction {
        public OpenDirectDeliveryAssignForm(Director director) {
            super(GET_DD_DISTRIBUTOR_LIST, "Назначить", UiUtils.createDefaultIcon(FontAwesome.LINK), "Назначить прямые поставки дистрибьюторам", null, null, director);
            setActionCode(107);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_form_name", ManagerDirectDeliveryAssignForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.manager_direct_delivery_assign_form"));
            // The value is a boolean, not a string, so putParameter accepts non-string values.
            // Several commands set this flag, but not all. The distributor-selection commands and
            // OpenMatDetSoldShipForm, for example, leave it unset.
            commandSwitchForm.putParameter("param_ask_when_closing", true);
            commandSwitchForm.putParameter("param_root_level_name", "Прямые поставки");
            commandSwitchForm.actionPerformed(null);
        }
    }


    /**
     * Opens distributor selection for stock reports. Its root level "Склад" is shared with the
     * stock-exchanges command.
     */
    public class OpenDistributorsSelectionFromStockReportsForm extends BaseAction {
        public OpenDistributorsSelectionFromStockReportsForm(Director director) {
            super(STOCK_REPORTS, "Выбор дистрибьюторов", UiUtils.createDefaultIcon(FontAwesome.USERS), "", null, null, director);
            // Action code 0 is also set by the calculations, assign-quiz, Socrat, payments and
            // available-materials actions.
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_form_name", DistributorsSelectionReportsForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.distributors_selection_reports_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Склад");
            commandSwitchForm.actionPerformed(null);
        }
    }

    /**
     * Private, like most actions here, so code outside this class can reach it only as a
     * BaseAction through getCommand(STOCK_EXCHANGES).
     */
    private class OpenDistributorSelectionForStockExchanges extends BaseAction {
        public OpenDistributorSelectionForStockExchanges(Director director) {
            // The same literal text is passed twice, in the label position and in the fourth
            // position, which other actions often leave as "".
            super(STOCK_EXCHANGES, "Перемещение продуктов между складами", UiUtils.createDefaultIcon(FontAwesome.EXCHANGE), "Перемещение продуктов между складами", null, null, director);
            setActionCode(17);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_form_name", DistributorSelectionStockExchangesForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.distributor_selection_stock_exchanges_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Склад");
            commandSwitchForm.actionPerformed(null);
        }
    }

    /**
     * Opens distributor selection for calculations. Its root level "Расчеты" is shared with the
     * payments selection command.
     */
    public class OpenDistributorsSelectionCalculationsForm extends BaseAction {
        public OpenDistributorsSelectionCalculationsForm(Director director) {
            super(GET_DISTRIBUTORS_CALCULATIONS_LIST, "Выбор дистрибьюторов", UiUtils.createDefaultIcon(FontAwesome.USERS), "", null, null, director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_form_name", DistributorsSelectionCalculationsForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.distributors_selection_calculations_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Расчеты");
            commandSwitchForm.actionPerformed(null);
        }
    }

    /**
     * First of the master-data commands. All of these pass the same root-level text, "Мастер
     * данные", and take their button label from the glossary.
     */
    private class OpenProductGroupListForm extends BaseAction {
        public OpenProductGroupListForm(Director director) {
            super(PRODUCT_GROUP_LIST, Glossary.get("glossary.button.product_groups"), UiUtils.createDefaultIcon(FontAwesome.LIST_ALT), "", null, null, director);
            setActionCode(22);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_form_name", ManagerProductGroupListForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.manager_product_group_list_form"));
            // This literal must match the one used by the other master-data commands exactly. A
            // differing spelling would give CommandSwitchForm a different root-level name.
            commandSwitchForm.putParameter("param_root_level_name", "Мастер данные");
            commandSwitchForm.actionPerformed(null);
        }
    }

    /**
     * Opens ProductListForm, which comes from the shared widget package rather than a manager
     * package. It is still grouped under the master-data root level.
     */
    private class OpenProductListForm extends BaseAction {
        public OpenProductListForm(Director director) {
            super(PRODUCT_LIST, Glossary.get("glossary.button.products"), UiUtils.createDefaultIcon(FontAwesome.SHOPPING_BASKET), "", null, null, director);
            setActionCode(38);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_form_name", ProductListForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.product_list_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Мастер данные");
            commandSwitchForm.actionPerformed(null);
        }
    }

    /**
     * Opens the distributor type list under the master-data root level, with action code 46.
     */
    private class OpenDistributorTypeListForm extends BaseAction {
        public OpenDistributorTypeListForm(Director director) {
            super(DISTRIBUTOR_TYPE_LIST, Glossary.get("glossary.button.distributor_types"), UiUtils.createDefaultIcon(FontAwesome.SITEMAP), "", null, null, director);
            setActionCode(46);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_form_name", ManagerDistributorTypeListForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.manager_distributor_type_list_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Мастер данные");
            commandSwitchForm.actionPerformed(null);
        }
    }

    /**
     * Opens the price list form under the master-data root level, with action code 49.
     */
    private class OpenPriceListForm extends BaseAction {
        public OpenPriceListForm(Director director) {
            super(PRICE_LIST, Glossary.get("glossary.button.pricelists"), UiUtils.createDefaultIcon(FontAwesome.FILE_POWERPOINT_O), "", null, null, director);
            setActionCode(49);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_form_name", PriceListForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.price_list_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Мастер данные");
            commandSwitchForm.actionPerformed(null);
        }
    }

    /**
     * Registered under DISTRIBUTORS and opens the distributor parameters selection form. The class
     * name's spelling is used as it stands, because only the constructor refers to it.
     */
    private class OpenDistributorParamtersForm extends BaseAction {
        public OpenDistributorParamtersForm(Director director) {
            super(DISTRIBUTORS, Glossary.get("glossary.button.distributors"), UiUtils.createDefaultIcon(FontAwesome.USERS), "", null, null, director);
            setActionCode(44);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_form_name", DistributorsSelectionDistributorParametersForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.distributors_selection_distributor_parameters_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Мастер данные");
            commandSwitchForm.actionPerformed(null);
        }
    }

    /**
     * First of eight master-data detail actions, running from here through the reconciliation
     * action. Each takes its label and its fourth argument from the same glossary key.
     */
    private class OpenMatDetPriceTypeForm extends BaseAction {
        public OpenMatDetPriceTypeForm(Director director) {
            super(GET_MD_PRICETYPE_LIST, Glossary.get("glossary.button.det_region"), UiUtils.createDefaultIcon(FontAwesome.LIST_UL), Glossary.get("glossary.button.det_region"), null, null, director);
            // All eight detail actions use action code 333, so the code alone does not tell them
            // apart.
            setActionCode(333);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            // All of these detail actions except the sold-ship one set the ask-on-close flag.
            commandSwitchForm.putParameter("param_ask_when_closing", true);
            commandSwitchForm.putParameter("param_form_name", ManagerMatDetPriceTypeForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.manager_mat_det_price_type_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Мастер данные");
            commandSwitchForm.actionPerformed(null);
        }
    }

    /**
     * Registered under GET_MD_PLANT_LIST and opens ManagerMatDetListPlantForm, with the close flag
     * set and the master-data root level.
     */
    private class OpenMatDetPlantListForm extends BaseAction {
        public OpenMatDetPlantListForm(Director director) {
            super(GET_MD_PLANT_LIST, Glossary.get("glossary.button.det_plant"), UiUtils.createDefaultIcon(FontAwesome.LIST_UL), Glossary.get("glossary.button.det_plant"), null, null, director);
            setActionCode(333);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_ask_when_closing", true);
            commandSwitchForm.putParameter("param_form_name", ManagerMatDetListPlantForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.manager_mat_det_list_plant_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Мастер данные");
            commandSwitchForm.actionPerformed(null);
        }
    }

    /**
     * Opens the distribution-channel detail form with the close flag set. Its label and fourth
     * argument come from glossary.button.det_channel.
     */
    private class OpenMatDetDistrChannelForm extends BaseAction {
        public OpenMatDetDistrChannelForm(Director director) {
            super(GET_MD_DISTR_CHANNEL_LIST, Glossary.get("glossary.button.det_channel"), UiUtils.createDefaultIcon(FontAwesome.LIST_UL), Glossary.get("glossary.button.det_channel"), null, null, director);
            setActionCode(333);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_ask_when_closing", true);
            commandSwitchForm.putParameter("param_form_name", ManagerMatDetDistrChannelForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.manager_mat_det_distr_channel_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Мастер данные");
            commandSwitchForm.actionPerformed(null);
        }
    }

    /**
     * Opens the sales-organisation detail form with the close flag set. Its label and fourth
     * argument come from glossary.button.det_salesorg.
     */
    private class OpenMatDetSalesOrgForm extends BaseAction {
        public OpenMatDetSalesOrgForm(Director director) {
            super(GET_MD_SALES_ORG_LIST, Glossary.get("glossary.button.det_salesorg"), UiUtils.createDefaultIcon(FontAwesome.LIST_UL), Glossary.get("glossary.button.det_salesorg"), null, null, director);
            setActionCode(333);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_ask_when_closing", true);
            commandSwitchForm.putParameter("param_form_name", ManagerMatDetSalesOrgForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.manager_mat_det_sales_org_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Мастер данные");
            commandSwitchForm.actionPerformed(null);
        }
    }

    /**
     * Opens the price-list-per-plant detail form with the close flag set. It uses the same LIST_UL
     * icon as the other detail actions.
     */
    private class OpenMatDetPricePlantForm extends BaseAction {
        public OpenMatDetPricePlantForm(Director director) {
            super(GET_MD_PRICE_PLANT_LIST, Glossary.get("glossary.button.det_pricelist_plant"), UiUtils.createDefaultIcon(FontAwesome.LIST_UL), Glossary.get("glossary.button.det_pricelist_plant"), null, null, director);
            setActionCode(333);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_ask_when_closing", true);
            commandSwitchForm.putParameter("param_form_name", ManagerMatDetPricePlantForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.manager_mat_det_price_plant_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Мастер данные");
            commandSwitchForm.actionPerformed(null);
        }
    }

    /**
     * Opens the distribution-channel-per-plant detail form with the close flag set and the
     * master-data root level.
     */
    private class OpenMatDetDistrChannelPlantForm extends BaseAction {
        public OpenMatDetDistrChannelPlantForm(Director director) {
            super(GET_MD_DISTRCHANNEL_PLANT_LIST, Glossary.get("glossary.button.det_distrchannel_plant"), UiUtils.createDefaultIcon(FontAwesome.LIST_UL), Glossary.get("glossary.button.det_distrchannel_plant"), null, null, director);
            setActionCode(333);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_ask_when_closing", true);
            commandSwitchForm.putParameter("param_form_name", ManagerMatDetDistrChannelPlantForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.manager_mat_det_distr_channel_plant_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Мастер данные");
            commandSwitchForm.actionPerformed(null);
        }
    }

    /**
     * Registered under GET_MD_SOLD_SHIP_LIST but opens ManagerMatDetDistrListForm with the label
     * key glossary.button.det_distr. It is the one detail action that puts no
     * param_ask_when_closing.
     */
    private class OpenMatDetSoldShipForm extends BaseAction {
        public OpenMatDetSoldShipForm(Director director) {
            super(GET_MD_SOLD_SHIP_LIST, Glossary.get("glossary.button.det_distr"), UiUtils.createDefaultIcon(FontAwesome.LIST_UL), Glossary.get("glossary.button.det_distr"), null, null, director);
            setActionCode(333);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_form_name", ManagerMatDetDistrListForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.manager_mat_det_distr_list_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Мастер данные");
            commandSwitchForm.actionPerformed(null);
        }
    }

    /**
     * Opens the reconciliation detail form with the close flag set. It is the only detail action
     * with the ALIGN_JUSTIFY icon.
     */
    private class OpenMatDetReconciliationForm extends BaseAction {
        public OpenMatDetReconciliationForm(Director director) {
            super(TO_MD_RECONCILIATION_FORM, Glossary.get("glossary.button.det_reconciliation"), UiUtils.createDefaultIcon(FontAwesome.ALIGN_JUSTIFY), Glossary.get("glossary.button.det_reconciliation"), null, null, director);
            setActionCode(333);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_ask_when_closing", true);
            commandSwitchForm.putParameter("param_form_name", ManagerMatDetReconciliationForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.manager_mat_det_reconciliation_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Мастер данные");
            commandSwitchForm.actionPerformed(null);
        }
    }


    /**
     * Opens the document monitoring form. Its root level "Мониторинг" is shared with the price
     * reprocessing command.
     */
    private class OpenIDOCsList extends BaseAction {
        public OpenIDOCsList(Director director) {
            super(GET_IDOCS_LIST, "Отслеживание документов", UiUtils.createDefaultIcon(FontAwesome.MAP_PIN), "", null, null, director);
            setActionCode(200);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_form_name", IDOCMonitoringForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.idoc_monitoring_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Мониторинг");
            commandSwitchForm.actionPerformed(null);
        }
    }

    /**
     * Opens the price reprocessing list under the monitoring root level.
     */
    private class OpenPriceReprocessingList extends BaseAction {
        public OpenPriceReprocessingList(Director director) {
            super(PRICE_REPROCESSING, "Список цен для повторной обработки", UiUtils.createDefaultIcon(FontAwesome.LIST_UL), "Список цен для повторной обработки", null, null, director);
            setActionCode(250);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_form_name", PriceReprocessingForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.price_reprocessing_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Мониторинг");
            // Here the flag is put after the root level, while the detail actions put it first.
            // The order of these put calls differs between commands, and each parameter has its
            // own key.
            commandSwitchForm.putParameter("param_ask_when_closing", true);
            commandSwitchForm.actionPerformed(null);
        }
    }

    /**
     * Opens the salesman create-or-edit form, fired through invokeManually(). Its root level
     * "Рассылка" is shared with both quiz commands.
     */
    private class OpenCreateOrEditSalesmanForm extends BaseAction {
        public OpenCreateOrEditSalesmanForm(Director director) {
            super(CREATE_OR_EDIT_SALESMAN, "Создать/редактировать пользователя ASM", UiUtils.createDefaultIcon(FontAwesome.USERS), "Создать/редактировать пользователя ASM", null, null, director);
            setActionCode(53);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_form_name", CreateOrEditSalesmanForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.create_or_edit_salesman_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Рассылка");
            commandSwitchForm.invokeManually();
        }
    }

    /**
     * Opens the quiz list. This is the only action whose constructor calls no setActionCode, so
     * its code stays whatever BaseAction's constructor leaves.
     */
    private class OpenQuizListForm extends BaseAction {
        public OpenQuizListForm(Director director) {
            super(GET_QUIZ_LIST, "Список опросов", UiUtils.createDefaultIcon(FontAwesome.USERS), "Просмотр списка опросов", null, null, director);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_form_name", ManagerQuizListForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.manager_quiz_list_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Рассылка");
            commandSwitchForm.invokeManually();
        }
    }

    /**
     * Opens distributor selection for assigning quizzes, fired through invokeManually() under the
     * same root level as the quiz list.
     */
    private class OpenAssignQuizForm extends BaseAction {
        public OpenAssignQuizForm(Director director) {
            super(ASSIGN_QUIZ, "Назначить опросы", UiUtils.createDefaultIcon(FontAwesome.LINK), "Назначить опросы", null, null, director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_form_name", DistributorsSelectionQuizForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.distributors_selection_quiz_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Рассылка");
            commandSwitchForm.invokeManually();
        }
    }


    /**
     * Opens distributor selection for Socrat reports under the root level "Сократ". The window
     * title comes from the same glossary key as the stock-reports selection.
     */
    private class OpenDistributorSelectionForSocratReportingForm extends BaseAction {
        public OpenDistributorSelectionForSocratReportingForm(Director director) {
            super(GET_REPORTING_DISTRIBUTOR_LIST, "Выбор дистрибьюторов", UiUtils.createDefaultIcon(FontAwesome.USERS), "Выбор дистрибьюторов", null, null, director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_form_name", DistributorsSelectionSocratReportsForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.distributors_selection_reports_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Сократ");
            commandSwitchForm.actionPerformed(null);
        }
    }

    /**
     * Opens distributor selection for payments under the calculations root level. The label and
     * fourth argument come from the Glossary constant DISTRIBUTOR_PAYMENT_IDENTIFICATION_FORM, not
     * from a literal key string.
     */
    private class OpenPaymentsDistributorSelectionForm extends BaseAction {
        public OpenPaymentsDistributorSelectionForm(Director director) {
            super(GET_PAYMENTS_DISTRIBUTOR_SELECTION_LIST, Glossary.get(Glossary.DISTRIBUTOR_PAYMENT_IDENTIFICATION_FORM), UiUtils.createDefaultIcon(FontAwesome.CALENDAR_O), Glossary.get(Glossary.DISTRIBUTOR_PAYMENT_IDENTIFICATION_FORM), null, null, director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            // The title key here is the same one used by the stock-reports and Socrat selection
            // commands.
            commandSwitchForm.putParameter("param_form_name", DistributorsSelectionPaymentsForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.distributors_selection_reports_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Расчеты");
            commandSwitchForm.actionPerformed(null);
        }
    }


    /**
     * Public and non-static, so outside code needs an enclosing ManagerCommands to create it
     * directly. Inside this class it is registered under CREATE_MATDET with action code 450.
     */
    public class OpenManagerMatDetControlListForm extends BaseAction {
        public OpenManagerMatDetControlListForm(Director director) {
            super(CREATE_MATDET, "Создать/редактировать", UiUtils.createDefaultIcon(FontAwesome.FILES_O), "", null, null, director);
            setActionCode(450);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_ask_when_closing", true);
            // The title after "#" is a literal, not a glossary lookup, so it is not affected by
            // glossary changes.
            commandSwitchForm.putParameter("param_form_name", ManagerMatDetControlListForm.class.getName() + "#" + "Создание/редактирование разрешений");
            // Here the root level comes from the glossary via BUTTON_OPENMANAGERMATDETCONTROL, not
            // from a literal. The available-materials command uses the same key, so both share one
            // root-level name.
            commandSwitchForm.putParameter("param_root_level_name", Glossary.get(Glossary.BUTTON_OPENMANAGERMATDETCONTROL));
            commandSwitchForm.actionPerformed(null);
        }
    }

    /**
     * Declared static, so it can be created without a ManagerCommands instance. For the same
     * reason, the director and formNode it uses cannot be the outer class's fields; they must come
     * from BaseAction.
     */
    public static class OpenAvailableMaterialsForm extends BaseAction {
        public OpenAvailableMaterialsForm(Director director) {
            // The label comes from a Glossary constant, and the fourth argument is left empty, as
            // in other selection commands.
            super(AVAILABLE_MATERIALS, Glossary.get(Glossary.MANAGER_COMMANDS_DISTRIBUTOR_SELECTION_AVAILABLE_MATERIALS), UiUtils.createDefaultIcon(FontAwesome.FILE_TEXT), "", null, null, director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // Builds the switch from this action's own director and formNode, which were passed in
            // through super(...) in the constructor.
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_form_name", DistributorSelectionAvailableMaterialsForm.class.getName() + "#" + Glossary.get(Glossary.FORM_DISTRIBUTOR_SELECTION_AVAILABLE_MATERIALS));
            // Shares the root-level glossary key with OpenManagerMatDetControlListForm, so both
            // commands put the same root-level name.
            commandSwitchForm.putParameter("param_root_level_name", Glossary.get(Glossary.BUTTON_OPENMANAGERMATDETCONTROL));
            commandSwitchForm.actionPerformed(null);
        }
    }
}
