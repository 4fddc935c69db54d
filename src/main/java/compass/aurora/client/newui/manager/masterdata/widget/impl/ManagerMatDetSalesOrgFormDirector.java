/*
 * Directs the sales organization form. Before loading, it shows a modal prefilter dialog and
 * continues only with the value the dialog returns. After loading, it fills the header and list
 * grids with an empty filter. It adds a save command to the list grid and, through setupEvents,
 * forwards each list update to the transformer.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerMatDetSalesOrgFormTransformer;
import compass.aurora.client.newui.manager.masterdata.widget.commands.impl.ManagerMatDetSalesOrgFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import core.aurora.service.log.LoggerContainer;

import jiconfont.icons.FontAwesome;

public class ManagerMatDetSalesOrgFormDirector extends WidgetDirector {
	
	private GridObjectWidget headerWidget;
	private GroupGridWidget centerWidget;
	
	protected ManagerMatDetSalesOrgFormDirector(UiNode formNode, Object paramToTransformer) {
		super(formNode, paramToTransformer);
		
		transformer = new ManagerMatDetSalesOrgFormTransformer(((MainApplet)appNode).getApplication(),paramToTransformer);
		
		// These names come from ManagerMatDetSalesOrgForm.createUi, which must have run before
		// this constructor.
		headerWidget = (GridObjectWidget) formNode.getChildrens()
				.get(ManagerMatDetSalesOrgForm.HEADER_WIDGET_NAME);
				
		centerWidget = (GroupGridWidget) formNode.getChildrens()
				.get(ManagerMatDetSalesOrgForm.CENTER_WIDGET_NAME);
	}
	
	@Override
	public void setupActions() {
		
		addAction(new ManagerMatDetSalesOrgFormCommands.SaveChanges(this));
		// The save button sits on the list grid and is bound by the name the SaveChanges command
		// registers.
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Сохранить",
				FontAwesome.CHECK, getAction("SAVECHANGES")));
		
	}

	@Override
	public void destroy() {
		
		
	}

	@Override
	public void stopWidgetsEdition() {
		
		
	}
	
	
	@Override
	public boolean beforeLoading(Object param) throws Exception {
		
		// A fresh dialog is built on each call, with this form as its app node and the incoming
		// loading parameter passed to it.
		ManagerMatDetSalesOrgPrefilterForm prefilterForm = new ManagerMatDetSalesOrgPrefilterForm("Выбор параметров разрешений",formNode, param , "");
		prefilterForm.createUi();
		prefilterForm.initialize();
		
		Object result = prefilterForm.showModal();
		// A null result returns false without calling the base method. Otherwise the dialog's
		// result replaces the original parameter in the base beforeLoading call.
		if(result!=null) {
			return super.beforeLoading(result);
		}
		
		
		return false;
	}
	
	@Override
	public void afterLoading() throws Exception {
		
		headerWidget.refresh(new EmptyFilterStub());
		centerWidget.refresh(new EmptyFilterStub());
	}
	
	@Override
	protected void setupEvents() {
		// Only updates are acted on; the selection, multiple selection and double click handlers
		// are empty.
		centerWidget.addWidgetListener(new MatDetItemChangeListener());
	}
	
	private class MatDetItemChangeListener implements WidgetListener {

		@Override
		public void onUpdate(WidgetEvent event) throws Exception {
			Object param = event.getParam();
			LoggerContainer.error("MATDET ITEM WAS CHANGED");
			// The event parameter goes to the transformer's update under the
			// PRODUCTGROUPMODEL_MODEL_DS name, and the message above is logged at error level on
			// every update.
			transformer.update("PRODUCTGROUPMODEL_MODEL_DS", param);
		}

		@Override
		public void onSelection(WidgetEvent event) throws Exception {
		}

		@Override
		public void onMultipleSelection(WidgetEvent event) throws Exception {
		}

		@Override
		public void onDoubleClick(WidgetEvent event) throws Exception {
		}		
	}

}
