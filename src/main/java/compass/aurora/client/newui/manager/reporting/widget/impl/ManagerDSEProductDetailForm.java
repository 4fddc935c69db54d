/*
 * Builds a two-part form: a client header and a sales plan table below it, both backed by
 * descriptors from ReportingModelDescriptorsFactory. createUi stores each widget's node name in a
 * static field so ManagerDSEProductDetailFormDirector can find the widgets among the form's
 * children. makeDirector passes the form's paramToDirector on to that director.
 */
package compass.aurora.client.newui.manager.reporting.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.reporting.data.model.ReportingModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import java.awt.BorderLayout;

public class ManagerDSEProductDetailForm extends GenericForm {

	private GridObjectWidget headerWidget;
	/**
	 * This is static and set on each createUi call. The director reads it in its constructor to
	 * find the header widget.
	 */
	public static String HEADER_WIDGET_NAME;
	private GridWidget centerWidget;
	public static String CENTER_WIDGET_NAME;
	
	public ManagerDSEProductDetailForm(String formName, UiNode parent, Object param, String rootLevelName) {
		super(formName, parent, param, rootLevelName);
	}
	
	@Override
	public void createUi() throws Exception {
		headerWidget = new GridObjectWidget("Данные клиента", this,
				ReportingModelDescriptorsFactory.createTableDescriptor("DSEPRODUCTDETAILHEADERMODEL_MODEL_DS"), true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP,
				GenericWidget.Side.RIGHT);
		headerWidget.enableHeader(true);
		addChildNode(headerWidget);
		HEADER_WIDGET_NAME = headerWidget.getNodeName();
		
		
		centerWidget = new GridWidget("План продаж", this,
				ReportingModelDescriptorsFactory.createTableDescriptor("DSEPRODUCTDETAILITEMMODEL_MODEL_DS"), true, true,
				new GenericWidget.Side[] { GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT });
		centerWidget.enableHeader(true);
		// Rows cannot be selected, so the sales plan table is display only.
		centerWidget.getGrid().setRowSelectionAllowed(false);
		addChildNode(centerWidget);
		CENTER_WIDGET_NAME = centerWidget.getNodeName();
		
		
		
		// BorderLayout replaces the content panel's layout. The header keeps its preferred height
		// at NORTH, and the sales plan table fills the rest.
		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(headerWidget.getComponent(),BorderLayout.NORTH);
		getContentPanel().add(centerWidget.getComponent(),BorderLayout.CENTER);
		
		isUiCreated = true;
		
	}
	
	@Override
	protected WidgetDirector makeDirector() {
		return new ManagerDSEProductDetailFormDirector(this,paramToDirector);
	}

}
