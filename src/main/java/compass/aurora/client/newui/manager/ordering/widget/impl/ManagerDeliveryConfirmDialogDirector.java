/*
 * Runs the delivery confirmation dialog. The constructor installs a
 * ManagerDeliveryConfirmDialogTransformer and finds the grid object widget through
 * ManagerDeliveryConfirmDialog.OBJECT_WIDGET_NAME. setupActions registers the Ok and Close
 * commands and binds them to the dialog's OK and Cancel buttons. A listener asks the transformer
 * to validate the grid's data source after each grid update. afterLoading performs the first
 * refresh, which is what first triggers that validation.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.data.impl.ManagerDeliveryConfirmDialogTransformer;
import compass.aurora.client.newui.manager.ordering.widget.commands.impl.ManagerDeliveryConfirmDialogCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;

public class ManagerDeliveryConfirmDialogDirector extends WidgetDirector
{

    private GridObjectWidget gridObjectWidget;

    @SuppressWarnings("unchecked")
    protected ManagerDeliveryConfirmDialogDirector(UiNode formNode, Object paramToTransformer)
    {
        super(formNode, paramToTransformer);

        // The cast to MainApplet supplies the application object for the transformer and throws if
        // appNode is another node type.
        this.transformer = new ManagerDeliveryConfirmDialogTransformer(((MainApplet)appNode).getApplication(), paramToTransformer);

        // This is null unless the dialog's createUi has already stored OBJECT_WIDGET_NAME and
        // added the widget as a child.
        gridObjectWidget = (GridObjectWidget)formNode.getChildrens().get(ManagerDeliveryConfirmDialog.OBJECT_WIDGET_NAME);
    }

    @Override
    public void setupActions()
    {

        // The buttons are then bound by fetching these actions by key, so "OK" and "CANCEL" must
        // be the keys the two commands register under. formNode is cast to AbstractForm to reach
        // bindActionToButton.
        addAction(new ManagerDeliveryConfirmDialogCommands.Ok(this, gridObjectWidget));
        addAction(new ManagerDeliveryConfirmDialogCommands.Close(this));

        ((AbstractForm)formNode).bindActionToButton(PrefilterDialogForm.OK_BUTTON_NAME, getAction("OK"));
        ((AbstractForm)formNode).bindActionToButton(PrefilterDialogForm.CANCEL_BUTTON_NAME, getAction("CANCEL"));
    }

    @Override
    protected void setupEvents()
    {
        // Only updates do anything in this listener, so validation is tied to grid refreshes and
        // not to selection.
        gridObjectWidget.addWidgetListener(new GridObjectWidgetListener());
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
        // The first refresh, with a new EmptyFilterStub, raises an update and so also runs the
        // listener's first validation.
        gridObjectWidget.refresh(new EmptyFilterStub());
    }

    /**
     * Only onUpdate has a body; selection, multiple selection and double-click are ignored.
     */
    private class GridObjectWidgetListener implements WidgetListener
    {
        @Override
        public void onUpdate(WidgetEvent e) throws Exception
        {
            // The transformer is given the grid's data source name to validate; any exception it
            // throws leaves onUpdate, which declares throws Exception.
            transformer.validate(gridObjectWidget.getDatasource().getName());
        }

        @Override
        public void onSelection(WidgetEvent e) throws Exception
        {
        }

        @Override
        public void onMultipleSelection(WidgetEvent e) throws Exception
        {
        }

        @Override
        public void onDoubleClick(WidgetEvent e) throws Exception
        {
        }
    }

}
