/*
 * Drives the stock-exchange distributor selection form. It finds the grid and tree by the names
 * the form published, installs a transformer built from the applet's application, adds the
 * stock-moving action with its grid menu button, and connects listeners. Choosing a node in the
 * filter tree reloads the grid with that node's event parameter. Any grid selection rechecks
 * action rights. afterLoading restores the tree filter and the selected distributors from form
 * parameter storage under the same keys that saveFiltering writes, and refresh reloads the grid
 * with an EmptyFilterStub.
 */
package compass.aurora.client.newui.manager.stock.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.stock.data.impl.DistributorSelectionStockExchangesTransformer;
import compass.aurora.client.newui.manager.stock.widget.commands.impl.DistributorSelectionStockExchangesFormCommands;
import compass.aurora.client.newui.widget.FormsParametersStorage;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.TreeWidget;

import jiconfont.icons.FontAwesome;

/**
 * Директор формы выбора дистрибьютора для перемещения по складам.
 */
public class DistributorSelectionStockExchangesFormDirector extends WidgetDirector {

    /** Гриды. */
    private GridWidget distributorsGrid;
    /** Деревья. */
    private TreeWidget distributorTypesTree;

    public DistributorSelectionStockExchangesFormDirector(UiNode formNode) {
        super(formNode);
        // These lookups depend on the form's createUi having set the static widget names before
        // this constructor runs.
        distributorsGrid = (GridWidget) formNode.getChildrens().get(
                DistributorSelectionStockExchangesForm.DISTRIBUTORS_GRID_NAME);
        distributorTypesTree = (TreeWidget) formNode.getChildrens().get(
                DistributorSelectionStockExchangesForm.DISTRIBUTOR_TYPES_TREE_NAME);
        // appNode is cast to MainApplet to reach the application object the transformer is built
        // on.
        transformer = new DistributorSelectionStockExchangesTransformer(((MainApplet) appNode)
                .getApplication());
    }

    @Override
    public void setupActions() {
        // The action is registered first, and the menu button then gets it back by the key
        // "STOCK_MOVING". That key must match the name StockMoving registers under, or the button
        // gets no action.
        addAction(new DistributorSelectionStockExchangesFormCommands.StockMoving(this, distributorsGrid));
        distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("Перемещение по складам",
                FontAwesome.BARS, getAction("STOCK_MOVING")));
    }

    @Override
    protected void setupEvents() {
        // The tree listener reloads the grid whenever a preset filter is chosen.
        distributorTypesTree.addWidgetListener(new DistributorsTypesTreeListener());

        distributorsGrid.addWidgetListener(new WidgetListener() {

            @Override
            public void onUpdate(WidgetEvent event) throws Exception {
            }

            @Override
            public void onSelection(WidgetEvent event) throws Exception {
                // Rights are rechecked on each selection change so that actions follow the
                // selected row.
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
        FormsParametersStorage storage = getFormsParametersStorageDelegate();
        // The tree filter key and both selection keys are the same strings the reports form
        // director uses.
        storage.loadWidgetData("DISTRIBUTORS_SELECTION_TREE_FILTER_MODEL", distributorTypesTree,
                true);
        // Both a multiple-list key and a single-model key are given for restoring the grid
        // selection, matching the pair that saveFiltering writes.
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
        storage.putWidgetData("DISTRIBUTORS_SELECTION_TREE_FILTER_MODEL", distributorTypesTree);
        // The selected rows are saved under the same pair of keys that afterLoading reads. With
        // single selection this is at most one row.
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
            // The event parameter becomes the grid's filter. Rights are rechecked after the reload
            // because the selected rows may have changed.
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
        // A full refresh drops the tree-chosen filter and reloads the grid with an
        // EmptyFilterStub.
        distributorsGrid.refresh(new EmptyFilterStub());
    }
}
