/*
 * Handles the behaviour of the distributor selection form. It looks up the three widgets the form
 * created, adds four report commands as menu buttons on the distributors grid, and chains
 * selections. Picking a tree node reloads the distributors grid, and picking a distributor reloads
 * the addresses grid. saveFiltering writes the tree data and both selections to the forms
 * parameters storage, and afterLoading reads them back under the same three keys.
 */
package compass.aurora.client.newui.manager.reporting.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.reporting.data.impl.DistributorSelectionSocratReportsFormTransformer;
import compass.aurora.client.newui.manager.reporting.widget.commands.impl.DistributorsSelectionSocratReportsFormCommands;
import compass.aurora.client.newui.widget.FormsParametersStorage;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.TreeWidget;

import jiconfont.icons.FontAwesome;

/*
 * Данный класс содержит логику формы выбора дистрибьютора с дополнительным
 * списком его адресов
 *
 */
public class DistributorsSelectionSocratReportsFormDirector extends
		WidgetDirector {

	/**
	 * These are looked up in the constructor by the node names the form sets in createUi. The
	 * form's UI must therefore already be built when this director is created.
	 */
	private GridWidget distributorsGrid;
	private GridWidget addressesGrid;
	private TreeWidget distributorTypesTree;

	public DistributorsSelectionSocratReportsFormDirector(UiNode formNode) {
		super(formNode);

		// Загружаем грид с дистрибьютором
		distributorsGrid = (GridWidget) formNode.getChildrens().get(
				DistributorsSelectionSocratReportsForm.DISTRIBUTORS_GRID_NAME);
		// Загружаем грид с адресами
		addressesGrid = (GridWidget) formNode.getChildrens().get(
				DistributorsSelectionSocratReportsForm.ADDRESSES_GRID_NAME);
		// Загружаем дерево с типами дистрибьюторов
		distributorTypesTree = (TreeWidget) formNode.getChildrens().get(
				DistributorsSelectionSocratReportsForm.DISTRIBUTOR_TYPES_TREE_NAME);

		// The cast assumes appNode, inherited from WidgetDirector, is a MainApplet.
		transformer = new DistributorSelectionSocratReportsFormTransformer(
				((MainApplet) appNode).getApplication());
	}

	/**
	 * Each command is added before its menu button is built, because the button gets the action
	 * that getAction finds by key among those already added. The product-in-process and sales-plan
	 * commands also receive the addresses grid. The two shipment plan commands receive only the
	 * distributors grid.
	 */
	@Override
	public void setupActions() {
		
		// Открываем интерфейс "Товар в процессе"
		addAction(new DistributorsSelectionSocratReportsFormCommands.OpenProductInProcess(this, distributorsGrid, addressesGrid));
		distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("Товар \"в процессе\"", FontAwesome.CLIPBOARD,
				getAction("PRODUCT_IN_PROCESS")));
		// Открываем интерфейс "Выполнение плана отгрузки"
		addAction(new DistributorsSelectionSocratReportsFormCommands.OpenExecutionShipmentPlan(this, distributorsGrid));
		distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("Выполнение плана отгрузки", FontAwesome.CLIPBOARD,
				getAction("EXECUTION_SHIPMENT_PLAN")));
		// Открываем интерфейс "Изменение плана отгрузки"
		addAction(new DistributorsSelectionSocratReportsFormCommands.OpenChangeShipmentPlan(this, distributorsGrid));
		distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("Изменение плана отгрузки", FontAwesome.CLIPBOARD,
				getAction("CHANGE_SHIPMENT_PLAN")));
		// Открываем интерфейс "План продаж товара"
		addAction(new DistributorsSelectionSocratReportsFormCommands.OpenProductSalesPlan(this, distributorsGrid, addressesGrid));
		distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("План продаж товара", FontAwesome.CLIPBOARD,
				getAction("PRODUCT_SALES_PLAN")));

	}

	/**
	 * The two listeners form a cascade. A tree selection refreshes the distributors grid with the
	 * event's parameter, and a distributor selection refreshes the addresses grid in turn.
	 */
	@Override
	protected void setupEvents() {
		// Слушаем выбор дистрибьютора
		distributorsGrid.addWidgetListener(new DistributorsGridListener());
		// Слушаем изменение типа дистрибьютора
		distributorTypesTree.addWidgetListener(new DistributorsTypesTreeListener());

	}

	@Override
	public void stopWidgetsEdition() {
	}

	@Override
	public void afterLoading() throws Exception {
		FormsParametersStorage storage = getFormsParametersStorageDelegate();
		storage.loadWidgetData("DISTRIBUTORS_SELECTION_TREE_FILTER_MODEL",
				distributorTypesTree, true);
		// State is restored in the order tree filter, then selected distributor, then selected
		// address, following the listeners' dependency. The keys must match those written in
		// saveFiltering.
		storage.loadSingleSelection(
				"DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL",
				distributorsGrid);
		storage.loadSingleSelection(
				"DISTRIBUTORS_SELECTION_SELECTED_SINGLE_ADDRESS_MODEL",
				addressesGrid);
	}

	@Override
	public void destroy() {
	}

	@Override
	public void saveFiltering() {
		// Stores the tree's data and the two current selections under the keys that afterLoading
		// reads back.
		FormsParametersStorage storage = getFormsParametersStorageDelegate();
		storage.putWidgetData("DISTRIBUTORS_SELECTION_TREE_FILTER_MODEL",
				distributorTypesTree);
		storage.putParameter(
				"DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL",
				distributorsGrid.getSelectedObject());
		storage.putParameter(
				"DISTRIBUTORS_SELECTION_SELECTED_SINGLE_ADDRESS_MODEL",
				addressesGrid.getSelectedObject());
	}

	/*
	 * Слушает фильтр по типу дистрибьюторов
	 */
	private class DistributorsTypesTreeListener implements WidgetListener {

		@Override
		public void onUpdate(WidgetEvent event) throws Exception {
		}

		@Override
		public void onSelection(WidgetEvent event) throws Exception {
			
			// The selected tree node's parameter becomes the filter for the distributors grid.
			// checkActionRights runs after the reload so it sees the new contents.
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

	/*
	 * Слушает грид с дистрибьютором
	 */
	private class DistributorsGridListener implements WidgetListener {

		@Override
		public void onUpdate(WidgetEvent event) throws Exception {
		}

		@Override
		public void onSelection(WidgetEvent event) throws Exception {
			
			// The selected distributor's parameter becomes the filter for the addresses grid.
			addressesGrid.refresh(event.getParam());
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
	public void refresh() throws Exception
	{
		// Both grids reload with an empty filter rather than the current tree or distributor
		// selection. The tree itself is not refreshed here.
		distributorsGrid.refresh(new EmptyFilterStub());
		addressesGrid.refresh(new EmptyFilterStub());
	}
}
