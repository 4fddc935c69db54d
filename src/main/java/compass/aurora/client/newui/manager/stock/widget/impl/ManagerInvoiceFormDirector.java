/*
 * Gives the invoice form its behaviour. The constructor builds a ManagerInvoiceFormTransformer
 * from the applet's application and the passed parameter, then takes three child widgets from the
 * form by the static names ManagerInvoiceForm publishes. setupActions registers a print command
 * and puts a button for it on the header widget. afterLoading refreshes all three widgets once
 * data is available.
 */
package compass.aurora.client.newui.manager.stock.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.stock.data.impl.ManagerInvoiceFormTransformer;
import compass.aurora.client.newui.manager.stock.widget.commands.impl.ManagerInvoiceFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import jiconfont.icons.FontAwesome;

public class ManagerInvoiceFormDirector extends WidgetDirector
{
    private GridObjectWidget headerWidget;
    private GridWidget       centerWidget;
    private GridWidget       southWidget;

    protected ManagerInvoiceFormDirector(UiNode paramFormWidget, Object paramToTransformer)
    {
        super(paramFormWidget, paramToTransformer);
        this.transformer = new ManagerInvoiceFormTransformer(((MainApplet) this.appNode).getApplication(), paramToTransformer);

        // The widgets are looked up by the static name fields of ManagerInvoiceForm, so those
        // fields must already name the children of this form when the director is built, or the
        // lookups will not find them.
        this.headerWidget = (GridObjectWidget) paramFormWidget.getChildrens()
                .get(ManagerInvoiceForm.HEADER_WIDGET_NAME);
        this.centerWidget = (GridWidget) paramFormWidget.getChildrens().get(ManagerInvoiceForm.CENTER_WIDGET_NAME);
        this.southWidget  = (GridWidget) paramFormWidget.getChildrens().get(ManagerInvoiceForm.SOUTH_WIDGET_NAME);
    }

    @Override
    public void setupActions()
    {
        addAction(new ManagerInvoiceFormCommands.Print(this));
        // The button is bound to whatever action is registered under "PRINT", so the addAction
        // call above must come first.
        headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("\u041f\u0435\u0447\u0430\u0442\u044c", FontAwesome.CHECK, getAction("PRINT")));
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
        // The header, the center and the south widget are each refreshed with a new
        // EmptyFilterStub, in that order.
        headerWidget.refresh(new EmptyFilterStub());
        centerWidget.refresh(new EmptyFilterStub());
        southWidget.refresh(new EmptyFilterStub());

    }
}
