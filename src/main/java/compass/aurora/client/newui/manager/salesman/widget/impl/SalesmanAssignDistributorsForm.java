/*
 * Builds a dialog with a filter tree on the left of a horizontal split and, on the right, the
 * free-distributors grid stacked above the linked-distributors grid. Each widget is added as a
 * child node, and its node name is published in a static field. The director created by
 * makeDirector looks the widgets up by those names, so createUi must have run before that director
 * is constructed.
 */
package compass.aurora.client.newui.manager.salesman.widget.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.manager.salesman.data.model.SalesmanModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;
import compass.aurora.client.newui.widget.impl.TreeWidget;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.AuColor;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class SalesmanAssignDistributorsForm extends PrefilterDialogForm {

	
	/**
	 * These fields are static, so all instances share them. Each createUi call overwrites them
	 * with its own widgets' names, and the director reads whichever values were written last.
	 */
	public static String AVAILABLE_DISTRIBUTORS_GRID_NAME;
	public static String ASSIGNED_DISTRIBUTORS_GRID_NAME;
	public static String DISTRIBUTOR_TYPES_TREE_NAME;
	
	
	public SalesmanAssignDistributorsForm(String formName, UiNode parent, Object param, String rootLevelName) throws Exception {
		super(formName, parent, param, rootLevelName);
	}

	@Override
	public void createUi() throws Exception {
		
		GridWidget availableDistributorsGrid = new GridWidget
			("Свободные дистрибьюторы", this, SalesmanModelDescriptorsFactory.createTableDescriptor("DISTRIBUTOR_MODEL_DS"), true, true, new GenericWidget.Side[] {GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
		
		availableDistributorsGrid.enableHeader(true);
		// Multiple-interval selection lets the user pick several separate row ranges at once.
		availableDistributorsGrid.getGrid().setSelectionMode(DefaultListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		addChildNode(availableDistributorsGrid);
		// Both grids ask for 800x300. In the BorderLayout below, the grid placed in NORTH keeps
		// that 300-pixel height, while the one in CENTER takes whatever height remains.
		availableDistributorsGrid.getComponent().setPreferredSize(new Dimension(800, 300));
		AVAILABLE_DISTRIBUTORS_GRID_NAME = availableDistributorsGrid.getNodeName();
		
		GridWidget assignedDistributorsGrid = new GridWidget
			("Связанные дистрибьюторы", this, SalesmanModelDescriptorsFactory.createTableDescriptor("ASSIGNED_DISTRIBUTOR_MODEL_DS"), true, true, new GenericWidget.Side[] {GenericWidget.Side.TOP, GenericWidget.Side.RIGHT, GenericWidget.Side.BOTTOM});
		
		assignedDistributorsGrid.enableHeader(true);
		assignedDistributorsGrid.getGrid().setSelectionMode(DefaultListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		addChildNode(assignedDistributorsGrid);
		assignedDistributorsGrid.getComponent().setPreferredSize(new Dimension(800, 300));
		ASSIGNED_DISTRIBUTORS_GRID_NAME = assignedDistributorsGrid.getNodeName();

		TreeWidget distributorTypesTree = new TreeWidget
			("Предустановленный фильтр", this, ModelDescriptorsFactory.createTableDescriptor("SINGLE_FILTER_MODEL_DS"), true, GenericWidget.MinimizeSide.LEFT, false, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.BOTTOM);

		distributorTypesTree.enableHeader(true);
		addChildNode(distributorTypesTree);
		DISTRIBUTOR_TYPES_TREE_NAME = distributorTypesTree.getNodeName();

		JSplitPane splitPane = UiUtils.getSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		JPanel rightPanel = new JPanel(new BorderLayout());
		rightPanel.setBackground(AuColor.COLOR_BACK);    	
		rightPanel.add(availableDistributorsGrid.getComponent(), BorderLayout.NORTH);
		rightPanel.add(assignedDistributorsGrid.getComponent(), BorderLayout.CENTER);
		
		splitPane.add(rightPanel, JSplitPane.RIGHT);
		splitPane.add(distributorTypesTree.getComponent(), JSplitPane.LEFT);

		// The icons are 14-point glyphs tinted with the colour the look and feel stores under
		// Widget.headerTextColor; the OK button is labelled with the save text.
		initButtonOk(Glossary.get("glossary.button.save"), UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 14.0F, UIManager.getColor("Widget.headerTextColor")));
		initButtonCancel(Glossary.get("glossary.button.cancel"), UiUtils.createDefaultIcon(FontAwesome.TIMES, 14.0F, UIManager.getColor("Widget.headerTextColor")));

		// pack sizes the dialog from its children's preferred sizes, so it has to come after the
		// split pane is added to mainPanel.
		mainPanel.add(splitPane, BorderLayout.CENTER);
		pack();

		// The flag is set last, so it is true only once every widget, button and the layout exist;
		// an exception earlier leaves it false.
		isUiCreated = true;
	}

	/**
	 * paramToDirector is passed through unchanged, and the director's constructor then looks up
	 * the three widgets by the static names set in createUi.
	 */
	@Override
	protected WidgetDirector makeDirector() {
		return new SalesmanAssignDistributorsFormDirector(this, paramToDirector);
	}

}
