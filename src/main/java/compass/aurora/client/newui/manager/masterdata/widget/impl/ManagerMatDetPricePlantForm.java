/*
 * Lays out the price list - plant permissions form: a header grid in the content panel's NORTH and
 * a grouped grid of permissions in CENTER, both with their header turned on. createUi registers
 * each widget as a child and then stores its node name in a static field. makeDirector hands this
 * form to ManagerMatDetPricePlantFormDirector, whose constructor finds both widgets through those
 * names, so createUi must finish before the director is made.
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

/**
 * Form with a header grid above a grouped grid of permissions. Its director first asks for
 * parameters in a modal prefilter.
 */
public class ManagerMatDetPricePlantForm extends GenericForm {
	public ManagerMatDetPricePlantForm(String formName, UiNode parent, Object param, String rootLevelName) {
		super(formName, parent, param, rootLevelName);
	}
	
	private GridObjectWidget headerWidget;
	/**
	 * Set in createUi and read by the director's constructor. Both names are static, so the last
	 * form built decides what every director looks up.
	 */
	public static String HEADER_WIDGET_NAME;

	private GroupGridWidget centerWidget;
	/**
	 * Stays null until some form of this class has run createUi.
	 */
	public static String CENTER_WIDGET_NAME;

	@Override
	public void createUi() throws Exception {
		// The header grid has its own header descriptor. The grouped grid below uses
		// MATDETMODEL_MODEL_DS, the same descriptor as the price list type form.
		headerWidget = new GridObjectWidget(
				"Разрешения прайс-листа - завода", this, MasterdataModelDescriptorsFactory.createTableDescriptor("MATDET_PRICE_PLANT_HEADERMODEL_DS"), true, GenericWidget.Side.LEFT,GenericWidget.Side.TOP,GenericWidget.Side.RIGHT);
		headerWidget.enableHeader(true);
		
        addChildNode(headerWidget);
        // Read after addChildNode, because the director needs the widget both named and registered
        // as a child.
        HEADER_WIDGET_NAME = headerWidget.getNodeName();

		// This widget receives the same LEFT, TOP and RIGHT sides as the header grid above.
		centerWidget = new GroupGridWidget("Список разрешений", this, MasterdataModelDescriptorsFactory.createTableDescriptor("MATDETMODEL_MODEL_DS"), null, true,GenericWidget.Side.LEFT,GenericWidget.Side.TOP,GenericWidget.Side.RIGHT);
		centerWidget.enableHeader(true);
		
		addChildNode(centerWidget);
        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        // The header sits NORTH at its preferred height, and the grouped grid in CENTER takes the
        // remaining space.
        getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
		getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);
		// Set by hand here, since super.createUi() is never called.
		isUiCreated = true;
	}

	@Override
	protected WidgetDirector makeDirector() {
		// paramToDirector reaches the director's constructor as its paramToTransformer and goes on
		// to the transformer.
		return new ManagerMatDetPricePlantFormDirector(this,paramToDirector);
	}

}
