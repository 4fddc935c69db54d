/*
 * Drives the correction dialog. It builds the data transformer from the applet's application
 * object and the dialog parameter, wires the OK and Cancel buttons to command actions, and loads
 * the grid once loading finishes. The grid is looked up by the static name that the dialog sets in
 * createUi, so the dialog's UI must be built before this director is constructed.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.EditManagerCorrectionModelDialogTransformer;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.EditManagerCorrectionModelDialogCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;

public class EditManagerCorrectionModelDialogDirector extends WidgetDirector
{

    private GridObjectWidget gridObjectWidget;

    protected EditManagerCorrectionModelDialogDirector(UiNode formNode, Object paramToTransformer)
    {
	super(formNode, paramToTransformer);
	// appNode is read only after the super call and is cast to MainApplet; any other node type
	// fails here with a ClassCastException.
	transformer = new EditManagerCorrectionModelDialogTransformer(((MainApplet) appNode).getApplication(),
		paramToTransformer);
	gridObjectWidget = (GridObjectWidget) formNode.getChildrens().get(EditManagerCorrectionModelDialog.OBJECT_WIDGET_NAME);
    }

    @Override
    public void setupActions()
    {
	addAction(new EditManagerCorrectionModelDialogCommands.Ok(this));
	addAction(new EditManagerCorrectionModelDialogCommands.Close(this));
	((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.OK_BUTTON_NAME, getAction("OK"));
	((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.CANCEL_BUTTON_NAME, getAction("CANCEL"));
    }

    @Override
    public void destroy()
    {

    }

    @Override
    public void stopWidgetsEdition()
    {
    }

    @Override
    public void afterLoading() throws Exception
    {
	gridObjectWidget.refresh(new EmptyFilterStub());
    }

}
