/*
 * Drives the quotas distributor form: a tree selection reloads the distributors grid, and any
 * change of selection in the grid rechecks action rights for the quota commands. The widgets are
 * fetched by the names the form stores in static fields, so the form's UI must already be built.
 * Its saved state uses the same "DISTRIBUTORS_SELECTION" dates key and the same tree key as the
 * inquiry director, so filters set on one form are restored on the other. Selected distributors
 * are saved and restored as a list through the tryTo methods of the parameters storage.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.data.impl.DistributorSelectionQuotasTransformer;
import compass.aurora.client.newui.manager.ordering.widget.commands.impl.DistributorSelectionQuotasFormCommands;
import compass.aurora.client.newui.widget.FormsParametersStorage;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.TreeWidget;

import jiconfont.icons.FontAwesome;

public class DistributorsSelectionQuotasFormDirector extends WidgetDirector {

	private GridWidget distributorsGrid;
	private TreeWidget distributorTypesTree;
	
	public DistributorsSelectionQuotasFormDirector(UiNode formNode) {
		super(formNode);
		distributorsGrid = (GridWidget) formNode.getChildrens().get(DistributorsSelectionQuotasForm.DISTRIBUTORS_GRID_NAME);
		distributorTypesTree = (TreeWidget) formNode.getChildrens().get(DistributorsSelectionQuotasForm.DISTRIBUTOR_TYPES_TREE_NAME);
		// appNode has to be a MainApplet, or this cast throws ClassCastException.
		transformer = new DistributorSelectionQuotasTransformer(((MainApplet) appNode).getApplication());
	}

	@Override
	public void setupActions() {
		// The quota commands get only the distributors grid, since this form has no addresses
		// grid.
		addAction(new DistributorSelectionQuotasFormCommands.OpenActiveQuotas(this, distributorsGrid));
		addAction(new DistributorSelectionQuotasFormCommands.OpenArchiveQuotas(this, distributorsGrid));
		addAction(new DistributorSelectionQuotasFormCommands.ResetFilters(this));

		// Buttons look up their actions by key, so they are added after the addAction calls above.
		distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("Просмотр квот", FontAwesome.CLIPBOARD, getAction("OPEN_ACTIVE_QUOTAS")));
		distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("Архив квот", FontAwesome.BARS,  getAction("OPEN_ARCHIVE_QUOTAS")));
		distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("Сбросить выделение", FontAwesome.TIMES, getAction("SELECTED_AVAILABLE_DOWN")));
	}

	@Override
	protected void setupEvents() {
		distributorTypesTree.addWidgetListener(new DistributorsTypesTreeListener());
		// The grid has no dependent widget to refresh, so both single and multiple selection only
		// recheck rights.
		distributorsGrid.addWidgetListener(new WidgetListener() {
			
			@Override
			public void onUpdate(WidgetEvent event) throws Exception {}
			
			@Override
			public void onSelection(WidgetEvent event) throws Exception {
				checkActionRights();				
			}
			
			@Override
			public void onMultipleSelection(WidgetEvent event) throws Exception {
				checkActionRights();				
			}

			
			@Override
			public void onDoubleClick(WidgetEvent event) throws Exception {}
		});
	}

	@Override
	public void stopWidgetsEdition() {
	}

	@Override
	public void afterLoading() throws Exception {
		FormsParametersStorage storage = getFormsParametersStorageDelegate();
		storage.loadDatesFilterParameters("DISTRIBUTORS_SELECTION", (GenericForm) formNode);
		storage.loadWidgetData("DISTRIBUTORS_SELECTION_TREE_FILTER_MODEL", distributorTypesTree, true);
		// Both keys are passed: the list key for a multi-row selection and the single-distributor
		// key that the inquiry director also writes, so a distributor picked there can still be
		// found here.
		storage.tryToLoadParametersList("DISTRIBUTORS_SELECTION_SELECTED_MULTIPLE_DISTRIBUTORS_MODELS", 
				"DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL", distributorsGrid);
	}

	@Override
	public void destroy() {
	}

	@Override
	public void saveFiltering() {
		FormsParametersStorage storage = getFormsParametersStorageDelegate();
		storage.putDatesFilterParameters("DISTRIBUTORS_SELECTION", (GenericForm) formNode);
		storage.putWidgetData("DISTRIBUTORS_SELECTION_TREE_FILTER_MODEL", distributorTypesTree);

		// Saves every selected row under the same pair of keys that afterLoading reads.
		storage.tryToPutParametersList("DISTRIBUTORS_SELECTION_SELECTED_MULTIPLE_DISTRIBUTORS_MODELS", 
				"DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL", distributorsGrid.getSelectedRows());
	}
	
	private class DistributorsTypesTreeListener implements WidgetListener {

		@Override
		public void onUpdate(WidgetEvent event) throws Exception {
		}

		@Override
		public void onSelection(WidgetEvent event) throws Exception {
			// The tree selection's parameter is passed on as the distributors grid's filter.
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
		// Reloads the grid with an EmptyFilterStub rather than the tree's parameter.
		distributorsGrid.refresh(new EmptyFilterStub());
	}
}
