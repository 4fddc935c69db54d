/*
 * Builds the main menu and registers the commands for the archive client, and looks up the
 * distributors the current user may see. setupActions registers commands from ArchiveCommands,
 * NewsCommands and HelpCommands under string keys. makeClientSpecificMenu fetches them back by the
 * same keys with getAction to fill menus and submenus. Each top-level menu, plus the
 * direct-delivery submenu, is put into authorizedOnlyMenus. The forms' parameter storage is an
 * ArchiveFormParametersStorage, and getAvailableDistributorList reads the user type from the
 * application object to choose how distributors are queried.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.business.DistributorList;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.widget.ArchiveFormParametersStorage;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.commands.impl.ArchiveCommands;
import compass.aurora.client.newui.widget.commands.impl.HelpCommands;
import compass.aurora.client.newui.widget.commands.impl.NewsCommands;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.AuToolkit;
import compass.aurora.service.ObjectStorage;

import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.OID;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

import jiconfont.icons.FontAwesome;

public class ArchiveFormDirector extends FormDirector {


    public ArchiveFormDirector(UiNode master) {
        super(master);
    }

    /**
     * Each key used here is registered in setupActions below. Menu order follows the calls, and
     * separators split the master data menu into product, distributor and permission groups.
     */
    protected void makeClientSpecificMenu(JMenuBar mainMenu) {
        JMenu mOrder = UiUtils.createMenuItem(mainMenu, "Заказ", FontAwesome.CUBE);
        UiUtils.addMenuItem(mOrder, getAction("inquires_and_orders"));
        UiUtils.addMenuItem(mOrder, getAction("quotas"));
        UiUtils.addMenuItem(mOrder, getAction("import_quotas"));


        authorizedOnlyMenus.add(mOrder);

        // This submenu hangs under the order menu, yet it is also added to authorizedOnlyMenus on
        // its own.
        JMenu mDD = UiUtils.createSubMenu(mOrder, "Прямые поставки", FontAwesome.TRUCK);
        UiUtils.addMenuItem(mDD, getAction("get_dd_lists"));
        UiUtils.addMenuItem(mDD, getAction("get_dd_distributor_list"));
        authorizedOnlyMenus.add(mDD);

        JMenu mClaims = UiUtils.createMenuItem(mainMenu, "Претензии", FontAwesome.EXCLAMATION_TRIANGLE);
        UiUtils.addMenuItem(mClaims, getAction("CLAIMS"));
        authorizedOnlyMenus.add(mClaims);

        JMenu mStock = UiUtils.createMenuItem(mainMenu, "Склад", FontAwesome.CUBES);
        UiUtils.addMenuItem(mStock, getAction("distributor_reports_list"));

        authorizedOnlyMenus.add(mStock);

        JMenu mReporting = UiUtils.createMenuItem(mainMenu, "Compass", FontAwesome.GRADUATION_CAP);
        UiUtils.addMenuItem(mReporting, getAction("GET_REPORTING_DISTRIBUTOR_LIST"));
        authorizedOnlyMenus.add(mReporting);

        JMenu mFinance = UiUtils.createMenuItem(mainMenu, "Расчеты", FontAwesome.FILE_TEXT);
        UiUtils.addMenuItem(mFinance, getAction("GET_DISTRIBUTOR_CALCULATIONS_LIST"));
        authorizedOnlyMenus.add(mFinance);

        // The mailing menu carries only the quiz list command.
        JMenu mSScr = UiUtils.createMenuItem(mainMenu, "Рассылка", FontAwesome.ENVELOPE_OPEN);
        UiUtils.addMenuItem(mSScr, getAction("GET_QUIZ_LIST"));
        authorizedOnlyMenus.add(mSScr);

        JMenu mMD = UiUtils.createMenuItem(mainMenu, "Мастер данные", FontAwesome.DATABASE);

        UiUtils.addMenuItem(mMD, getAction("product_group_list"));
        UiUtils.addMenuItem(mMD, getAction("product_list"));
        mMD.addSeparator();
        UiUtils.addMenuItem(mMD, getAction("distributor_type_list"));
        UiUtils.addMenuItem(mMD, getAction("PRICE_LIST"));
        UiUtils.addMenuItem(mMD, getAction("DISTRIBUTORS"));
        mMD.addSeparator();
        // The permissions submenu is not added to authorizedOnlyMenus itself; it sits inside the
        // master data menu, which is.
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

        JMenu mInfoSupport = UiUtils.createMenuItem(mainMenu, "Информационная поддержка", FontAwesome.INFO_CIRCLE);
        UiUtils.addMenuItem(mInfoSupport, getAction("open_news"));
        UiUtils.addMenuItem(mInfoSupport, getAction("open_documents"));
        UiUtils.addMenuItem(mInfoSupport, getAction("open_declarations"));
        authorizedOnlyMenus.add(mInfoSupport);

        JMenu mMonitoring = UiUtils.createMenuItem(mainMenu, "Мониторинг", FontAwesome.BINOCULARS);
        UiUtils.addMenuItem(mMonitoring, getAction("GET_IDOCS_LIST"));
        UiUtils.addMenuItem(mMonitoring, getAction("PRICE_REPROCESSING"));
        authorizedOnlyMenus.add(mMonitoring);

        JMenu mHelp = UiUtils.createMenuItem(mainMenu, "Справка", FontAwesome.QUESTION_CIRCLE);
        UiUtils.addMenuItem(mHelp, getAction("REDIRECT_TO_USER_GUIDE"));
        UiUtils.addMenuItem(mHelp, getAction("REDIRECT_TO_SUPPORT"));
        UiUtils.addMenuItem(mHelp, getAction("REDIRECT_TO_MARS_SITE"));
        authorizedOnlyMenus.add(mHelp);
    }

    @Override
    public void setupActions() {
        // The parent's actions are registered before this class adds its own, and the keys match
        // the getAction lookups in makeClientSpecificMenu.
        super.setupActions();

        // This one ArchiveCommands instance supplies all commands here other than news and help,
        // including the monitoring and mailing ones added further down.
        ArchiveCommands archiveCommands = new ArchiveCommands(this);
        addAction(archiveCommands.getCommand("inquires_and_orders"));
        addAction(archiveCommands.getCommand("quotas"));
        addAction(archiveCommands.getCommand("import_quotas"));

        addAction(archiveCommands.getCommand("CLAIMS"));

        addAction(archiveCommands.getCommand("get_dd_lists"));
        addAction(archiveCommands.getCommand("get_dd_distributor_list"));
        addAction(archiveCommands.getCommand("GET_REPORTING_DISTRIBUTOR_LIST"));

        addAction(archiveCommands.getCommand("distributor_reports_list"));

        addAction(archiveCommands.getCommand("GET_DISTRIBUTOR_CALCULATIONS_LIST"));

        addAction(archiveCommands.getCommand("product_group_list"));
        addAction(archiveCommands.getCommand("product_list"));
        addAction(archiveCommands.getCommand("distributor_type_list"));
        addAction(archiveCommands.getCommand("PRICE_LIST"));
        addAction(archiveCommands.getCommand("DISTRIBUTORS"));
        addAction(archiveCommands.getCommand("GET_MD_PLANT_LIST"));
        addAction(archiveCommands.getCommand("GET_MD_PRICETYPE_LIST"));
        addAction(archiveCommands.getCommand("GET_MD_DISTR_CHANNEL_LIST"));
        addAction(archiveCommands.getCommand("GET_MD_SALES_ORG_LIST"));
        addAction(archiveCommands.getCommand("GET_MD_PRICE_PLANT_LIST"));
        addAction(archiveCommands.getCommand("GET_MD_DISTRCHANNEL_PLANT_LIST"));
        addAction(archiveCommands.getCommand("GET_MD_SOLD_SHIP_LIST"));
        addAction(archiveCommands.getCommand("TO_MD_RECONCILIATION_FORM"));

        // News and help commands come from their own command factories, each built with this
        // director.
        NewsCommands newsCommands = new NewsCommands(this);
        addAction(newsCommands.getCommand("open_news"));
        addAction(newsCommands.getCommand("open_documents"));
        addAction(newsCommands.getCommand("open_declarations"));

        addAction(archiveCommands.getCommand("GET_IDOCS_LIST"));
        addAction(archiveCommands.getCommand("PRICE_REPROCESSING"));

        addAction(archiveCommands.getCommand("GET_QUIZ_LIST"));

        HelpCommands helpCommands = new HelpCommands(this);
        addAction(helpCommands.getCommand("REDIRECT_TO_USER_GUIDE"));
        addAction(helpCommands.getCommand("REDIRECT_TO_SUPPORT"));
        addAction(helpCommands.getCommand("REDIRECT_TO_MARS_SITE"));


    }

    /**
     * Nothing is released when this director is destroyed.
     */
    public void destroy() {

    }

    /**
     * Fills the parent's formsParametersStorageDelegate field with archive-specific storage.
     */
    protected void buildFormsParametersStorageDelegate() {
        formsParametersStorageDelegate = new ArchiveFormParametersStorage();
    }

    /**
     * Static, so it can be called without a director instance. It takes the object storage and
     * current user type from AuToolkit.getApplication and declares AuException for the storage
     * lookups.
     */
    public static DistributorList getAvailableDistributorList() throws AuException {
        Application application = AuToolkit.getApplication();
        ObjectStorage objectStorage = application.getObjectStorage();
        // Read once and compared against a single code below; every other value takes the else
        // branch.
        int userTypeCode = application.getUserTypeCode();

        DistributorList distributorList;

        // salesman users get only the distributors tied to their own OID
        if (userTypeCode == 5) {
            // The user's OID is turned into an int and set as the "OID" criterion, so the query is
            // keyed on that user.
            int salesManId = objectStorage.getAuthorizedUser().getOid().toInt();
            AuCriteria criteria = new AuCriteria();
            criteria.setCriterion("OID", salesManId);
            // Both branches cast the storage result to DistributorList, so the storage must return
            // that type for this class name.
            distributorList = (DistributorList) objectStorage.get(DistributorList.class.getName(), criteria);
        } else {
            // Any other user type queries with OID.POSITIVE instead of a criteria object.
            distributorList = (DistributorList) objectStorage.get(DistributorList.class.getName(), OID.POSITIVE);
        }
        return distributorList;
    }
}
