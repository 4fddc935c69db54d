/*
 * Builds the distributor selection screen used to reach quotas: a calendar, a filter tree on the
 * left and one distributors grid on the right that accepts several rows. As in the inquiry form,
 * createUi registers each widget and stores its node name in a static field. The director made by
 * makeDirector fetches the widgets through those fields, so createUi must run first. There is no
 * addresses grid here, and the grid fills the right area directly.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.TreeWidget;

import javax.swing.ListSelectionModel;

public class DistributorsSelectionQuotasForm extends GenericForm {

	public static String DISTRIBUTORS_GRID_NAME;
	public static String DISTRIBUTOR_TYPES_TREE_NAME;
	
	public DistributorsSelectionQuotasForm(String formName, UiNode parent, Object param, String rootLevelName) {
		super(formName, parent, param, rootLevelName, true, Integer.valueOf(1));
	}

	@Override
	public void createUi() throws Exception {
		addCalendar();
		GridWidget distributorsGrid = new GridWidget("Список дистрибьюторов", this,
				ModelDescriptorsFactory.createTableDescriptor("DISTRIBUTOR_MODEL_DS"), true, true,
				new GenericWidget.Side[] { GenericWidget.Side.TOP, GenericWidget.Side.RIGHT, GenericWidget.Side.BOTTOM });
		distributorsGrid.enableHeader(true);
		// Several rows at once, unlike the inquiry form, so quota actions can work on a group of
		// distributors; the director saves the whole list of selected rows.
		distributorsGrid.getGrid().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		distributorsGrid.addHistoryButton();
		addChildNode(distributorsGrid);
		// Taken after addChildNode so the director can find the grid among the form's children.
		DISTRIBUTORS_GRID_NAME = distributorsGrid.getNodeName();

		TreeWidget distributorTypesTree = new TreeWidget("Предустановленный фильтр", this,
				ModelDescriptorsFactory.createTableDescriptor("SINGLE_FILTER_MODEL_DS"), true, GenericWidget.MinimizeSide.LEFT, false,
				GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.BOTTOM);
		distributorTypesTree.enableHeader(true);
		addChildNode(distributorTypesTree);
		DISTRIBUTOR_TYPES_TREE_NAME = distributorTypesTree.getNodeName();

		// "right" and "left" are constraints for the content panel's layout, which is set up
		// elsewhere.
		getContentPanel().add(distributorsGrid.getComponent(), "right");
		getContentPanel().add(distributorTypesTree.getComponent(), "left");
		isUiCreated = true;
	}

	@Override
	protected WidgetDirector makeDirector() {
		return new DistributorsSelectionQuotasFormDirector(this);
	}
}
