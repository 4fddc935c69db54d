/*
 * Builds the notice-letter edit form: a header grid across the top and a text area filling the
 * center. Each widget is made from a claims table descriptor, added as a child node and placed in
 * a BorderLayout. The widgets' node names are published in static fields so that
 * EditNoticeLetterFormDirector, created by makeDirector, can find them among the children.
 */
package compass.aurora.client.newui.manager.claims.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.claims.data.model.ClaimsModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.TextAreaWidget;

import java.awt.BorderLayout;

public class EditNoticeLetterForm extends GenericForm {

	private GridObjectWidget headerWidget;
	/**
	 * This field is static, so all instances share it and each createUi call overwrites it. The
	 * director's constructor reads it.
	 */
	public static String HEADER_WIDGET_NAME;
	private TextAreaWidget centerWidget;
	public static String CENTER_WIDGET_NAME;

	public EditNoticeLetterForm(String _formName, UiNode _parent, Object _paramToDirector,
			String _rootLevelName) {
		super(_formName, _parent, _paramToDirector, _rootLevelName);
	}

	@Override
	public void createUi() throws Exception {

		headerWidget = new GridObjectWidget("", this,
				ClaimsModelDescriptorsFactory.createTableDescriptor("EDIT_NOTICE_LETTER_HEADER_MODEL_DS"), true, GenericWidget.Side.LEFT,
				GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
		headerWidget.enableHeader(true);
		addChildNode(headerWidget);
		// The name is read only after addChildNode, which is the order the director's lookup
		// relies on.
		HEADER_WIDGET_NAME = headerWidget.getNodeName();

		centerWidget = new TextAreaWidget("", this,
				ClaimsModelDescriptorsFactory.createTableDescriptor("EDIT_NOTICE_LETTER_MODEL_DS"),
				true, true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
		centerWidget.enableHeader(true);
		addChildNode(centerWidget);
		CENTER_WIDGET_NAME = centerWidget.getNodeName();

		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
		getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

		// Set last, after both widgets are registered and laid out.
		isUiCreated = true;
	}

	@Override
	protected WidgetDirector makeDirector() {
		return new EditNoticeLetterFormDirector(this, paramToDirector);
	}

	@Override
	public void destroy() throws Exception {
		// Teardown is handed entirely to removeLeafNodeForm.
		removeLeafNodeForm();
	}

}
