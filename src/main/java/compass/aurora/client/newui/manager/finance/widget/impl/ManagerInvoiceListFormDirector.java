/*
 * Connects the invoice list form to its data and commands. The constructor creates a
 * ManagerInvoiceListFormTransformer and finds the header and grouped grid widgets by the names
 * ManagerInvoiceListForm saved. setupActions puts the Payer and Client actions on the header's
 * menu and the Refresh and GetInvoiceDetail actions on the invoice grid's menu, and these last two
 * are handed the grid itself. setupEvents ties selection on the grid to checkActionRights, and
 * afterLoading refreshes both widgets.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.ManagerInvoiceListFormTransformer;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.ManagerInvoiceListFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import jiconfont.icons.FontAwesome;

public class ManagerInvoiceListFormDirector extends WidgetDirector {
				
	private GridObjectWidget headerWidget;	
	private GroupGridWidget centerWidget;
	
	protected ManagerInvoiceListFormDirector(UiNode formNode, Object paramToTransformer) {
		super(formNode, paramToTransformer);
		
		this.transformer=new ManagerInvoiceListFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);				
		
		headerWidget=(GridObjectWidget) formNode.getChildrens().get(ManagerInvoiceListForm.HEADER_WIDGET_NAME);		
		// Cast to GroupGridWidget because the form created the center widget as a grouped grid,
		// not a plain GridWidget.
		centerWidget=(GroupGridWidget) formNode.getChildrens().get(ManagerInvoiceListForm.CENTER_WIDGET_NAME);		
	}

	@Override
	public void setupActions() {
		// Each action is added before its button is made, so getAction can find it by key. The
		// header gets the two actions that are built from the director alone.
		addAction(new ManagerInvoiceListFormCommands.Payer(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Плательщик", FontAwesome.CHECK, getAction("PAYER")));

		addAction(new ManagerInvoiceListFormCommands.Client(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Клиент", FontAwesome.CHECK, getAction("CLIENT")));
		
		// Refresh and GetInvoiceDetail are given centerWidget directly, which ties them to the
		// invoice grid.
		addAction(new ManagerInvoiceListFormCommands.Refresh(this, centerWidget));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Обновить", FontAwesome.CHECK, getAction("REFRESH")));				
		
		addAction(new ManagerInvoiceListFormCommands.GetInvoiceDetail(this, centerWidget));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Детальный инвойс", FontAwesome.CHECK, getAction("GETINVOICEDETAIL")));		
	}
	
	@Override
	protected void setupEvents() {
		
		// Re-evaluate action availability whenever the selected invoice changes
		centerWidget.addWidgetListener(new WidgetListener() {
			
			// Updates, multiple selections and double-clicks are ignored, and only a single
			// selection triggers a rights check.
			@Override
			public void onUpdate(WidgetEvent event) throws Exception {			
			}

			@Override
			public void onSelection(WidgetEvent event) throws Exception {
				checkActionRights();
			}

			@Override
			public void onMultipleSelection(WidgetEvent event) throws Exception {
			}

			@Override
			public void onDoubleClick(WidgetEvent event) throws Exception {				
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
		// The header is refreshed before the invoice grid, each with a separate EmptyFilterStub.
		headerWidget.refresh(new EmptyFilterStub());	
		centerWidget.refresh(new EmptyFilterStub());	
	}
	
}
