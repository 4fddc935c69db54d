/*
 * Loads the payment identification form for the criteria it is given. The constructor only builds
 * the transformer, because the grid does not exist yet. beforeLoading stores a non-null parameter,
 * reads DateFrom and DateTo from it as AuCriteria and has the form rebuild its grid. It then gives
 * the new grid a datasource, the OPEN action with its menu button, and a double-click listener.
 * afterLoading refreshes the grid and checks action rights, so beforeLoading must have run first.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.PaymentIdentificationFormTransformer;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.PaymentIdentificationFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuCriteria;

import jiconfont.icons.FontAwesome;

public class PaymentIdentificationFormDirector extends WidgetDirector
{
	/**
	 * Null until the first beforeLoading call, and replaced by the new grid on each later call.
	 */
	private GridWidget centerWidget;
	
	PaymentIdentificationFormDirector(UiNode formNode, Object paramToTransformer)
	{
		super(formNode, paramToTransformer);
		
		transformer = new PaymentIdentificationFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
	}
	
	@Override
	public void setupActions() {}
	
	@Override
	public void destroy() {}

	@Override
	public void stopWidgetsEdition() {}
	
	@Override
	public boolean beforeLoading(Object param) throws Exception
	{
		// A null parameter keeps the criteria from the constructor or the previous load, so a
		// reload without arguments reuses the last date range.
		if (param != null)
			paramToTransformer = param;
		
		AuCriteria criteria = (AuCriteria)paramToTransformer;
		((PaymentIdentificationForm)formNode).createWidget(criteria.getCriterion("DateFrom"), criteria.getCriterion("DateTo"));
		// The name is read from the static field right after createWidget has set it.
		this.centerWidget = (GridWidget)formNode.getChildrens().get(PaymentIdentificationForm.CENTER_WIDGET_NAME);
		
		// The datasource is made from the new grid's descriptor, since each load builds a fresh
		// grid.
		centerWidget.setDatasource(transformer.makeDatasource(centerWidget.getDescriptor()));
		addAction(new PaymentIdentificationFormCommands.Open(this, centerWidget));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get(Glossary.BUTTON_PAYMENTIDENTIFICATIONFORM_CENTERWIDGET_OPEN), FontAwesome.CHECK, getAction("OPEN")));
		
		// Only double click does anything: it runs the same OPEN action as the menu button through
		// invokeManually, and the other events are ignored.
		centerWidget.addWidgetListener(new WidgetListener() 
		{
			@Override
			public void onUpdate(WidgetEvent event) throws Exception {}
			
			@Override
			public void onSelection(WidgetEvent event) throws Exception {}
			
			@Override
			public void onMultipleSelection(WidgetEvent event) throws Exception {}
			
			@Override
			public void onDoubleClick(WidgetEvent event) throws Exception
			{
				BaseAction action = (BaseAction)PaymentIdentificationFormDirector.this.getAction("OPEN");
				action.invokeManually();
			}
		});
				
		return true;
	}
	
	@Override
	public void afterLoading() throws Exception
	{
		centerWidget.refresh(new EmptyFilterStub());
		// Rights are checked after the refresh, when the OPEN action has already been added.
		checkActionRights();
	}
}
