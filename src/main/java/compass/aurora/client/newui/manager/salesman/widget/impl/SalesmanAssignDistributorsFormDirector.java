/*
 * Wires the dialog's behaviour: it finds the form's tree and two grids by their published node
 * names, registers the move, OK and close commands, and routes widget events. Selecting a tree
 * node refilters the free-distributors grid, using that node as the filter. Row selections in
 * either grid are pushed into the transformer as lists. Loading fills the tree and the linked grid
 * unfiltered, then asks the parameter storage to restore a saved selection in the free grid;
 * saveFiltering stores the selected free distributor for that later restore.
 */
package compass.aurora.client.newui.manager.salesman.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.salesman.data.impl.SalesmanAssignDistributorsFormTransformer;
import compass.aurora.client.newui.manager.salesman.widget.commands.impl.SalesmanAssignDistributorsFormCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.FormsParametersStorage;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;
import compass.aurora.client.newui.widget.impl.TreeWidget;

import java.util.List;

import jiconfont.icons.FontAwesome;

public class SalesmanAssignDistributorsFormDirector extends WidgetDirector {

	
	private GridWidget availableDistributorsGrid;
	private GridWidget assignedDistributorsGrid;
	private TreeWidget distributorTypesTree;

	
	public SalesmanAssignDistributorsFormDirector(UiNode formNode, Object paramToDirector) {
		super(formNode, paramToDirector);
		// The static names are set only by the form's createUi, so the form must be built before
		// this constructor runs; otherwise the names are still null.
		availableDistributorsGrid = (GridWidget) formNode.getChildrens().get(SalesmanAssignDistributorsForm.AVAILABLE_DISTRIBUTORS_GRID_NAME);
		assignedDistributorsGrid = (GridWidget) formNode.getChildrens().get(SalesmanAssignDistributorsForm.ASSIGNED_DISTRIBUTORS_GRID_NAME);
		distributorTypesTree = (TreeWidget) formNode.getChildrens().get(SalesmanAssignDistributorsForm.DISTRIBUTOR_TYPES_TREE_NAME);
		// The listeners below cast transformer to this class, so this assignment is what makes
		// those casts hold.
		transformer = new SalesmanAssignDistributorsFormTransformer(((MainApplet) appNode).getApplication());
	}

