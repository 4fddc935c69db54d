/*
 * Controls the order-details screen built by ManagerOrderDetailsForm. The constructor installs a
 * ManagerOrderDetailsFormTransformer and fetches the header and status widgets by the names the
 * form stored. setupActions adds delivery confirm and unconfirm buttons, plus a delivery-note
 * delete button for one user type only; all of them go on the status grid. A private listener
 * re-checks action rights on each selection in that grid. afterLoading checks rights and then
 * refreshes both widgets.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.data.impl.ManagerOrderDetailsFormTransformer;
import compass.aurora.client.newui.manager.ordering.widget.commands.impl.ManagerOrderDetailsFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import jiconfont.icons.FontAwesome;

public class ManagerOrderDetailsFormDirector extends WidgetDirector {

    private GridObjectWidget headerWidget;
    private GridWidget centerWidget;

    protected ManagerOrderDetailsFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);
        this.transformer = new ManagerOrderDetailsFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
        headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerOrderDetailsForm.HEADER_WIDGET_NAME);
        centerWidget = (GridWidget) formNode.getChildrens().get(ManagerOrderDetailsForm.CENTER_WIDGET_NAME);
    }

    @Override
    public void setupActions() {
        // The confirm and unconfirm commands receive the header widget, even though their buttons
        // sit on the status grid.
        addAction(new ManagerOrderDetailsFormCommands.ConfirmDelivery(this, headerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Подтвердить доставку", FontAwesome.CHECK, getAction("CONFIRMDELIVERY")));
        addAction(new ManagerOrderDetailsFormCommands.AskUnconfirmDelivery(this, headerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Отменить подтверждение", FontAwesome.CHECK, getAction("ASK_UNCONFIRM_DELIVERY")));
        // The delete command and its button are added only when the application's user type code
        // is exactly 2; for any other code, getAction is never asked for that key.
        if (((MainApplet) appNode).getApplication().getUserTypeCode() == 2) {
            // Unlike the two delivery commands, this one receives the status grid.
            addAction(new ManagerOrderDetailsFormCommands.AskDeleteDeliveryNote(this, centerWidget));
            centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Удалить товарную накладную", FontAwesome.CHECK, getAction("ASK_DELETE_DELIVERY_NOTE")));
        }


    }

    @Override
    protected void setupEvents() {
        // An instance of the named inner listener is attached, so selection changes in the status
        // grid trigger a rights check.
        centerWidget.addWidgetListener(new OrderStatusGridWidgetListener());
    }

    @Override
    public void destroy() {

    }

    @Override
    public void stopWidgetsEdition() {

    }

    @Override
    public void afterLoading() throws Exception {
        // Rights are checked before the first refresh and again on each selection through
        // OrderStatusGridWidgetListener.
        checkActionRights();
        headerWidget.refresh(new EmptyFilterStub());
        centerWidget.refresh(new EmptyFilterStub());
    }

    /**
     * Only onSelection does work; the other three callbacks leave events unhandled.
     */
    private class OrderStatusGridWidgetListener implements WidgetListener {

        @Override
        public void onUpdate(WidgetEvent e) throws Exception {

        }

        @Override
        public void onSelection(WidgetEvent e) throws Exception {
            // Calls the enclosing director's checkActionRights, which this inner class can reach
            // because it is non-static.
            checkActionRights();
        }

        @Override
        public void onMultipleSelection(WidgetEvent e) throws Exception {

        }

        @Override
        public void onDoubleClick(WidgetEvent e) throws Exception {
        }
    }
}
