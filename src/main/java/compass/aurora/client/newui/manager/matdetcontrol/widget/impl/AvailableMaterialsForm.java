/*
 * Builds a two-part form with a grid of distributor parameters on top and a grouped grid of
 * available materials filling the rest, both driven by AvailableMaterialsFormDirector. createUi
 * registers each widget as a child node and publishes its node name in a static field. The
 * director's constructor then uses those names to find the widgets among the form's children.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.MatdetcontrolModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import java.awt.BorderLayout;

public class AvailableMaterialsForm
		extends
			GenericForm {
	private GridObjectWidget headerWidget;
	/**
	 * This field is static and every createUi call writes it, so it holds the name from the most
	 * recently built form. It is null until createUi first runs.
	 */
	public static String HEADER_WIDGET_NAME;
	private GroupGridWidget centerWidget;
	public static String CENTER_WIDGET_NAME;

	public AvailableMaterialsForm(String formName, UiNode parent,
			Object param, String rootLevelName) {
		super(formName, parent, param, rootLevelName);
	}

	@Override
	public void createUi() throws Exception {
		headerWidget = new GridObjectWidget("Параметры дистрибьютора", this, MatdetcontrolModelDescriptorsFactory
				.createTableDescriptor("DISTRIBUTOR_MODEL_DS"), true, GenericWidget.Side.LEFT,
				GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
		headerWidget.enableHeader(true);
		addChildNode(headerWidget);
		HEADER_WIDGET_NAME = headerWidget.getNodeName();

		centerWidget = new GroupGridWidget("Доступные материалы", this,
				MatdetcontrolModelDescriptorsFactory
						.createTableDescriptor("AVAILABLE_MATERIALS_MODEL_DS"), null,
				true, new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.BOTTOM, GenericWidget.Side.RIGHT});
		centerWidget.enableHeader(true);
		addChildNode(centerWidget);
		CENTER_WIDGET_NAME = centerWidget.getNodeName();

		// BorderLayout gives the header grid only its preferred height in NORTH and lets the
		// materials grid take all remaining space in CENTER.
		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
		getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

		isUiCreated = true;

	}

	@Override
	protected WidgetDirector makeDirector() {
		return new AvailableMaterialsFormDirector(this, paramToDirector);
	}

}
