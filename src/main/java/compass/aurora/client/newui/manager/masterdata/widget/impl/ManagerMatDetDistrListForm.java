/*
 * Lays out a form with a preset filter tree on the left and, on the right, a distributors grid
 * above an addresses grid. A calendar is added before any widget. Each widget's node name is
 * copied into a static field after the widget is built, so other code can look it up by name.
 * makeDirector hands the form to ManagerMatDetDistrListFormDirector.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.TreeWidget;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

public class ManagerMatDetDistrListForm extends GenericForm {

	/**
	 * These are the node names of the three widgets, assigned in createUi. Every new form instance
	 * overwrites them.
	 */
	public static String DISTRIBUTORS_GRID_NAME;
	public static String ADDRESSES_GRID_NAME;
	public static String DISTRIBUTOR_TYPES_TREE_NAME;

	public ManagerMatDetDistrListForm(String formName, UiNode parent, Object param, String rootLevelName) {
		super(formName, parent, param, rootLevelName, true, 1);
	}

	@Override
	public void createUi() throws Exception {

		addCalendar();
		// Both grids get single-row selection, a visible header and a history button before they
		// are registered.
		GridWidget distributorsGrid = new GridWidget("Список дистрибьюторов", this,
				ModelDescriptorsFactory.createTableDescriptor("DISTRIBUTOR_MODEL_DS"), true, true,
				new GenericWidget.Side[] { GenericWidget.Side.TOP, GenericWidget.Side.RIGHT });
		distributorsGrid.enableHeader(true);
		distributorsGrid.getGrid().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		distributorsGrid.addHistoryButton();
		addChildNode(distributorsGrid);
		DISTRIBUTORS_GRID_NAME = distributorsGrid.getNodeName();

		// The border sides are split between widgets. Distributors has TOP and RIGHT, addresses
		// has BOTTOM and RIGHT, and the tree has LEFT, TOP and BOTTOM.
		GridWidget addressesGrid = new GridWidget("Адреса", this,
				ModelDescriptorsFactory.createTableDescriptor("ADDRESS_MODEL_DS"), true, false,
				new GenericWidget.Side[] {  GenericWidget.Side.BOTTOM, GenericWidget.Side.RIGHT });
		
		addressesGrid.enableHeader(true);
		addressesGrid.getGrid().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		addressesGrid.addHistoryButton();
		addChildNode(addressesGrid);
		ADDRESSES_GRID_NAME = addressesGrid.getNodeName();

		// The tree is built with MinimizeSide.LEFT and is later placed in the content panel's
		// "left" slot.
		TreeWidget distributorTypesTree = new TreeWidget("Предустановленный фильтр", this,
				ModelDescriptorsFactory.createTableDescriptor("SINGLE_FILTER_MODEL_DS"), true,
				GenericWidget.MinimizeSide.LEFT, false, GenericWidget.Side.LEFT, GenericWidget.Side.TOP,
				GenericWidget.Side.BOTTOM);
		distributorTypesTree.enableHeader(true);

		addChildNode(distributorTypesTree);
		DISTRIBUTOR_TYPES_TREE_NAME = distributorTypesTree.getNodeName();

		// The right panel copies the content panel's background. Distributors takes CENTER so it
		// gets the spare height, and addresses sits SOUTH at its preferred height.
		JPanel rightPanel = new JPanel(new BorderLayout());
		rightPanel.setBackground(getContentPanel().getBackground());
		rightPanel.add(distributorsGrid.getComponent(), BorderLayout.CENTER);
		rightPanel.add(addressesGrid.getComponent(), BorderLayout.SOUTH);

		// Components are added under the string constraints "right" and "left" rather than
		// BorderLayout positions.
		getContentPanel().add(rightPanel, "right");
		getContentPanel().add(distributorTypesTree.getComponent(), "left");

		// Unlike the two dialog forms, this createUi neither packs nor calls super.createUi. It
		// only marks the UI as created.
		isUiCreated = true;
	}

	@Override
	protected WidgetDirector makeDirector() {
		return new ManagerMatDetDistrListFormDirector(this);
	}

}
