/*
 * Controls the invoice/order list form. The constructor creates the form's transformer and looks
 * up the header and list widgets through the static names set in
 * ManagerInvoiceOrderListForm.createUi. setupActions gives the list widget two commands,
 * GETINVOICE and GETORDER, each built around the list widget and each with a menu button.
 * setupEvents re-checks action rights whenever the list selection changes. afterLoading refreshes
 * both widgets.
 */
package compass.aurora.client.newui.manager.stock.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.stock.data.impl.ManagerInvoiceOrderListFormTransformer;
import compass.aurora.client.newui.manager.stock.widget.commands.impl.ManagerInvoiceOrderListFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import jiconfont.icons.FontAwesome;

public class ManagerInvoiceOrderListFormDirector extends WidgetDirector
{
    private GridObjectWidget headerWidget;
    private GridWidget       centerWidget;

    protected ManagerInvoiceOrderListFormDirector(UiNode paramFormWidget, Object paramToTransformer)
    {
        super(paramFormWidget, paramToTransformer);
        this.transformer = new ManagerInvoiceOrderListFormTransformer(((MainApplet) this.appNode).getApplication(), paramToTransformer);

        // The lookups depend on the form's static name fields, so this constructor must run after
        // createUi has set them.
        this.headerWidget = (GridObjectWidget) paramFormWidget.getChildrens().get(ManagerInvoiceOrderListForm.HEADER_WIDGET_NAME);
        this.centerWidget = (GridWidget) paramFormWidget.getChildrens().get(ManagerInvoiceOrderListForm.CENTER_WIDGET_NAME);
    }

    @Override
    public void setupActions()
    {
        // Both commands get the list widget itself, so each acts on that grid. The header widget
        // gets no buttons.
        addAction(new ManagerInvoiceOrderListFormCommands.getInvoice(this, this.centerWidget));
        // The button is bound to the action registered under "GETINVOICE" by the addAction call
        // just above, so the registration must come first.
        this.centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Просмотр инвойса", FontAwesome.FILE_TEXT, getAction("GETINVOICE")));

        addAction(new ManagerInvoiceOrderListFormCommands.getOrder(this, this.centerWidget));
        this.centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Просмотра заказа", FontAwesome.FILE_TEXT, getAction("GETORDER")));
    }

    @Override
    public void setupEvents()
    {
        // Of the listener's callbacks, only onSelection does any work. Updates, multiple selection
        // and double clicks leave the actions as they are.
        this.centerWidget.addWidgetListener(new WidgetListener()
        {
            @Override
            public void onUpdate(WidgetEvent paramWidgetEvent) throws Exception
            {
            }

            @Override
            public void onSelection(WidgetEvent paramWidgetEvent) throws Exception
            {
                // Re-checks the rights for the registered actions on each change of the single
                // selection. In this director that is the only place the check runs.
                ManagerInvoiceOrderListFormDirector.this.checkActionRights();
            }

            @Override
            public void onMultipleSelection(WidgetEvent paramWidgetEvent) throws Exception
            {
            }

            @Override
            public void onDoubleClick(WidgetEvent paramWidgetEvent) throws Exception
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
        // Each widget gets its own new EmptyFilterStub, and the header is refreshed before the
        // list.
        this.headerWidget.refresh(new EmptyFilterStub());
        this.centerWidget.refresh(new EmptyFilterStub());
    }
}
