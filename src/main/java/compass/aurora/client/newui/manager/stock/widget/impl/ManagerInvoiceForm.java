/*
 * Builds an invoice form in a BorderLayout: an invoice header object widget on top and two grids
 * below it, each bound to a table descriptor from StockModelDescriptorsFactory. After building
 * each widget, createUi stores its node name in a static field, and ManagerInvoiceFormDirector is
 * created with this form and paramToDirector. So createUi must finish before makeDirector for
 * those names to be set. The statics are shared by all instances of the form.
 */
package compass.aurora.client.newui.manager.stock.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.stock.data.model.StockModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import java.awt.BorderLayout;

/**
 * Форма инвойса.
 */
public class ManagerInvoiceForm extends GenericForm {

	// widgets
	private GridObjectWidget headerWidget;
	/**
	 * Null until createUi runs; holds the header widget's node name.
	 */
	public static String HEADER_WIDGET_NAME = null;
	private GridWidget centerWidget;
	/**
	 * Null until createUi runs; holds the centre grid's node name.
	 */
	public static String CENTER_WIDGET_NAME = null;
	private GridWidget southWidget;
	/**
	 * Null until createUi runs; holds the bottom grid's node name.
	 */
	public static String SOUTH_WIDGET_NAME = null;

	public ManagerInvoiceForm(String formName, UiNode parent, Object param, String rootLevelName) {
		// Uses the four-argument GenericForm constructor, unlike the selection forms, which pass
		// two extra values.
		super(formName, parent, param, rootLevelName);
	}

	@Override
	public void createUi() throws Exception {
		// master
		headerWidget = new GridObjectWidget("Данные инвойса", this, StockModelDescriptorsFactory.createTableDescriptor("MANAGERINVOICEHEADERMODEL_MODEL_DS"), true, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT, GenericWidget.Side.LEFT);
		headerWidget.enableHeader(true);
		addChildNode(headerWidget);
		HEADER_WIDGET_NAME = headerWidget.getNodeName();
		// details
		centerWidget = new GridWidget("Скидки и надбавки", this, StockModelDescriptorsFactory.createTableDescriptor("MANAGERINVOICEPRODUCTDISCOUNTMODEL_MODEL_DS"), true, true, new GenericWidget.Side[]{GenericWidget.Side.RIGHT, GenericWidget.Side.LEFT});
		centerWidget.enableHeader(true);
		addChildNode(centerWidget);
		CENTER_WIDGET_NAME = centerWidget.getNodeName();

		southWidget = new GridWidget("Список продуктов", this, StockModelDescriptorsFactory.createTableDescriptor("MANAGERINVOICEDISCOUNTALLOWANCEMODEL_MODEL_DS"),  true, true, new GenericWidget.Side[]{GenericWidget.Side.BOTTOM, GenericWidget.Side.RIGHT, GenericWidget.Side.LEFT});
		southWidget.enableHeader(true);
		addChildNode(southWidget);
		SOUTH_WIDGET_NAME = southWidget.getNodeName();
		// BorderLayout is set before adding, so the region constants below apply. North and south
		// get their preferred heights, and the centre grid takes the remaining space.
		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
		getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);
		getContentPanel().add(southWidget.getComponent(), BorderLayout.SOUTH);
		isUiCreated = true;
	}

	@Override
	protected WidgetDirector makeDirector() {
		// paramToDirector is a field inherited from GenericForm and is passed through so the
		// director gets the form's parameter.
		return new ManagerInvoiceFormDirector(this, paramToDirector);
	}
}
