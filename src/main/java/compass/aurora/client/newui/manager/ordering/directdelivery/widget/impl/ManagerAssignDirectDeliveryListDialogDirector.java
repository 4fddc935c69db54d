/*
 * Director for the assign-list dialog. It creates the data transformer, finds the two widgets the
 * dialog registered by name, and wires up the actions and the grid listener. After loading, the
 * template grid is refreshed with an EmptyFilterStub. Each selection in that grid then reloads the
 * object widget with the selected row and rechecks action rights. The OK action receives the grid
 * directly.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.impl.ManagerAssignDirectDeliveryListDialogTransformer;
import compass.aurora.client.newui.manager.ordering.directdelivery.widget.commands.impl.ManagerAssignDirectDeliveryListDialogCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;

public class ManagerAssignDirectDeliveryListDialogDirector extends WidgetDirector
{
    private GridWidget gridWidget;
    private GridObjectWidget gridObjectWidget;

    protected ManagerAssignDirectDeliveryListDialogDirector(UiNode formNode, Object paramToTransformer)
    {
        super(formNode, paramToTransformer);
        // appNode must be a MainApplet for this cast to succeed. The transformer receives the same
        // parameter the director was built with.
        transformer = new ManagerAssignDirectDeliveryListDialogTransformer(((MainApplet) appNode).getApplication(),
                                                                           paramToTransformer);

        // Both lookups depend on the dialog's static name fields having been set by its createUi.
        gridWidget = (GridWidget) formNode.getChildrens().get(ManagerAssignDirectDeliveryListDialog.GRID_WIDGET_NAME);
        gridObjectWidget =
                (GridObjectWidget) formNode.getChildrens().get(ManagerAssignDirectDeliveryListDialog.GRID_OBJECT_WIDGET_NAME);
    }

    public void setupActions()
    {
        // Ok is given the template grid, while Close needs only the director.
        addAction(new ManagerAssignDirectDeliveryListDialogCommands.Ok(this, gridWidget));
        addAction(new ManagerAssignDirectDeliveryListDialogCommands.Close(this));

        ((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.OK_BUTTON_NAME, getAction("OK"));
        ((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.CANCEL_BUTTON_NAME, getAction("CANCEL"));
    }

    protected void setupEvents()
    {
        gridWidget.addWidgetListener(new GridWidgetListener());
    }

    public void destroy()
    {
    }

    public void stopWidgetsEdition()
    {
    }

    public void afterLoading() throws Exception
    {
        // Fills only the template grid; the object widget stays empty until a row is selected.
        gridWidget.refresh(new EmptyFilterStub());
    }

    private class GridWidgetListener implements WidgetListener
    {
        public void onUpdate(WidgetEvent event) throws Exception
        {
        }

        public void onSelection(WidgetEvent event) throws Exception
        {
            // Shows the selected template in the object widget first, then rechecks action rights
            // so that OK reflects the new selection.
            gridObjectWidget.refresh(gridWidget.getSelectedObject());
            checkActionRights();
        }

        public void onMultipleSelection(WidgetEvent event) throws Exception
        {
        }

        public void onDoubleClick(WidgetEvent event) throws Exception
        {
        }

    }

}
