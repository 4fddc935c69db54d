/*
 * Controls the distributor selection form for calculations. A preset-filter tree drives the
 * distributor grid: a listener refreshes the grid with the selected tree node's parameter and then
 * rechecks action rights. Five menu buttons on the grid open related finance commands, and each
 * command is given the grid. The dates filter, the tree's data and the selected distributors are
 * saved by saveFiltering and restored by afterLoading through the forms parameters storage, under
 * the same keys in both methods.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.DistributorsSelectionCalculationsTransformer;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.DistributorSelectionCalculationsFormCommands;
import compass.aurora.client.newui.widget.FormsParametersStorage;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.TreeWidget;

import jiconfont.icons.FontAwesome;

public class DistributorsSelectionCalculationsFormDirector extends WidgetDirector {
	
	private GridWidget distributorsGrid;
	private TreeWidget distributorTypesTree;

	public DistributorsSelectionCalculationsFormDirector(UiNode formNode) {
		super(formNode);
		
		// The widgets are found by the static names the form set in createUi, so the form's UI
		// must exist before this constructor runs.
		distributorsGrid = (GridWidget)formNode.getChildrens().get(DistributorsSelectionCalculationsForm.DISTRIBUTORS_GRID_NAME);
		distributorTypesTree = (TreeWidget)formNode.getChildrens().get(DistributorsSelectionCalculationsForm.DISTRIBUTOR_TYPES_TREE_NAME);
		// Unlike the compensation director, this transformer is built from the application alone,
		// with no data marker.
		transformer = new DistributorsSelectionCalculationsTransformer(((MainApplet)appNode).getApplication());
	}

	@Override
	public void destroy() {}

	@Override
	public void setupActions() {
		// Every command is added before its button asks getAction for it, and each button's key
		// must equal the key its command registers under.
		addAction(new DistributorSelectionCalculationsFormCommands.OpenDistributorReset(this, distributorsGrid));
		distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("Сброс дистрибьютора", FontAwesome.CLIPBOARD, getAction("DISTRIBUTOR_RESET")));

		addAction(new DistributorSelectionCalculationsFormCommands.OpenDistributorReports(this, distributorsGrid));
		distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("Получить отчет", FontAwesome.CLIPBOARD, getAction("DISTRIBUTOR_REPORTS")));
		
		addAction(new DistributorSelectionCalculationsFormCommands.OpenAdjastments(this, distributorsGrid));
		distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("Корректировки", FontAwesome.CLIPBOARD, getAction("ADJASTMENTS")));
		
		addAction(new DistributorSelectionCalculationsFormCommands.OpenKreditLines(this, distributorsGrid));
		distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("Кредитные линии", FontAwesome.CLIPBOARD, getAction("KREDIT_LINES")));
		
		addAction(new DistributorSelectionCalculationsFormCommands.OpenDiscountsAllowances(this, distributorsGrid));
		distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("Скидки/надбавки", FontAwesome.CLIPBOARD, getAction("DISCOUNTS_ALLOWANCES")));
	}

	@Override
	protected void setupEvents() {
		// Only the tree gets a listener; selection changes in the grid are not observed here.
		distributorTypesTree.addWidgetListener(new DistributorsTypesTreeListener());
	}

	@Override
	public void stopWidgetsEdition() {}

	@Override
	public void afterLoading() throws Exception {
		// afterLoading restores state in three steps: the dates filter, then the tree's data, then
		// the selected distributors.
		FormsParametersStorage storage = getFormsParametersStorageDelegate();
		
		// The payments director uses the same key strings, so both forms read and write the same
		// entries in the storage.
		storage.loadDatesFilterParameters("DISTRIBUTORS_SELECTION", (GenericForm)formNode);
		
		storage.loadWidgetData("DISTRIBUTORS_SELECTION_TREE_FILTER_MODEL", distributorTypesTree, true);
		
		// A key for multiple models and a key for a single model are passed together;
		// saveFiltering uses the same pair, so renaming one means renaming it in both places.
		storage.tryToLoadParametersList("DISTRIBUTORS_SELECTION_SELECTED_MULTIPLE_DISTRIBUTORS_MODELS", 
				"DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL", distributorsGrid);
	}

	@Override
	public void refresh() throws Exception {
		// A plain refresh reloads the grid with an empty filter and ignores the node selected in
		// the tree; the tree's filter is applied only by the listener.
		distributorsGrid.refresh(new EmptyFilterStub());
	}
	
	@Override
	public void saveFiltering() {
		FormsParametersStorage storage = getFormsParametersStorageDelegate();
		
		// The keys here mirror afterLoading one for one, so whatever is saved is what the next
		// load reads back.
		storage.putDatesFilterParameters("DISTRIBUTORS_SELECTION", (GenericForm)formNode);
		
		storage.putWidgetData("DISTRIBUTORS_SELECTION_TREE_FILTER_MODEL", distributorTypesTree);
		
		// Because the form sets single selection, the list saved from getSelectedRows holds at
		// most one row.
		storage.tryToPutParametersList("DISTRIBUTORS_SELECTION_SELECTED_MULTIPLE_DISTRIBUTORS_MODELS", 
				"DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL", distributorsGrid.getSelectedRows());
	}
	
	/**
	 * Only onSelection does anything; update, multiple-selection and double-click events are
	 * ignored.
	 */
	private class DistributorsTypesTreeListener implements WidgetListener {

		@Override
		public void onUpdate(WidgetEvent event) throws Exception {}

		@Override
		public void onSelection(WidgetEvent event) throws Exception {
			// The event parameter becomes the grid's refresh filter, in place of the empty stub
			// that refresh uses.
			distributorsGrid.refresh(event.getParam());
			// Rights are checked again because the grid's rows, which the commands work on, have
			// just changed.
			checkActionRights();
		}

		@Override
		public void onMultipleSelection(WidgetEvent event) throws Exception {}

		@Override
		public void onDoubleClick(WidgetEvent event) throws Exception {}
		
	}
}
