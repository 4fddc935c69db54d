/*
 * Runs the price-list-plant-assignment lock-rep dialog. Its constructor creates the transformer
 * from the application and picks the grid out of the form's children by the form's static widget
 * name. setupActions connects the OK and close commands to the dialog's buttons, and afterLoading
 * fills the grid once loading finishes. The form must have run createUi before this constructor,
 * or the grid lookup uses a null or outdated name.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlLockRepForPriceListPlantAssignmentFormTransformer;
import compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl.ManagerMatDetControlLockRepForPriceListPlantAssignmentFormCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;

public class ManagerMatDetControlLockRepForPriceListPlantAssignmentFormDirector extends WidgetDirector {

    private GridObjectWidget gridObjectWidget;

    protected ManagerMatDetControlLockRepForPriceListPlantAssignmentFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);
        // The app node has to be a MainApplet, or this cast fails with ClassCastException.
        transformer = new ManagerMatDetControlLockRepForPriceListPlantAssignmentFormTransformer(
            ((MainApplet) appNode).getApplication(),
            paramToTransformer);
        gridObjectWidget = (GridObjectWidget) formNode.getChildrens()
            .get(ManagerMatDetControlLockRepForPriceListPlantAssignmentForm.OBJECT_WIDGET_NAME);
    }

    @Override
    public void setupActions() {
        // The commands must be added before getAction resolves them by the keys OK and CANCEL just
        // below.
        addAction(new ManagerMatDetControlLockRepForPriceListPlantAssignmentFormCommands.Ok(this));
        addAction(new ManagerMatDetControlLockRepForPriceListPlantAssignmentFormCommands.Close(this));
        // Binding actions to buttons
        ((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.OK_BUTTON_NAME, getAction("OK"));
        ((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.CANCEL_BUTTON_NAME,
            getAction("CANCEL"));
    }

    @Override
    public void destroy() {
    }

    @Override
    public void stopWidgetsEdition() {
    }

    @Override
    public void afterLoading() throws Exception {
        // The grid is refreshed with a fresh EmptyFilterStub, so it is populated without any
        // user-supplied filter.
        gridObjectWidget.refresh(new EmptyFilterStub());
    }

}
