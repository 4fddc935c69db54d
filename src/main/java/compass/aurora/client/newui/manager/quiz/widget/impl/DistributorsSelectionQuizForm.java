/*
 * Builds the distributor selection form from a date calendar, a multi-select distributor grid on
 * the right and a preset-filter tree on the left. As in the other forms, each widget's node name
 * goes into a static field, and DistributorsSelectionQuizFormDirector uses those names to find the
 * widgets. Creating the director depends on createUi having run first.
 */
package compass.aurora.client.newui.manager.quiz.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.TreeWidget;

import javax.swing.ListSelectionModel;

public class DistributorsSelectionQuizForm extends GenericForm {

    public static String DISTRIBUTORS_GRID_NAME;
    public static String DISTRIBUTOR_TYPES_TREE_NAME;

    public DistributorsSelectionQuizForm(String formName, UiNode parent, Object param, String rootLevelName) {
        super(formName, parent, param, rootLevelName, true, Integer.valueOf(1));
    }

    @Override
    public void createUi() throws Exception {
        // The calendar supplies the date filter that the director saves and restores under the
        // "DISTRIBUTORS_SELECTION" key.
        addCalendar();

        GridWidget distributorsGrid = new GridWidget("Список дистрибьюторов", this, ModelDescriptorsFactory.createTableDescriptor("DISTRIBUTOR_MODEL_DS"), true, true, new GenericWidget.Side[] {GenericWidget.Side.TOP, GenericWidget.Side.RIGHT, GenericWidget.Side.BOTTOM});
        distributorsGrid.enableHeader(true);
        // Interval multi-selection lets the user pick several distributors, which raises the
        // multiple-selection events the director listens for.
        distributorsGrid.getGrid().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        distributorsGrid.addHistoryButton();

        addChildNode(distributorsGrid);
        DISTRIBUTORS_GRID_NAME = distributorsGrid.getNodeName();

        // The tree is the preset-filter panel, and it can be minimized toward the left edge.
        TreeWidget distributorTypesTree = new TreeWidget("Предустановленный фильтр", this, ModelDescriptorsFactory.createTableDescriptor("SINGLE_FILTER_MODEL_DS"), true, GenericWidget.MinimizeSide.LEFT, false, new GenericWidget.Side[] {GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.BOTTOM});
        distributorTypesTree.enableHeader(true);

        addChildNode(distributorTypesTree);
        DISTRIBUTOR_TYPES_TREE_NAME = distributorTypesTree.getNodeName();

        // The "right" and "left" strings are layout constraints for whatever layout the base form
        // put on the content panel; this method does not set one itself.
        getContentPanel().add(distributorsGrid.getComponent(), "right");
        getContentPanel().add(distributorTypesTree.getComponent(), "left");

        isUiCreated = true;
    }

    @Override
    protected WidgetDirector makeDirector() {
        return new DistributorsSelectionQuizFormDirector(this);
    }
}
