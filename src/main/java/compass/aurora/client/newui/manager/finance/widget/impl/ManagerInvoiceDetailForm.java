/*
 * Builds an invoice detail screen from three data grids (a header object grid, a center grid and a
 * south grid), each created from a table descriptor named by a fixed key in
 * FinanceModelDescriptorsFactory. createUi creates each widget, registers it as a child node and
 * copies its node name into a public static field. ManagerInvoiceDetailFormDirector, built by
 * makeDirector, later reads those static names to find the same widgets among the form's children,
 * so createUi has to run before the director is constructed. The three components are then placed
 * NORTH, CENTER and SOUTH of a BorderLayout content panel.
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

public class ManagerInvoiceDetailForm extends GenericForm {
	
	private GridObjectWidget headerWidget;
	/**
	 * Static, so every instance of this form shares it, and each createUi call overwrites it with
	 * the newest header widget's node name.
	 */
	public static String HEADER_WIDGET_NAME;		
	
	private GridWidget centerWidget;
	public static String CENTER_WIDGET_NAME;		
	
	private GridWidget southWidget;
	public static String SOUTH_WIDGET_NAME;		
	
	public ManagerInvoiceDetailForm(String formName, UiNode parent, Object param, String rootLevelName) {
		super(formName, parent, param, rootLevelName);
	}
	
	@Override
	public void createUi() throws Exception {											
		
		headerWidget=new GridObjectWidget("Данные инвойса", this,
				FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERINVOICEDETAILHEADERMODEL_MODEL_DS"),
				true, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT, GenericWidget.Side.LEFT);											
		headerWidget.enableHeader(true);
		// Adding the widget as a child node is what lets the director find it later through
		// getChildrens() under the name saved on the next line.
		this.addChildNode(headerWidget);
		HEADER_WIDGET_NAME=headerWidget.getNodeName();
						
		centerWidget=new GridWidget("Скидки и надбавки", this,
				FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERINVOICEDETAILPRODUCTDISCOUNTMODEL_MODEL_DS"),
				true, true, new GenericWidget.Side[]{GenericWidget.Side.RIGHT, GenericWidget.Side.LEFT});											
		centerWidget.enableHeader(true);
		this.addChildNode(centerWidget);
		CENTER_WIDGET_NAME=centerWidget.getNodeName();		
						
		southWidget=new GridWidget("Список продуктов", this,
				FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERINVOICEDETAILDISCOUNTALLOWANCEMODEL_MODEL_DS"),
				true, true, new GenericWidget.Side[]{GenericWidget.Side.BOTTOM, GenericWidget.Side.RIGHT, GenericWidget.Side.LEFT});											
		southWidget.enableHeader(true);
		this.addChildNode(southWidget);
		SOUTH_WIDGET_NAME=southWidget.getNodeName();		
										
		// The layout is set only after all three widgets exist. BorderLayout gives CENTER the
		// leftover space, while NORTH and SOUTH keep their preferred heights.
		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);				
		getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);				
		getContentPanel().add(southWidget.getComponent(), BorderLayout.SOUTH);		
		
		// Set last, so the form is marked as built only after every widget has been added to the
		// content panel.
		isUiCreated=true;		
	}	

	@Override
	protected WidgetDirector makeDirector() {
					
		// paramToDirector is forwarded unchanged, and the director hands it both to its superclass
		// and to the invoice detail transformer.
		return new ManagerInvoiceDetailFormDirector(this, paramToDirector);
	}	
}
