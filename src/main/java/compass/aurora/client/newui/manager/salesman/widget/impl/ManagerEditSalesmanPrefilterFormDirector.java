/*
 * Wires the salesman prefilter dialog to a ManagerEditSalesmanPrefilterFormTransformer and to its
 * save and cancel actions. The constructor creates the transformer and finds the object grid by
 * the name the form published. setupActions binds the Ok and Close commands to the dialog's OK and
 * CANCEL buttons by action code. After loading, the grid is filled with an empty filter. The grid
 * listener is attached but all of its handlers are empty, so selections and edits trigger nothing
 * here.
 */
package compass.aurora.client.newui.manager.salesman.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.salesman.data.impl.ManagerEditSalesmanPrefilterFormTransformer;
import compass.aurora.client.newui.manager.salesman.widget.commands.impl.ManagerEditSalesmanPrefilterFormCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;

public class ManagerEditSalesmanPrefilterFormDirector extends WidgetDirector {
    
    private GridObjectWidget gridObjectWidget;
    
    protected ManagerEditSalesmanPrefilterFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);        
        // The transformer is built from the applet's application and the same parameter the form
        // received, so appNode must be a MainApplet.
        this.transformer = new ManagerEditSalesmanPrefilterFormTransformer(((MainApplet)appNode).getApplication(), paramToTransformer);
        // This depends on the form's createUi having set OBJECT_WIDGET_NAME; otherwise the lookup
        // finds no grid and gridObjectWidget is null.
        this.gridObjectWidget = (GridObjectWidget)formNode.getChildrens().get(ManagerEditSalesmanPrefilterForm.OBJECT_WIDGET_NAME);
    }

    @Override
    public void setupActions() {
        addAction(new ManagerEditSalesmanPrefilterFormCommands.Ok(this));
        addAction(new ManagerEditSalesmanPrefilterFormCommands.Close(this));
        ((AbstractForm)formNode).bindActionToButton(PrefilterDialogForm.OK_BUTTON_NAME, getAction("OK"));
        ((AbstractForm)formNode).bindActionToButton(PrefilterDialogForm.CANCEL_BUTTON_NAME, getAction("CANCEL"));
    }

    @Override
    protected void setupEvents() {
        gridObjectWidget.addWidgetListener(new GridObjectWidgetListener());        
    }

    @Override
    public void destroy() {
    }

    @Override
    public void stopWidgetsEdition() {
    }

    @Override
    public void afterLoading() throws Exception {
        // The empty filter loads the grid's data once the dialog has finished loading.
        this.gridObjectWidget.refresh(new EmptyFilterStub());
    }

    /**
     * Each handler is left empty, so this listener currently reacts to no grid event.
     */
    private class GridObjectWidgetListener implements WidgetListener {

        @Override
        public void onUpdate(WidgetEvent event) throws Exception {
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
