/*
 * Builds the manager's claim editing form: a header grid on top and, below it, a grouped grid
 * built from an item descriptor and a total descriptor. Both are registered as child nodes.
 * createUi stores each widget's node name in a static field that ManagerEditClaimFormDirector uses
 * to look the widgets up. So createUi has to run before the director from makeDirector is
 * constructed.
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

@SuppressWarnings("ALL")
public class ManagerEditClaimForm extends GenericForm {

	private GridObjectWidget headerWidget;
	/**
	 * Static, so every instance shares it and it holds the name from the most recently built form.
	 * It is null until createUi runs.
	 */
	public static String HEADER_WIDGET_NAME;

	private GroupGridWidget centerWidget;
	public static String CENTER_WIDGET_NAME;

	public ManagerEditClaimForm(String formName, UiNode parent, Object param, String rootLevelName) {
		super(formName, parent, param, rootLevelName);

	}

	@Override
	public void createUi() throws Exception {

		headerWidget = new GridObjectWidget("Редактирование претензии", this, ClaimsModelDescriptorsFactory.createTableDescriptor(
				"EDITABLE_CLAIM_HEADERMODEL_MODEL_DS"), true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
		headerWidget.enableHeader(true);
		addChildNode(headerWidget);
		HEADER_WIDGET_NAME = headerWidget.getNodeName();

		// The borders left, bottom and right pair with the header's left, top and right.
		centerWidget = new GroupGridWidget("Состав претензии",
				this, ClaimsModelDescriptorsFactory.createTableDescriptor("EDITABLE_CLAIM_ITEMMODEL_MODEL_DS"),
				ClaimsModelDescriptorsFactory.createTableDescriptor("EDITABLE_CLAIM_TOTAL_MODEL_DS"), true,
				new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.BOTTOM, GenericWidget.Side.RIGHT});
		centerWidget.enableHeader(true);
		addChildNode(centerWidget);
		CENTER_WIDGET_NAME = centerWidget.getNodeName();

		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
		getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

		// Validation is turned on only for the item grid, after it has been placed in the layout.
		centerWidget.enableValidation();

		// Set last, once both widgets are attached and laid out.
		this.isUiCreated = true;
	}

	@Override
	protected WidgetDirector makeDirector() {
		return new ManagerEditClaimFormDirector(this, paramToDirector);
	}

}
