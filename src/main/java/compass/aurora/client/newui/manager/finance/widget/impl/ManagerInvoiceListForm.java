/*
 * Builds an invoice list screen with a header object grid above a grouped grid of invoices. The
 * grouped grid takes two table descriptors, one for its rows and one for a totals model, both
 * fetched by fixed keys. createUi stores each widget's node name in a public static field.
 * ManagerInvoiceListFormDirector, made by makeDirector, uses those names to find the widgets among
 * the form's children, so createUi needs to run before the director is constructed.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.finance.data.model.FinanceModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import java.awt.BorderLayout;

public class ManagerInvoiceListForm extends GenericForm {
	
	private GridObjectWidget headerWidget;
	public static String HEADER_WIDGET_NAME;		
	
	private GroupGridWidget centerWidget;
	/**
	 * Read by ManagerInvoiceListFormDirector, which casts the matching child back to
	 * GroupGridWidget. Being static, it is shared by every instance of the form.
	 */
	public static String CENTER_WIDGET_NAME;		
		
	public ManagerInvoiceListForm(String formName, UiNode parent, Object param, String rootLevelName) {
		super(formName, parent, param, rootLevelName);
	}
	
	@Override
	public void createUi() throws Exception {											
		
		headerWidget=new GridObjectWidget("Данные дистрибьютора", this,
				FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERINVOICELISTHEADERMODEL_MODEL_DS"),
				true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);											
		headerWidget.enableHeader(true);
		this.addChildNode(headerWidget);
		HEADER_WIDGET_NAME=headerWidget.getNodeName();
						
		// Unlike the GridWidget calls elsewhere, GroupGridWidget receives a second descriptor for
		// the totals model and takes only one boolean flag.
		centerWidget=new GroupGridWidget("Инвойсы", this,
				FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERINVOICELISTMODEL_MODEL_DS"),
				FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERINVOICELISTTOTALMODEL_MODEL_DS"),
				true, new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});	
		
		centerWidget.enableHeader(true);
		this.addChildNode(centerWidget);
		CENTER_WIDGET_NAME=centerWidget.getNodeName();		
		
		// Only NORTH and CENTER are used, so the invoice grid takes all the remaining height.
		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);				
		getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);		
		
		isUiCreated=true;			
	}	

	@Override
	protected WidgetDirector makeDirector() {
					
		return new ManagerInvoiceListFormDirector(this, paramToDirector);
	}
}
