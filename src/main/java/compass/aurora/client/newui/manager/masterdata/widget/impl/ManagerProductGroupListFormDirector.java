/*
 * Loads the product group grid of ManagerProductGroupListForm without filtering. It defines no
 * actions or listeners of its own, so the grid is read-only as far as this director is concerned.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerProductGroupListFormTransformer;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridWidget;

public class ManagerProductGroupListFormDirector extends WidgetDirector{
    private GridWidget centerWidget;

    protected ManagerProductGroupListFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);

        transformer = new ManagerProductGroupListFormTransformer(((MainApplet)appNode).getApplication(),paramToTransformer);

        // Finds the grid by the name the form saved during createUi, so the form's UI must exist
        // first.
        centerWidget = (GridWidget) formNode.getChildrens().get(ManagerProductGroupListForm.CENTER_WIDGET_NAME);
    }

    public void destroy() {

    }


    public void stopWidgetsEdition() {

    }


    /**
     * An empty filter stub loads all product groups.
     */
    public void afterLoading() throws Exception {
        centerWidget.refresh(new EmptyFilterStub());
    }
}
