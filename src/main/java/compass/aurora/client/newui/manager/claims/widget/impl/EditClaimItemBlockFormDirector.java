/*
 * Controls the claim item dialog. The constructor builds a transformer from the application and
 * the form's parameter, then finds the grid through EditClaimItemBlockForm.OBJECT_WIDGET_NAME. The
 * OK and Cancel commands are bound to the dialog's buttons. Each edit in the grid is sent through
 * transformer.update for the item-block data source, and the grid is then reloaded. afterLoading
 * runs the first rights check and data load.
 */
package compass.aurora.client.newui.manager.claims.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.claims.data.impl.EditClaimItemBlockFormTransformer;
import compass.aurora.client.newui.manager.claims.widget.commands.impl.EditClaimItemBlockFormCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;

public class EditClaimItemBlockFormDirector extends WidgetDirector {

	private GridObjectWidget gridObjectWidget;

	protected EditClaimItemBlockFormDirector(UiNode formNode, Object paramToTransformer) {
		super(formNode, paramToTransformer);
		
		transformer = new EditClaimItemBlockFormTransformer(((MainApplet)appNode).getApplication(), paramToTransformer);
		
		// This depends on EditClaimItemBlockForm.createUi having already set OBJECT_WIDGET_NAME.
		// Otherwise the lookup uses a stale or null name.
		gridObjectWidget = (GridObjectWidget) formNode.getChildrens().get(EditClaimItemBlockForm.OBJECT_WIDGET_NAME);
	}
	
	@Override
	public void setupActions() {
		addAction(new EditClaimItemBlockFormCommands.Ok(this));
		// The button bindings below fetch these two commands by the keys OK and CANCEL.
		addAction(new EditClaimItemBlockFormCommands.Close(this));
		
		((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.OK_BUTTON_NAME, getAction("OK"));
		((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.CANCEL_BUTTON_NAME, getAction("CANCEL"));
	}

	@Override
	public void destroy() {
	}

	@Override
	public void stopWidgetsEdition() {
	}

	@Override
	protected void setupEvents() {
		gridObjectWidget.addWidgetListener(new WidgetListener() {
			@Override
			public void onUpdate(WidgetEvent event) throws Exception {
				Object param = event.getParam();
				// The data source name is the same one the form used to build the grid's table
				// descriptor, so the update targets the data shown in this grid.
				transformer.update("EDITABLE_CLAIM_ITEM_BLOCK_MODEL_MODEL_DS", param);
				
				// noRebuild is called just before the reload that follows each edit.
				gridObjectWidget.noRebuild();
                gridObjectWidget.refresh(new EmptyFilterStub());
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
	public void afterLoading() throws Exception {
		// Errors are printed and swallowed so they do not leave afterLoading. If checkActionRights
		// throws, the initial grid load is skipped.
		try {
			checkActionRights();
			
			gridObjectWidget.refresh(new EmptyFilterStub());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
