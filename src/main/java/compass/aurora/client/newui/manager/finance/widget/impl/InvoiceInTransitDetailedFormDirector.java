/*
 * Directs the invoice-in-transit form. It creates the transformer from the applet's application
 * and the form parameter, adds two header menu buttons bound to command actions, and loads both
 * grids after loading. Widgets are found through the static names set by
 * InvoiceInTransitDetailedForm.createUi, so that method must run before this constructor.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.InvoiceInTransitDetailedFormTransformer;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.InvoiceInTransitDetailedFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import jiconfont.icons.FontAwesome;

public class InvoiceInTransitDetailedFormDirector extends WidgetDirector
{
    
    private GridObjectWidget headerWidget;    
    private GridWidget centerWidget;

    protected InvoiceInTransitDetailedFormDirector(UiNode formNode, Object paramToTransformer)
    {
	super(formNode, paramToTransformer);
	transformer = new InvoiceInTransitDetailedFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
	// The cast throws ClassCastException if the child registered under this name is not a
	// GridObjectWidget.
	headerWidget = (GridObjectWidget) formNode.getChildrens().get(InvoiceInTransitDetailedForm.HEADER_WIDGET_NAME);
	centerWidget = (GridWidget) formNode.getChildrens().get(InvoiceInTransitDetailedForm.CENTER_WIDGET_NAME);
    }

    @Override
    public void setupActions()
    {
	addAction(new InvoiceInTransitDetailedFormCommands.BillTo(this));
	// The button is built from the action looked up by name, so each addAction must come before
	// its getAction.
	headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Плательщик", FontAwesome.CHECK, getAction("BILLTO")));
	addAction(new InvoiceInTransitDetailedFormCommands.SoldTo(this));
	headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Клиент", FontAwesome.CHECK, getAction("SOLDTO")));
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
	headerWidget.refresh(new EmptyFilterStub());
	centerWidget.refresh(new EmptyFilterStub());
	// Runs only after both refresh calls have returned, so the rights check comes after the header
	// and item grids have been asked to load.
	checkActionRights();
    }

}
