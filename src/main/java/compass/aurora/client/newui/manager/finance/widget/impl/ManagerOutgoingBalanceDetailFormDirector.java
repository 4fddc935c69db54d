/*
 * Drives the outgoing balance detail form. It creates the matching transformer from the
 * application object and the passed parameter, and looks up the header and center grids by the
 * form's static names. It puts the Payer and Client actions on the header menu and refreshes both
 * grids after loading. The teardown and edit-stopping hooks are left empty.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.ManagerOutgoingBalanceDetailFormTransformer;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.ManagerOutgoingBalanceDetailFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import jiconfont.icons.FontAwesome;

public class ManagerOutgoingBalanceDetailFormDirector extends WidgetDirector {
				
	private GridObjectWidget headerWidget;	
	private GridWidget centerWidget;
		
	protected ManagerOutgoingBalanceDetailFormDirector(UiNode formNode, Object paramToTransformer) {
		super(formNode, paramToTransformer);
		
		// The same parameter goes to both the superclass and the transformer, so the transformer
		// sees whatever the form received as paramToDirector.
		this.transformer=new ManagerOutgoingBalanceDetailFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);				
		
		headerWidget=(GridObjectWidget) formNode.getChildrens().get(ManagerOutgoingBalanceDetailForm.HEADER_WIDGET_NAME);		
		centerWidget=(GridWidget) formNode.getChildrens().get(ManagerOutgoingBalanceDetailForm.CENTER_WIDGET_NAME);		
	}

	@Override
	public void setupActions() {
		addAction(new ManagerOutgoingBalanceDetailFormCommands.Payer(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Плательщик", FontAwesome.CHECK, getAction("PAYER")));

		addAction(new ManagerOutgoingBalanceDetailFormCommands.Client(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("\u00a0Клиент", FontAwesome.CHECK, getAction("CLIENT")));
	}
		
	@Override
	public void destroy() {
		
	}

	@Override
	public void stopWidgetsEdition() {
		
	}

	@Override
	public void afterLoading() throws Exception {
		// The refresh order is header, then center, each with a fresh EmptyFilterStub.
		headerWidget.refresh(new EmptyFilterStub());	
		centerWidget.refresh(new EmptyFilterStub());		
	}
	
}
