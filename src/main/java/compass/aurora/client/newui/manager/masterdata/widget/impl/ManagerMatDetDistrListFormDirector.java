/*
 * Drives a form of three widgets: a tree of distributor types, a distributors grid and an
 * addresses grid. The tree's selection filters the distributors, and a chosen distributor filters
 * the addresses. Both selections feed the two commands that open the sold-to and ship-to
 * permission lists. The constructor finds the widgets by the names the form registered, so the
 * form must have built its UI first. The tree filter and both selections are saved with
 * saveFiltering and restored with afterLoading under the same three keys.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.DistributorSelectionForSoldToShipToAssignmentFormTransformer;
import compass.aurora.client.newui.manager.masterdata.widget.commands.impl.ManagerMatDetDistrListFormCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.FormsParametersStorage;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.TreeWidget;
import compass.aurora.client.service.Glossary;

import jiconfont.icons.FontAwesome;

/**
 * Director of the distributor list of the permissions. The preset filter tree filters the
 * distributors, a chosen distributor fills the addresses. The distributors grid opens the
 * distributor's (sold-to) permissions, the addresses grid those of the chosen address (ship-to).
 * The lists are those of the distributor selection for the sold-to and ship-to assignments.
 */
public class ManagerMatDetDistrListFormDirector extends WidgetDirector {

	/**
	 * Set once in the constructor from the form's children; a missing child leaves the field null,
	 * and setupActions then throws NullPointerException.
	 */
	private GridWidget distributorsGrid;
	private GridWidget addressesGrid;
	private TreeWidget distributorTypesTree;

	public ManagerMatDetDistrListFormDirector(UiNode formNode) {
		// The form node must be an AbstractForm, since its getParamToDirector result is handed to
		// the superclass.
		super(formNode, ((AbstractForm) formNode).getParamToDirector());
		// The names are those ManagerMatDetDistrListForm.createUi published.
		distributorsGrid = (GridWidget) formNode.getChildrens().get(ManagerMatDetDistrListForm.DISTRIBUTORS_GRID_NAME);
		addressesGrid = (GridWidget) formNode.getChildrens().get(ManagerMatDetDistrListForm.ADDRESSES_GRID_NAME);
		distributorTypesTree = (TreeWidget) formNode.getChildrens().get(ManagerMatDetDistrListForm.DISTRIBUTOR_TYPES_TREE_NAME);
		// appNode must be a MainApplet; the transformer is built from that applet's application
		// and serves both grids.
		transformer = new DistributorSelectionForSoldToShipToAssignmentFormTransformer(((MainApplet) appNode).getApplication());
	}

