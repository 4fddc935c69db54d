/*
 * Controls the distributor selection form. It finds the grid and the filter tree by the form's
 * published names and uses a DistributorsSelectionQuizTransformer. A selection in the tree reloads
 * the grid with the tree's filter parameter. Single or multiple selection in the grid re-checks
 * the rights of the quiz assignment action. afterLoading restores the date filter, the tree state
 * and the selected distributors from the shared parameter storage, and saveFiltering writes the
 * same three items back under the same keys.
 */
package compass.aurora.client.newui.manager.quiz.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.quiz.data.impl.DistributorsSelectionQuizTransformer;
import compass.aurora.client.newui.manager.quiz.widget.commands.impl.DistributorsSelectionQuizFormCommands;
import compass.aurora.client.newui.widget.FormsParametersStorage;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.TreeWidget;

import jiconfont.icons.FontAwesome;

public class DistributorsSelectionQuizFormDirector extends WidgetDirector {

    private GridWidget distributorsGrid;
    private TreeWidget distributorTypesTree;

    public DistributorsSelectionQuizFormDirector(UiNode formNode) {
        super(formNode);

        distributorsGrid = (GridWidget) formNode.getChildrens().get(DistributorsSelectionQuizForm.DISTRIBUTORS_GRID_NAME);
        distributorTypesTree = (TreeWidget) formNode.getChildrens().get(DistributorsSelectionQuizForm.DISTRIBUTOR_TYPES_TREE_NAME);

        // As in the other directors, the cast assumes appNode is the MainApplet.
        transformer = new DistributorsSelectionQuizTransformer(((MainApplet) appNode).getApplication());
    }

    @Override
    public void setupActions() {

        // The action also gets the grid, presumably so it can read the selected distributors when
        // run.
        addAction(new DistributorsSelectionQuizFormCommands.AssignQuiz(this, distributorsGrid));
        distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("Назначить опросы", FontAwesome.LINK, getAction("ASSIGN_QUIZ")));
    }

    @Override
    protected void setupEvents() {

        distributorTypesTree.addWidgetListener(new DistributorsTypesTreeListener());

        // Both single and multiple selection re-check rights, because with multi-select a change
        // can arrive as either kind of event.
        distributorsGrid.addWidgetListener(new WidgetListener() {

            @Override
            public void onUpdate(WidgetEvent event) throws Exception {
            }

            @Override
            public void onSelection(WidgetEvent event) throws Exception {
                checkActionRights();
            }

            @Override
            public void onMultipleSelection(WidgetEvent event) throws Exception {
                checkActionRights();
            }

            @Override
            public void onDoubleClick(WidgetEvent event) throws Exception {
            }
        });
    }

    @Override
    public void stopWidgetsEdition() {
    }

    @Override
    public void afterLoading() throws Exception {

        // The storage keys here must match the ones in saveFiltering, or saved state will not come
        // back.
        FormsParametersStorage storage = getFormsParametersStorageDelegate();

        storage.loadDatesFilterParameters("DISTRIBUTORS_SELECTION", (GenericForm) formNode);

        // The boolean argument goes to the storage call, and this code does not show what it does.
        storage.loadWidgetData("DISTRIBUTORS_SELECTION_TREE_FILTER_MODEL", distributorTypesTree, true);

        // Two keys are given, one for a list of selected rows and one for a single row; which one
        // applies depends on the storage, as the "try" names suggest.
        storage.tryToLoadParametersList("DISTRIBUTORS_SELECTION_SELECTED_MULTIPLE_DISTRIBUTORS_MODELS", "DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL", distributorsGrid);

    }

    @Override
    public void destroy() {
    }

    /**
     * The same storage and keys as afterLoading, so closing and reopening the form keeps the
     * dates, the tree filter and the selected rows.
     */
    @Override
    public void saveFiltering() {
        FormsParametersStorage storage = getFormsParametersStorageDelegate();

        storage.putDatesFilterParameters("DISTRIBUTORS_SELECTION", (GenericForm) formNode);

        storage.putWidgetData("DISTRIBUTORS_SELECTION_TREE_FILTER_MODEL", distributorTypesTree);

        storage.tryToPutParametersList("DISTRIBUTORS_SELECTION_SELECTED_MULTIPLE_DISTRIBUTORS_MODELS", "DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL", distributorsGrid.getSelectedRows());
    }

    private class DistributorsTypesTreeListener implements WidgetListener {

        @Override
        public void onUpdate(WidgetEvent event) throws Exception {
        }

        @Override
        public void onSelection(WidgetEvent event) throws Exception {

            // refresh distributors data according to new filter values
            // set new filter values and params to data for refresh
            distributorsGrid.refresh(event.getParam());
            // Rights are re-checked after the reload, because the old grid selection may no longer
            // exist.
            checkActionRights();
        }

        @Override
        public void onMultipleSelection(WidgetEvent event) throws Exception {
        }

        @Override
        public void onDoubleClick(WidgetEvent event) throws Exception {
        }
    }

    /**
     * An empty filter here reloads the grid without the tree's current filter parameter.
     */
    @Override
    public void refresh() throws Exception {

        distributorsGrid.refresh(new EmptyFilterStub());
    }
}
