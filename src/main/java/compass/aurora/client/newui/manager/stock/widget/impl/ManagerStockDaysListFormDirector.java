/*
 * Drives the stock-days list form. The constructor builds the transformer and takes the header and
 * center widgets from the form's children, using the names the form published. setupActions
 * registers each command and adds a menu button for it: refresh goes on the header, and five more
 * go on the center grid. Selecting a row hands the chosen stock day to the transformer and
 * re-checks action rights. A load failure is stored by onLoadingFailure and acted on in
 * afterLoading, which either goes back to the parent node or refreshes both widgets.
 */
package compass.aurora.client.newui.manager.stock.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.stock.data.impl.ManagerStockDaysListFormTransformer;
import compass.aurora.client.newui.manager.stock.data.model.StockDayModel;
import compass.aurora.client.newui.manager.stock.widget.commands.impl.ManagerStockDaysListFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridSelectStockReportWidget;
import compass.aurora.client.service.Glossary;

import jiconfont.icons.FontAwesome;

public class ManagerStockDaysListFormDirector extends WidgetDirector {

    /**
     * Both widgets are resolved once in the constructor and kept for the director's lifetime.
     */
    private GridObjectWidget headerWidget;
    private GridSelectStockReportWidget centerWidget;

    @Override
    public void destroy() {

    }

    @Override
    public void stopWidgetsEdition() {

    }

    protected ManagerStockDaysListFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);
        // The application comes from appNode cast to MainApplet; the transformer also gets the
        // same parameter the director received.
        transformer = new ManagerStockDaysListFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
        // The keys are static names that ManagerStockDaysListForm sets while building its UI, so
        // that UI must exist before this constructor runs; a widget of another type would fail the
        // cast here.
        headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerStockDaysListForm.HEADER_WIDGET_NAME);
        centerWidget = (GridSelectStockReportWidget) formNode.getChildrens().get(ManagerStockDaysListForm.CENTER_WIDGET_NAME);
    }

    @Override
    public void setupActions() {
        // Each command is added before its button so getAction can find it by key; the key string
        // given to getAction has to match the one the command registers under.
        addAction(new ManagerStockDaysListFormCommands.Refresh(this));
        headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.refresh"), FontAwesome.REFRESH, getAction("REFRESH")));

        addAction(new ManagerStockDaysListFormCommands.RemoveDay(this));
        // The three following buttons all go on the center grid's menu, beside the grid they act
        // on, while refresh sits on the header.
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.remove_stock_day"), FontAwesome.TRASH, getAction("REMOVEDAY")));

        addAction(new ManagerStockDaysListFormCommands.RemoveReport(this));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.remove_stock_report"), FontAwesome.TRASH, getAction("REMOVEREPORT")));

        addAction(new ManagerStockDaysListFormCommands.UnlockReport(this));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.unlock_stock_report"), FontAwesome.CHECK, getAction("UNLOCKREPORT")));

        addAction(new ManagerStockDaysListFormCommands.ViewReport(this));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.view_stock_report"), FontAwesome.CHECK, getAction("VIEWREPORT")));

        addAction(new ManagerStockDaysListFormCommands.Print(this));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.print"), FontAwesome.CHECK, getAction("PRINT")));
    }

    @Override
    protected void setupEvents() {
        // Only the center grid is listened to; the header raises no handled events.
        centerWidget.addWidgetListener(new CenterWidgetListener());
    }

    @Override
    public void afterLoading() throws Exception {
        // A failure recorded during loading is cleared first, so the next load starts clean, and
        // then the form navigates back to its parent instead of showing partial data.
        if (loadingException != null) {
            loadingException = null;
            back(formNode.getParentNode());
        } else {
            // With no failure, both widgets reload with an empty filter, showing everything the
            // transformer supplies.
            headerWidget.refresh(new EmptyFilterStub());
            centerWidget.refresh(new EmptyFilterStub());
        }
    }

    //**************************************************************************
    // Listeners
    //**************************************************************************
    private class CenterWidgetListener implements WidgetListener {

        /**
         * Updates, multiple selection and double clicks are ignored; only single selection matters
         * here.
         */
        @Override
        public void onUpdate(WidgetEvent event) throws Exception {
        }

        @Override
        public void onSelection(WidgetEvent event) throws Exception {
            ((ManagerStockDaysListFormTransformer) transformer).setSelectedModel((StockDayModel) event.getParam());
            // Rights are re-evaluated after the transformer's selected model changes, so each
            // action's availability reflects the newly selected day.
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
     * Null means the last load succeeded; set by onLoadingFailure and reset by afterLoading.
     */
    private Exception loadingException;

    @Override
    public void onLoadingFailure(Exception e) {
        loadingException = e;
    }
}
