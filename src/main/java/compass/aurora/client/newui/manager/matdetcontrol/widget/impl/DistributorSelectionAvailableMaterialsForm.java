/*
 * Builds a distributor picking form with a single-date calendar, a preset filter tree on the left,
 * and a distributors grid above an addresses grid on the right. Each widget is added as a child
 * node, and its node name is stored in a static field.
 * DistributorSelectionAvailableMaterialsFormDirector reads those fields in its constructor to
 * reach the same widgets, so the form must be built before its director.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.impl;

import compass.aurora.client.newui.DatesSelectionFilter;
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

public class DistributorSelectionAvailableMaterialsForm
		extends
			GenericForm {

	public static String DISTRIBUTORS_GRID_NAME;
	public static String ADDRESSES_GRID_NAME;
	public static String DISTRIBUTOR_TYPES_TREE_NAME;

	public DistributorSelectionAvailableMaterialsForm(String formName,
			UiNode parent, Object param, String rootLevelName) {
		super(formName, parent, param, rootLevelName, true, 1);

	}

	@Override
	public void createUi() throws Exception {
		// A single date is chosen, not a range. The director saves and restores this calendar
		// under the DISTRIBUTORS_SELECTION key.
		addCalendar(DatesSelectionFilter.DateType.SINGLE_DATE);

		GridWidget distributorsGrid = new GridWidget("Список дистрибьюторов", this,
				ModelDescriptorsFactory.createTableDescriptor("DISTRIBUTOR_MODEL_DS"), true, true,
				new GenericWidget.Side[]{GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
		distributorsGrid.enableHeader(true);
		// Single selection matters because the director stores one selected distributor and one
		// selected address, and it refilters the addresses from one selected row.
		distributorsGrid.getGrid().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		distributorsGrid.addHistoryButton();
		addChildNode(distributorsGrid);

		DISTRIBUTORS_GRID_NAME = distributorsGrid.getNodeName();

		GridWidget addressesGrid = new GridWidget("Адреса", this, ModelDescriptorsFactory
				.createTableDescriptor("ADDRESS_MODEL_DS"), true, false,
				new GenericWidget.Side[]{GenericWidget.Side.BOTTOM, GenericWidget.Side.RIGHT});
		addressesGrid.enableHeader(true);
		addressesGrid.getGrid().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		addressesGrid.addHistoryButton();
		addChildNode(addressesGrid);

		ADDRESSES_GRID_NAME = addressesGrid.getNodeName();

		TreeWidget distributorTypesTree = new TreeWidget("Предустановленный фильтр", this, ModelDescriptorsFactory
				.createTableDescriptor("SINGLE_FILTER_MODEL_DS"), true, null, false,
				new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.BOTTOM});
		distributorTypesTree.enableHeader(true);
		addChildNode(distributorTypesTree);

		DISTRIBUTOR_TYPES_TREE_NAME = distributorTypesTree.getNodeName();

		// The two grids share one panel: the distributors grid takes the panel's free space in
		// CENTER, and the addresses grid keeps its preferred height in SOUTH. The panel copies the
		// content panel's background so its backdrop matches.
		JPanel rightPanel = new JPanel(new BorderLayout());
		rightPanel.setBackground(getContentPanel().getBackground());
		rightPanel.add(distributorsGrid.getComponent(), BorderLayout.CENTER);
		rightPanel.add(addressesGrid.getComponent(), BorderLayout.SOUTH);
		// The panel and the tree are placed with the string constraints right and left rather than
		// BorderLayout positions.
		getContentPanel().add(rightPanel, "right");
		getContentPanel().add(distributorTypesTree.getComponent(), "left");

		isUiCreated = true;

	}

	@Override
	protected WidgetDirector makeDirector() {
		return new DistributorSelectionAvailableMaterialsFormDirector(this);
	}
}
