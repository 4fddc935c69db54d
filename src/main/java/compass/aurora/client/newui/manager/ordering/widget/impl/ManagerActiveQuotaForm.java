/*
 * Builds a form that shows active quotas in one group grid filling the whole content panel. The
 * grid is built from a quota row descriptor and a totals descriptor, and it accepts several rows
 * at once. Its node name goes into a static field for the director's lookup, and makeDirector
 * passes the inherited paramToDirector on to the director.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.ordering.data.model.OrderingModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import java.awt.BorderLayout;

import javax.swing.ListSelectionModel;

public class ManagerActiveQuotaForm extends GenericForm {

	/**
	 * Kept as a field as well as a child node, so the form itself can reach the grid.
	 */
	private GroupGridWidget centerWidget;
	public static String CENTER_WIDGET_NAME;
	
	public ManagerActiveQuotaForm(String formName, UiNode parent, Object param, String rootLevelName) {
		// Uses the four-argument super constructor, unlike the distributor selection forms, which
		// pass two extra arguments.
		super(formName, parent, param, rootLevelName);
	}

	@Override
	public void createUi() throws Exception {
		// The second descriptor describes the totals data shown alongside the quota rows.
		centerWidget = new GroupGridWidget(
				"Список активных квот", this, 
				OrderingModelDescriptorsFactory.createTableDescriptor("PERSONALQUOTAMODEL_MODEL_DS"), 
				OrderingModelDescriptorsFactory.createTableDescriptor("PERSONALACTIVEQUOTATOTAL_MODEL_DS"),
				true,
				new GenericWidget.Side[] {GenericWidget.Side.LEFT, GenericWidget.Side.BOTTOM, GenericWidget.Side.RIGHT} );
		centerWidget.getGrid().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		centerWidget.enableHeader(true);
		addChildNode(centerWidget);
		CENTER_WIDGET_NAME = centerWidget.getNodeName();

		// Replaces the content panel's layout so that the single grid can take BorderLayout.CENTER
		// and fill the form.
		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

		isUiCreated = true;
	}

	@Override
	protected WidgetDirector makeDirector() {
		return new ManagerActiveQuotaFormDirector(this, paramToDirector);
	}
}
