/*
 * Director of the ship-to edit dialog. The constructor builds
 * ManagerMatDetControlEditForShipToFormTransformer from the application and the dialog parameter,
 * then takes the grid from the form's children by
 * ManagerMatDetControlEditForShipToForm.OBJECT_WIDGET_NAME. setupActions registers Ok and Close
 * and binds them to the dialog's OK and Cancel buttons, and afterLoading refreshes the grid.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlEditForShipToFormTransformer;
import compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl.ManagerMatDetControlEditForShipToFormCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;

/**
 * Director of the dialog: binds OK and Cancel and fills the grid.
 */
public class ManagerMatDetControlEditForShipToFormDirector extends WidgetDirector {

    /**
     * Null if the name lookup finds no child, in which case afterLoading throws
     * NullPointerException.
     */
    private GridObjectWidget gridObjectWidget;

    protected ManagerMatDetControlEditForShipToFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);
        // appNode must be the MainApplet, since the cast is needed to reach the application.
        transformer = new ManagerMatDetControlEditForShipToFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
        // Relies on the form's createUi having stored the grid's name in OBJECT_WIDGET_NAME.
        gridObjectWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerMatDetControlEditForShipToForm.OBJECT_WIDGET_NAME);
    }

    @Override
    public void setupActions() {
        addAction(new ManagerMatDetControlEditForShipToFormCommands.Ok(this));
        // Both actions must be added before getAction fetches them. Close is fetched under
        // "CANCEL", so that must be the key it registers under or the Cancel button gets no
        // action.
        addAction(new ManagerMatDetControlEditForShipToFormCommands.Close(this));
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
    public void afterLoading() throws Exception {
        gridObjectWidget.refresh(new EmptyFilterStub());
    }
}
