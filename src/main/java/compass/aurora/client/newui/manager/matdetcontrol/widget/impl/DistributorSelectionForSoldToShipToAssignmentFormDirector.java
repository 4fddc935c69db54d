/*
 * Connects the widgets of the distributor selection form into a filter chain. Picking a node in
 * the preset-filter tree reloads the distributors grid, and picking a distributor reloads the
 * addresses grid; action rights are rechecked each time. The constructor looks the three widgets
 * up by the names the form stored in static fields, so the form's createUi must have run first. It
 * registers the open and reset commands as menu buttons on the distributors grid, and it saves and
 * restores the tree data and the two single selections under matching storage keys.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.DistributorSelectionForSoldToShipToAssignmentFormTransformer;
import compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl.DistributorSelectionForSoldToShipToAssignmentFormCommands;
import compass.aurora.client.newui.widget.FormsParametersStorage;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.TreeWidget;
import compass.aurora.client.service.Glossary;

import jiconfont.icons.FontAwesome;

public class DistributorSelectionForSoldToShipToAssignmentFormDirector extends WidgetDirector {

    private GridWidget distributorsGrid;
    private GridWidget addressesGrid;
    private TreeWidget distributorTypesTree;

    /**
     * The form node must be an AbstractForm and the application node a MainApplet, or these casts
     * throw ClassCastException.
     */
    public DistributorSelectionForSoldToShipToAssignmentFormDirector(UiNode formNode) {
        super(formNode, ((AbstractForm) formNode).getParamToDirector());
        distributorsGrid = (GridWidget)formNode.getChildrens().get(DistributorSelectionForSoldToShipToAssignmentForm.DISTRIBUTORS_GRID_NAME);
        addressesGrid = (GridWidget)formNode.getChildrens().get(DistributorSelectionForSoldToShipToAssignmentForm.ADDRESSES_GRID_NAME);
        distributorTypesTree = (TreeWidget)formNode.getChildrens().get(DistributorSelectionForSoldToShipToAssignmentForm.DISTRIBUTOR_TYPES_TREE_NAME);
        transformer = new DistributorSelectionForSoldToShipToAssignmentFormTransformer(
                ((MainApplet)appNode).getApplication());
    }

    @Override
    public void setupActions() {
        // Actions are registered before the menu buttons below, because the buttons fetch them
        // back by name through getAction.
        addAction(new DistributorSelectionForSoldToShipToAssignmentFormCommands.OpenMatdets(this, distributorsGrid, addressesGrid));
        addAction(new DistributorSelectionForSoldToShipToAssignmentFormCommands.ResetFilters(this));


        distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton(
                Glossary.get(Glossary.DISTRIBUTOR_SELECTION_FOR_SHIPTO_SOLDTO_ASSIGNMENT_OPEN_MATDETS),
                FontAwesome.CLIPBOARD, getAction("OPEN_MATDETS")));

        distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton(
                "Сбросить выделение",
                FontAwesome.TIMES, getAction("RESET_FILTERS")));
    }

    @Override
    protected void setupEvents() {
        // Only the tree and the distributors grid get listeners; the addresses grid is the end of
        // the chain and triggers no reload.
        distributorsGrid.addWidgetListener(new DistributorsGridListener());
        distributorTypesTree.addWidgetListener(new DistributorsTypesTreeListener());
    }

    @Override
    public void stopWidgetsEdition() {

    }

    @Override
    public void afterLoading() throws Exception {
        FormsParametersStorage storage = getFormsParametersStorageDelegate();
        // Restores the tree data, then the distributor selection, then the address selection,
        // using the same keys that saveFiltering writes.
        storage.loadWidgetData("DISTRIBUTORS_SELECTION_TREE_FILTER_MODEL", distributorTypesTree, true);
        storage.loadSingleSelection("DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL", distributorsGrid);
        storage.loadSingleSelection("DISTRIBUTORS_SELECTION_SELECTED_SINGLE_ADDRESS_MODEL", addressesGrid);
    }

    @Override
    public void destroy() {

    }

    private class DistributorsGridListener implements WidgetListener {

        @Override
        public void onUpdate(WidgetEvent event) throws Exception {
        }

        @Override
        public void onSelection(WidgetEvent event) throws Exception {
            // The selection event's parameter becomes the filter for the addresses grid, so the
            // addresses follow the selected distributor.
            addressesGrid.refresh(event.getParam());
            // Rechecked after every selection change so that the enabled actions reflect the new
            // selection.
            checkActionRights();
        }

        @Override
        public void onMultipleSelection(WidgetEvent event) throws Exception {
        }

        @Override
        public void onDoubleClick(WidgetEvent event) throws Exception {
        }
    }

    private class DistributorsTypesTreeListener implements WidgetListener {

        @Override
        public void onUpdate(WidgetEvent event) throws Exception {
        }

        @Override
        public void onSelection(WidgetEvent event) throws Exception {
            // The tree selection's parameter is the filter for the distributors grid; the
            // addresses grid is not refreshed here.
            distributorsGrid.refresh(event.getParam());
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
    public void refresh() throws Exception {
        // Reloads both grids with an empty filter, dropping the tree-driven and distributor-driven
        // filtering; the tree itself is not reloaded.
        distributorsGrid.refresh(new EmptyFilterStub());
        addressesGrid.refresh(new EmptyFilterStub());
    }

    @Override
    public void saveFiltering() {
        FormsParametersStorage storage = getFormsParametersStorageDelegate();
        // These keys must match the ones read in afterLoading, or the saved state is not restored.
        storage.putWidgetData("DISTRIBUTORS_SELECTION_TREE_FILTER_MODEL", distributorTypesTree);
        storage.putParameter("DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL", distributorsGrid.getSelectedObject());
        storage.putParameter("DISTRIBUTORS_SELECTION_SELECTED_SINGLE_ADDRESS_MODEL", addressesGrid.getSelectedObject());
    }
}
