/*
 * Drives the payment identification details dialog. It builds the dialog's transformer and finds
 * the grid by the name the dialog published. After loading it reloads the grid with an empty
 * filter, and in setupActions it binds the dialog's OK button to the action registered under the
 * key OK.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.PaymentIdentificationDetailsFormTransformer;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.PaymentIdentificationDetailsFormCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;

public class PaymentIdentificationDetailsFormDirector extends WidgetDirector
{
	private GridWidget gridWidget;

	protected PaymentIdentificationDetailsFormDirector(UiNode formNode, Object paramToTransformer)
	{
		super(formNode, paramToTransformer);
		
		transformer = new PaymentIdentificationDetailsFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
		
		// Relies on createUi having set GRID_WIDGET_NAME before the director is made.
		gridWidget = (GridWidget)formNode.getChildrens().get(PaymentIdentificationDetailsForm.GRID_WIDGET_NAME);
	}
	
	@Override
	public void afterLoading() throws Exception 
	{
		gridWidget.refresh(new EmptyFilterStub());
	}

	@Override
	public void setupActions() 
	{
		addAction(new PaymentIdentificationDetailsFormCommands.Close(this));
		addAction(new PaymentIdentificationDetailsFormCommands.Close(this));
		
		((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.OK_BUTTON_NAME, getAction("OK"));
	}
	
	@Override
	public void destroy() {}

	@Override
	public void stopWidgetsEdition() {}
}
