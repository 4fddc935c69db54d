/*
 * Builds a payments list screen with a header object grid above a center grid, created from the
 * MANAGERPAYMENTSLISTHEADERMODEL_MODEL_DS and MANAGERPAYMENTSLISTMODEL_MODEL_DS descriptors. The
 * widget titles come from Glossary lookups rather than literal strings. createUi records each
 * widget's node name in a public static field for ManagerPaymentsListFormDirector, which
 * makeDirector constructs. Those names are assigned only inside createUi, so they stay unset until
 * it has run.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.finance.data.model.FinanceModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import java.awt.BorderLayout;

public class ManagerPaymentsListForm extends GenericForm {
	
	private GridObjectWidget headerWidget;
	public static String HEADER_WIDGET_NAME;		
	
	private GridWidget centerWidget;
	public static String CENTER_WIDGET_NAME;		
		
	public ManagerPaymentsListForm(String formName, UiNode parent, Object param, String rootLevelName) {
		super(formName, parent, param, rootLevelName);
	}
	
	@Override
	public void createUi() throws Exception {											
		
		// Glossary.get resolves the title by key, so changing the wording means changing the
		// glossary entry, not this class.
		headerWidget=new GridObjectWidget(Glossary.get(Glossary.WIDGET_MANAGERPAYMENTSLISTFORM_HEADERWIDGET), this,
				FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERPAYMENTSLISTHEADERMODEL_MODEL_DS"),
				true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);											
		headerWidget.enableHeader(true);
		this.addChildNode(headerWidget);
		HEADER_WIDGET_NAME=headerWidget.getNodeName();
						
		centerWidget=new GridWidget(Glossary.get(Glossary.WIDGET_MANAGERPAYMENTSLISTFORM_CENTERWIDGET), this,
				FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERPAYMENTSLISTMODEL_MODEL_DS"),
				true, true, new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});											
		centerWidget.enableHeader(true);
		this.addChildNode(centerWidget);
		CENTER_WIDGET_NAME=centerWidget.getNodeName();		
		
		// BorderLayout gives the center grid all the space left after the header's preferred
		// height.
		getContentPanel().setLayout(new BorderLayout());						
		getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);						
		getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);
		
		// Set after both widgets are on the panel, which marks the form as built.
		isUiCreated=true;			
	}	

	@Override
	protected WidgetDirector makeDirector() {
					
		return new ManagerPaymentsListFormDirector(this, paramToDirector);
	}
}
