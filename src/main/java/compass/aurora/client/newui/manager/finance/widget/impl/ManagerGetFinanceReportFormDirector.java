/*
 * Connects the finance report form to its data and commands. The constructor builds the
 * transformer from the application and the parameter, then finds each of the nine grids among the
 * form's children by the static names the form set in createUi. setupActions registers one command
 * per toolbar button and attaches the button to its grid. afterLoading refreshes every grid with
 * an empty filter, then enables or disables the two balance actions according to the distributor
 * type in the parameter. That last step depends on setupActions having already registered those
 * actions.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.ManagerGetFinanceReportFormTransformer;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.ManagerGetFinanceReportFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;

import core.aurora.service.AuCriteria;

import jiconfont.icons.FontAwesome;

public class ManagerGetFinanceReportFormDirector extends WidgetDirector
{
	private GridObjectWidget headerWidget;
	private GridObjectWidget currentOperationsWidget;
	private GridObjectWidget issuedCorrectionsWidget;
	private GridObjectWidget invoicesWidget;
	private GridObjectWidget priceChangesWidget;
	private GridObjectWidget discountsAllowancesWidget;
	private GridObjectWidget paymentsWidget;
	private GridObjectWidget balanceWidget;
	private GridObjectWidget balanceSapWidget;
	/**
	 * Compared with the distributorTypeId criterion in afterLoading. A match with this value or
	 * with prepaymentDistributorType disables the incoming and outgoing balance actions.
	 */
	private final String creditDistributorType = "2";
	private final String prepaymentDistributorType = "3";	

	protected ManagerGetFinanceReportFormDirector(UiNode formNode, Object paramToTransformer)
	{
		super(formNode, paramToTransformer);
		
		// appNode is cast to MainApplet to reach the application the transformer needs, and the
		// transformer gets the same parameter the form passed in.
		transformer = new ManagerGetFinanceReportFormTransformer(((MainApplet)appNode).getApplication(), paramToTransformer);
		
		// Each lookup uses a static name set in createUi; before that runs the name is still null.
		// The cast requires that the child stored under that name is a GridObjectWidget.
		headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerGetFinanceReportForm.HEADER_WIDGET_NAME);
		invoicesWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerGetFinanceReportForm.INVOICES_WIDGET_NAME);
		paymentsWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerGetFinanceReportForm.PAYMENTS_WIDGET_NAME);
		balanceWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerGetFinanceReportForm.BALANCE_WIDGET_NAME);
		balanceSapWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerGetFinanceReportForm.BALANCESAP_WIDGET_NAME);
		issuedCorrectionsWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerGetFinanceReportForm.ISSUED_CORRECTIONS_WIDGET_NAME);
		priceChangesWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerGetFinanceReportForm.PRICE_CHANGES_WIDGET_NAME);
		currentOperationsWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerGetFinanceReportForm.CURRENT_OPERATIONS_WIDGET_NAME);
		discountsAllowancesWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerGetFinanceReportForm.DISCOUNTS_ALLOWANCES_WIDGET_NAME);
	}

	@Override
	public void setupActions()
	{
		// Each command is added before getAction fetches it by key for its button, so the button
		// receives the action that was just registered.
		addAction(new ManagerGetFinanceReportFormCommands.Refresh(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Обновить", FontAwesome.CHECK, getAction("REFRESH")));
		addAction(new ManagerGetFinanceReportFormCommands.OpenSales(this));
		// The current operations grid gets two buttons, sales and credits. The price changes and
		// balance grids also get two each, the header and four other grids get one, and the SAP
		// balance grid gets none.
		currentOperationsWidget.addMenuButton(UiUtils.createWidgetMenuButton("Продажи", FontAwesome.CHECK, getAction("SALES")));
		addAction(new ManagerGetFinanceReportFormCommands.OpenCredits(this));
		currentOperationsWidget.addMenuButton(UiUtils.createWidgetMenuButton("Кредиты", FontAwesome.CHECK, getAction("CREDITS")));
		
		addAction(new ManagerGetFinanceReportFormCommands.OpenIssuedCorrectionsDetails(this));
		issuedCorrectionsWidget.addMenuButton(UiUtils.createWidgetMenuButton("Подробнее", FontAwesome.CHECK, getAction("ISSUEDCORRECTIONSDETAILS")));
		addAction(new ManagerGetFinanceReportFormCommands.OpenInvoicesDetails(this));
		invoicesWidget.addMenuButton(UiUtils.createWidgetMenuButton("Подробнее", FontAwesome.CHECK, getAction("INVOICESDETAILS")));
		
		addAction(new ManagerGetFinanceReportFormCommands.OpenStock(this));
		priceChangesWidget.addMenuButton(UiUtils.createWidgetMenuButton("Склад", FontAwesome.CHECK, getAction("STOCK")));
		addAction(new ManagerGetFinanceReportFormCommands.OpenTransitInvoices(this));
		priceChangesWidget.addMenuButton(UiUtils.createWidgetMenuButton("Транзитные инвойсы", FontAwesome.CHECK, getAction("TRANSITINVOICES")));
		
		addAction(new ManagerGetFinanceReportFormCommands.OpenDiscountsAllowancesDetails(this));
		discountsAllowancesWidget.addMenuButton(UiUtils.createWidgetMenuButton("Подробнее", FontAwesome.CHECK, getAction("DISCOUNTSALLOWANCESDETAILS")));
		
		addAction(new ManagerGetFinanceReportFormCommands.OpenPaymentsDetails(this));
		paymentsWidget.addMenuButton(UiUtils.createWidgetMenuButton("Подробнее", FontAwesome.CHECK, getAction("PAYMENTSDETAILS")));
		
		addAction(new ManagerGetFinanceReportFormCommands.OpenIncomingBalance(this));
		// These two actions are the ones afterLoading enables or disables by distributor type.
		balanceWidget.addMenuButton(UiUtils.createWidgetMenuButton("Входящий баланс", FontAwesome.CHECK, getAction("INCOMINGBALANCE")));
		addAction(new ManagerGetFinanceReportFormCommands.OpenOutgoingBalance(this));
		balanceWidget.addMenuButton(UiUtils.createWidgetMenuButton("Исходящий баланс", FontAwesome.CHECK, getAction("OUTGOINGBALANCE")));

	}
	
	/**
	 * Empty: this director does no cleanup of its own.
	 */
	@Override
	public void destroy(){}
	
	@Override
	public void stopWidgetsEdition(){}

	
	@Override
	public void afterLoading() throws Exception
	{
		// Every grid is refreshed with its own new EmptyFilterStub instance, in creation order
		// rather than on-screen order.
		headerWidget.refresh(new EmptyFilterStub());
		currentOperationsWidget.refresh(new EmptyFilterStub());
		issuedCorrectionsWidget.refresh(new EmptyFilterStub());
		invoicesWidget.refresh(new EmptyFilterStub());
		priceChangesWidget.refresh(new EmptyFilterStub());
		discountsAllowancesWidget.refresh(new EmptyFilterStub());
		paymentsWidget.refresh(new EmptyFilterStub());
		balanceWidget.refresh(new EmptyFilterStub());
		balanceSapWidget.refresh(new EmptyFilterStub());
		
		// paramToTransformer must be an AuCriteria or the cast throws. equals is called on the
		// criterion value, so only a value equal to the String "2" or "3" disables both balance
		// actions. For example, "3" disables them, while "1" or any other value enables them.
		if (!((AuCriteria)paramToTransformer).getCriterion("distributorTypeId").equals(creditDistributorType) && !((AuCriteria)paramToTransformer).getCriterion("distributorTypeId").equals(prepaymentDistributorType))
		{
			getAction("INCOMINGBALANCE").setEnabled(true);
			getAction("OUTGOINGBALANCE").setEnabled(true);
		}
		else
		{
			getAction("INCOMINGBALANCE").setEnabled(false);
			getAction("OUTGOINGBALANCE").setEnabled(false);
		}
	}
}
