/*
 * Lays out a distributor selection form with a single-select distributor grid on the right and a
 * preset-filter tree on the left, then hands event handling to
 * DistributorSelectionStockExchangesFormDirector. createUi stores each widget's node name in a
 * static field, and the director's constructor uses those names to find the widgets among the
 * form's children. So createUi has to run before the director is built. The static fields are
 * shared by every instance and hold the names from the latest createUi call.
 */
package compass.aurora.client.newui.manager.stock.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.TreeWidget;

import javax.swing.ListSelectionModel;

/**
 * Форма выбора дистрибьютора для перемещения по складам.
 */
public class DistributorSelectionStockExchangesForm extends GenericForm {

	/**
	 * Null until createUi runs; read by the director to find the grid.
	 */
	public static String DISTRIBUTORS_GRID_NAME = null;
	/**
	 * Null until createUi runs; read by the director to find the filter tree.
	 */
	public static String DISTRIBUTOR_TYPES_TREE_NAME = null;

	public DistributorSelectionStockExchangesForm(String formName, UiNode parent, Object param,
			String rootLevelName) {
		super(formName, parent, param, rootLevelName, true, 1);
	}

	@Override
	public void createUi() throws Exception {
		GridWidget distributorsGrid = new GridWidget("Выбор дистрибьютора", this,
				ModelDescriptorsFactory.createTableDescriptor("DISTRIBUTOR_MODEL_DS"), true, true,
				new GenericWidget.Side[]{GenericWidget.Side.TOP, GenericWidget.Side.RIGHT, GenericWidget.Side.BOTTOM});
		distributorsGrid.enableHeader(true);
		// Single selection lets the user mark at most one distributor row for the stock-moving
		// command.
		distributorsGrid.getGrid().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		addChildNode(distributorsGrid);
		DISTRIBUTORS_GRID_NAME = distributorsGrid.getNodeName();

		TreeWidget distributorTypesTree = new TreeWidget("Предустановленный фильтр", this,
				ModelDescriptorsFactory.createTableDescriptor("SINGLE_FILTER_MODEL_DS"), true,
				GenericWidget.MinimizeSide.LEFT, false, GenericWidget.Side.LEFT, GenericWidget.Side.TOP,
				GenericWidget.Side.BOTTOM);
		distributorTypesTree.enableHeader(true);
		addChildNode(distributorTypesTree);
		DISTRIBUTOR_TYPES_TREE_NAME = distributorTypesTree.getNodeName();

		// create ui
		getContentPanel().add(distributorsGrid.getComponent(), "right");
		// The "right" and "left" strings are layout constraints handed to the content panel, and
		// they place the grid and the tree side by side.
		getContentPanel().add(distributorTypesTree.getComponent(), "left");
		// Marks the widgets as built once both are added to the panel.
		isUiCreated = true;
	}

	@Override
	protected WidgetDirector makeDirector() {
		return new DistributorSelectionStockExchangesFormDirector(this);
	}
}