	@Override
	public void setupActions() {
		// Both open commands receive both grids so that they can read the current distributor and
		// address selections.
		addAction(new ManagerMatDetDistrListFormCommands.OpenMatDetSoldToList(this, distributorsGrid, addressesGrid));
		addAction(new ManagerMatDetDistrListFormCommands.OpenMatDetShipToList(this, distributorsGrid, addressesGrid));

		// Each menu button is wired to the action fetched by its command key, after both actions
		// have been added above. The sold-to opener goes on the distributors grid, and the ship-to
		// opener on the addresses grid.
		distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.title.matdet.soldto"),
				FontAwesome.FILE_TEXT, getAction(ManagerMatDetDistrListFormCommands.OPEN_MATDET_SOLDTO_LIST)));
		addressesGrid.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.title.matdet.shipto"),
				FontAwesome.CLIPBOARD, getAction(ManagerMatDetDistrListFormCommands.OPEN_MATDET_SHIPTO_LIST)));
	}

	@Override
	protected void setupEvents() {
		// Only selection events have handlers; updates, multiple selections and double clicks are
		// ignored by all three listeners.
		distributorsGrid.addWidgetListener(new DistributorsGridListener());
		addressesGrid.addWidgetListener(new AddressesGridListener());
		distributorTypesTree.addWidgetListener(new DistributorTypesTreeListener());
	}

	/**
	 * Left empty, so no widget edit is committed or cancelled through this director.
	 */
	@Override
	public void stopWidgetsEdition() {
	}

	/**
	 * Left empty: the director releases nothing when the form is destroyed.
	 */
	@Override
	public void destroy() {
	}

	@Override
	public void afterLoading() throws Exception {
		// Restores the state that saveFiltering stored under the same three keys.
		FormsParametersStorage storage = getFormsParametersStorageDelegate();
		// The tree first, then the distributor, then the address that follows the distributor.
		storage.loadWidgetData("MATDET_DISTR_LIST_TREE_FILTER_MODEL", distributorTypesTree, true);
		storage.loadSingleSelection("MATDET_DISTR_LIST_SELECTED_DISTRIBUTOR_MODEL", distributorsGrid);
		storage.loadSingleSelection("MATDET_DISTR_LIST_SELECTED_ADDRESS_MODEL", addressesGrid);
	}

	@Override
	public void refresh() throws Exception {
		// Both grids are reloaded with an empty filter stub, so here the addresses are not
		// narrowed to the chosen distributor as they are on selection.
		distributorsGrid.refresh(new EmptyFilterStub());
		addressesGrid.refresh(new EmptyFilterStub());
	}

	@Override
	public void saveFiltering() {
		// The same keys afterLoading reads back.
		FormsParametersStorage storage = getFormsParametersStorageDelegate();
		storage.putWidgetData("MATDET_DISTR_LIST_TREE_FILTER_MODEL", distributorTypesTree);
		// The selected objects are stored as they are; when nothing is selected,
		// getSelectedObject's result is stored unchanged.
		storage.putParameter("MATDET_DISTR_LIST_SELECTED_DISTRIBUTOR_MODEL", distributorsGrid.getSelectedObject());
		storage.putParameter("MATDET_DISTR_LIST_SELECTED_ADDRESS_MODEL", addressesGrid.getSelectedObject());
	}

	/**
	 * A chosen distributor fills the addresses; both open commands follow the selections.
	 */
	private class DistributorsGridListener implements WidgetListener {

		@Override
		public void onSelection(WidgetEvent event) throws Exception {
			// The event's parameter, which comes from the chosen distributor, becomes the filter
			// of the addresses grid.
			addressesGrid.refresh(event.getParam());
			// The rights are checked again after each selection, so the two open commands follow
			// what is currently chosen.
			checkActionRights();
		}

		@Override
		public void onUpdate(WidgetEvent event) throws Exception {
		}

		@Override
		public void onMultipleSelection(WidgetEvent event) throws Exception {
		}

		@Override
		public void onDoubleClick(WidgetEvent event) throws Exception {
		}
	}

	private class AddressesGridListener implements WidgetListener {

		@Override
		public void onSelection(WidgetEvent event) throws Exception {
			// A new address selection changes nothing but the rights of the actions.
			checkActionRights();
		}

		@Override
		public void onUpdate(WidgetEvent event) throws Exception {
		}

		@Override
		public void onMultipleSelection(WidgetEvent event) throws Exception {
		}

		@Override
		public void onDoubleClick(WidgetEvent event) throws Exception {
		}
	}

	/**
	 * Each check of the tree filters the distributors.
	 */
	private class DistributorTypesTreeListener implements WidgetListener {

		@Override
		public void onSelection(WidgetEvent event) throws Exception {
			// The tree's selection parameter becomes the distributors grid's filter; the addresses
			// grid is reloaded only when a distributor is then chosen.
			distributorsGrid.refresh(event.getParam());
			checkActionRights();
		}

		@Override
		public void onUpdate(WidgetEvent event) throws Exception {
		}

		@Override
		public void onMultipleSelection(WidgetEvent event) throws Exception {
		}

		@Override
		public void onDoubleClick(WidgetEvent event) throws Exception {
		}
	}
}
