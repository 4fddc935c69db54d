/*
 * Builds a two-part detail form for an incoming balance: a header grid above a list grid, each
 * backed by a table descriptor from FinanceModelDescriptorsFactory. createUi registers both grids
 * as child nodes and stores their node names in static fields. The director from makeDirector uses
 * those names to find the grids, so createUi must run first.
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

public class ManagerIncomingBalanceDetailForm extends GenericForm
{
	private GridObjectWidget headerWidget;
	public static String HEADER_WIDGET_NAME;
	/**
	 * A GridWidget rather than a GridObjectWidget; the director casts the child it finds under
	 * CENTER_WIDGET_NAME to this same type.
	 */
	private GridWidget centerWidget;
	public static String CENTER_WIDGET_NAME;
	
	public ManagerIncomingBalanceDetailForm(String formName, UiNode parent, Object param, String rootLevelName)
	{
		super(formName, parent, param, rootLevelName);
	}
	
	@Override
	public void createUi() throws Exception
	{
		headerWidget = new GridObjectWidget("Информация о входящем балансе дистрибьютора", this, FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERINCOMINGBALANCEDETAILHEADERMODEL_MODEL_DS"), true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
		headerWidget.enableHeader(true);
		addChildNode(headerWidget);
		HEADER_WIDGET_NAME = headerWidget.getNodeName();
		
		// Unlike the header, this grid takes an extra false flag and gets its sides as an explicit
		// array.
		centerWidget = new GridWidget("Неоплаченные кредиты по состоянию на начало интервала", this, FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERINCOMINGBALANCEDETAILMODEL_MODEL_DS"), true, false, new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
		centerWidget.enableHeader(true);
		addChildNode(centerWidget);
		CENTER_WIDGET_NAME = centerWidget.getNodeName();
		
		// The header sits in NORTH and the list grid in CENTER, so the list takes all space the
		// header leaves.
		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
		getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);
		
		// Set only after both grids have been created, registered and placed.
		isUiCreated = true;
	}
	
	@Override
	protected WidgetDirector makeDirector()
	{
		return new ManagerIncomingBalanceDetailFormDirector(this, paramToDirector);
	}
}
