/*
 * Builds the distributor selection screen used to reach inquiry and order lists: a calendar, a
 * filter tree on the left, and on the right a distributors grid stacked above an addresses grid.
 * createUi registers each widget as a child node and stores its node name in a static field. The
 * director built by makeDirector reads those fields to find the widgets among the form's children,
 * so createUi must run before makeDirector. The static fields are shared by every instance and
 * hold the names from the most recently built form.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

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

public class DistributorsSelectionOrderInquiryForm extends GenericForm {

	/**
	 * Set in createUi once the grid is a child node; the director passes it to getChildrens().get
	 * to fetch the grid.
	 */
	public static String DISTRIBUTORS_GRID_NAME;
	public static String ADDRESSES_GRID_NAME;
	public static String DISTRIBUTOR_TYPES_TREE_NAME;
	
	public DistributorsSelectionOrderInquiryForm(String formName, UiNode parent, Object param, String rootLevelName) {
		super(formName, parent, param, rootLevelName, true, Integer.valueOf(1));
	}

	@Override
	public void createUi() throws Exception {
		// The calendar's dates are what the director saves and restores under the
		// "DISTRIBUTORS_SELECTION" key.
		addCalendar();
		GridWidget distributorsGrid = new GridWidget("Список дистрибьюторов", this,
				ModelDescriptorsFactory.createTableDescriptor("DISTRIBUTOR_MODEL_DS"), true, true,
				new GenericWidget.Side[] { GenericWidget.Side.TOP, GenericWidget.Side.RIGHT });
		distributorsGrid.enableHeader(true);
		// One row at a time, because the director refreshes the addresses grid from the single
		// selected distributor.
		distributorsGrid.getGrid().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		distributorsGrid.addHistoryButton();
		addChildNode(distributorsGrid);
		// Read the name only after addChildNode, since the director looks the widget up among the
		// registered children.
		DISTRIBUTORS_GRID_NAME = distributorsGrid.getNodeName();

		GridWidget addressesGrid = new GridWidget("Адреса", this,
				ModelDescriptorsFactory.createTableDescriptor("ADDRESS_MODEL_DS"), true, false,
				new GenericWidget.Side[] { GenericWidget.Side.BOTTOM, GenericWidget.Side.RIGHT });
		addressesGrid.enableHeader(true);
		addressesGrid.getGrid().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		addressesGrid.addHistoryButton();
		addChildNode(addressesGrid);
		ADDRESSES_GRID_NAME = addressesGrid.getNodeName();

		// The tree's selection is what the director uses to refresh the distributors grid.
		TreeWidget distributorTypesTree = new TreeWidget("Предустановленный фильтр", this,
				ModelDescriptorsFactory.createTableDescriptor("SINGLE_FILTER_MODEL_DS"), true, GenericWidget.MinimizeSide.LEFT, false,
				GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.BOTTOM);
		distributorTypesTree.enableHeader(true);
		addChildNode(distributorTypesTree);
		DISTRIBUTOR_TYPES_TREE_NAME = distributorTypesTree.getNodeName();

		// Both grids share one BorderLayout panel: distributors fill the centre and addresses sit
		// at the bottom.
		JPanel rightPanel = new JPanel(new BorderLayout());
		// Copies the content panel's background so the nested panel does not show as a
		// different-coloured block.
		rightPanel.setBackground(getContentPanel().getBackground());
		rightPanel.add(distributorsGrid.getComponent(), BorderLayout.CENTER);
		rightPanel.add(addressesGrid.getComponent(), BorderLayout.SOUTH);
		// "right" and "left" are constraints for the content panel's own layout, which this method
		// does not set.
		getContentPanel().add(rightPanel, "right");

		getContentPanel().add(distributorTypesTree.getComponent(), "left");
		// Set last, after every widget is built and placed.
		isUiCreated = true;
	}

	@Override
	protected WidgetDirector makeDirector() {
		return new DistributorsSelectionOrderInquiryFormDirector(this);
	}
}
