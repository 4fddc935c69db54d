/*
 * Builds the claims list form: a titled header grid above a grouped grid of claims that allows
 * only single-row selection, in a BorderLayout. The widgets' node names are published in static
 * fields for ManagerClaimsListFormDirector, which makeDirector creates.
 */
package compass.aurora.client.newui.manager.claims.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.claims.data.model.ClaimsModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import java.awt.BorderLayout;

import javax.swing.ListSelectionModel;

public class ManagerClaimsListForm extends GenericForm {

	private GridObjectWidget headerWidget;
	/**
	 * Static, so all instances share it and each createUi call resets it.
	 */
	public static String HEADER_WIDGET_NAME;
	private GroupGridWidget centerWidget;
	public static String CENTER_WIDGET_NAME;

	public ManagerClaimsListForm(String _formName, UiNode _parent, Object _paramToDirector,
			String _rootLevelName) {
		super(_formName, _parent, _paramToDirector, _rootLevelName);
	}

	@Override
	public void createUi() throws Exception {

		headerWidget = new GridObjectWidget("Список претензий", this,
				ClaimsModelDescriptorsFactory.createTableDescriptor("CLAIMSLISTHEADERMODEL_MODEL_DS"), true,
				GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
		headerWidget.enableHeader(true);
		addChildNode(headerWidget);
		HEADER_WIDGET_NAME = headerWidget.getNodeName();

		// Null is passed where the claim view form passes a totals descriptor, so this grid gets
		// no totals model.
		centerWidget = new GroupGridWidget("", this,
				ClaimsModelDescriptorsFactory.createTableDescriptor("CLAIMSLISTITEMMODEL_MODEL_DS"),
				null, true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
		centerWidget.enableHeader(true);
		// Only one claim row can be selected at a time.
		centerWidget.getGrid().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		addChildNode(centerWidget);
		// The name is stored after addChildNode, so it matches the child the director will look
		// up.
		CENTER_WIDGET_NAME = centerWidget.getNodeName();

		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
		getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

		// Set only after both widgets are added and laid out.
		isUiCreated = true;
	}

	@Override
	protected WidgetDirector makeDirector() {
		return new ManagerClaimsListFormDirector(this, paramToDirector);
	}

}
