/*
 * Drives the price list - plant permissions form, which it finds through the static child names
 * that ManagerMatDetPricePlantForm publishes. Before each load it opens a
 * ManagerMatDetPricePlantPrefilterForm and passes that dialog's result to the base loading. After
 * loading, it refreshes the header grid and then the grouped grid, both without a filter. Edits in
 * the grouped grid go to the transformer one by one through a listener, and the SAVECHANGES action
 * sits on a menu button of that grid. The constructor must follow the form's createUi, and later
 * methods use both widgets without null checks.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerMatDetPricePlantFormTransformer;
import compass.aurora.client.newui.manager.masterdata.widget.commands.impl.ManagerMatDetPricePlantFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import core.aurora.service.log.LoggerContainer;

import jiconfont.icons.FontAwesome;

/**
 * Shows a modal prefilter before loading, then fills the header and grouped grids. Edits in the
 * grouped grid go to the transformer, and the "Сохранить" menu button runs SaveChanges.
 */
public class ManagerMatDetPricePlantFormDirector extends WidgetDirector {
	protected ManagerMatDetPricePlantFormDirector(UiNode formNode, Object paramToTransformer) {
		super(formNode, paramToTransformer);
		// appNode comes from WidgetDirector and must be a MainApplet, or this cast throws
		// ClassCastException. The transformer gets the same param as the base constructor.
		transformer = new ManagerMatDetPricePlantFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
		// The key is a static name, so the widget found is the one from whichever form ran
		// createUi last.
		headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerMatDetPricePlantForm.HEADER_WIDGET_NAME);
		// Both lookups return null unless the form's createUi ran first.
		centerWidget = (GroupGridWidget) formNode.getChildrens().get(ManagerMatDetPricePlantForm.CENTER_WIDGET_NAME);		
	}

	/**
	 * Assigned once in the constructor and then used by setupActions, setupEvents and afterLoading
	 * without any null check.
	 */
	private GridObjectWidget headerWidget;
	private GroupGridWidget centerWidget;

	@Override
	public void setupActions() {
        // Added before getAction("SAVECHANGES") on the next line, so the menu button receives the
        // action.
        addAction(new ManagerMatDetPricePlantFormCommands.SaveChanges(this));
        // The button shows a check icon with a Russian label. Pressing it runs whatever action is
        // registered under SAVECHANGES.
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Сохранить", FontAwesome.CHECK, getAction("SAVECHANGES")));
	}


	@Override
	protected void setupEvents() {
		// Only the grouped grid gets a listener, so edits in the header grid trigger nothing in
		// this class.
		centerWidget.addWidgetListener(new MatDetItemChangeListener());
		
	}

	/**
	 * Left empty. The listener added in setupEvents is never removed from centerWidget here.
	 */
	@Override
	public void destroy() {

	}

	@Override
	public void stopWidgetsEdition() {

	}
	
	@Override
	public boolean beforeLoading(Object param) throws Exception{
		// The dialog is built, initialized and shown in this order on every load.
		ManagerMatDetPricePlantPrefilterForm prefilterForm = new ManagerMatDetPricePlantPrefilterForm("Выбор параметров разрешений",formNode,param,"");
		// A new dialog is built for every load, so its three grids and their selections start over
		// each time.
		prefilterForm.createUi();
		prefilterForm.initialize();
		// A null result returns false without calling the base method. Otherwise the dialog's
		// result, not the incoming param, is passed to super.beforeLoading.
		Object result = prefilterForm.showModal();		
		if(result!=null)
			return super.beforeLoading(result);
		else
			return false;		
	}

	
	@Override
	public void afterLoading() throws Exception {
		// The header is refreshed first, then the grouped grid, each with an EmptyFilterStub.
		headerWidget.refresh(new EmptyFilterStub());
		centerWidget.refresh(new EmptyFilterStub());
	}
	
	/**
	 * Acts only on updates; selection, multiple selection and double-click do nothing.
	 */
	private class MatDetItemChangeListener implements WidgetListener{

		@Override
		public void onSelection(WidgetEvent event) throws Exception {

		}

		@Override
		public void onUpdate(WidgetEvent event) throws Exception {
			// The event's param goes on unchanged. This listener never inspects or casts it.
			Object param = event.getParam();
			// This is logged at error level on every update event, so each edit adds one error
			// entry.
			LoggerContainer.error("MATDET ITEM WAS CHANGED");
			// Each edited item goes to the transformer as soon as it changes, separately from the
			// save command.
			transformer.update("PRODUCTGROUPMODEL_MODEL_DS", param);
		}

		@Override
		public void onMultipleSelection(WidgetEvent widgetEvent) throws Exception {

		}

		@Override
		public void onDoubleClick(WidgetEvent event) throws Exception {

		}
	}
}
