/*
 * Controls the distributor selection form for payments in the same way as the calculations
 * director: selecting a node in the tree refreshes the grid with that node's parameter and then
 * rechecks rights. Two menu buttons on the grid are tied to commands. The dates filter, the tree's
 * data and the grid selection are saved and restored under the same storage keys that the
 * calculations director uses.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.DistributorsSelectionPaymentsTransformer;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.DistributorsSelectionPaymentsFormCommands;
import compass.aurora.client.newui.widget.FormsParametersStorage;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.TreeWidget;

import jiconfont.icons.FontAwesome;

public class DistributorsSelectionPaymentsFormDirector extends WidgetDirector {
	
	private GridWidget distributorsGrid;
	private TreeWidget distributorTypesTree;
	
	public DistributorsSelectionPaymentsFormDirector(UiNode formNode) {
		super(formNode);
		
		// The lookups use the static names from the form's createUi, which must therefore run
		// first.
		distributorsGrid = (GridWidget)formNode.getChildrens().get(DistributorsSelectionPaymentsForm.DISTRIBUTORS_GRID_NAME);
		distributorTypesTree = (TreeWidget)formNode.getChildrens().get(DistributorsSelectionPaymentsForm.DISTRIBUTOR_TYPES_TREE_NAME);
		transformer = new DistributorsSelectionPaymentsTransformer(((MainApplet)appNode).getApplication());
	}

	@Override
	public void destroy() {}

	@Override
	public void setupActions() {
		// The button fetches "PAYMENTS_IDENTITY" right after OpenAdjastments is registered, so it
		// gets an action only if that key is the one some registered command uses.
		addAction(new DistributorsSelectionPaymentsFormCommands.OpenAdjastments(this, distributorsGrid));
		distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("Идентификация платежей", FontAwesome.CLIPBOARD, getAction("PAYMENTS_IDENTITY")));

		addAction(new DistributorsSelectionPaymentsFormCommands.OpenDistributorReset(this, distributorsGrid));
		distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("Сброс дистрибьютора", FontAwesome.CLIPBOARD, getAction("DISTRIBUTOR_RESET")));
	}

	@Override
	protected void setupEvents() {
		// Only the tree gets a listener; the grid's own selection changes are not observed.
		distributorTypesTree.addWidgetListener(new DistributorsTypesTreeListener());
	}

	@Override
	public void stopWidgetsEdition() {}

	@Override
	public void afterLoading() throws Exception {
		FormsParametersStorage storage = getFormsParametersStorageDelegate();
		
		// These keys are the same strings the calculations director uses, so the two forms share
		// stored filter and selection entries.
		storage.loadDatesFilterParameters("DISTRIBUTORS_SELECTION", (GenericForm)formNode);
		
		storage.loadWidgetData("DISTRIBUTORS_SELECTION_TREE_FILTER_MODEL", distributorTypesTree, true);
		
		// The multiple-models and single-model keys are the same pair that saveFiltering writes.
		storage.tryToLoadParametersList("DISTRIBUTORS_SELECTION_SELECTED_MULTIPLE_DISTRIBUTORS_MODELS", 
				"DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL", distributorsGrid);
	}

	@Override
	public void refresh() throws Exception {
		// Refresh ignores the tree's current selection and loads the grid with an empty filter.
		distributorsGrid.refresh(new EmptyFilterStub());
	}
	
	@Override
	public void saveFiltering() {
		FormsParametersStorage storage = getFormsParametersStorageDelegate();
		
		storage.putDatesFilterParameters("DISTRIBUTORS_SELECTION", (GenericForm)formNode);
		
		storage.putWidgetData("DISTRIBUTORS_SELECTION_TREE_FILTER_MODEL", distributorTypesTree);
		
		// getSelectedRows returns at most one row here, because the form sets single selection.
		storage.tryToPutParametersList("DISTRIBUTORS_SELECTION_SELECTED_MULTIPLE_DISTRIBUTORS_MODELS", 
				"DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL", distributorsGrid.getSelectedRows());
	}
	
	/**
	 * Only onSelection reacts; the other three events do nothing.
	 */
	private class DistributorsTypesTreeListener implements WidgetListener {

		@Override
		public void onUpdate(WidgetEvent event) throws Exception {}

		@Override
		public void onSelection(WidgetEvent event) throws Exception {
			// The tree event's parameter is used as the grid's filter.
			distributorsGrid.refresh(event.getParam());
			// Rights are checked again after the grid's rows change, since the commands work on
			// that grid.
			checkActionRights();
		}

		@Override
		public void onMultipleSelection(WidgetEvent event) throws Exception {}

		@Override
		public void onDoubleClick(WidgetEvent event) throws Exception {}
		
	}
}
