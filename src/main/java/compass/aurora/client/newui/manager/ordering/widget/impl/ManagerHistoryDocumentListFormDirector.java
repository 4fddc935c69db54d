/*
 * Runs the history document list form. The constructor installs a
 * ManagerHistoryDocumentListFormTransformer and finds the grid through
 * ManagerHistoryDocumentListForm.CENTER_WIDGET_NAME. setupActions takes one parameter storage from
 * the transformer and hands it to both the clear-search and the detail commands, each shown as a
 * menu button. Rights are rechecked on selection and once after the first load.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.HistoryDocumentListParametersStorage;
import compass.aurora.client.newui.data.HistoryDocumentListParametersStorageDelegator;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.data.impl.ManagerHistoryDocumentListFormTransformer;
import compass.aurora.client.newui.manager.ordering.widget.commands.impl.ManagerHistoryDocumentListFormCommands;
import compass.aurora.client.newui.widget.HistoryDocumentListAbstractDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridWidget;

import jiconfont.icons.FontAwesome;

public class ManagerHistoryDocumentListFormDirector extends HistoryDocumentListAbstractDirector
{

    private GridWidget centerWidget;

    @SuppressWarnings("unchecked")
    protected ManagerHistoryDocumentListFormDirector(UiNode formNode, Object paramToTransformer)
    {
        // The base class is HistoryDocumentListAbstractDirector rather than plain WidgetDirector.
        super(formNode, paramToTransformer);
        // The transformer must implement HistoryDocumentListParametersStorageDelegator, since
        // setupActions casts it to that type.
        this.transformer = new ManagerHistoryDocumentListFormTransformer(((MainApplet)appNode).getApplication(), paramToTransformer);
        // This is null unless the list form's createUi has already stored CENTER_WIDGET_NAME.
        centerWidget = (GridWidget)formNode.getChildrens().get(ManagerHistoryDocumentListForm.CENTER_WIDGET_NAME);
    }

    @Override
    public void setupActions()
    {
        // One storage object is fetched and shared, so clearing the search and opening details
        // both act on the same parameters; the cast throws if the transformer is of another type.
        HistoryDocumentListParametersStorage storage = ((HistoryDocumentListParametersStorageDelegator)transformer).getDelegate();
        addAction(new ManagerHistoryDocumentListFormCommands.ClearSearchParameters(this, storage));
        // Each key passed to getAction has to be the one its command registers under, or that
        // button gets no action.
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Очистить поиск", FontAwesome.SEARCH_MINUS, getAction("CLEAR_SEARCH_PARAMETERS")));
        // The detail command gets both the grid and the shared storage.
        addAction(new ManagerHistoryDocumentListFormCommands.GetHistoryDocumentDetail(this, centerWidget, storage));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Детали", FontAwesome.CHECK, getAction("GETHISTORYDOCUMENTDETAIL")));
    }

    @Override
    public void setupEvents()
    {
        centerWidget.addWidgetListener(new WidgetListener()
        {
            @Override
            public void onUpdate(WidgetEvent e) throws Exception
            {

            }

            @Override
            public void onSelection(WidgetEvent e) throws Exception
            {
                // Only selection changes recheck rights; updates, multiple selection and
                // double-click do nothing here.
                checkActionRights();
            }

            @Override
            public void onMultipleSelection(WidgetEvent e) throws Exception
            {

            }

            @Override
            public void onDoubleClick(WidgetEvent e) throws Exception
            {

            }
        });
    }

    @Override
    public void destroy()
    {
    }

    @Override
    public void stopWidgetsEdition()
    {
    }

    @Override
    public void afterLoading() throws Exception
    {
        // The initial refresh uses a new EmptyFilterStub.
        centerWidget.refresh(new EmptyFilterStub());
        // Rights are checked right after loading because onUpdate has no body and no row has been
        // selected yet, so nothing else would set them.
        checkActionRights();
    }

}
