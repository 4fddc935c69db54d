/*
 * Builds the claim view form: a titled header grid on top and a grouped item grid in the center
 * that also carries a totals descriptor, all in a BorderLayout. The widgets' node names go into
 * static fields, which ManagerClaimFormDirector, made by makeDirector, uses to look the widgets
 * up. Validation is enabled on the item grid.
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

public class ManagerClaimForm extends GenericForm {

	private GridObjectWidget headerWidget;
	/**
	 * Static and shared by all instances. Each createUi call overwrites it.
	 */
	public static String HEADER_WIDGET_NAME;
	private GroupGridWidget centerWidget;
	public static String CENTER_WIDGET_NAME;

	public ManagerClaimForm(String _formName, UiNode _parent, Object _paramToDirector,
			String _rootLevelName) {
		super(_formName, _parent, _paramToDirector, _rootLevelName);
	}

	@Override
	public void createUi() throws Exception {

		headerWidget = new GridObjectWidget("Просмотр претензии", this,
				ClaimsModelDescriptorsFactory.createTableDescriptor("CLAIM_HEADERMODEL_MODEL_DS"), true,
				GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
		headerWidget.enableHeader(true);

		addChildNode(headerWidget);
		HEADER_WIDGET_NAME = headerWidget.getNodeName();

		// The second descriptor supplies the totals model for the grouped grid. The claims list
		// form passes null in this position instead.
		centerWidget = new GroupGridWidget("Состав претензии", this,
				ClaimsModelDescriptorsFactory.createTableDescriptor("CLAIM_ITEMMODEL_MODEL_DS"),
				ClaimsModelDescriptorsFactory.createTableDescriptor("CLAIM_TOTAL_MODEL_DS"),
				true, GenericWidget.Side.LEFT, GenericWidget.Side.BOTTOM, GenericWidget.Side.RIGHT);
		centerWidget.enableHeader(true);

		addChildNode(centerWidget);
		CENTER_WIDGET_NAME = centerWidget.getNodeName();

		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
		getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

		// Validation is switched on for the item grid only, after it is laid out and before the
		// form is marked as created.
		centerWidget.enableValidation();
		isUiCreated = true;
	}

	@Override
	protected WidgetDirector makeDirector() {
		return new ManagerClaimFormDirector(this, paramToDirector);
	}

}
