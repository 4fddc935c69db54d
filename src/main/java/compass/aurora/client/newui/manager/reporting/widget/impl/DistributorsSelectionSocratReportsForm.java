/*
 * Builds a form with three child widgets: a grid of distributors, a grid of active addresses below
 * it, and a preset-filter tree on the left. createUi registers each widget as a child node and
 * stores its node name in a static field. DistributorsSelectionSocratReportsFormDirector is
 * created by makeDirector. It uses those names to find the same widgets among the form's children
 * and to wire the selection chain between them. So createUi has to run before the director is
 * constructed.
 */
package compass.aurora.client.newui.manager.reporting.widget.impl;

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

/*
 * Форма для выбора дистрибьютора и его адреса.
 * 
 */
public class DistributorsSelectionSocratReportsForm extends GenericForm {
	/**
	 * These are static, so every instance of the form shares them. Each createUi call overwrites
	 * them with the names of the widgets it has just created.
	 */
	public static String DISTRIBUTORS_GRID_NAME;
	public static String ADDRESSES_GRID_NAME;
	public static String DISTRIBUTOR_TYPES_TREE_NAME;

	public DistributorsSelectionSocratReportsForm(String formName,
			UiNode parent, Object param, String rootLevelName) {
		super(formName, parent, param, rootLevelName, true, 1);
	}

	@Override
	public void createUi() throws Exception {
		GridWidget distributorsGrid = new GridWidget("Список дистрибьюторов",
				this, ModelDescriptorsFactory
						.createTableDescriptor("DISTRIBUTOR_MODEL_DS"), true,
				true, new GenericWidget.Side[] { GenericWidget.Side.TOP,
						GenericWidget.Side.RIGHT });
		distributorsGrid.enableHeader(true);
		// Single selection allows at most one distributor at a time. The director uses that
		// selection's event to filter the addresses grid.
		distributorsGrid.getGrid().setSelectionMode(
				ListSelectionModel.SINGLE_SELECTION);
		addChildNode(distributorsGrid);
		DISTRIBUTORS_GRID_NAME = distributorsGrid.getNodeName();

		GridWidget addressesGrid = new GridWidget("Активные адреса", this,
				ModelDescriptorsFactory.createTableDescriptor("ADDRESS_MODEL_DS"),
				true, false, new GenericWidget.Side[] {
						GenericWidget.Side.BOTTOM, GenericWidget.Side.RIGHT });
		addressesGrid.enableHeader(true);
		addressesGrid.getGrid().setSelectionMode(
				ListSelectionModel.SINGLE_SELECTION);
		addressesGrid.addHistoryButton();
		addChildNode(addressesGrid);
		ADDRESSES_GRID_NAME = addressesGrid.getNodeName();

		TreeWidget distributorTypesTree = new TreeWidget(
				"Предустановленный фильтр", this,
				ModelDescriptorsFactory.createTableDescriptor("SINGLE_FILTER_MODEL_DS"),
				true, GenericWidget.MinimizeSide.LEFT, false,
				GenericWidget.Side.LEFT, GenericWidget.Side.TOP,
				GenericWidget.Side.BOTTOM);
		distributorTypesTree.enableHeader(true);
		addChildNode(distributorTypesTree);
		DISTRIBUTOR_TYPES_TREE_NAME = distributorTypesTree.getNodeName();

		// Справа гриды дистрибьюторов и адресов, слева дерево фильтра
		JPanel rightPanel = new JPanel(new BorderLayout());
		rightPanel.setBackground(getContentPanel().getBackground());
		// In BorderLayout, SOUTH gets only its preferred height and CENTER gets the rest. So the
		// distributors grid takes most of the right panel and the addresses grid sits at the
		// bottom.
		rightPanel.add(distributorsGrid.getComponent(), BorderLayout.CENTER);
		rightPanel.add(addressesGrid.getComponent(), BorderLayout.SOUTH);

		// The "right" and "left" strings are constraints for the layout manager that GenericForm
		// set on the content panel.
		getContentPanel().add(rightPanel, "right");
		getContentPanel().add(distributorTypesTree.getComponent(),
				"left");
		isUiCreated = true;
	}

	@Override
	protected WidgetDirector makeDirector() {
		return new DistributorsSelectionSocratReportsFormDirector(this);
	}

}
