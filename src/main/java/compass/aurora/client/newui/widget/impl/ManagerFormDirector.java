/*
 * Builds the manager client's main menu bar, registers the actions behind its items, and fetches
 * the distributor list available to the current user. setupActions registers commands from
 * ManagerCommands, NewsCommands and HelpCommands under string keys through addAction.
 * makeClientSpecificMenu fetches the same keys back with getAction to fill each menu, so a key has
 * to match in both methods. Every top-level menu and the direct-delivery submenu is also put into
 * the inherited authorizedOnlyMenus collection. The static getAvailableDistributorList reads the
 * application's ObjectStorage and chooses its query by the user type code.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.business.DistributorList;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.ManagerFormParametersStorage;
import compass.aurora.client.newui.widget.commands.impl.HelpCommands;
import compass.aurora.client.newui.widget.commands.impl.ManagerCommands;
import compass.aurora.client.newui.widget.commands.impl.NewsCommands;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.AuToolkit;
import compass.aurora.service.ObjectStorage;

import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.OID;
import core.aurora.service.ObjectNotFoundException;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

import jiconfont.icons.FontAwesome;

public class ManagerFormDirector extends FormDirector {

    /**
     * The constructor builds nothing itself; the menus, actions and parameter storage come from
     * the overridden methods below.
     */
    public ManagerFormDirector(UiNode appNode) {
        super(appNode);
    }

    /**
     * Creates top-level menus on the bar with UiUtils.createMenuItem and nested ones with
     * createSubMenu. Each item is the action registered under the quoted key in setupActions.
     * Separators split the master-data menu into a product group, a distributor and price group,
     * and a permissions submenu.
     */
    @Override
    protected void makeClientSpecificMenu(JMenuBar mainMenu) {
        //меню "Заказ"
        JMenu mOrder = UiUtils.createMenuItem(mainMenu, "Заказ", FontAwesome.CUBE);
        UiUtils.addMenuItem(mOrder, getAction("inquires_and_orders"));
        UiUtils.addMenuItem(mOrder, getAction("quotas"));
        UiUtils.addMenuItem(mOrder, getAction("import_quotas"));
        authorizedOnlyMenus.add(mOrder);

        //меню "Прямые поставки"
        JMenu mDD = UiUtils.createSubMenu(mOrder, "Прямые поставки", FontAwesome.TRUCK);
        UiUtils.addMenuItem(mDD, getAction("get_dd_lists"));
        UiUtils.addMenuItem(mDD, getAction("get_dd_distributor_list"));
        authorizedOnlyMenus.add(mDD);

        //меню "Претензии"
        JMenu mClaims = UiUtils.createMenuItem(mainMenu, "Претензии", FontAwesome.EXCLAMATION_TRIANGLE);
        UiUtils.addMenuItem(mClaims, getAction("CLAIMS"));
        authorizedOnlyMenus.add(mClaims);

        //меню "Склад"
        JMenu mStock = UiUtils.createMenuItem(mainMenu, "Склад", FontAwesome.CUBES);
        UiUtils.addMenuItem(mStock, getAction("distributor_reports_list"));
        UiUtils.addMenuItem(mStock, getAction("STOCK_EXCHANGES"));
        authorizedOnlyMenus.add(mStock);

        //меню "Compass"
        JMenu mReporting = UiUtils.createMenuItem(mainMenu, "Compass", FontAwesome.GRADUATION_CAP);
        UiUtils.addMenuItem(mReporting, getAction("GET_REPORTING_DISTRIBUTOR_LIST"));
        authorizedOnlyMenus.add(mReporting);

        //меню "Расчеты"
        JMenu mFinance = UiUtils.createMenuItem(mainMenu, "Расчеты", FontAwesome.FILE_TEXT);
        UiUtils.addMenuItem(mFinance, getAction("GET_DISTRIBUTOR_CALCULATIONS_LIST"));
        UiUtils.addMenuItem(mFinance, getAction("GET_PAYMENTS_DISTRIBUTOR_SELECTION_LIST"));
        authorizedOnlyMenus.add(mFinance);

        //меню "Рассылка"
        JMenu mSScr = UiUtils.createMenuItem(mainMenu, "Рассылка", FontAwesome.ENVELOPE_OPEN);
        UiUtils.addMenuItem(mSScr, getAction("CREATE_OR_EDIT_SALESMAN"));
        UiUtils.addMenuItem(mSScr, getAction("GET_QUIZ_LIST"));
        UiUtils.addMenuItem(mSScr, getAction("ASSIGN_QUIZ"));
        authorizedOnlyMenus.add(mSScr);

        // меню "Мастер данные"
        JMenu mMD = UiUtils.createMenuItem(mainMenu, "Мастер данные", FontAwesome.DATABASE);
        UiUtils.addMenuItem(mMD, getAction("product_group_list"));
        UiUtils.addMenuItem(mMD, getAction("product_list"));
        mMD.addSeparator();
        UiUtils.addMenuItem(mMD, getAction("distributor_type_list"));
        UiUtils.addMenuItem(mMD, getAction("PRICE_LIST"));
        UiUtils.addMenuItem(mMD, getAction("DISTRIBUTORS"));
        mMD.addSeparator();
        // Permissions submenu of master data; a separator sets the reconciliation form item apart
        // from the list items above it.
        JMenu mMatDet = UiUtils.createSubMenu(mMD, "Разрешения продуктов", FontAwesome.CHECK_SQUARE_O);
        UiUtils.addMenuItem(mMatDet, getAction("GET_MD_SOLD_SHIP_LIST"));
        UiUtils.addMenuItem(mMatDet, getAction("GET_MD_PRICE_PLANT_LIST"));
        UiUtils.addMenuItem(mMatDet, getAction("GET_MD_PRICETYPE_LIST"));
        UiUtils.addMenuItem(mMatDet, getAction("GET_MD_DISTRCHANNEL_PLANT_LIST"));
        UiUtils.addMenuItem(mMatDet, getAction("GET_MD_PLANT_LIST"));
        UiUtils.addMenuItem(mMatDet, getAction("GET_MD_DISTR_CHANNEL_LIST"));
        UiUtils.addMenuItem(mMatDet, getAction("GET_MD_SALES_ORG_LIST"));
        mMatDet.addSeparator();
        UiUtils.addMenuItem(mMatDet, getAction("TO_MD_RECONCILIATION_FORM"));
        authorizedOnlyMenus.add(mMD);

        //меню Разрешения
        JMenu mMatDetControl = UiUtils.createMenuItem(mainMenu, "Разрешения", FontAwesome.CHECK_SQUARE_O);
        UiUtils.addMenuItem(mMatDetControl, getAction("CREATE_MATDET"));
        // The menu goes into authorizedOnlyMenus before its second item is added. Because the
        // collection holds the same JMenu reference, AVAILABLE_MATERIALS still appears in that
        // menu.
        authorizedOnlyMenus.add(mMatDetControl);
        UiUtils.addMenuItem(mMatDetControl, getAction("AVAILABLE_MATERIALS"));

        //меню "Информационная поддержка"
        JMenu mInfoSupport = UiUtils.createMenuItem(mainMenu, "Информационная поддержка", FontAwesome.INFO_CIRCLE);
        UiUtils.addMenuItem(mInfoSupport, getAction("open_news"));
        UiUtils.addMenuItem(mInfoSupport, getAction("open_documents"));
        UiUtils.addMenuItem(mInfoSupport, getAction("open_declarations"));
        authorizedOnlyMenus.add(mInfoSupport);

        //Меню "Мониторинг"
        JMenu mMonitoring = UiUtils.createMenuItem(mainMenu, "Мониторинг", FontAwesome.BINOCULARS);
        UiUtils.addMenuItem(mMonitoring, getAction("GET_IDOCS_LIST"));
        UiUtils.addMenuItem(mMonitoring, getAction("PRICE_REPROCESSING"));
        authorizedOnlyMenus.add(mMonitoring);

        //Меню "Справка"
        JMenu mHelp = UiUtils.createMenuItem(mainMenu, "Справка", FontAwesome.QUESTION_CIRCLE);
        UiUtils.addMenuItem(mHelp, getAction("REDIRECT_TO_USER_GUIDE"));
        UiUtils.addMenuItem(mHelp, getAction("REDIRECT_TO_SUPPORT"));
        UiUtils.addMenuItem(mHelp, getAction("REDIRECT_TO_MARS_SITE"));
        authorizedOnlyMenus.add(mHelp);
    }

    /**
     * Runs the base registration first, then adds one action per menu key. Each command set is
     * constructed with this director as its argument. The keys passed to getCommand are the ones
     * getAction looks up in makeClientSpecificMenu.
     */
    @Override
    public void setupActions() {
        super.setupActions();

        // A single ManagerCommands instance supplies most keys, including the monitoring and
        // mailing keys further down the method.
        ManagerCommands managerCommands = new ManagerCommands(this);
        addAction(managerCommands.getCommand("inquires_and_orders"));
        addAction(managerCommands.getCommand("quotas"));
        addAction(managerCommands.getCommand("import_quotas"));
        addAction(managerCommands.getCommand("CLAIMS"));

        addAction(managerCommands.getCommand("get_dd_lists"));
        addAction(managerCommands.getCommand("get_dd_distributor_list"));
        addAction(managerCommands.getCommand("GET_REPORTING_DISTRIBUTOR_LIST"));
        addAction(managerCommands.getCommand("distributor_reports_list"));
        addAction(managerCommands.getCommand("STOCK_EXCHANGES"));
        addAction(managerCommands.getCommand("GET_DISTRIBUTOR_CALCULATIONS_LIST"));
        addAction(managerCommands.getCommand("GET_PAYMENTS_DISTRIBUTOR_SELECTION_LIST"));

        addAction(managerCommands.getCommand("product_group_list"));
        addAction(managerCommands.getCommand("product_list"));

        addAction(managerCommands.getCommand("distributor_type_list"));
        addAction(managerCommands.getCommand("PRICE_LIST"));
        addAction(managerCommands.getCommand("DISTRIBUTORS"));

        addAction(managerCommands.getCommand("GET_MD_PLANT_LIST"));
        addAction(managerCommands.getCommand("GET_MD_PRICETYPE_LIST"));
        addAction(managerCommands.getCommand("GET_MD_DISTR_CHANNEL_LIST"));
        addAction(managerCommands.getCommand("GET_MD_SALES_ORG_LIST"));
        addAction(managerCommands.getCommand("GET_MD_PRICE_PLANT_LIST"));
        addAction(managerCommands.getCommand("GET_MD_DISTRCHANNEL_PLANT_LIST"));
        addAction(managerCommands.getCommand("GET_MD_SOLD_SHIP_LIST"));
        addAction(managerCommands.getCommand("TO_MD_RECONCILIATION_FORM"));
        addAction(managerCommands.getCommand("CREATE_MATDET"));
        addAction(managerCommands.getCommand("AVAILABLE_MATERIALS"));

        // The news, documents and declarations actions for the information-support menu come from
        // a separate NewsCommands set.
        NewsCommands newsCommands = new NewsCommands(this);
        addAction(newsCommands.getCommand("open_news"));
        addAction(newsCommands.getCommand("open_documents"));
        addAction(newsCommands.getCommand("open_declarations"));

        addAction(managerCommands.getCommand("GET_IDOCS_LIST"));
        addAction(managerCommands.getCommand("PRICE_REPROCESSING"));

        addAction(managerCommands.getCommand("CREATE_OR_EDIT_SALESMAN"));
        addAction(managerCommands.getCommand("GET_QUIZ_LIST"));
        addAction(managerCommands.getCommand("ASSIGN_QUIZ"));

        // The redirect actions for the help menu come from HelpCommands, again built with this
        // director.
        HelpCommands helpCommands = new HelpCommands(this);
        addAction(helpCommands.getCommand("REDIRECT_TO_USER_GUIDE"));
        addAction(helpCommands.getCommand("REDIRECT_TO_SUPPORT"));
        addAction(helpCommands.getCommand("REDIRECT_TO_MARS_SITE"));
        addAction(managerCommands.getCommand("STOCK_EXCHANGES"));
    }

    /**
     * This director has nothing of its own to release.
     */
    @Override
    public void destroy() {
    }

    /**
     * Fills the inherited formsParametersStorageDelegate field with the manager-specific
     * ManagerFormParametersStorage.
     */
    @Override
    protected void buildFormsParametersStorageDelegate() {
        formsParametersStorageDelegate = new ManagerFormParametersStorage();
    }

    /**
     * Gets the application from AuToolkit and reads its object storage and user type code to pick
     * a lookup. An AuException from any storage call propagates to the caller. The one exception
     * is an ObjectNotFoundException from the first type-5 lookup, which is caught and answered
     * with a second query.
     */
    public static DistributorList getAvailableDistributorList() throws AuException{
        Application application = AuToolkit.getApplication();
        ObjectStorage objectStorage = application.getObjectStorage();
        int userTypeCode = application.getUserTypeCode();

        DistributorList distributorList;
        // user type 5: distributors are looked up for the authorized sales rep
        if (userTypeCode == 5) {
            // First asks the storage for a list stored under the class name alone. A query is
            // built only if that lookup throws ObjectNotFoundException.
            try {
                distributorList = (DistributorList) objectStorage.get(DistributorList.class.getName());
            } catch (ObjectNotFoundException e) {
                // The authorized user's OID, converted to an int, becomes the value of the OID
                // criterion. For example, a user whose OID converts to 42 produces the criterion
                // OID = 42.
                int salesManId = objectStorage.getAuthorizedUser().getOid().toInt();
                AuCriteria criteria = new AuCriteria();
                criteria.setCriterion("OID" , salesManId);
                distributorList = (DistributorList) objectStorage.get(DistributorList.class.getName() , criteria);
            }
        } else {
            // Every other user type skips the plain lookup and queries with OID.POSITIVE instead
            // of a criterion.
            distributorList = (DistributorList) objectStorage
                    .get(DistributorList.class.getName(), OID.POSITIVE);
        }
        return distributorList;
    }

}
