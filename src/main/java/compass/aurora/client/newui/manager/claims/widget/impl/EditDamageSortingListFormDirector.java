/*
 * Controls the damage sorting act form. The constructor builds a transformer from the application
 * and the form's parameter, then finds the header and item widgets through the form's static
 * names. Save, Send and Print commands are offered as menu buttons on the header widget. Edits in
 * the item grid are pushed to the transformer and followed by a reload of that grid. afterLoading
 * fills the header first and then the items, both with an empty filter.
 */
package compass.aurora.client.newui.manager.claims.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.claims.data.impl.EditDamageSortingListFormTransformer;
import compass.aurora.client.newui.manager.claims.widget.commands.impl.EditDamageSortingListFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import jiconfont.icons.FontAwesome;

public class EditDamageSortingListFormDirector extends WidgetDirector {

	private GridObjectWidget headerWidget;
	private GroupGridWidget centerWidget;
	
	protected EditDamageSortingListFormDirector(UiNode formNode, Object paramToTransformer) {
		super(formNode, paramToTransformer);
		
		transformer = new EditDamageSortingListFormTransformer(((MainApplet)appNode).getApplication(), paramToTransformer);

		// This needs EditDamageSortingListForm.createUi to have run, because that is where both
		// static names are set.
		this.headerWidget = (GridObjectWidget) formNode.getChildrens().get(EditDamageSortingListForm.HEADER_WIDGET_NAME);
		this.centerWidget = (GroupGridWidget) formNode.getChildrens().get(EditDamageSortingListForm.CENTER_WIDGET_NAME);
	}
	
	@Override
	public void setupActions() {
		// Each command is registered just before the button that fetches it with getAction. All
		// three buttons use the same CHECK icon.
		addAction(new EditDamageSortingListFormCommands.Save(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Сохранить", FontAwesome.CHECK, getAction("SAVE")));
		addAction(new EditDamageSortingListFormCommands.Send(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Отправить", FontAwesome.CHECK, getAction("SEND")));
		addAction(new EditDamageSortingListFormCommands.Print(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Печать", FontAwesome.CHECK, getAction("PRINT")));
	}
	
	@Override
	protected void setupEvents() {
		centerWidget.addWidgetListener(new WidgetListener() {
			@Override
			public void onUpdate(WidgetEvent event) throws Exception {

				Object param = event.getParam();
				// Only item-grid edits are listened to, and the data source name matches the item
				// descriptor the form built. Header edits are not forwarded from here.
				transformer.update("EDIT_DAMAGE_SORTING_LIST_ITEM_MODEL_DS", param);
				
				// The whole item grid is reloaded after every edit. Unlike the claim item dialog,
				// noRebuild is not called first.
				centerWidget.refresh(new EmptyFilterStub());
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
		});
	}
	
	@Override
	public void destroy() {
	}
	
	@Override
	public void stopWidgetsEdition() {
	}

	@Override
	public void afterLoading() throws Exception {
		// There is no try/catch here, so a failed load propagates to the caller. If the header
		// load fails, the items are not loaded.
		headerWidget.refresh(new EmptyFilterStub());
		centerWidget.refresh(new EmptyFilterStub());
	}	

}
