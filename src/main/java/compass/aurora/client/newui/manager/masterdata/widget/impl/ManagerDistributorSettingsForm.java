/*
 * Builds the distributor-settings screen: a header grid pinned at the top and seven section grids
 * stacked in a vertical scroll area below it, each backed by its own table descriptor. createUi
 * creates every widget, registers it as a child node and stores its generated node name in a
 * public static field; ManagerDistributorSettingsFormDirector, created through makeDirector, reads
 * those fields to find the widgets again. createUi therefore has to run before the director is
 * built, and because the fields are static they hold the names from the latest form instance that
 * ran createUi.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.AuScrollPane;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.masterdata.data.model.MasterdataModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;

import core.aurora.client.newui.AuColor;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import net.miginfocom.swing.MigLayout;

public class ManagerDistributorSettingsForm extends GenericForm {

	private GridObjectWidget headerWidget;
	/**
	 * Each static name field stays null until createUi stores the matching widget's node name in
	 * it.
	 */
	public static String HEADER_WIDGET_NAME;
	public static String BOTTOM_WIDGET_NAME;
	private GridObjectWidget currencyWidget;
	public static String CURRENCY_WIDGET_NAME;
	private GridObjectWidget deliveryTypesWidget;
	public static String DELIVERYTYPES_WIDGET_NAME;
	private GridObjectWidget mainWidget;
	public static String MAIN_WIDGET_NAME;
	private GridObjectWidget orderWidget;
	public static String ORDER_WIDGET_NAME;
	private GridObjectWidget reportsWidget;
	public static String REPORTS_WIDGET_NAME;
	private GridObjectWidget requisitesWidget;
	public static String REQUISITES_WIDGET_NAME;
	private GridObjectWidget sapSchemaWidget;
	public static String SAPSCHEMA_WIDGET_NAME;

	public ManagerDistributorSettingsForm(String formName, UiNode parent, Object param, String rootLevelName) {
		super(formName, parent, param, rootLevelName);
	}

	@Override
	public void createUi() throws Exception {

		// Only the header grid passes explicit sides LEFT, TOP and RIGHT; the section grids use
		// the shorter constructor.
		headerWidget = new GridObjectWidget("Информация о дистрибьюторе", this, MasterdataModelDescriptorsFactory.createTableDescriptor("DISTRIBUTORPARAMETERSHEADERMODEL_MODEL_DS"), true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
		headerWidget.enableHeader(true);
		addChildNode(headerWidget);
		HEADER_WIDGET_NAME = headerWidget.getNodeName();

		// Основные
		mainWidget = new GridObjectWidget("Основные", this, MasterdataModelDescriptorsFactory.createTableDescriptor("DISTRIBUTORSETTINGSMAIN_DS"), true);
		mainWidget.enableHeader(true);
		addChildNode(mainWidget);
		MAIN_WIDGET_NAME = mainWidget.getNodeName();

		// Реквизиты
		requisitesWidget = new GridObjectWidget("Реквизиты", this, MasterdataModelDescriptorsFactory.createTableDescriptor("DISTRIBUTORSETTINGSREQUISITES_DS"), true);
		requisitesWidget.enableHeader(true);
		addChildNode(requisitesWidget);
		REQUISITES_WIDGET_NAME = requisitesWidget.getNodeName();

		// Заказ
		orderWidget = new GridObjectWidget("Заказ", this, MasterdataModelDescriptorsFactory.createTableDescriptor("DISTRIBUTORSETTINGSORDER_DS"), true);
		orderWidget.enableHeader(true);
		addChildNode(orderWidget);
		ORDER_WIDGET_NAME = orderWidget.getNodeName();

		// Доступные типы доставки
		deliveryTypesWidget = new GridObjectWidget("Доступные типы доставки", this, MasterdataModelDescriptorsFactory.createTableDescriptor("DISTRIBUTORSETTINGSDELIVERYTYPES_DS"), true);
		deliveryTypesWidget.enableHeader(true);
		addChildNode(deliveryTypesWidget);
		DELIVERYTYPES_WIDGET_NAME = deliveryTypesWidget.getNodeName();

		// Оплата
		currencyWidget = new GridObjectWidget("Оплата", this, MasterdataModelDescriptorsFactory.createTableDescriptor("DISTRIBUTORSETTINGSCURRENCY_DS"), true);
		currencyWidget.enableHeader(true);
		addChildNode(currencyWidget);
		CURRENCY_WIDGET_NAME = currencyWidget.getNodeName();

		// Отчетность
		reportsWidget = new GridObjectWidget("Отчетность", this, MasterdataModelDescriptorsFactory.createTableDescriptor("DISTRIBUTORSETTINGSREPORTS_DS"), true);
		reportsWidget.enableHeader(true);
		addChildNode(reportsWidget);
		REPORTS_WIDGET_NAME = reportsWidget.getNodeName();

		// Измененная схема
		sapSchemaWidget = new GridObjectWidget("Измененая схема", this, MasterdataModelDescriptorsFactory.createTableDescriptor("DISTRIBUTORSETTINGSSAPSCHEMA_DS"), true);
		sapSchemaWidget.enableHeader(true);
		addChildNode(sapSchemaWidget);
		SAPSCHEMA_WIDGET_NAME = sapSchemaWidget.getNodeName();


		// The header goes to NORTH and takes its preferred height, while the scroll pane in CENTER
		// receives all remaining space.
		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);

		// MigLayout with a 2-pixel gap, one centered column and top-aligned rows; the sections
		// appear in the order they are added below, which differs from creation order, with
		// reports placed before delivery types and payment.
		JPanel autoPlacementPanel = new JPanel(new MigLayout("gap 2", "center", "top"));
		autoPlacementPanel.setBackground(AuColor.COLOR_BACK);

		// "wrap" ends the row after each section so they all share the single column, and "grow"
		// lets each fill its cell.
		autoPlacementPanel.add(mainWidget.getComponent(), "wrap,grow");
		autoPlacementPanel.add(requisitesWidget.getComponent(), "wrap,grow");
		autoPlacementPanel.add(orderWidget.getComponent(), "wrap,grow");
		autoPlacementPanel.add(reportsWidget.getComponent(), "wrap,grow");
		autoPlacementPanel.add(deliveryTypesWidget.getComponent(), "wrap,grow");
		autoPlacementPanel.add(currencyWidget.getComponent(), "wrap,grow");
		// The last section needs no wrap because nothing follows it.
		autoPlacementPanel.add(sapSchemaWidget.getComponent(), "grow");

		JScrollPane scrollPane = new AuScrollPane(autoPlacementPanel);

		// Horizontal scrolling is off, so the sections must fit the viewport width; the vertical
		// bar always shows, so that width does not change when content starts or stops
		// overflowing.
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		// The matte border is 3 pixels at top, left and bottom and 15 at the right, painted in the
		// background color.
		scrollPane.setBorder(BorderFactory.createMatteBorder(3, 3, 3, 15, AuColor.COLOR_BACK));
		getContentPanel().add(scrollPane, BorderLayout.CENTER);

		UiUtils.createAutoPlacementPanel(scrollPane.getViewport(), autoPlacementPanel, 15);

		// Set only after every widget and the layout exist; an exception above leaves it unset.
		isUiCreated = true;
	}

	@Override
	protected WidgetDirector makeDirector() {
		// paramToDirector is handed to the director, which passes it on to its transformer.
		return new ManagerDistributorSettingsFormDirector(this, paramToDirector);
	}
}
