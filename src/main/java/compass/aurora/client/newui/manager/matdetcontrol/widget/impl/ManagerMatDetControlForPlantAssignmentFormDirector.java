/*
 * Wires the plant-assignment form to its data and commands. The constructor creates the
 * transformer from the application and the passed parameter, then fetches the header and centre
 * widgets from the form's children using the static names the form set in createUi. setupActions
 * registers seven commands, each constructed with the centre grid, and attaches a menu button for
 * each: two on the header grid and five on the centre grid. afterLoading refreshes both grids, and
 * a listener on the centre grid reruns checkActionRights on update and selection.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlForPlantAssignmentFormTransformer;
import compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl.ManagerMatDetControlForPlantAssignmentFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;
import compass.aurora.client.service.Glossary;

import jiconfont.icons.FontAwesome;

public class ManagerMatDetControlForPlantAssignmentFormDirector extends WidgetDirector {
    private GridObjectWidget headerWidget;
    private GroupGridWidget centerWidget;

    protected ManagerMatDetControlForPlantAssignmentFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);

        // appNode comes from the superclass and is cast to MainApplet. The transformer set here is
        // what the form's askWhenClosing casts getTransformer's result back to.
        this.transformer = new ManagerMatDetControlForPlantAssignmentFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
        // These casts assume createUi has already run and built a GridObjectWidget and a
        // GroupGridWidget under these names.
        this.headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerMatDetControlForPlantAssignmentForm.HEADER_WIDGET_NAME);
        this.centerWidget = (GroupGridWidget) formNode.getChildrens().get(ManagerMatDetControlForPlantAssignmentForm.CENTER_WIDGET_NAME);
    }

    @Override
    public void setupActions() {
        addAction(new ManagerMatDetControlForPlantAssignmentFormCommands.ActivateChanges(this, centerWidget));
        // All seven buttons use the same check icon, so only the glossary label tells them apart;
        // the header grid gets the activate and lock buttons.
        headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_HEADERWIDGET_ADDALLCHANGESTOPROCESSING), FontAwesome.CHECK, this.getAction("ACTIVATECHANGES")));

        addAction(new ManagerMatDetControlForPlantAssignmentFormCommands.LockRep(this, centerWidget));
        headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_HEADERWIDGET_LOCKREP), FontAwesome.CHECK, this.getAction("LOCKREP")));

        // The remaining five buttons go on the centre grid, even though all seven commands are
        // bound to it.
        addAction(new ManagerMatDetControlForPlantAssignmentFormCommands.CreateMatDet(this, centerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_ADDNEW), FontAwesome.CHECK, this.getAction("CREATEMATDET")));

        addAction(new ManagerMatDetControlForPlantAssignmentFormCommands.EditActiveMatDet(this, centerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_EDIT), FontAwesome.CHECK, this.getAction("EDITACTIVEMATDET")));

        addAction(new ManagerMatDetControlForPlantAssignmentFormCommands.EditMatDet(this, centerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_EDITNEW), FontAwesome.CHECK, this.getAction("EDITMATDET")));

        addAction(new ManagerMatDetControlForPlantAssignmentFormCommands.RemoveMatDet(this, centerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_DELETENEW), FontAwesome.CHECK, this.getAction("REMOVEMATDET")));

        addAction(new ManagerMatDetControlForPlantAssignmentFormCommands.ShowMatDetErrors(this, centerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_SHOWMATDETERRORS), FontAwesome.CHECK, this.getAction("SHOWMATDETERRORS")));
    }

    @Override
    public void destroy() {}

    @Override
    public void stopWidgetsEdition() {}

    @Override
    public void afterLoading() throws Exception {
        headerWidget.refresh(new EmptyFilterStub());
        centerWidget.refresh(new EmptyFilterStub());
    }

    @Override
    protected void setupEvents() {
        this.centerWidget.addWidgetListener(new MatDetControlPlantGridWidgetListener());
    }

    private class MatDetControlPlantGridWidgetListener implements WidgetListener {

        /**
         * Rights are re-evaluated whenever the centre grid's data changes, and on each selection
         * change below.
         */
        @Override
        public void onUpdate(WidgetEvent event) throws Exception {
            checkActionRights();
        }

        @Override
        public void onSelection(WidgetEvent event) throws Exception {
            checkActionRights();
        }

        /**
         * Multiple selection and double-click do nothing here, so selecting several rows does not
         * trigger a rights check.
         */
        @Override
        public void onMultipleSelection(WidgetEvent event) throws Exception {
        }

        @Override
        public void onDoubleClick(WidgetEvent event) throws Exception {
        }
    }

}
