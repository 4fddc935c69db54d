/*
 * Builds a form with two grids stacked in a vertical split pane, imported entries on top and
 * active entries below, each with its own table descriptor. createUi publishes each grid's node
 * name in a static field. The director created by makeDirector uses those names to find the grids.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.masterdata.data.model.MasterdataModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import javax.swing.JSplitPane;

public class ManagerMatDetReconciliationForm extends GenericForm {
	
	private GroupGridWidget headerWidget;
	/**
	 * Set only when createUi runs and overwritten by every later instance, so the director must be
	 * created after createUi.
	 */
	public static String HEADER_WIDGET_NAME;
	
	private GroupGridWidget centerWidget;
	public static String CENTER_WIDGET_NAME;
	
	public ManagerMatDetReconciliationForm(String formName, UiNode appNode, Object paramToDirector, String rootLevelName) {
		super(formName, appNode, paramToDirector, rootLevelName, true, JSplitPane.VERTICAL_SPLIT);	
	}
	
	@Override
	public void createUi() throws Exception {

		headerWidget = new GroupGridWidget("Разрешения из файла",this,
				MasterdataModelDescriptorsFactory.createTableDescriptor("MD_IMPORTED_ITEMMODEL_MODEL_DS"),
				null,true,GenericWidget.Side.LEFT,GenericWidget.Side.TOP,GenericWidget.Side.RIGHT);
		headerWidget.enableHeader(true);
		addChildNode(headerWidget);
		HEADER_WIDGET_NAME = headerWidget.getNodeName();
		
		centerWidget = new GroupGridWidget("Активные разрешения",this,
				MasterdataModelDescriptorsFactory.createTableDescriptor("MD_ACTIVE_ITEMMODEL_MODEL_DS"),
				null,true,GenericWidget.Side.LEFT,GenericWidget.Side.TOP,GenericWidget.Side.RIGHT);
		centerWidget.enableHeader(true);
		addChildNode(centerWidget);
		CENTER_WIDGET_NAME = centerWidget.getNodeName();
		
		((JSplitPane)getContentPanel()).setResizeWeight(0.5);
        getContentPanel().add(headerWidget.getComponent(),JSplitPane.TOP);
        getContentPanel().add(centerWidget.getComponent(),JSplitPane.BOTTOM);		
		// The form is marked as created only after both grids are added and their names published.
		isUiCreated = true;
		
	}


	@Override
	protected WidgetDirector makeDirector() {		
		return new ManagerMatDetReconciliationFormDirector(this, paramToDirector);
	}
}
