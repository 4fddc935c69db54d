/*
 * Builds the notice letter form: a header grid above a text area widget, each built from its own
 * table descriptor. Both are registered as child nodes and laid out north and center, and
 * NoticeLetterFormDirector is created to drive them. createUi stores each widget's node name in a
 * static field so the director can find the widgets.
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

@SuppressWarnings("ALL")
public class NoticeLetterForm extends GenericForm {

	private GridObjectWidget headerWidget;
	/**
	 * Static and shared by all instances. It is assigned in createUi and is null before that.
	 */
	public static String HEADER_WIDGET_NAME;

	private TextAreaWidget centerWidget;
	public static String CENTER_WIDGET_NAME;

	public NoticeLetterForm(String formName, UiNode parent, Object param, String rootLevelName) {
		super(formName, parent, param, rootLevelName);

	}

	@Override
	public void createUi() throws Exception {

		headerWidget = new GridObjectWidget("", this, ClaimsModelDescriptorsFactory.createTableDescriptor(
				"NOTICE_LETTER_HEADER_MODEL_DS"), true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
		headerWidget.enableHeader(true);
		addChildNode(headerWidget);
		HEADER_WIDGET_NAME = headerWidget.getNodeName();

		// The text area uses the same left, top and right border sides as the header. The two
		// boolean flags come right before them.
		centerWidget = new TextAreaWidget(
				"",
				this,
				ClaimsModelDescriptorsFactory.createTableDescriptor(
						"NOTICE_LETTER_MODEL_DS"),
				true,
				false,
				GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT
		);
		centerWidget.enableHeader(true);
		addChildNode(centerWidget);
		CENTER_WIDGET_NAME = centerWidget.getNodeName();

		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
		getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

		// Set only after both widgets are attached and laid out.
		this.isUiCreated = true;

	}

	@Override
	protected WidgetDirector makeDirector() {
		return new NoticeLetterFormDirector(this, paramToDirector);
	}

}