	@Override
	public void setupActions() {
		addAction(new SalesmanAssignDistributorsFormCommands.AllAvailableDown(this));
		addAction(new SalesmanAssignDistributorsFormCommands.SelectedAvailableDown(this));
		addAction(new SalesmanAssignDistributorsFormCommands.AllAssignedUp(this));
		addAction(new SalesmanAssignDistributorsFormCommands.SelectedAssignedUp(this));
		addAction(new SalesmanAssignDistributorsFormCommands.Ok(this));
		addAction(new SalesmanAssignDistributorsFormCommands.Close(this));
		// The string keys passed to getAction must match the names the command objects registered
		// under. The arrows point toward the other grid, since the free grid sits above the linked
		// one.
		availableDistributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("Добавить всех вниз", FontAwesome.ANGLE_DOUBLE_DOWN, getAction("ALL_AVAILABLE_DOWN")));
		availableDistributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("Добавить выделеных вниз", FontAwesome.ANGLE_DOWN, getAction("SELECTED_AVAILABLE_DOWN")));
		assignedDistributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("Добавить всех вверх", FontAwesome.ANGLE_DOUBLE_UP, getAction("ALL_ASSIGNED_UP")));
		assignedDistributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("Добавить выделеных вверх", FontAwesome.ANGLE_UP, getAction("SELECTED_ASSIGNED_UP")));
		((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.OK_BUTTON_NAME, getAction("OK"));
		((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.CANCEL_BUTTON_NAME, getAction("CANCEL"));
	}

	@Override
	public void stopWidgetsEdition() {}
	
	
	
	@Override
	protected void setupEvents() {
		distributorTypesTree.addWidgetListener(new DistributorsTypesTreeListener());
		availableDistributorsGrid.addWidgetListener(new WidgetListener() {

			@Override
			public void onUpdate(WidgetEvent event) throws Exception {
			}

			// A single selection is wrapped in a one-element list so the transformer always
			// receives a list. Action rights are then rechecked against the new selection.
			@Override
			public void onSelection(WidgetEvent event) throws Exception {
				((SalesmanAssignDistributorsFormTransformer) transformer).updateSelectedAvailableDistributors(java.util.Collections.singletonList(event.getParam()));
				checkActionRights();
			}

			@Override
			public void onMultipleSelection(WidgetEvent event) throws Exception {
				((SalesmanAssignDistributorsFormTransformer) transformer).updateSelectedAvailableDistributors((List)event.getParam());
			}

			@Override
			public void onDoubleClick(WidgetEvent event) throws Exception {
			}
		});
		
		assignedDistributorsGrid.addWidgetListener(new WidgetListener() {

			@Override
			public void onUpdate(WidgetEvent event) throws Exception {
			}

			@Override
			public void onSelection(WidgetEvent event) throws Exception {
				((SalesmanAssignDistributorsFormTransformer) transformer).updateSelectedAssignedDistributors(java.util.Collections.singletonList(event.getParam()));
			}

			@Override
			public void onMultipleSelection(WidgetEvent event) throws Exception {
				((SalesmanAssignDistributorsFormTransformer) transformer).updateSelectedAssignedDistributors((List)event.getParam());
			}

			@Override
			public void onDoubleClick(WidgetEvent event) throws Exception {
			}
		});
	}

	@Override
	public void loadData() throws Exception {
		// Base loading runs first. The free grid is not refreshed here; it gets rows when the tree
		// reports a selection or refresh is called.
		super.loadData();
		distributorTypesTree.refresh(new EmptyFilterStub());
		assignedDistributorsGrid.refresh(new EmptyFilterStub());

		
		FormsParametersStorage storage = getFormsParametersStorageDelegate();
		
		// Passes the multiple-selection key, then the single-selection key, together with the free
		// grid. Of the two keys, this class itself writes only the single one, in saveFiltering.
		storage.tryToLoadParametersList
			("DISTRIBUTORS_FOR_ASSIGN_SELECTION_SELECTED_MULTIPLE_DISTRIBUTORS_MODELS", "DISTRIBUTORS_FOR_ASSIGN_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL", availableDistributorsGrid);
	}

	@Override
	public void afterLoading() throws Exception {}

	@Override
	public void destroy() {}

	@Override
	public void saveFiltering() {
		FormsParametersStorage storage = getFormsParametersStorageDelegate();
		// Only getSelectedObject is stored, so a single selected free distributor is kept even
		// when several rows were selected.
		storage.putParameter("DISTRIBUTORS_FOR_ASSIGN_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL", availableDistributorsGrid.getSelectedObject());
	}

	/**
	 * Only selection is handled: the chosen tree node's parameter becomes the free grid's filter,
	 * and action rights are rechecked after the grid reloads.
	 */
	private class DistributorsTypesTreeListener implements WidgetListener {
		@Override
		public void onUpdate(WidgetEvent event) throws Exception { }
		@Override
		public void onSelection(WidgetEvent event) throws Exception {
			availableDistributorsGrid.refresh(event.getParam());
			checkActionRights();
		}
		@Override
		public void onMultipleSelection(WidgetEvent event) throws Exception { }
		@Override
		public void onDoubleClick(WidgetEvent event) throws Exception { }
	}

	@Override
	public void refresh() throws Exception {
		// Reloads only the free grid, using a fresh EmptyFilterStub instead of the tree's selected
		// node, until the next tree selection refilters it.
		availableDistributorsGrid.refresh(new EmptyFilterStub());
	}
	
}
