/*
 * Runs a form where a tree of distributor types filters a distributors grid, and the grid's menu
 * offers the form's commands. The constructor fetches both widgets from the form's children using
 * the DistributorsSelectionClaimsForm name constants. Selecting a tree node reloads the grid with
 * the event parameter as its filter. Selection changes in the grid only recheck action rights.
 * saveFiltering stores the date filter, the tree model and the selected grid rows, and
 * afterLoading reads them back under the same keys.
 */
package compass.aurora.client.newui.manager.claims.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.claims.data.impl.DistributorsSelectionClaimsTransformer;
import compass.aurora.client.newui.manager.claims.widget.commands.impl.DistributorsSelectionClaimsFormCommands;
import compass.aurora.client.newui.widget.FormsParametersStorage;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.TreeWidget;

import jiconfont.icons.FontAwesome;

public class DistributorsSelectionClaimsFormDirector extends WidgetDirector {

	private GridWidget distributorsGrid;
	
	private TreeWidget distributorTypesTree;
	
	public DistributorsSelectionClaimsFormDirector(UiNode formNode) {
		super(formNode);
		
		// Both casts throw ClassCastException if the child registered under that name is a
		// different widget type.
		distributorsGrid = (GridWidget) formNode.getChildrens().get(DistributorsSelectionClaimsForm.DISTRIBUTORS_GRID_NAME);
		
		distributorTypesTree = (TreeWidget) formNode.getChildrens().get(DistributorsSelectionClaimsForm.DISTRIBUTOR_TYPES_TREE_NAME);
		
		// appNode is cast to MainApplet to reach the application, so this director only works
		// inside a MainApplet tree.
		transformer = new DistributorsSelectionClaimsTransformer(((MainApplet) appNode).getApplication());
	}
	
	@Override
	public void setupActions() {
		// The open-claims command is given the grid itself, while the reset command only gets the
		// director.
		addAction(new DistributorsSelectionClaimsFormCommands.OpenClaimsList(this, distributorsGrid));
		addAction(new DistributorsSelectionClaimsFormCommands.ResetFilters(this));
		
		// Each button fetches its action from the director by key with getAction, so the addAction
		// calls above come first.
		distributorsGrid.addMenuButton(
				UiUtils.createWidgetMenuButton("Список претензий", FontAwesome.LIST_ALT, getAction("OPEN_CLAIMS_LIST")));
		distributorsGrid.addMenuButton(
				UiUtils.createWidgetMenuButton("Сбросить выделение", FontAwesome.TIMES, getAction("SELECTED_AVAILABLE_DOWN")));
	}

	@Override
	protected void setupEvents() {
		distributorTypesTree.addWidgetListener(new DistributorsTypesTreeListener());
		
		distributorsGrid.addWidgetListener(new WidgetListener() {
			@Override
			public void onUpdate(WidgetEvent event) throws Exception {
			}
			
			@Override
			public void onSelection(WidgetEvent event) throws Exception {
				// Single and multiple selection both rerun checkActionRights, so the rights check
				// sees the rows now selected.
				checkActionRights();
			}
			
			@Override
			public void onMultipleSelection(WidgetEvent event) throws Exception {
				checkActionRights();
			}
			
			@Override
			public void onDoubleClick(WidgetEvent event) throws Exception {
			}
		});
	}

	@Override
	public void stopWidgetsEdition() {
	}
	
	@Override
	public void afterLoading() throws Exception {
		FormsParametersStorage storage = getFormsParametersStorageDelegate();

		// These keys must match the ones written in saveFiltering, or the saved dates, tree state
		// and selection are not found.
		storage.loadDatesFilterParameters("DISTRIBUTORS_SELECTION", (GenericForm) formNode);
		storage.loadWidgetData("DISTRIBUTORS_SELECTION_TREE_FILTER_MODEL", distributorTypesTree, true);
		// A list of selected rows and a single selected row have separate keys, which lets both a
		// multiple and a single selection be restored into the grid.
		storage.tryToLoadParametersList("DISTRIBUTORS_SELECTION_SELECTED_MULTIPLE_DISTRIBUTORS_MODELS", "DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL", distributorsGrid);
	}

	@Override
	public void destroy() {
	}
	
	@Override
	public void refresh() throws Exception {
		// Reloads with an empty filter instead of the tree node's parameter that onSelection below
		// passes.
		distributorsGrid.refresh(new EmptyFilterStub());
	}
	
	@Override
	public void saveFiltering() {
		FormsParametersStorage storage = getFormsParametersStorageDelegate();
		
		storage.putDatesFilterParameters("DISTRIBUTORS_SELECTION", (GenericForm) formNode);
		storage.putWidgetData("DISTRIBUTORS_SELECTION_TREE_FILTER_MODEL", distributorTypesTree);
		// The current grid selection is stored under the same two keys that
		// tryToLoadParametersList reads in afterLoading.
		storage.tryToPutParametersList("DISTRIBUTORS_SELECTION_SELECTED_MULTIPLE_DISTRIBUTORS_MODELS", "DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL", distributorsGrid.getSelectedRows());
	}

	/**
	 * Only tree selection matters here; updates, multiple selection and double clicks on the tree
	 * are ignored.
	 */
	private class DistributorsTypesTreeListener implements WidgetListener {

		@Override
		public void onUpdate(WidgetEvent event) throws Exception {
			
		}

		@Override
		public void onSelection(WidgetEvent event) throws Exception {
			// The tree event's parameter is used as the grid filter, and rights are checked after
			// the reload so they reflect the new rows.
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
	
}
