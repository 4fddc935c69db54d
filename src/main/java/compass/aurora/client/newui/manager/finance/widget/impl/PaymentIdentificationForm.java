/*
 * Shows payment identification items for a date range in one grid that is rebuilt on each load.
 * createUi only sets a border layout. createWidget, called by PaymentIdentificationFormDirector
 * before loading, drops any previous grid from the panel and the child nodes. It then creates a
 * new grid titled with the from and to dates, enables double click and the header, and puts the
 * grid in the center.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.finance.data.model.FinanceModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import java.awt.BorderLayout;

public class PaymentIdentificationForm extends GenericForm
{
	/**
	 * CENTER_WIDGET_NAME is static and is rewritten on every createWidget call, so the director
	 * reads it right after that call.
	 */
	private GridWidget centerWidget;			public static String CENTER_WIDGET_NAME;
	
	public PaymentIdentificationForm(String formName, UiNode parent, Object param, String rootLevelName)
	{
		super(formName, parent, param, rootLevelName);
	}
	
	@Override
	public void createUi() throws Exception
	{
		getContentPanel().setLayout(new BorderLayout());
		
		isUiCreated = true;
	}
	
	void createWidget(String from, String to) throws Exception
	{
		// The old grid is removed from both the panel and the children, so a second load does not
		// stack two grids or leave the old child node behind.
		if (centerWidget != null)
		{
			getContentPanel().remove(centerWidget.getComponent());
			getChildrens().remove(centerWidget.getNodeName());
			centerWidget = null;
		}
		
		//--------------------------------------------
		//	Центральная таблица
		this.centerWidget = new GridWidget(String.format(Glossary.get(Glossary.WIDGET_PAYMENTIDENTIFICATIONFORM_CENTERWIDGET), from, to), this, 
				FinanceModelDescriptorsFactory.createTableDescriptor("PAYMENTIDENTIFICATIONITEMMODEL_MODEL_DS"), true, true,
				new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
		centerWidget.enableDoubleClick();
		centerWidget.enableHeader(true);
		addChildNode(centerWidget);
		CENTER_WIDGET_NAME = centerWidget.getNodeName();
		
		//--------------------------------------------
		getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);
	}

	@Override
	protected WidgetDirector makeDirector()
	{
		return new PaymentIdentificationFormDirector(this, paramToDirector);
	}
}
