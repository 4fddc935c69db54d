/*
 * Runs the order list form. The constructor builds a transformer and fetches the two grids by the
 * names the form published. beforeLoading first shows a modal status prefilter and only continues
 * loading if the user confirms it, copying any AddressId from the incoming param into the
 * prefilter's result. setupActions registers seven commands, each shown as a menu button on the
 * item grid. After loading, action rights are checked and both grids are refreshed, and each later
 * row selection checks the rights again.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.data.impl.ManagerOrderListFormTransformer;
import compass.aurora.client.newui.manager.ordering.widget.commands.impl.ManagerOrderListFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import core.aurora.service.AuCriteria;

import jiconfont.icons.FontAwesome;

public class ManagerOrderListFormDirector extends WidgetDirector {

	//*************************************************************
	//                   PRIVATE MEMBERS
	//*************************************************************

	private GridObjectWidget headerWidget;
	private GridWidget centerWidget;
	//*************************************************************
	//                   PUBLIC METHODS
	//*************************************************************
	
	protected ManagerOrderListFormDirector(UiNode formNode,
			Object paramToTransformer) {
		super(formNode,paramToTransformer);
		// appNode is cast to MainApplet, so building this director under any other node type
		// throws ClassCastException.
		transformer = new ManagerOrderListFormTransformer(((MainApplet)appNode).getApplication(),paramToTransformer);
		// These lookups only work if the form's createUi has already stored the names, and each
		// cast must match the widget type that the form created under that name.
		headerWidget = (GridObjectWidget)formNode.getChildrens().get(ManagerOrderListForm.HEADER_WIDGET_NAME);
		centerWidget = (GridWidget)formNode.getChildrens().get(ManagerOrderListForm.CENTER_WIDGET_NAME);
	}

	@Override
	public boolean beforeLoading(Object param) throws Exception {
		// The statuses to list are asked for first; closing the prefilter opens no list.
		ManagerOrderListPrefilterForm prefilterForm = new ManagerOrderListPrefilterForm("Фильтр заказов", formNode, param, "");
		// createUi builds the tree and sets the name the prefilter director looks up, so it must
		// come before initialize and showModal.
		prefilterForm.createUi();
		prefilterForm.initialize();
		Object result = prefilterForm.showModal();
		if (result == null) {
			return false;
		}
		// the address chosen with the distributor narrows the list past the prefilter
		if (param instanceof AuCriteria && ((AuCriteria) param).containsKey("AddressId")) {
			((AuCriteria) result).setCriterion("AddressId", ((AuCriteria) param).getObjectCriterion("AddressId"));
		}
		// The base loading receives the prefilter result, not the original param. For example, if
		// the param carries AddressId 42 and the user picks two statuses, the result passed on
		// holds both statuses and AddressId 42.
		return super.beforeLoading(result);
	}

	@Override
	public void setupActions() {
		// Each command is added before getAction fetches it by key for its button, so the key used
		// here must be the one that command registers under.
		addAction(new ManagerOrderListFormCommands.GetHistory(this,centerWidget));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("История", FontAwesome.HISTORY, getAction(ManagerOrderListFormCommands.GETHISTORY)));
		
		addAction(new ManagerOrderListFormCommands.RefreshList(this,centerWidget));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Обновить", FontAwesome.CHECK, getAction("REFRESHLIST")));
		
		addAction(new ManagerOrderListFormCommands.GetOrderDetail(this,centerWidget));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Детали заказа", FontAwesome.CHECK, getAction("get_order_detail")));

		addAction(new ManagerOrderListFormCommands.OpenOrder(this,centerWidget));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Просмотр заказа", FontAwesome.CHECK, getAction("OPENORDER")));

		addAction(new ManagerOrderListFormCommands.OpenInquiry(this,centerWidget));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Просмотр заявки", FontAwesome.CHECK, getAction("OPENINQUIRY")));

		addAction(new ManagerOrderListFormCommands.ConfirmDelivery(this,centerWidget));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Подтвердить доставку", FontAwesome.CHECK, getAction("CONFIRMDELIVERY")));
		
		addAction(new ManagerOrderListFormCommands.AskUnconfirmDelivery(this,centerWidget));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Отменить подтверждение", FontAwesome.CHECK, getAction("UNCONFIRMDELIVERY")));

	}

	/**
	 * Left empty: nothing is released when the form is torn down.
	 */
	@Override
	public void destroy() {

	}

	/**
	 * Left empty: the form has no in-progress edits to commit or cancel.
	 */
	@Override
	public void stopWidgetsEdition() {

	}

	@Override
	public void afterLoading() throws Exception {
		// Rights are checked before the grids load, and again on every selection through the
		// listener below.
		checkActionRights();
		// Both grids refresh with an empty filter stub instead of a user-built filter.
		headerWidget.refresh(new EmptyFilterStub());
		centerWidget.refresh(new EmptyFilterStub());
		
	}
	
	@Override
	protected void setupEvents(){
		// Only the item grid gets a listener; selection changes in the header grid trigger nothing
		// here.
		centerWidget.addWidgetListener(new OrderListGridWidgetListener());
	}
	
	/**
	 * Of the four callbacks, only onSelection does anything; update, multiple selection and double
	 * click are ignored.
	 */
	private class OrderListGridWidgetListener implements WidgetListener {

		@Override
		public void onUpdate(WidgetEvent event) throws Exception {
			
		}

		@Override
		public void onSelection(WidgetEvent event) throws Exception {
			// Checking again after each row change lets the enabled state of the commands follow
			// the selected order.
			checkActionRights();
		}

		@Override
		public void onMultipleSelection(WidgetEvent event) throws Exception {
			
		}

		@Override
		public void onDoubleClick(WidgetEvent event)throws Exception 
		{
		}
	}
}
