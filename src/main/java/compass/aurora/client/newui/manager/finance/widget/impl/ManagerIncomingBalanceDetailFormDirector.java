/*
 * Connects the incoming balance detail form to its transformer and commands. The constructor finds
 * the header and list grids by the static names the form set in createUi. setupActions adds payer
 * and client buttons to the header grid, and afterLoading refreshes both grids with empty filters.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.ManagerIncomingBalanceDetailFormTransformer;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.ManagerIncomingBalanceDetailFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import jiconfont.icons.FontAwesome;

public class ManagerIncomingBalanceDetailFormDirector extends WidgetDirector
{
	private GridObjectWidget headerWidget;
	private GridWidget centerWidget;

	protected ManagerIncomingBalanceDetailFormDirector(UiNode formNode, Object paramToTransformer)
	{
		super(formNode, paramToTransformer);
		
		// Built from the application reached through appNode and the same parameter the form
		// passed to this director.
		transformer = new ManagerIncomingBalanceDetailFormTransformer(((MainApplet)appNode).getApplication(), paramToTransformer);
		
		headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerIncomingBalanceDetailForm.HEADER_WIDGET_NAME);
		// The cast to GridWidget matches the type the form created under this name; the header
		// lookup above expects a GridObjectWidget.
		centerWidget = (GridWidget) formNode.getChildrens().get(ManagerIncomingBalanceDetailForm.CENTER_WIDGET_NAME);
	}

	@Override
	public void setupActions()
	{
		// Each command is added before getAction fetches it by key, so the button gets the
		// registered action.
		addAction(new ManagerIncomingBalanceDetailFormCommands.Payer(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Плательщик", FontAwesome.CHECK, getAction("PAYER")));
		addAction(new ManagerIncomingBalanceDetailFormCommands.Client(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("\u00a0Клиент", FontAwesome.CHECK, getAction("CLIENT")));	
	}
	
	@Override
	public void destroy(){}
	
	@Override
	public void stopWidgetsEdition(){}

	
	@Override
	public void afterLoading() throws Exception
	{
		// The header is refreshed before the list grid, each with its own new EmptyFilterStub.
		headerWidget.refresh(new EmptyFilterStub());
		centerWidget.refresh(new EmptyFilterStub());
	}
}
