/*
 * Builds a finance report form out of nine grid widgets, each bound to a table descriptor from
 * FinanceModelDescriptorsFactory, and lays them out in the form's content panel. createUi creates
 * every grid, registers it as a child node and copies its node name into a public static field.
 * The director returned by makeDirector later finds the grids by those names, so createUi has to
 * run before the director is built. The header grid is pinned to the north edge, while the other
 * eight are stacked in one MigLayout column inside a scroll pane that fills the centre.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.AuScrollPane;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.finance.data.model.FinanceModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;

import core.aurora.client.newui.AuColor;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import net.miginfocom.swing.MigLayout;

public class ManagerGetFinanceReportForm extends GenericForm
{
	private GridObjectWidget headerWidget;
	/**
	 * Static, so all instances of the form share it: each createUi call overwrites it, and the
	 * director reads whatever name was written last. The same holds for every other *_WIDGET_NAME
	 * field below.
	 */
	public static String HEADER_WIDGET_NAME;
	private GridObjectWidget currentOperationsWidget;
	public static String CURRENT_OPERATIONS_WIDGET_NAME;
	private GridObjectWidget issuedCorrectionsWidget;
	public static String ISSUED_CORRECTIONS_WIDGET_NAME;
	private GridObjectWidget invoicesWidget;
	public static String INVOICES_WIDGET_NAME;
	private GridObjectWidget priceChangesWidget;
	public static String PRICE_CHANGES_WIDGET_NAME;
	private GridObjectWidget discountsAllowancesWidget;
	public static String DISCOUNTS_ALLOWANCES_WIDGET_NAME;
	private GridObjectWidget paymentsWidget;
	public static String PAYMENTS_WIDGET_NAME;
	private GridObjectWidget balanceWidget;
	public static String BALANCE_WIDGET_NAME;
	private GridObjectWidget balanceSapWidget;
	public static String BALANCESAP_WIDGET_NAME;
	
	public ManagerGetFinanceReportForm(String formName, UiNode parent, Object param, String rootLevelName)
	{
		super(formName, parent, param, rootLevelName);
	}
	
	@Override
	public void createUi() throws Exception
	{
		// Only the header grid is given explicit sides (left, top, right) and a history button;
		// the other eight grids use the shorter four-argument constructor.
		headerWidget = new GridObjectWidget("Детали отчета", this, FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERGETFINANCEREPORTHEADERMODEL_MODEL_DS"), true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
		headerWidget.enableHeader(true);
		headerWidget.addHistoryButton();
		addChildNode(headerWidget);
		// The name is read back from the widget after addChildNode, and the director uses it as
		// the key into the form's children.
		HEADER_WIDGET_NAME = headerWidget.getNodeName();
		
		currentOperationsWidget = new GridObjectWidget("Текущие операции дистрибьютора", this, FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERFINANCECURRENTOPERATIONS_MODEL_DS"), true);
		currentOperationsWidget.enableHeader(true);
		addChildNode(currentOperationsWidget);
		CURRENT_OPERATIONS_WIDGET_NAME = currentOperationsWidget.getNodeName();

		issuedCorrectionsWidget = new GridObjectWidget("Коррекции", this, FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERFINANCEISSUEDCORRECTIONS_MODEL_DS"), true);
		issuedCorrectionsWidget.enableHeader(true);
		addChildNode(issuedCorrectionsWidget);
		ISSUED_CORRECTIONS_WIDGET_NAME = issuedCorrectionsWidget.getNodeName();
		
		invoicesWidget = new GridObjectWidget("Инвойсы", this, FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERFINANCEINVOICES_MODEL_DS"), true);
		invoicesWidget.enableHeader(true);
		addChildNode(invoicesWidget);
		INVOICES_WIDGET_NAME = invoicesWidget.getNodeName();

		priceChangesWidget = new GridObjectWidget("Изменение стоимости", this, FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERFINANCEPRICECHANGES_MODEL_DS"), true);
		priceChangesWidget.enableHeader(true);
		addChildNode(priceChangesWidget);
		PRICE_CHANGES_WIDGET_NAME = priceChangesWidget.getNodeName();

		discountsAllowancesWidget = new GridObjectWidget("Скидки/надбавки", this, FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERFINANCEDISCOUNTSALLOWANCES_MODEL_DS"), true);
		discountsAllowancesWidget.enableHeader(true);
		addChildNode(discountsAllowancesWidget);
		DISCOUNTS_ALLOWANCES_WIDGET_NAME = discountsAllowancesWidget.getNodeName();

		paymentsWidget = new GridObjectWidget("Платежи", this, FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERFINANCEPAYMENTS_MODEL_DS"), true);
		paymentsWidget.enableHeader(true);
		addChildNode(paymentsWidget);
		PAYMENTS_WIDGET_NAME = paymentsWidget.getNodeName();

		balanceWidget = new GridObjectWidget("Баланс Aurora", this, FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERFINANCEBALANCE_MODEL_DS"), true);
		balanceWidget.enableHeader(true);
		addChildNode(balanceWidget);
		BALANCE_WIDGET_NAME = balanceWidget.getNodeName();

		balanceSapWidget = new GridObjectWidget("Баланс SAP", this, FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERFINANCEBALANCESAP_MODEL_DS"), true);
		balanceSapWidget.enableHeader(true);
		addChildNode(balanceSapWidget);
		BALANCESAP_WIDGET_NAME = balanceSapWidget.getNodeName();

		// The content panel is switched to BorderLayout so the header can sit in NORTH and the
		// scroll pane can take all remaining space in CENTER.
		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);

		// The layout constraint gap 2 spaces the grids, the column constraint centres them and the
		// row constraint aligns each row to the top. The add order below, not the creation order
		// above, fixes the on-screen order, starting with the SAP balance grid and ending with
		// discounts and allowances.
		JPanel autoPlacementPanel = new JPanel(new MigLayout("gap 2", "center", "top"));
		autoPlacementPanel.setBackground(AuColor.COLOR_BACK);
		// grow lets the grid fill its cell, and wrap ends the row, so each grid sits on its own
		// row and the panel forms a single column.
		autoPlacementPanel.add(balanceSapWidget.getComponent(), "grow, wrap");
		autoPlacementPanel.add(invoicesWidget.getComponent(), "grow, wrap");
		autoPlacementPanel.add(paymentsWidget.getComponent(), "grow, wrap");
		autoPlacementPanel.add(balanceWidget.getComponent(), "grow, wrap");
		autoPlacementPanel.add(issuedCorrectionsWidget.getComponent(), "grow, wrap");
		autoPlacementPanel.add(priceChangesWidget.getComponent(), "grow, wrap");
		autoPlacementPanel.add(currentOperationsWidget.getComponent(), "grow, wrap");
		// The last grid has no wrap because nothing follows it.
		autoPlacementPanel.add(discountsAllowancesWidget.getComponent(), "grow");

		JScrollPane scrollPane = new AuScrollPane(autoPlacementPanel);
		// The vertical bar is always shown and the horizontal one never, so content wider than the
		// viewport cannot be scrolled sideways.
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		// The matte border is drawn in the background colour: 3 pixels on the top, left and
		// bottom, and 15 on the right.
		scrollPane.setBorder(BorderFactory.createMatteBorder(3, 3, 3, 15, AuColor.COLOR_BACK));
		getContentPanel().add(scrollPane, BorderLayout.CENTER);

		// This call comes after the scroll pane is built, since it takes that pane's viewport
		// together with the panel and the value 15.
		UiUtils.createAutoPlacementPanel(scrollPane.getViewport(), autoPlacementPanel, 15);
		
		// Set only after every step above has succeeded; an exception from any widget, descriptor
		// or layout call leaves it unset.
		isUiCreated = true;
	}
	
	@Override
	protected WidgetDirector makeDirector()
	{
		// paramToDirector is passed on, and the director uses it both for its transformer and as
		// the AuCriteria it checks after loading.
		return new ManagerGetFinanceReportFormDirector(this, paramToDirector);
	}
}
