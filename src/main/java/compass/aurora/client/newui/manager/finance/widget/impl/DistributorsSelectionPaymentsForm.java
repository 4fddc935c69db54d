/*
 * Lays out the distributor selection form used for payments: a calendar, a preset-filter tree on
 * the left and a single-selection distributor grid on the right. Both widgets are added as child
 * nodes, and their node names are stored in static fields for the director to use. The widgets,
 * descriptors and layout are the same as in the calculations form; only the director created by
 * makeDirector differs.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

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

public class DistributorsSelectionPaymentsForm extends GenericForm {
	
	/**
	 * These names are set by createUi and read by the payments director; they stay null until
	 * createUi has run, and then hold the names from the most recent instance.
	 */
	public static String DISTRIBUTORS_GRID_NAME;
	public static String DISTRIBUTOR_TYPES_TREE_NAME;
	
	public DistributorsSelectionPaymentsForm(String nodeName, UiNode parentNode, Object dataMarker, String formId) {
		super(nodeName, parentNode, dataMarker, formId, true, 1);
	}

	@Override
	public void createUi() throws Exception {
		addCalendar();
		
		GridWidget distributorsGrid = new GridWidget("Выбор дистрибьюторов", this, 
				ModelDescriptorsFactory.createTableDescriptor("DISTRIBUTOR_MODEL_DS"), true, true, 
				new GenericWidget.Side[] {GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
		distributorsGrid.enableHeader(true);
		// With single selection, at most one distributor is selected when a menu command runs
		// against this grid.
		distributorsGrid.getGrid().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		addChildNode(distributorsGrid);
		// The node name is read after addChildNode, once the widget is registered as a child.
		DISTRIBUTORS_GRID_NAME = distributorsGrid.getNodeName();
		
		TreeWidget distributorTypesTree = new TreeWidget("Предустановленный фильтр", this, 
				ModelDescriptorsFactory.createTableDescriptor("SINGLE_FILTER_MODEL_DS"), true, GenericWidget.MinimizeSide.LEFT,
				false, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.BOTTOM);
		distributorTypesTree.enableHeader(true);
		addChildNode(distributorTypesTree);
		DISTRIBUTOR_TYPES_TREE_NAME = distributorTypesTree.getNodeName();
		
		// The grid sits in a panel with the content panel's background instead of going into the
		// content panel directly.
		JPanel rightPanel = new JPanel(new BorderLayout());
		rightPanel.setBackground(getContentPanel().getBackground());
		rightPanel.add(distributorsGrid.getComponent(), BorderLayout.CENTER);
		// "right" and "left" depend on the content panel's existing layout, which this form does
		// not change.
		getContentPanel().add(rightPanel, "right");
		
		getContentPanel().add(distributorTypesTree.getComponent(), "left");
		
		// Set last, after both widgets are attached and placed.
		isUiCreated = true;
	}

	@Override
	protected WidgetDirector makeDirector() {
		// The director gets only the form, with no data marker.
		return new DistributorsSelectionPaymentsFormDirector(this);
	}
}
