/*
 * Builds a sales list form out of two grids: a header grid for the distributor's data and a center
 * grid of sales, each made from a table descriptor of FinanceModelDescriptorsFactory. createUi
 * adds both as child nodes, records their node names in static fields and lays them out north and
 * center. makeDirector hands the form to ManagerSalesListFormDirector, which finds the widgets by
 * those names.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.finance.data.model.FinanceModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import java.awt.BorderLayout;

public class ManagerSalesListForm extends GenericForm
{
	/**
	 * The name fields are static, so they hold the names from the most recently built form of this
	 * class and are null until createUi has run once.
	 */
	private GridObjectWidget headerWidget;	public static String HEADER_WIDGET_NAME;
	private GridWidget centerWidget;		public static String CENTER_WIDGET_NAME;
	
	public ManagerSalesListForm(String formName, UiNode parent, Object param, String rootLevelName)
	{
		super(formName, parent, param, rootLevelName);
	}
	
	@Override
	public void createUi() throws Exception
	{
		//--------------------------------------------
		//	Данные дистрибьютора
		this.headerWidget = new GridObjectWidget("Данные дистрибьютора", this, FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERSALESLISTHEADERMODEL_MODEL_DS"), true,
				GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
		headerWidget.enableHeader(true);
		addChildNode(headerWidget); 
		// The name is read after addChildNode; the director uses this same name to look the widget
		// up among the children.
		HEADER_WIDGET_NAME = headerWidget.getNodeName();
		
		//--------------------------------------------
		//	Продажи
		this.centerWidget = new GridWidget("Продажи", this, FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERSALEMODEL_MODEL_DS"), true, true,
				new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
		centerWidget.enableHeader(true);
		addChildNode(centerWidget);
		CENTER_WIDGET_NAME = centerWidget.getNodeName();
		
		//--------------------------------------------
		//	Подкладываем панельки
		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
		getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);
		
		// Set last, after both widgets are added and laid out.
		isUiCreated = true;
	}
	
	@Override
	protected WidgetDirector makeDirector() 
	{
		return new ManagerSalesListFormDirector(this, paramToDirector);
	}
}
