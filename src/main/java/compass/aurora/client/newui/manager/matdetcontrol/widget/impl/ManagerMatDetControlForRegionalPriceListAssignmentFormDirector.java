/*
 * Connects the regional price-list assignment form's header grid and grouped center grid to a
 * transformer, commands and a listener. Construction creates the transformer that the form's
 * askWhenClosing later reads through getTransformer. It then picks the two widgets out of the
 * form's children, using the names that createUi stored in the form's static fields. setupActions
 * gives the header Process and LockRep buttons and gives the center grid five MatDet buttons.
 * setupEvents rechecks action rights on center-grid changes, and afterLoading loads both widgets
 * without a filter; the legend widget is not touched here.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlForRegionalPriceListAssignmentFormTransformer;
import compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl.ManagerMatDetControlForRegionalPriceListAssignmentFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;
import compass.aurora.client.service.Glossary;

import jiconfont.icons.FontAwesome;

public class ManagerMatDetControlForRegionalPriceListAssignmentFormDirector extends WidgetDirector {

    protected ManagerMatDetControlForRegionalPriceListAssignmentFormDirector(UiNode a_formNode, Object a_paramToTransformer) {
        super(a_formNode, a_paramToTransformer);
        // The application comes from the applet reached through appNode, so appNode must be a
        // MainApplet once super has returned, or this cast throws.
        this.transformer = new ManagerMatDetControlForRegionalPriceListAssignmentFormTransformer(
                ((MainApplet) this.appNode).getApplication(), a_paramToTransformer);
        // Depends on createUi having stored HEADER_WIDGET_NAME and CENTER_WIDGET_NAME. The casts
        // require those children to be the grid types of the fields below.
        this.headerWidget = (GridObjectWidget) a_formNode.getChildrens().get(ManagerMatDetControlForRegionalPriceListAssignmentForm.HEADER_WIDGET_NAME);
        this.centerWidget = (GroupGridWidget) a_formNode.getChildrens().get(ManagerMatDetControlForRegionalPriceListAssignmentForm.CENTER_WIDGET_NAME);
    }

    @Override
    public void setupActions() {
        // Each addAction comes before the getAction call that fetches it by key, so no button is
        // built before its command exists. The key strings must equal the names that the commands
        // are registered under.
        addAction(new ManagerMatDetControlForRegionalPriceListAssignmentFormCommands.Process(this, centerWidget));
        headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(
                Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORREGIONALPRICELISTASSIGNMENTFORM_HEADERWIDGET_PROCESS), FontAwesome.CHECK,
                getAction("PROCESS")));
        addAction(new ManagerMatDetControlForRegionalPriceListAssignmentFormCommands.LockRep(this, centerWidget));
        headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(
                Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORREGIONALPRICELISTASSIGNMENTFORM_HEADERWIDGET_LOCKREP), FontAwesome.CHECK,
                getAction("LOCKREP")));
        // From here on, the buttons go on the center grid's menu. Every button uses the CHECK icon
        // and differs only by caption, while all seven commands receive the center widget.
        addAction(new ManagerMatDetControlForRegionalPriceListAssignmentFormCommands.CreateMatDet(this, centerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(
                Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORREGIONALPRICELISTASSIGNMENTFORM_CENTERWIDGET_CREATEMATDET), FontAwesome.CHECK,
                getAction("CREATEMATDET")));
        addAction(new ManagerMatDetControlForRegionalPriceListAssignmentFormCommands.EditActiveMatDet(this, centerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(
                Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORREGIONALPRICELISTASSIGNMENTFORM_CENTERWIDGET_EDITACTIVEMATDET),
                FontAwesome.CHECK, getAction("EDITACTIVEMATDET")));
        addAction(new ManagerMatDetControlForRegionalPriceListAssignmentFormCommands.EditMatDet(this, centerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(
                Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORREGIONALPRICELISTASSIGNMENTFORM_CENTERWIDGET_EDITMATDET),
                FontAwesome.CHECK, getAction("EDITMATDET")));
        addAction(new ManagerMatDetControlForRegionalPriceListAssignmentFormCommands.RemoveMatDet(this, centerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(
                Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORREGIONALPRICELISTASSIGNMENTFORM_CENTERWIDGET_REMOVEMATDET),
                FontAwesome.CHECK, getAction("REMOVEMATDET")));
        addAction(new ManagerMatDetControlForRegionalPriceListAssignmentFormCommands.ShowMatDetErrors(this, centerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(
                Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORREGIONALPRICELISTASSIGNMENTFORM_CENTERWIDGET_SHOWMATDETERRORS),
                FontAwesome.CHECK, getAction("SHOWMATDETERRORS")));
    }

    @Override
    public void destroy() {

    }

    @Override
    protected void setupEvents() {
        centerWidget.addWidgetListener(new MatDetControlForRegionalPriceListAssignmentGridWidgetListener());
    }

    /**
     * Update and selection events on the center grid trigger checkActionRights. The
     * multiple-selection and double-click handlers are empty, so those events recheck nothing.
     */
    private class MatDetControlForRegionalPriceListAssignmentGridWidgetListener implements WidgetListener {

        @Override
        public void onUpdate(WidgetEvent event) throws Exception {
            checkActionRights();
        }

        @Override
        public void onSelection(WidgetEvent event) throws Exception {
            checkActionRights();
        }

        @Override
        public void onMultipleSelection(WidgetEvent event) throws Exception {
        }

        @Override
        public void onDoubleClick(WidgetEvent event) throws Exception {
        }
    }

    @Override
    public void stopWidgetsEdition() {

    }

    /**
     * The header is refreshed first, then the center grid, each with a new EmptyFilterStub so that
     * no rows are filtered out.
     */
    @Override
    public void afterLoading() throws Exception {
        headerWidget.refresh(new EmptyFilterStub());
        centerWidget.refresh(new EmptyFilterStub());
    }

    /**
     * Set once in the constructor and shared by setupActions, setupEvents and afterLoading; the
     * legend widget has no field here.
     */
    private GridObjectWidget headerWidget;
    private GroupGridWidget centerWidget;
}
