/*
 * Directs the correction list form. It builds the transformer and adds four header actions
 * (SwitchToBillTo, SwitchToSoldTo, Export, Refresh), plus create, edit and delete actions on the
 * correction grid. A listener on that grid reruns the rights check whenever the selection changes.
 * Both grids are refreshed once loading finishes. Widgets are found by the static names the form
 * sets in createUi.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.ManagerCorrectionListFormTransformer;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.ManagerCorrectionListFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import jiconfont.icons.FontAwesome;

public class ManagerCorrectionListFormDirector extends WidgetDirector
{
    
    private GridObjectWidget headerWidget;    
    private GridWidget centerWidget;

    protected ManagerCorrectionListFormDirector(UiNode formNode, Object paramToTransformer)
    {
	super(formNode, paramToTransformer);
	// appNode must be a MainApplet. The cast comes after super because it depends on the base
	// class having set appNode.
	transformer = new ManagerCorrectionListFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
	headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerCorrectionListForm.HEADER_WIDGET_NAME);
	centerWidget = (GridWidget) formNode.getChildrens().get(ManagerCorrectionListForm.CENTER_WIDGET_NAME);
    }

    @Override
    public void setupActions()
    {
	// Each action is added before getAction looks it up by the same name to build its menu button.
	// Reversing the order would look up a name that is not yet registered.
	addAction(new ManagerCorrectionListFormCommands.SwitchToBillTo(this));
	headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Плательщик", FontAwesome.ADDRESS_CARD, getAction("SWITCHTOBILLTO")));
	addAction(new ManagerCorrectionListFormCommands.SwitchToSoldTo(this));
	headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Клиент", FontAwesome.USER, getAction("SWITCHTOSOLDTO")));
	addAction(new ManagerCorrectionListFormCommands.Export(this));
	headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Экспорт в Excel", FontAwesome.FILE_EXCEL_O, getAction("EXPORT")));
	addAction(new ManagerCorrectionListFormCommands.Refresh(this));
	headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.refresh"), FontAwesome.REFRESH, getAction("REFRESH")));	
	
	// Create takes only the director, while edit and delete also receive the correction grid
	// itself.
	addAction(new ManagerCorrectionListFormCommands.CenterWidgetCreate(this));
	centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.create"), FontAwesome.PLUS, getAction("CENTER_WIDGET_CREATE")));
	addAction(new ManagerCorrectionListFormCommands.CenterWidgetEdit(this, centerWidget));
	centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.edit"), FontAwesome.PENCIL, getAction("CENTER_WIDGET_EDIT")));
	addAction(new ManagerCorrectionListFormCommands.CenterWidgetDelete(this, centerWidget));
	centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.delete"), FontAwesome.MINUS, getAction("CENTER_WIDGET_DELETE")));
    }
    
    @Override
    protected void setupEvents()
    {
	// Registered apart from setupActions. In this director the listener is the only link between
	// grid selection and the rights check.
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
	// Header first, then the correction grid, each with an EmptyFilterStub filter.
	headerWidget.refresh(new EmptyFilterStub());
	centerWidget.refresh(new EmptyFilterStub());
    }
    
    /**
     * Only onSelection does any work; update, multiple-selection and double-click events are
     * ignored.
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
	    // The qualified this reaches the enclosing director and reruns its rights check for the
	    // new selection.
	    ManagerCorrectionListFormDirector.this.checkActionRights();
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
