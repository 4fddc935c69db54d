/*
 * Connects the damage-sorting form to a DamageSortingListFormTransformer. The constructor finds
 * the header and item widgets by the static names the form set in createUi. The only action it
 * adds is a print button on the header widget. afterLoading refreshes both widgets.
 */
package compass.aurora.client.newui.manager.claims.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.claims.data.impl.DamageSortingListFormTransformer;
import compass.aurora.client.newui.manager.claims.widget.commands.impl.DamageSortingListFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import jiconfont.icons.FontAwesome;

public class DamageSortingListFormDirector extends WidgetDirector {
    private GridObjectWidget headerWidget;
    private GroupGridWidget centerWidget;

    protected DamageSortingListFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);
        transformer = new DamageSortingListFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);

        // Both lookups depend on the form's createUi having already stored the names. A missing
        // entry leaves the field null, and setupActions or afterLoading then fail on it.
        headerWidget = (GridObjectWidget) formNode.getChildrens().get(DamageSortingListForm.HEADER_WIDGET_NAME);
        centerWidget = (GroupGridWidget) formNode.getChildrens().get(DamageSortingListForm.CENTER_WIDGET_NAME);
    }

    @Override
    public void setupActions() {
        addAction(new DamageSortingListFormCommands.Print(this));
        // The action is looked up by the literal key "PRINT", so the Print command added just
        // before must register under that name.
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
        // The header is refreshed before the item grid. Each refresh gets its own EmptyFilterStub.
        headerWidget.refresh(new EmptyFilterStub());
        centerWidget.refresh(new EmptyFilterStub());
    }


}
