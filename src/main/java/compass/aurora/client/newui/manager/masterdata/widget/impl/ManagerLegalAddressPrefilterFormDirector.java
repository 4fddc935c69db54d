/*
 * Controls the legal address prefilter dialog. The constructor creates the transformer and fetches
 * the grid the form registered, setupActions binds the OK command to the form's OK button, and
 * afterLoading loads the grid.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerLegalAddressPrefilterFormTransformer;
import compass.aurora.client.newui.manager.masterdata.widget.commands.impl.ManagerLegalAddressPrefilterFormCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;

public class ManagerLegalAddressPrefilterFormDirector extends WidgetDirector {
	protected ManagerLegalAddressPrefilterFormDirector(UiNode formNode, Object paramToTransformer) {
		super(formNode, paramToTransformer);
		transformer = new ManagerLegalAddressPrefilterFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
		// The form's createUi must already have run, because the static name it sets is the only
		// link to the grid.
		gridWidget = (GridWidget) formNode.getChildrens().get(ManagerLegalAddressPrefilterForm.GRID_WIDGET_NAME);
	}

	private GridWidget gridWidget;


    @Override
    public void setupActions() {
		// Registered before the binding below, because the binding fetches the action by its key.
		addAction(new ManagerLegalAddressPrefilterFormCommands.Ok(this));
		((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.OK_BUTTON_NAME, getAction("OK"));
    }

    @Override
	public void destroy() {

	}

	@Override
	public void stopWidgetsEdition() {

	}

	@Override
	public void afterLoading() throws Exception {

		// Refreshed with an empty filter stub, so no filter values are passed to the grid.
		gridWidget.refresh(new EmptyFilterStub());
	}
}
