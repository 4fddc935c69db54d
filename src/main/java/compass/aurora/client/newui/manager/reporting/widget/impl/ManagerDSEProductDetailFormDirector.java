/*
 * Drives the product detail form. It builds a transformer from the application and the form
 * parameter, and adds Previous and Next commands to the header widget's menu. On loading, it gives
 * the transformer a list of product ids and then refreshes both widgets. The id list comes from
 * the forms parameters storage under the key defined in ManagerDSEReportListFromDirector.
 */
package compass.aurora.client.newui.manager.reporting.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.reporting.data.impl.ManagerDSEProductDetailFormTransformer;
import compass.aurora.client.newui.manager.reporting.widget.commands.impl.ManagerDSEProductDetailFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import java.util.List;

import jiconfont.icons.FontAwesome;

public class ManagerDSEProductDetailFormDirector extends WidgetDirector {
	
	private GridObjectWidget headerWidget;
	private GridWidget centerWidget;
	
	protected ManagerDSEProductDetailFormDirector(UiNode formNode, Object paramToTransformer) {
		super(formNode, paramToTransformer);
		// The transformer receives the same parameter that is passed to the superclass, and is
		// created before the widgets are looked up.
		transformer = new ManagerDSEProductDetailFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
		
		headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerDSEProductDetailForm.HEADER_WIDGET_NAME);
		centerWidget = (GridWidget) formNode.getChildrens().get(ManagerDSEProductDetailForm.CENTER_WIDGET_NAME);
	}
	
	@Override
	public void setupActions() {
		// Each command is added before its button, so getAction can find it by key.
		addAction(new ManagerDSEProductDetailFormCommands.Previous(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.previous_new"), FontAwesome.CHECK, getAction("PREVIOUS")));
		addAction(new ManagerDSEProductDetailFormCommands.Next(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.next_new"), FontAwesome.CHECK, getAction("NEXT")));
		
	}


	@Override
	public void destroy() {
	}

	@Override
	public void stopWidgetsEdition() {
	}

	/**
	 * The ids are set on the transformer before the two refreshes so both widgets load data for
	 * that list. The raw List cast assumes the stored parameter is a List.
	 */
	@Override
	public void afterLoading() throws Exception 
	{
		((ManagerDSEProductDetailFormTransformer)transformer).setProductsIds((List)getFormsParametersStorageDelegate().getParameter(ManagerDSEReportListFromDirector.PRODUCTS_IDS_LIST_KEY));
		headerWidget.refresh(new EmptyFilterStub());
		centerWidget.refresh(new EmptyFilterStub());
	}
}
