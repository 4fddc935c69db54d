/*
 * Directs the correction report form. It creates the transformer, adds four header actions
 * (SwitchToBillTo, SwitchToSoldTo, Export, Refresh) and refreshes both grids after loading. Unlike
 * the list director, it adds no create, edit or delete actions to the correction grid. It still
 * listens to that grid and reruns the rights check on every selection change. Widgets are located
 * by the static names set in ManagerCorrectionListReportForm.createUi.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.ManagerCorrectionListReportFormTransformer;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.ManagerCorrectionListReportFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import jiconfont.icons.FontAwesome;

public class ManagerCorrectionListReportFormDirector extends WidgetDirector
{
    
    private GridObjectWidget headerWidget;    
    private GridWidget centerWidget;

    protected ManagerCorrectionListReportFormDirector(UiNode formNode, Object paramToTransformer)
    {
	super(formNode, paramToTransformer);
	// The cast needs appNode to be a MainApplet, and appNode is read only after the super call.
	transformer = new ManagerCorrectionListReportFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
	headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerCorrectionListReportForm.HEADER_WIDGET_NAME);
	centerWidget = (GridWidget) formNode.getChildrens().get(ManagerCorrectionListReportForm.CENTER_WIDGET_NAME);
    }

    @Override
    public void setupActions()
    {
	// Each addAction comes before the getAction that looks the action up by name for its menu
	// button.
	addAction(new ManagerCorrectionListReportFormCommands.SwitchToBillTo(this));
	headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Плательщик", FontAwesome.ADDRESS_CARD, getAction("SWITCHTOBILLTO")));
	addAction(new ManagerCorrectionListReportFormCommands.SwitchToSoldTo(this));
	headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Клиент", FontAwesome.USER, getAction("SWITCHTOSOLDTO")));
	addAction(new ManagerCorrectionListReportFormCommands.Export(this));
	headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Экспорт в Excel", FontAwesome.FILE_EXCEL_O, getAction("EXPORT")));
	addAction(new ManagerCorrectionListReportFormCommands.Refresh(this));
	headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.refresh"), FontAwesome.REFRESH, getAction("REFRESH")));	
	
    }
    
    @Override
    protected void setupEvents()
    {
	// Selection events from the correction grid are routed to the listener below.
	centerWidget.addWidgetListener(new CenterWidgetListener());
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
	// Header grid first, then the corrections, each with an EmptyFilterStub filter.
	headerWidget.refresh(new EmptyFilterStub());
	centerWidget.refresh(new EmptyFilterStub());
    }
    
    /**
     * Reacts only to single selection; the other event handlers are empty.
     */
    private class CenterWidgetListener implements WidgetListener
    {

	@Override
	public void onUpdate(WidgetEvent event) throws Exception
	{
	}

	@Override
	public void onSelection(WidgetEvent event) throws Exception
	{
	    // Reruns the enclosing director's rights check whenever the selected row changes.
	    ManagerCorrectionListReportFormDirector.this.checkActionRights();
	}

	@Override
	public void onMultipleSelection(WidgetEvent event) throws Exception
	{
	}

	@Override
	public void onDoubleClick(WidgetEvent event) throws Exception
	{
	}
	
    }

}
