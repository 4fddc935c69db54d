/*
 * Runs the history document detail form. The constructor installs a
 * ManagerHistoryDocumentFormTransformer and finds the grid through
 * ManagerHistoryDocumentForm.CENTER_WIDGET_NAME. setupActions builds a single SpecifyRequest
 * command from the transformer's parameter storage and shows it as a menu button. That command is
 * set to open its result in this form's parent form. Only selection changes recheck action rights,
 * and afterLoading fills the grid once.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.HistoryDocumentParametersStorageDelegator;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.data.impl.ManagerHistoryDocumentFormTransformer;
import compass.aurora.client.newui.manager.ordering.widget.commands.impl.ManagerHistoryDocumentFormCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridWidget;

import jiconfont.icons.FontAwesome;

public class ManagerHistoryDocumentFormDirector extends WidgetDirector
{

    private GridWidget centerWidget;

    @SuppressWarnings("unchecked")
    protected ManagerHistoryDocumentFormDirector(UiNode formNode, Object paramToTransformer)
    {
        super(formNode, paramToTransformer);
        // The transformer set here must implement HistoryDocumentParametersStorageDelegator,
        // because setupActions casts it to that type.
        this.transformer = new ManagerHistoryDocumentFormTransformer(((MainApplet)appNode).getApplication(), paramToTransformer);
        // This is null unless the form's createUi has already stored CENTER_WIDGET_NAME.
        centerWidget = (GridWidget)formNode.getChildrens().get(ManagerHistoryDocumentForm.CENTER_WIDGET_NAME);
    }

    @Override
    public void setupActions()
    {
        // The command shares the transformer's storage delegate, so both work on the same history
        // parameters; a transformer of another type makes this cast throw.
        ManagerHistoryDocumentFormCommands.SpecifyRequest specifyRequest = new ManagerHistoryDocumentFormCommands.SpecifyRequest(this, centerWidget, ((HistoryDocumentParametersStorageDelegator)transformer).getDelegate());
        AbstractForm lastForm = (AbstractForm)formNode;
        // The parent of this form, cast to AbstractForm, becomes the command's next form, titled
        // "requests and orders"; a parent of another type makes the cast throw.
        specifyRequest.setNextFormData((AbstractForm)lastForm.getParentNode(), "Заявки и заказы");
        addAction(specifyRequest);
        // The key passed to getAction has to be the one SpecifyRequest registers under, or the
        // button gets no action.
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Уточнить запрос", FontAwesome.SEARCH_PLUS, getAction("SPECIFY_REQUEST")));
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
                // Rights follow the selected row; updates, multiple selection and double-click are
                // ignored here.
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
        // The first refresh uses a new EmptyFilterStub; rights are not checked until a row is
        // selected.
        centerWidget.refresh(new EmptyFilterStub());
    }

}
