/*
 * Drives the sales list form. It builds a ManagerSalesListFormTransformer and takes the header and
 * center grids from the form's children by the static names the form set in createUi. It then adds
 * a refresh button to the center grid and, after loading, reloads both grids with an empty filter.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.ManagerSalesListFormTransformer;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.ManagerSalesListFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import jiconfont.icons.FontAwesome;

public class ManagerSalesListFormDirector extends WidgetDirector
{
	private GridObjectWidget headerWidget;
	private GridWidget centerWidget;
	
	protected ManagerSalesListFormDirector(UiNode formNode, Object paramToTransformer)
	{
		super(formNode, paramToTransformer);
		
		transformer = new ManagerSalesListFormTransformer(((MainApplet)appNode).getApplication(), paramToTransformer);
		
		// These lookups only work if createUi has already stored HEADER_WIDGET_NAME and
		// CENTER_WIDGET_NAME.
		headerWidget = (GridObjectWidget)formNode.getChildrens().get(ManagerSalesListForm.HEADER_WIDGET_NAME);
		centerWidget = (GridWidget)formNode.getChildrens().get(ManagerSalesListForm.CENTER_WIDGET_NAME);
	}
	
	@Override
	public void setupActions() 
	{
		//	Обновить
		addAction(new ManagerSalesListFormCommands.Refresh(this));
		// The button looks up its action by the key REFRESH, so the Refresh command must be added
		// just before and carry that key.
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Обновить", FontAwesome.REFRESH, getAction("REFRESH")));
	}
	
	@Override
	public void destroy() {}

	@Override
	public void stopWidgetsEdition() {}
	
	/**
	 * The header is refreshed before the center grid, and neither gets a filter.
	 */
	@Override
	public void afterLoading() throws Exception
	{
		this.headerWidget.refresh(new EmptyFilterStub());
		this.centerWidget.refresh(new EmptyFilterStub());
	}
}
