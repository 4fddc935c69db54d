/*
 * Director for the distributor assignment form. It builds the transformer, finds the center grid
 * (distributors) and the south grid (assigned lists) by their static names, and attaches five
 * actions as widget menu buttons. Loading refreshes the center grid with an EmptyFilterStub.
 * Selecting a distributor refreshes the south grid with the event parameter and rechecks action
 * rights. An update in the south grid makes the transformer reload
 * DIRECTDELIVERYFILTERMODEL_MODEL_DS with the event parameter.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.impl.ManagerDirectDeliveryAssignFormTransformer;
import compass.aurora.client.newui.manager.ordering.directdelivery.widget.commands.impl.ManagerDirectDeliveryAssignFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridWidget;

import jiconfont.icons.FontAwesome;

public class ManagerDirectDeliveryAssignFormDirector extends WidgetDirector {

    private GridWidget centerWidget;
    private GridWidget southWidget;

    protected ManagerDirectDeliveryAssignFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);
        // appNode must be a MainApplet for this cast to succeed.
        transformer = new ManagerDirectDeliveryAssignFormTransformer(((MainApplet) appNode).getApplication(),
                                                                     paramToTransformer);

        // Both lookups rely on ManagerDirectDeliveryAssignForm.createUi having already set the
        // static names.
        centerWidget = (GridWidget) formNode.getChildrens().get(ManagerDirectDeliveryAssignForm.CENTER_WIDGET_NAME);
        southWidget = (GridWidget) formNode.getChildrens().get(ManagerDirectDeliveryAssignForm.SOUTH_WIDGET_NAME);
    }

    /**
     * Each addAction comes before the getAction that looks it up by name for its menu button. The
     * distributor grid gets Save, History and Assign list; the assigned-lists grid gets History
     * and Remove assignment.
     */
    public void setupActions() {
        addAction(new ManagerDirectDeliveryAssignFormCommands.Save(this));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Сохранить",
                                                                  FontAwesome.FLOPPY_O,
                                                                  getAction("SAVE")));

        addAction(new ManagerDirectDeliveryAssignFormCommands.DistributorsHistory(this));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("История",
                                                                  FontAwesome.HISTORY,
                                                                  getAction("DISTRIBUTORSHISTORY")));

        // AssignList receives both grids, RemoveAssignment receives only the south grid, and the
        // other actions receive just the director.
        addAction(new ManagerDirectDeliveryAssignFormCommands.AssignList(this, centerWidget, southWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Назначить список",
                                                                  FontAwesome.LIST,
                                                                  getAction("ASSIGNLIST")));
        addAction(new ManagerDirectDeliveryAssignFormCommands.DirectDeliveryFilterHistory(this));
        southWidget.addMenuButton(UiUtils.createWidgetMenuButton("История",
                                                                 FontAwesome.HISTORY,
                                                                 getAction("DIRECTDELIVERYFILTERHISTORY")));

        addAction(new ManagerDirectDeliveryAssignFormCommands.RemoveAssignment(this, southWidget));
        southWidget.addMenuButton(UiUtils.createWidgetMenuButton("Удалить назначение",
                                                                 FontAwesome.TRASH,
                                                                 getAction("REMOVEASSIGNMENT")));
    }

    protected void setupEvents() {
        centerWidget.addWidgetListener(new HeaderWidgetListener());
        southWidget.addWidgetListener(new WidgetListener() {
            @Override
            public void onUpdate(WidgetEvent event) throws Exception {
                // Reloads the south grid's data source by its descriptor key and passes on the
                // event parameter.
                transformer.reload("DIRECTDELIVERYFILTERMODEL_MODEL_DS", event.getParam());
            }

            @Override
            public void onSelection(WidgetEvent event) throws Exception {
            }

            @Override
            public void onMultipleSelection(WidgetEvent event) throws Exception {
            }

            @Override
            public void onDoubleClick(WidgetEvent event) throws Exception {
            }
        });
    }

    @Override
    public void destroy() {
    }

    @Override
    public void stopWidgetsEdition() {
    }

    @Override
    public void afterLoading() throws Exception {
        // Only the center grid is loaded here; the south grid gets data once a distributor is
        // selected.
        centerWidget.refresh(new EmptyFilterStub());
    }


    private class HeaderWidgetListener implements WidgetListener {
        public void onUpdate(WidgetEvent event) throws Exception {
        }

        public void onSelection(WidgetEvent event) throws Exception {
            // The selection event's parameter becomes the south grid's refresh argument, so the
            // assigned lists follow the chosen distributor. Action rights are then rechecked
            // against the new selection.
            southWidget.refresh(event.getParam());
            checkActionRights();
        }

        public void onMultipleSelection(WidgetEvent event) throws Exception {
        }

        public void onDoubleClick(WidgetEvent event) throws Exception {
        }
    }

}
