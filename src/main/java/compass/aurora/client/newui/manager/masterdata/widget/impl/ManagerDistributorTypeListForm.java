/*
 * Builds a two-grid form of distributor types, one grid above the other, each from its own table
 * descriptor. createUi publishes each grid's node name in a static field so
 * ManagerDistributorTypeListFormDirector, created in makeDirector, can find them; the names are
 * null until createUi runs.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.masterdata.data.model.MasterdataModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import java.awt.BorderLayout;

public class ManagerDistributorTypeListForm extends GenericForm {

	private GridWidget auroraTypesWidget;
	public static String HEADER_WIDGET_NAME;
	private GridWidget sapTypesWidget;
	public static String CENTER_WIDGET_NAME;

	public ManagerDistributorTypeListForm(String formName, UiNode parent, Object param, String rootLevelName) {
		super(formName, parent, param, rootLevelName);
	}

	@Override
	public void createUi() throws Exception {

		auroraTypesWidget = new GridWidget("Типы дистрибьюторов Аврора", this, MasterdataModelDescriptorsFactory.createTableDescriptor("AURORADISTRIBUTORTYPEMODEL_MODEL_DS"), true, false, new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
		auroraTypesWidget.enableHeader(true);
		addChildNode(auroraTypesWidget);
		// HEADER_WIDGET_NAME holds the upper grid's name and CENTER_WIDGET_NAME the lower grid's,
		// matching their BorderLayout positions.
		HEADER_WIDGET_NAME = auroraTypesWidget.getNodeName();

		sapTypesWidget = new GridWidget("Типы оплаты ATLAS", this, MasterdataModelDescriptorsFactory.createTableDescriptor("SAPDISTRIBUTORTYPEMODEL_MODEL_DS"), true, false, new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
		sapTypesWidget.enableHeader(true);
		addChildNode(sapTypesWidget);
		CENTER_WIDGET_NAME = sapTypesWidget.getNodeName();


		// The upper grid takes its preferred height in NORTH; the lower grid in CENTER fills
		// whatever space remains.
		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(auroraTypesWidget.getComponent(), BorderLayout.NORTH);
		getContentPanel().add(sapTypesWidget.getComponent(), BorderLayout.CENTER);

		// Set last, after both grids are placed.
		isUiCreated = true;
	}

	@Override
	protected WidgetDirector makeDirector() {
		return new ManagerDistributorTypeListFormDirector(this, paramToDirector);
	}
}
