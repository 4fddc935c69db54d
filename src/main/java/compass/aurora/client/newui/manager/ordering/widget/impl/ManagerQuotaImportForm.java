/*
 * Builds the quota import screen: a save-options object grid sits on top, and a quota grid fills
 * the rest. createUi creates both widgets, registers them as child nodes and stores their node
 * names in static fields. It then places the widgets in a BorderLayout. The director returned by
 * makeDirector looks the widgets up by those names, so createUi has to run before that director is
 * built.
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

public class ManagerQuotaImportForm extends GenericForm {
	//*************************************************************
	//                   PRIVATE MEMBERS
	//*************************************************************

	private GridObjectWidget headerWidget;
	/**
	 * Static, so it holds the name from the form of this class built most recently; the director
	 * reads it to find the options grid.
	 */
	public static String HEADER_WIDGET_NAME;
	private GridWidget centerWidget;
	/**
	 * Static as well; the director uses it to find the quota grid.
	 */
	public static String CENTER_WIDGET_NAME;
	
	//*************************************************************
	//                   METHODS
	//*************************************************************
	public ManagerQuotaImportForm(String formName, UiNode parent, Object param, String rootLevelName) {
		super(formName, parent, param, rootLevelName);
	}

	@Override
	public void createUi() throws Exception {
		headerWidget = new GridObjectWidget("Опции сохранения",this,OrderingModelDescriptorsFactory.createTableDescriptor("SAVEOPTIONSMODEL_MODEL_DS"),true,GenericWidget.Side.LEFT,GenericWidget.Side.TOP,GenericWidget.Side.RIGHT);
		headerWidget.enableHeader(true);
		// Field title widths are set automatically on the options grid.
		headerWidget.enableFieldsTitleWidthAuto();
		addChildNode(headerWidget);
		// Read after addChildNode so the director's lookup by this name finds the widget.
		HEADER_WIDGET_NAME = headerWidget.getNodeName();
		
		centerWidget = new GridWidget("Квоты",this,OrderingModelDescriptorsFactory.createTableDescriptor("IMPORTEDQUOTAITEMMODEL_MODEL_DS"),true,false,new GenericWidget.Side[]{GenericWidget.Side.LEFT,GenericWidget.Side.TOP,GenericWidget.Side.RIGHT});
		centerWidget.enableHeader(true);
		addChildNode(centerWidget);
		CENTER_WIDGET_NAME = centerWidget.getNodeName();
		
		// In BorderLayout, the options grid in NORTH keeps its preferred height and the quota grid
		// in CENTER takes the rest.
		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
		getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);
		// Set only once both widgets are attached and placed.
		isUiCreated = true;
	}
	
	@Override
	protected WidgetDirector makeDirector() {
		// paramToDirector is passed to the director, which builds its transformer from it.
		return new ManagerQuotaImportFormDirector(this,paramToDirector);
	}
}
