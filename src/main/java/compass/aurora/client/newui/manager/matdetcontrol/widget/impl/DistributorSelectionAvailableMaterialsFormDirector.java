/*
 * Drives the distributor picking form as a chain: the preset filter tree feeds the distributors
 * grid, the distributors grid feeds the addresses grid, and each selection step rechecks action
 * rights. Two actions are registered and attached to the distributors grid's menu. One is built
 * with both grids and opens the available materials list, and the other resets filters.
 * saveFiltering writes the filter state (the date, the tree data, and the selected distributor and
 * address) and afterLoading reads it back under matching keys. Renaming a key on only one side
 * loses that saved state.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.DistributorSelectionAvailableMaterialsTransformer;
import compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl.DistributorSelectionAvailableMaterialsFormCommands;
import compass.aurora.client.newui.widget.FormsParametersStorage;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.TreeWidget;

import jiconfont.icons.FontAwesome;

public class DistributorSelectionAvailableMaterialsFormDirector
		extends
			WidgetDirector {

	private GridWidget distributorsGrid;
	private GridWidget addressesGrid;
	private TreeWidget distributorTypesTree;

	public DistributorSelectionAvailableMaterialsFormDirector(UiNode formNode) {
		super(formNode);
		// The widget names come from the static fields filled by
		// DistributorSelectionAvailableMaterialsForm.createUi, so the form's UI must exist before
		// this director is made.
		distributorsGrid = (GridWidget) formNode.getChildrens().get(
				DistributorSelectionAvailableMaterialsForm.DISTRIBUTORS_GRID_NAME);
		addressesGrid = (GridWidget) formNode.getChildrens().get(
				DistributorSelectionAvailableMaterialsForm.ADDRESSES_GRID_NAME);
		distributorTypesTree = (TreeWidget) formNode.getChildrens().get(
				DistributorSelectionAvailableMaterialsForm.DISTRIBUTOR_TYPES_TREE_NAME);
		transformer = new DistributorSelectionAvailableMaterialsTransformer(((MainApplet) appNode).getApplication());
	}

	@Override
	public void setupActions() {
		addAction(new DistributorSelectionAvailableMaterialsFormCommands.OpenAvailableMaterialsList(this,
				distributorsGrid, addressesGrid));
		addAction(new DistributorSelectionAvailableMaterialsFormCommands.ResetFilters(this));

		// getAction finds the commands by string id, so these calls work only after the addAction
		// calls above have registered them.
		distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("Просмотреть доступные материалы", FontAwesome.CLIPBOARD,
				getAction("OPEN_AVAILABLE_MATERIALS_LIST")));
		distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("Сбросить выделение", FontAwesome.TIMES,
				getAction("RESET_FILTERS")));
	}

	@Override
	protected void setupEvents() {
		distributorsGrid.addWidgetListener(new DistributorsGridListener());
		distributorTypesTree.addWidgetListener(new DistributorsTypesTreeListener());
	}

	@Override
	public void refresh() throws Exception {
		// Only the two grids are refreshed here, each with an empty filter, and the tree is left
		// untouched.
		distributorsGrid.refresh(new EmptyFilterStub());
		addressesGrid.refresh(new EmptyFilterStub());
	}

	@Override
	public void afterLoading() throws Exception {
		FormsParametersStorage savedParameters = getFormsParametersStorageDelegate();

		savedParameters.loadDatesFilterParameters("DISTRIBUTORS_SELECTION",
				(GenericForm) formNode);

		// The restore order follows the data flow: the dates first, then the tree, then the
		// distributor selection and finally the address selection.
		savedParameters.loadWidgetData("DISTRIBUTORS_SELECTION_TREE_FILTER_MODEL",
				distributorTypesTree, true);
		savedParameters.loadSingleSelection(
				"DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL", distributorsGrid);
		savedParameters.loadSingleSelection(
				"DISTRIBUTORS_SELECTION_SELECTED_SINGLE_ADDRESS_MODEL", addressesGrid);
	}

	@Override
	public void destroy() {

	}

	@Override
	public void stopWidgetsEdition() {

	}

	@Override
	public void saveFiltering() {
		FormsParametersStorage savedParameters = getFormsParametersStorageDelegate();

		savedParameters.putDatesFilterParameters("DISTRIBUTORS_SELECTION", (GenericForm) formNode);

		savedParameters.putWidgetData("DISTRIBUTORS_SELECTION_TREE_FILTER_MODEL", distributorTypesTree);

		// Each grid contributes its one selected object under the same key that afterLoading
		// passes to loadSingleSelection.
		savedParameters.putParameter(
				"DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL",
				distributorsGrid.getSelectedObject());
		savedParameters.putParameter("DISTRIBUTORS_SELECTION_SELECTED_SINGLE_ADDRESS_MODEL",
				addressesGrid.getSelectedObject());
	}

	private class DistributorsGridListener
			implements
				WidgetListener {
		@Override
		public void onDoubleClick(WidgetEvent event) throws Exception {

		}

		@Override
		public void onSelection(WidgetEvent event) throws Exception {
			// The event parameter is handed straight to the addresses grid as its filter, so the
			// addresses shown follow the chosen distributor.
			addressesGrid.refresh(event.getParam());
			checkActionRights();
		}

		@Override
		public void onUpdate(WidgetEvent event) throws Exception {

		}

		@Override
		public void onMultipleSelection(WidgetEvent event) throws Exception {

		}
	}

	private class DistributorsTypesTreeListener
			implements
				WidgetListener {

		@Override
		public void onDoubleClick(WidgetEvent event) throws Exception {

		}

		@Override
		public void onSelection(WidgetEvent event) throws Exception {
			// Selecting a tree node refilters the distributors grid with the event parameter. The
			// addresses grid is refreshed only when a later distributor selection event arrives.
			distributorsGrid.refresh(event.getParam());
			checkActionRights();
		}

		@Override
		public void onUpdate(WidgetEvent event) throws Exception {

		}

		@Override
		public void onMultipleSelection(WidgetEvent event) throws Exception {

		}

	}

}
