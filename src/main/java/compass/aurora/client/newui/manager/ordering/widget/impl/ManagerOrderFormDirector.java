/*
 * Controls the order screen built by ManagerOrderForm. The constructor installs a
 * ManagerOrderFormTransformer and looks up the header and item widgets by the names the form
 * stored during createUi. setupActions registers print and Excel-export commands and shows them as
 * menu buttons on the header widget. afterLoading checks action rights once and then refreshes the
 * header before the item grid.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.data.impl.ManagerOrderFormTransformer;
import compass.aurora.client.newui.manager.ordering.widget.commands.impl.ManagerOrderFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridReportWidget;

import jiconfont.icons.FontAwesome;

public class ManagerOrderFormDirector extends WidgetDirector {

    private GridObjectWidget headerWidget;
    private GroupGridReportWidget centerWidget;

    protected ManagerOrderFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);
        // appNode is cast to MainApplet to get the application object the transformer is built
        // with.
        this.transformer = new ManagerOrderFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
        headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerOrderForm.HEADER_WIDGET_NAME);
        centerWidget = (GroupGridReportWidget) formNode.getChildrens().get(ManagerOrderForm.CENTER_WIDGET_NAME);
    }

    @Override
    public void setupActions() {
        addAction(new ManagerOrderFormCommands.Print(this));
        // The lookup follows addAction, so the key "PRINT" resolves to the command registered just
        // before it.
        headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Печать", FontAwesome.CHECK, getAction("PRINT")));
        addAction(new ManagerOrderFormCommands.ExportToExcel(this));
        headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Экспорт в Excel", FontAwesome.CHECK, getAction("EXPORTTOEXCEL")));
    }

    @Override
    public void destroy() {

    }

    @Override
    public void stopWidgetsEdition() {

    }

    @Override
    public void afterLoading() throws Exception {
        // There is no selection listener here, so this is the only place this director checks
        // rights.
        checkActionRights();
        // Both widgets are refreshed with an EmptyFilterStub, header first.
        headerWidget.refresh(new EmptyFilterStub());
        centerWidget.refresh(new EmptyFilterStub());
    }
}
