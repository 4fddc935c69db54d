/*
 * Sets up the main menu and command set for a manager-style client, extending ManagerFormDirector.
 * setupActions adds order, quota and claim commands from ManagerCommands, plus news and help
 * commands. makeClientSpecificMenu places these actions into menus by key through getAction. Form
 * parameters are kept in a ManagerFormParametersStorage.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.widget.ManagerFormParametersStorage;
import compass.aurora.client.newui.widget.commands.impl.HelpCommands;
import compass.aurora.client.newui.widget.commands.impl.ManagerCommands;
import compass.aurora.client.newui.widget.commands.impl.NewsCommands;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

import jiconfont.icons.FontAwesome;

public class AsmFormDirector extends ManagerFormDirector {


    public AsmFormDirector(UiNode master) {
        super(master);
    }

    /**
     * Menu entries are looked up by key; the stock, reporting and finance keys used here are not
     * among those this class registers in setupActions.
     */
    protected void makeClientSpecificMenu(JMenuBar mainMenu) {
        // Like every other menu built here, the order menu is added to authorizedOnlyMenus.
        JMenu mOrder = UiUtils.createMenuItem(mainMenu, "Заказ", FontAwesome.CUBE);
        UiUtils.addMenuItem(mOrder, getAction("inquires_and_orders"));
        UiUtils.addMenuItem(mOrder, getAction("quotas"));
        authorizedOnlyMenus.add(mOrder);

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
        // Finance here has a second entry, the payments distributor selection list, next to the
        // calculations list.
        UiUtils.addMenuItem(mFinance, getAction("GET_PAYMENTS_DISTRIBUTOR_SELECTION_LIST"));
        authorizedOnlyMenus.add(mFinance);

        JMenu mInfoSupport = UiUtils.createMenuItem(mainMenu, "Информационная поддержка", FontAwesome.INFO_CIRCLE);
        UiUtils.addMenuItem(mInfoSupport, getAction("open_news"));
        UiUtils.addMenuItem(mInfoSupport, getAction("open_documents"));
        UiUtils.addMenuItem(mInfoSupport, getAction("open_declarations"));
        authorizedOnlyMenus.add(mInfoSupport);

        JMenu mHelp = UiUtils.createMenuItem(mainMenu, "Справка", FontAwesome.QUESTION_CIRCLE);
        UiUtils.addMenuItem(mHelp, getAction("REDIRECT_TO_USER_GUIDE"));
        UiUtils.addMenuItem(mHelp, getAction("REDIRECT_TO_SUPPORT"));
        UiUtils.addMenuItem(mHelp, getAction("REDIRECT_TO_MARS_SITE"));
        authorizedOnlyMenus.add(mHelp);

    }

    @Override
    public void setupActions() {
        // The parent's setupActions runs before the manager commands are added.
        super.setupActions();

        // ManagerCommands supplies the order, quota and claim commands under the keys the menu
        // asks for.
        ManagerCommands managerCommands = new ManagerCommands(this);
        addAction(managerCommands.getCommand("inquires_and_orders"));
        addAction(managerCommands.getCommand("quotas"));

        addAction(managerCommands.getCommand("CLAIMS"));

        // News and help command factories are built around this director, as in the archive
        // director.
        NewsCommands newsCommands = new NewsCommands(this);
        addAction(newsCommands.getCommand("open_news"));
        addAction(newsCommands.getCommand("open_documents"));
        addAction(newsCommands.getCommand("open_declarations"));

        HelpCommands helpCommands = new HelpCommands(this);
        addAction(helpCommands.getCommand("REDIRECT_TO_USER_GUIDE"));
        addAction(helpCommands.getCommand("REDIRECT_TO_SUPPORT"));
        addAction(helpCommands.getCommand("REDIRECT_TO_MARS_SITE"));
    }

    /**
     * No cleanup is done here.
     */
    public void destroy() {

    }

    /**
     * Puts a ManagerFormParametersStorage into the parent's formsParametersStorageDelegate field
     * for the forms of this director.
     */
    protected void buildFormsParametersStorageDelegate() {
        formsParametersStorageDelegate = new ManagerFormParametersStorage();
    }
}
