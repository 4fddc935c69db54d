/*
 * Drives the invoice detail form. It builds a ManagerInvoiceDetailFormTransformer for the form's
 * data and looks up the form's three grid widgets by the static node names the form saved in
 * createUi. It adds a print action with a button on the header menu, and after loading it
 * refreshes all three grids. destroy and stopWidgetsEdition do nothing here.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.ManagerInvoiceDetailFormTransformer;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.ManagerInvoiceDetailFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import jiconfont.icons.FontAwesome;

public class ManagerInvoiceDetailFormDirector extends WidgetDirector {
				
	private GridObjectWidget headerWidget;	
	private GridWidget centerWidget;
	private GridWidget southWidget;
	
	protected ManagerInvoiceDetailFormDirector(UiNode formNode, Object paramToTransformer) {
		super(formNode, paramToTransformer);
		
		// appNode is cast to MainApplet to reach the application object, so any other node type
		// would throw ClassCastException here.
		this.transformer=new ManagerInvoiceDetailFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);				
		
		// Each cast must match the type the form created under that name: the header is a
		// GridObjectWidget, and the other two are GridWidget.
		headerWidget=(GridObjectWidget) formNode.getChildrens().get(ManagerInvoiceDetailForm.HEADER_WIDGET_NAME);		
		centerWidget=(GridWidget) formNode.getChildrens().get(ManagerInvoiceDetailForm.CENTER_WIDGET_NAME);		
		southWidget=(GridWidget) formNode.getChildrens().get(ManagerInvoiceDetailForm.SOUTH_WIDGET_NAME);		
	}

	@Override
	public void setupActions() {
		addAction(new ManagerInvoiceDetailFormCommands.Print(this));
		// getAction runs after addAction, so the "PRINT" lookup happens once the Print command has
		// been added to this director.
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Печать", FontAwesome.CHECK, getAction("PRINT")));
	}

	@Override
	public void destroy() {
		
	}

	@Override
	public void stopWidgetsEdition() {
		
	}

	@Override
	public void afterLoading() throws Exception {
		// Each widget gets its own new EmptyFilterStub, and the refresh order is header, then
		// center, then south.
		headerWidget.refresh(new EmptyFilterStub());	
		centerWidget.refresh(new EmptyFilterStub());	
		southWidget.refresh(new EmptyFilterStub());	
	}
	
}
