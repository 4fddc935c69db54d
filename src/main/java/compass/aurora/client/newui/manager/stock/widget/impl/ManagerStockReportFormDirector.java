/*
 * Directs the stock-report form. It builds the report transformer and resolves the header, center
 * and south widgets by the static names the form published. It attaches three commands to the
 * header menu: invoices and orders, print, and export. After loading, it refreshes all three
 * widgets with an empty filter.
 */
package compass.aurora.client.newui.manager.stock.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.stock.data.impl.ManagerStockReportFormTransformer;
import compass.aurora.client.newui.manager.stock.widget.commands.impl.ManagerStockReportFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;
import compass.aurora.client.service.Glossary;

import jiconfont.icons.FontAwesome;

public class ManagerStockReportFormDirector extends WidgetDirector {

    private GridObjectWidget headerWidget;
    private GroupGridWidget centerWidget;
    private GridObjectWidget southWidget;

    @Override
    public void destroy() {

    }

    @Override
    public void stopWidgetsEdition() {

    }

    protected ManagerStockReportFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);
        // The application comes from appNode cast to MainApplet, and the transformer gets the
        // director's parameter.
        transformer = new ManagerStockReportFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
        // All three lookups depend on ManagerStockReportForm.createUi having run, because it sets
        // the static names.
        headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerStockReportForm.HEADER_WIDGET_NAME);
        centerWidget = (GroupGridWidget) formNode.getChildrens().get(ManagerStockReportForm.CENTER_WIDGET_NAME);
        southWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerStockReportForm.SOUTH_WIDGET_NAME);
    }

    @Override
    public void setupActions() {
        // Each command is added before its button so getAction can find it under
        // INVOICESANDORDERS, PRINT and EXPORTTOEXCEL.
        addAction(new ManagerStockReportFormCommands.InvoicesAndOrders(this));
        headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.invoices_orders"), FontAwesome.CHECK, getAction("INVOICESANDORDERS")));

        addAction(new ManagerStockReportFormCommands.Print(this));
        headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.print"), FontAwesome.CHECK, getAction("PRINT")));

        addAction(new ManagerStockReportFormCommands.ExportToExcel(this));
        headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.export"), FontAwesome.CHECK, getAction("EXPORTTOEXCEL")));
    }

    @Override
    public void afterLoading() throws Exception {
        // All three widgets are refreshed in layout order, each with an empty filter; no failure
        // check is made here.
        headerWidget.refresh(new EmptyFilterStub());
        centerWidget.refresh(new EmptyFilterStub());
        southWidget.refresh(new EmptyFilterStub());
    }
}
