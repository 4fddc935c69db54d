/*
 * Wires the payments list form's header and center widgets to their commands and loads them. The
 * constructor builds the transformer from the applet's application and the constructor parameter,
 * then finds the two widgets among the form's children by the names ManagerPaymentsListForm
 * recorded, so the form must have built its widgets first. setupActions registers each command and
 * then adds a menu button bound to it, and afterLoading reloads both widgets with an empty filter.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.ManagerPaymentsListFormTransformer;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.ManagerPaymentsListFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import jiconfont.icons.FontAwesome;

public class ManagerPaymentsListFormDirector extends WidgetDirector
{
	/**
	 * Found once in the constructor; setupActions and afterLoading use it with no null check.
	 */
	private GridObjectWidget headerWidget;
	private GridWidget centerWidget;
	
	protected ManagerPaymentsListFormDirector(UiNode formNode, Object paramToTransformer)
	{
		super(formNode, paramToTransformer);
		
		// appNode is cast to MainApplet to reach the application the transformer needs, and the
		// same parameter given to super is passed on.
		transformer = new ManagerPaymentsListFormTransformer(((MainApplet)appNode).getApplication(), paramToTransformer);
		
		headerWidget = (GridObjectWidget)formNode.getChildrens().get(ManagerPaymentsListForm.HEADER_WIDGET_NAME);
		centerWidget = (GridWidget)formNode.getChildrens().get(ManagerPaymentsListForm.CENTER_WIDGET_NAME);
	}
	
	/**
	 * Each button fetches its action by key right after addAction, so the command must be
	 * registered first and must carry the key used here, such as PAYER or CLIENT.
	 */
	@Override
	public void setupActions() 
	{
		addAction(new ManagerPaymentsListFormCommands.Payer(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(
				Glossary.get(Glossary.BUTTON_MANAGERPAYMENTSLISTFORM_HEADERWIDGET_PAYER), FontAwesome.CHECK, getAction("PAYER")));

		addAction(new ManagerPaymentsListFormCommands.Client(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(
				Glossary.get(Glossary.BUTTON_MANAGERPAYMENTSLISTFORM_HEADERWIDGET_CLIENT), FontAwesome.CHECK, getAction("CLIENT")));

		//	Экспорт подтвержденых платежей в Excel
		addAction(new ManagerPaymentsListFormCommands.ExportRealPayments(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(
				Glossary.get(Glossary.BUTTON_PAYMENTSLISTFORM_HEADERWIDGET_EXPORT_REAL_PAYMENTS), FontAwesome.FILE_EXCEL_O, getAction("EXPORT_REAL_PAYMENTS")));

		//	Экспорт незавершенных платежей в Excel
		addAction(new ManagerPaymentsListFormCommands.ExportDeclaredPayments(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(
				Glossary.get(Glossary.BUTTON_PAYMENTSLISTFORM_HEADERWIDGET_EXPORT_DECLARED_PAYMENTS), FontAwesome.FILE_EXCEL_O, getAction("EXPORT_DECLARED_PAYMENTS")));
		
		//	Обновить
		addAction(new ManagerPaymentsListFormCommands.Refresh(this));
		// The refresh button goes on the center widget's menu, while the other four go on the
		// header widget.
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(
				Glossary.get(Glossary.BUTTON_MANAGERPAYMENTSLISTFORM_CENTERWIDGET_REFRESH),
				FontAwesome.CHECK, getAction("REFRESH")));
	}
	
	@Override
	public void destroy() {}

	@Override
	public void stopWidgetsEdition() {}
	
	/**
	 * Both widgets are reloaded with an empty filter, header first.
	 */
	@Override
	public void afterLoading() throws Exception
	{
		this.headerWidget.refresh(new EmptyFilterStub());
		this.centerWidget.refresh(new EmptyFilterStub());
	}
}
