/*
 * Drives the report distributor selection form. It finds the grid and tree by the names the form
 * published, builds a DistributorsSelectionReportsTransformer from the applet's application, and
 * adds the distributor reports action with a grid menu button. Choosing a tree node reloads the
 * grid with that node's event parameter. Grid selections recheck action rights. Compared with the
 * stock-exchange director, afterLoading and saveFiltering also restore and save the form's date
 * filter, and they use the same tree and selection keys as that director. refresh reloads the grid
 * with an EmptyFilterStub and no filter.
 */
package compass.aurora.client.newui.manager.stock.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.stock.data.impl.DistributorsSelectionReportsTransformer;
import compass.aurora.client.newui.manager.stock.widget.commands.impl.DistributorsSelectionReportsFormCommands;
import compass.aurora.client.newui.widget.FormsParametersStorage;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.TreeWidget;

import jiconfont.icons.FontAwesome;

/**
 * Директор формы выбора дистрибьюторов для построения отчетов.
 */
public class DistributorsSelectionReportsFormDirector extends WidgetDirector {

    /** Гриды. */
    private GridWidget distributorsGrid;
    /** Деревья. */
    private TreeWidget distributorTypesTree;

    public DistributorsSelectionReportsFormDirector(UiNode formNode) {
        super(formNode);
        // Both casts depend on createUi having already set the static names.
        distributorsGrid = (GridWidget) formNode.getChildrens().get(
                DistributorsSelectionReportsForm.DISTRIBUTORS_GRID_NAME);
        distributorTypesTree = (TreeWidget) formNode.getChildrens().get(
                DistributorsSelectionReportsForm.DISTRIBUTOR_TYPES_TREE_NAME);
        transformer = new DistributorsSelectionReportsTransformer(((MainApplet) appNode)
                .getApplication());
    }

    @Override
    public void setupActions() {
        // The menu button gets the action back by the key "DISTRIBUTOR_REPORTS", which has to
        // equal the name OpenDistributorReports registers under.
        addAction(new DistributorsSelectionReportsFormCommands.OpenDistributorReports(this, distributorsGrid));
        distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("Отчеты дистрибьюторов",
                FontAwesome.CLIPBOARD, getAction("DISTRIBUTOR_REPORTS")));
    }

    @Override
    protected void setupEvents() {
        distributorTypesTree.addWidgetListener(new DistributorsTypesTreeListener());
        distributorsGrid.addWidgetListener(new WidgetListener() {

            @Override
            public void onUpdate(WidgetEvent event) throws Exception {
            }

            @Override
            public void onSelection(WidgetEvent event) throws Exception {
                // Rechecking rights on each selection keeps the reports action in step with the
                // chosen distributors.
                checkActionRights();
            }

            @Override
            public void onMultipleSelection(WidgetEvent event) throws Exception {
                // Multi-row selections also recheck rights, since this grid allows interval
                // selection.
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

        FormsParametersStorage storage = getFormsParametersStorageDelegate();
        // The dates are restored first, under the prefix "DISTRIBUTORS_SELECTION", and formNode is
        // cast to GenericForm so the storage can reach its calendar. The tree filter and the grid
        // selection follow.
        storage.loadDatesFilterParameters("DISTRIBUTORS_SELECTION", (GenericForm) formNode);
        storage.loadWidgetData("DISTRIBUTORS_SELECTION_TREE_FILTER_MODEL", distributorTypesTree,
                true);
        storage.tryToLoadParametersList(
                "DISTRIBUTORS_SELECTION_SELECTED_MULTIPLE_DISTRIBUTORS_MODELS",
                "DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL", distributorsGrid);
    }

    @Override
    public void destroy() {
    }

    @Override
    public void saveFiltering() {
        FormsParametersStorage storage = getFormsParametersStorageDelegate();
        // Saves the same three things that afterLoading restores (dates, tree filter and selected
        // rows), under matching keys.
        storage.putDatesFilterParameters("DISTRIBUTORS_SELECTION", (GenericForm) formNode);
        storage.putWidgetData("DISTRIBUTORS_SELECTION_TREE_FILTER_MODEL", distributorTypesTree);
        // Every selected row is stored, and with multiple selection there can be several.
        storage.tryToPutParametersList(
                "DISTRIBUTORS_SELECTION_SELECTED_MULTIPLE_DISTRIBUTORS_MODELS",
                "DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL",
                distributorsGrid.getSelectedRows());
    }

    /** Лисенер дерева типов дистрибьютора. */
    private class DistributorsTypesTreeListener implements WidgetListener {

        @Override
        public void onUpdate(WidgetEvent event) throws Exception {
        }

        @Override
        public void onSelection(WidgetEvent event) throws Exception {
            // The tree node's event parameter filters the grid, then rights are rechecked against
            // the new rows.
            distributorsGrid.refresh(event.getParam());
            checkActionRights();
        }

        @Override
        public void onMultipleSelection(WidgetEvent event) throws Exception {
        }

        @Override
        public void onDoubleClick(WidgetEvent event) throws Exception {
        }
    }

    @Override
    public void refresh() throws Exception {
        // Ignores the tree filter and reloads every row the transformer yields for an empty
        // filter.
        distributorsGrid.refresh(new EmptyFilterStub());
    }
}
