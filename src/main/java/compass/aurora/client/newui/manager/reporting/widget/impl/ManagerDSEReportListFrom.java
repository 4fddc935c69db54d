/*
 * Builds the sales plan report list form: a client header at the top and a grouped grid of plan
 * products filling the rest. Each widget is registered as a child node, and its name is kept in a
 * static field for ManagerDSEReportListFromDirector to look up. makeDirector passes the form's
 * paramToDirector on to that director.
 */
package compass.aurora.client.newui.manager.reporting.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.reporting.data.model.ReportingModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import java.awt.BorderLayout;

public class ManagerDSEReportListFrom extends GenericForm {

	private GridObjectWidget headerWidget;
	/**
	 * This is static and overwritten by every createUi call, so it names the header of the most
	 * recently built form.
	 */
	public static String HEADER_WIDGET_NAME;
	private GroupGridWidget centerWidget;
	public static String CENTER_WIDGET_NAME;

	public ManagerDSEReportListFrom(String formName, UiNode parent,
			Object param, String rootLevelName) {
		super(formName, parent, param, rootLevelName);
	}

	@Override
	public void createUi() throws Exception {
		headerWidget = new GridObjectWidget("Данные клиента", this,
				ReportingModelDescriptorsFactory
						.createTableDescriptor("DSEREPORTHEADERMODEL_MODEL_DS"),
				true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
		headerWidget.enableHeader(true);
		addChildNode(headerWidget);
		HEADER_WIDGET_NAME = headerWidget.getNodeName();

		centerWidget = new GroupGridWidget(
				"Продукты плана продаж",
				this,
				ReportingModelDescriptorsFactory
						.createTableDescriptor("DSEREPORTITEMMODEL_MODEL_DS"),
				null,true, true, new GenericWidget.Side[] { GenericWidget.Side.LEFT, GenericWidget.Side.BOTTOM, GenericWidget.Side.RIGHT });
		centerWidget.enableHeader(true);
		addChildNode(centerWidget);
		CENTER_WIDGET_NAME = centerWidget.getNodeName();

		// With BorderLayout the header sits on top at its preferred height and the grouped grid
		// fills the remaining space.
		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(headerWidget.getComponent(),BorderLayout.NORTH);
		getContentPanel().add(centerWidget.getComponent(),BorderLayout.CENTER);

		isUiCreated = true;

	}

	@Override
	protected WidgetDirector makeDirector() {
		return new ManagerDSEReportListFromDirector(this, paramToDirector);
	}

}
