/*
 * Controls the direct-delivery list dialog. The constructor creates a list transformer and fetches
 * the grid from the form's children by the name the form stored in GRID_WIDGET_NAME. setupActions
 * registers the OK, close and create commands and binds each to a footer button by name. A grid
 * selection only rechecks action rights, and afterLoading fills the grid with an empty filter.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.impl.ManagerDirectDeliveryListFormTransformer;
import compass.aurora.client.newui.manager.ordering.directdelivery.widget.commands.impl.ManagerDirectDeliveryListFormCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;

public class ManagerDirectDeliveryListFormDirector extends WidgetDirector {

    private GridWidget gridWidget;

    protected ManagerDirectDeliveryListFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);

        transformer = new ManagerDirectDeliveryListFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);

        // This relies on ManagerDirectDeliveryListForm.createUi having set the static name and
        // added the grid. Otherwise the key is null or belongs to another instance's grid.
        gridWidget = (GridWidget) formNode.getChildrens().get(ManagerDirectDeliveryListForm.GRID_WIDGET_NAME);
    }

    @Override
    public void setupActions() {
        addAction(new ManagerDirectDeliveryListFormCommands.Ok(this));
        addAction(new ManagerDirectDeliveryListFormCommands.Close(this));
        addAction(new ManagerDirectDeliveryListFormCommands.Create(this));

        ((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.OK_BUTTON_NAME, getAction("OK"));
        ((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.CANCEL_BUTTON_NAME, getAction("CANCEL"));
        ((AbstractForm) formNode).bindActionToButton(ManagerDirectDeliveryListForm.CREATE_BUTTON_NAME, getAction("CREATE"));
    }

    @Override
    public void setupEvents() {
        gridWidget.addWidgetListener(new WidgetListener() {
            @Override
            public void onUpdate(WidgetEvent we) throws Exception {
            }

            @Override
            public void onSelection(WidgetEvent we) throws Exception {
                // Selection is the only grid event acted on. Rechecking rights lets the action
                // checkers re-evaluate against the new row.
                checkActionRights();
            }

            @Override
            public void onMultipleSelection(WidgetEvent we) throws Exception {
            }

            @Override
            public void onDoubleClick(WidgetEvent we) throws Exception {
            }
        });
    }

    @Override
    public void destroy() {

    }

    @Override
    public void stopWidgetsEdition() {
    }

    @Override
    public void afterLoading() throws Exception {
        // The grid is loaded with an empty filter.
        gridWidget.refresh(new EmptyFilterStub());
    }
}
