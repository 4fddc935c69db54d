/*
 * Runs the status prefilter dialog. It builds the dialog's transformer and finds the tree by the
 * name the form published. It registers OK and Close commands and binds them to the dialog's OK
 * and Cancel buttons. After loading, it refreshes the tree so the statuses appear. The OK and
 * Cancel buttons drive the value the dialog returns, which the order list director treats as
 * cancelled when it is null.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.data.impl.ManagerOrderListPrefilterFormTransformer;
import compass.aurora.client.newui.manager.ordering.widget.commands.impl.ManagerOrderListPrefilterFormCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;
import compass.aurora.client.newui.widget.impl.TreeWidget;

public class ManagerOrderListPrefilterFormDirector extends WidgetDirector
{
	//*************************************************************
	//                   PRIVATE MEMBERS
	//*************************************************************
	
	private TreeWidget treeWidget;
	
	//*************************************************************
	//                   PUBLIC METHODS
	//*************************************************************
	protected ManagerOrderListPrefilterFormDirector(UiNode formNode,
												  Object paramToTransformer) 
	{
		super(formNode,paramToTransformer);
		// appNode must be a MainApplet, or this cast throws ClassCastException.
		transformer = new ManagerOrderListPrefilterFormTransformer(((MainApplet)appNode).getApplication(),paramToTransformer);
		// This depends on the dialog's createUi having set TREE_WIDGET_NAME first, which the order
		// list director ensures by calling createUi before initialize.
		treeWidget = (TreeWidget)formNode.getChildrens().get(ManagerOrderListPrefilterForm.TREE_WIDGET_NAME);
	}

	@Override
	public void setupActions() 
	{
		// Both commands must be registered before the binding calls below fetch them by key; the
		// Cancel button is bound to whatever action is registered as CANCEL.
		addAction(new ManagerOrderListPrefilterFormCommands.Ok(this));
		addAction(new ManagerOrderListPrefilterFormCommands.Close(this));
		
		((AbstractForm)formNode).bindActionToButton(PrefilterDialogForm.OK_BUTTON_NAME, getAction("OK"));
		((AbstractForm)formNode).bindActionToButton(PrefilterDialogForm.CANCEL_BUTTON_NAME, getAction("CANCEL"));
	}

	@Override
	public void destroy() {

	}

	@Override
	public void stopWidgetsEdition() {

	}

	@Override
	public void afterLoading() throws Exception {
		// The tree only shows the statuses once this refresh runs with an empty filter stub.
		treeWidget.refresh(new EmptyFilterStub());
	}
}
