/*
 * Wires the plant-assignment form's header grid and grouped center grid to their transformer,
 * commands and listener. The constructor builds the transformer from the applet's application and
 * the passed parameter. It then finds both widgets among the form node's children, using the names
 * that the form class publishes as static fields, so those children must already be added under
 * those names. setupActions registers seven commands, each with a menu button on the header or the
 * center widget. setupEvents rechecks action rights when the center grid changes, and afterLoading
 * fills both widgets with an unfiltered refresh.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlForPriceListPlantAssignmentFormTransformer;
import compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl.ManagerMatDetControlForPriceListPlantAssignmentFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;
import compass.aurora.client.service.Glossary;

import jiconfont.icons.FontAwesome;

public class ManagerMatDetControlForPriceListPlantAssignmentFormDirector extends WidgetDirector {

    protected ManagerMatDetControlForPriceListPlantAssignmentFormDirector(UiNode a_formNode, Object a_paramToTransformer) {
        super(a_formNode, a_paramToTransformer);
        this.transformer = new ManagerMatDetControlForPriceListPlantAssignmentFormTransformer(
                ((MainApplet) this.appNode).getApplication(), a_paramToTransformer);
        // The casts require the children stored under these names to be a GridObjectWidget and a
        // GroupGridWidget. If a name finds no child, the field stays null and the addMenuButton
        // calls in setupActions fail.
        this.headerWidget = (GridObjectWidget) a_formNode.getChildrens().get(ManagerMatDetControlForPriceListPlantAssignmentForm.HEADER_WIDGET_NAME);
        this.centerWidget = (GroupGridWidget) a_formNode.getChildrens().get(ManagerMatDetControlForPriceListPlantAssignmentForm.CENTER_WIDGET_NAME);
    }

    @Override
    public void setupActions() {
        // Each command is added before getAction fetches it by key string, so the key given here
        // must be the name that the command is registered under. The two header buttons, Process
        // and LockRep, are still built with the center widget as their target.
        addAction(new ManagerMatDetControlForPriceListPlantAssignmentFormCommands.Process(this, centerWidget));
        headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(
                Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPRICELISTPLANTASSIGNMENTFORM_HEADERWIDGET_PROCESS), FontAwesome.CHECK,
                getAction("PROCESS")));
        addAction(new ManagerMatDetControlForPriceListPlantAssignmentFormCommands.LockRep(this, centerWidget));
        headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(
                Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPRICELISTPLANTASSIGNMENTFORM_HEADERWIDGET_LOCKREP), FontAwesome.CHECK,
                getAction("LOCKREP")));
        // The remaining five commands put their buttons on the center grid's own menu. All seven
        // buttons use the same CHECK icon, so only the glossary caption tells them apart.
        addAction(new ManagerMatDetControlForPriceListPlantAssignmentFormCommands.CreateMatDet(this, centerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(
                Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPRICELISTPLANTASSIGNMENTFORM_CENTERWIDGET_CREATEMATDET), FontAwesome.CHECK,
                getAction("CREATEMATDET")));
        addAction(new ManagerMatDetControlForPriceListPlantAssignmentFormCommands.EditActiveMatDet(this, centerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(
                Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPRICELISTPLANTASSIGNMENTFORM_CENTERWIDGET_EDITACTIVEMATDET),
                FontAwesome.CHECK, getAction("EDITACTIVEMATDET")));
        addAction(new ManagerMatDetControlForPriceListPlantAssignmentFormCommands.EditMatDet(this, centerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(
                Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPRICELISTPLANTASSIGNMENTFORM_CENTERWIDGET_EDITMATDET),
                FontAwesome.CHECK, getAction("EDITMATDET")));
        addAction(new ManagerMatDetControlForPriceListPlantAssignmentFormCommands.RemoveMatDet(this, centerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(
                Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPRICELISTPLANTASSIGNMENTFORM_CENTERWIDGET_REMOVEMATDET),
                FontAwesome.CHECK, getAction("REMOVEMATDET")));
        addAction(new ManagerMatDetControlForPriceListPlantAssignmentFormCommands.ShowMatDetErrors(this, centerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(
                Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPRICELISTPLANTASSIGNMENTFORM_CENTERWIDGET_SHOWMATDETERRORS),
                FontAwesome.CHECK, getAction("SHOWMATDETERRORS")));
    }

    @Override
    public void destroy() {

    }

    @Override
    protected void setupEvents() {
        centerWidget.addWidgetListener(new MatDetControlForPriceListPlantAssignmentGridWidgetListener());
    }

    /**
     * Listens only to the center grid. Updates and selection changes both rerun checkActionRights,
     * while the multiple-selection and double-click handlers are empty, so those events cause no
     * recheck.
     */
    private class MatDetControlForPriceListPlantAssignmentGridWidgetListener implements WidgetListener {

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
     * Refreshes the header first, then the center grid, each with a new EmptyFilterStub so that
     * neither load is narrowed by a filter.
     */
    @Override
    public void afterLoading() throws Exception {
        headerWidget.refresh(new EmptyFilterStub());
        centerWidget.refresh(new EmptyFilterStub());
    }

    /**
     * Both are set once in the constructor and are used by setupActions, the listener and
     * afterLoading, which need them to be non-null.
     */
    private GridObjectWidget headerWidget;
    private GroupGridWidget centerWidget;
}
