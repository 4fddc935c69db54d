/*
 * Builds the distributor-selection form: a calendar, a distributor grid that allows multiple
 * selection, and a preset-filter tree. The two panels are added with "right" and "left"
 * constraints, so the layout the superclass puts on the content panel decides where they go. Their
 * node names are stored in static fields. makeDirector creates a
 * DistributorsSelectionClaimsFormDirector and passes only the form, not paramToDirector.
 */
package compass.aurora.client.newui.manager.claims.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.TreeWidget;

import javax.swing.ListSelectionModel;

public class DistributorsSelectionClaimsForm extends GenericForm {

    public static String DISTRIBUTORS_GRID_NAME;
    public static String DISTRIBUTOR_TYPES_TREE_NAME;

    public DistributorsSelectionClaimsForm(String formName, UiNode parent, Object param, String rootLevelName) {
        // Unlike the other forms here, this one uses the six-argument superclass constructor,
        // passing true and 1 as well.
        super(formName, parent, param, rootLevelName,
                true, 1);
    }

    @Override
    public void createUi() throws Exception {
        // addCalendar runs before either widget is created or added.
        addCalendar();
        GridWidget distributorsGrid = new GridWidget("Список дистрибьюторов", this,
                ModelDescriptorsFactory.createTableDescriptor("DISTRIBUTOR_MODEL_DS"), true, true,
                new GenericWidget.Side[]{GenericWidget.Side.TOP, GenericWidget.Side.RIGHT, GenericWidget.Side.BOTTOM});
        distributorsGrid.enableHeader(true);
        // MULTIPLE_INTERVAL_SELECTION is the Swing selection mode that lets the user pick any set
        // of rows, including separate ranges, instead of one row.
        distributorsGrid.getGrid().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        distributorsGrid.addHistoryButton();
        addChildNode(distributorsGrid);
        DISTRIBUTORS_GRID_NAME = distributorsGrid.getNodeName();

        TreeWidget distributorTypesTree = new TreeWidget("Предустановленный фильтр", this,
                ModelDescriptorsFactory.createTableDescriptor("SINGLE_FILTER_MODEL_DS"), true,
                GenericWidget.MinimizeSide.LEFT, false, GenericWidget.Side.LEFT, GenericWidget.Side.TOP,
                GenericWidget.Side.BOTTOM);
        distributorTypesTree.enableHeader(true);
        addChildNode(distributorTypesTree);
        DISTRIBUTOR_TYPES_TREE_NAME = distributorTypesTree.getNodeName();

        // No layout is set in this method, so the "right" and "left" strings are read by whichever
        // layout manager the content panel already has.
        getContentPanel().add(distributorsGrid.getComponent(), "right");
        getContentPanel().add(distributorTypesTree.getComponent(), "left");

        isUiCreated = true;
    }


    @Override
    protected WidgetDirector makeDirector() {
        // Only the form is passed here; paramToDirector is not forwarded, unlike the other forms'
        // makeDirector.
        return new DistributorsSelectionClaimsFormDirector(this);
    }


}
