/*
 * Builds the order list screen: a header object grid sits above a grid of order items, and only
 * one item row can be selected at a time. createUi creates both widgets and registers them as
 * child nodes. It then stores their node names in static fields and lays them out in a
 * BorderLayout. The director returned by makeDirector finds the two widgets among the form's
 * children by those names, so createUi must have run before that director is built.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.ordering.data.model.OrderingModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import java.awt.BorderLayout;

import javax.swing.ListSelectionModel;

public class ManagerOrderListForm extends GenericForm {
	//*************************************************************
	//                   PRIVATE MEMBERS
	//*************************************************************

	private GridObjectWidget headerWidget;
	/**
	 * Static, so it holds the name from the form of this class built most recently; the director
	 * reads it to find the header grid.
	 */
	public static String HEADER_WIDGET_NAME;
	private GridWidget centerWidget;
	/**
	 * Static like the header name; the director uses it to find the item grid.
	 */
	public static String CENTER_WIDGET_NAME;
	
	//*************************************************************
	//                   METHODS
	//*************************************************************
	public ManagerOrderListForm(String formName, UiNode parent, Object param, String rootLevelName) {
		super(formName, parent, param, rootLevelName);
	}

	@Override
	public void createUi() throws Exception {
		headerWidget = new GridObjectWidget("Список заказов",this,OrderingModelDescriptorsFactory.createTableDescriptor("ORDERLISTHEADERMODEL_MODEL_DS"),true,GenericWidget.Side.LEFT,GenericWidget.Side.TOP,GenericWidget.Side.RIGHT);
		headerWidget.enableHeader(true);
		addChildNode(headerWidget);
		// The name is read after addChildNode, so it matches the key under which the director
		// looks this widget up.
		HEADER_WIDGET_NAME = headerWidget.getNodeName();
		
		centerWidget = new GridWidget("",this,OrderingModelDescriptorsFactory.createTableDescriptor("ORDERLISTITEMMODEL_MODEL_DS"),true,true,new GenericWidget.Side[]{GenericWidget.Side.LEFT,GenericWidget.Side.TOP,GenericWidget.Side.RIGHT});
		centerWidget.enableHeader(true);
		// Single selection means the item commands and the director's selection listener only ever
		// deal with one order row.
		centerWidget.getGrid().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		addChildNode(centerWidget);
		CENTER_WIDGET_NAME = centerWidget.getNodeName();
		
		// With BorderLayout, the header in NORTH keeps its preferred height and the item grid in
		// CENTER takes all remaining space.
		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
		getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);
		// Set only once both widgets are attached and placed.
		isUiCreated = true;
	}
	
	@Override
	protected WidgetDirector makeDirector() {
		// The director receives paramToDirector and uses it to build its transformer.
		return new ManagerOrderListFormDirector(this,paramToDirector);
	}
}
