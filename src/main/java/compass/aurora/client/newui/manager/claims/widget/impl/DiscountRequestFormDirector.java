/*
 * Connects the discount-request form to a DiscountRequestFormTransformer. The constructor
 * retrieves the request-information, request-reasons and item widgets by the static names
 * DiscountRequestForm sets. The signatures widget is not retrieved. The only action is a print
 * button on the request-information header. afterLoading refreshes the three retrieved widgets in
 * order.
 */
package compass.aurora.client.newui.manager.claims.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.claims.data.impl.DiscountRequestFormTransformer;
import compass.aurora.client.newui.manager.claims.widget.commands.impl.DiscountRequestFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import jiconfont.icons.FontAwesome;

public class DiscountRequestFormDirector extends WidgetDirector {

    private GridObjectWidget headerWidget;

    private GridObjectWidget headerRequestReasonsWidget;

    private GroupGridWidget centerWidget;

    protected DiscountRequestFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);
        // The transformer receives the application from appNode, cast to MainApplet, along with
        // the parameter the form handed over.
        transformer = new DiscountRequestFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);

        headerWidget = (GridObjectWidget) formNode.getChildrens().get(DiscountRequestForm.HEADER_WIDGET_NAME);
        // Each get uses a static name filled in by DiscountRequestForm.createUi. If that method
        // has not run, the key is null and the field stays null.
        headerRequestReasonsWidget = (GridObjectWidget) formNode.getChildrens()
                .get(DiscountRequestForm.HEADER_REQUEST_REASONS_WIDGET_NAME);
        centerWidget = (GroupGridWidget) formNode.getChildrens().get(DiscountRequestForm.CENTER_WIDGET_NAME);
    }

    @Override
    public void setupActions() {
        addAction(new DiscountRequestFormCommands.Print(this));
        // Found by the literal key "PRINT", which must match the name of the Print command
        // registered on the line above.
        headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Печать", FontAwesome.CHECK,
                getAction("PRINT")));
    }

    @Override
    public void destroy() {
    }

    @Override
    public void stopWidgetsEdition() {
    }

    @Override
    public void afterLoading() throws Exception {
        // The two header widgets are refreshed before the item grid, each with a fresh
        // EmptyFilterStub.
        headerWidget.refresh(new EmptyFilterStub());
        headerRequestReasonsWidget.refresh(new EmptyFilterStub());
        centerWidget.refresh(new EmptyFilterStub());
    }


}
