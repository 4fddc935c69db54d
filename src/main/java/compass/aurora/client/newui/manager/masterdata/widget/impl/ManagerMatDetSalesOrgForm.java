/*
 * Builds the sales organization form, with a header grid object widget above a grouped list grid
 * in a BorderLayout. createUi publishes each widget's node name in a static field, which
 * ManagerMatDetSalesOrgFormDirector uses to find them. makeDirector creates that director.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.masterdata.data.model.MasterdataModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import java.awt.BorderLayout;

public class ManagerMatDetSalesOrgForm extends GenericForm {
	
	private GridObjectWidget headerWidget;
	/**
	 * Overwritten by each createUi call, so it holds the name from the most recently built form.
	 */
	public static String HEADER_WIDGET_NAME;
	
	private GroupGridWidget centerWidget;
	public static String CENTER_WIDGET_NAME;
	
	public ManagerMatDetSalesOrgForm(String formName, UiNode appNode, Object paramToDirector, String rootLevelName) {
		// No split arguments are passed here, so createUi sets its own layout on the content
		// panel.
		super(formName, appNode, paramToDirector, rootLevelName);
		
	}
	
	@Override
	public void createUi() throws Exception {

		headerWidget = new GridObjectWidget("Разрешения сбытовой организации",this,
				MasterdataModelDescriptorsFactory.createTableDescriptor("MATDET_SALES_ORG_HEADERMODEL_DS"),
				true,GenericWidget.Side.LEFT,GenericWidget.Side.TOP,GenericWidget.Side.RIGHT);
		headerWidget.enableHeader(true);
		addChildNode(headerWidget);
		HEADER_WIDGET_NAME = headerWidget.getNodeName();
		
		centerWidget = new GroupGridWidget("Список разрешений",this
				,MasterdataModelDescriptorsFactory.createTableDescriptor("MATDETMODEL_MODEL_DS"),
				null,true,GenericWidget.Side.LEFT,GenericWidget.Side.TOP,GenericWidget.Side.RIGHT);
		centerWidget.enableHeader(true);
		addChildNode(centerWidget);
		CENTER_WIDGET_NAME = centerWidget.getNodeName();		
		
		getContentPanel().setLayout(new BorderLayout());
		// NORTH keeps the header at its preferred height, while CENTER gives the list all
		// remaining space.
		getContentPanel().add(headerWidget.getComponent(),BorderLayout.NORTH);
		getContentPanel().add(centerWidget.getComponent(),BorderLayout.CENTER);
		
		// The form is marked as created only after both grids are placed and their names
		// published.
		isUiCreated = true;
	}

	@Override
	protected WidgetDirector makeDirector() {		
		return new ManagerMatDetSalesOrgFormDirector(this, paramToDirector);
	}
}
