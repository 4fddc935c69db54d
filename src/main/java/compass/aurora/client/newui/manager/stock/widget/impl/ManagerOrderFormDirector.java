/*
 * Controls the order form. The constructor creates a ManagerOrderFormTransformer and takes the
 * header and the grouped report grid from the form by the static names ManagerOrderForm sets.
 * setupActions registers print and Excel export commands and adds a menu button for each to the
 * header widget. afterLoading checks action rights first and then refreshes both widgets.
 */
package compass.aurora.client.newui.manager.stock.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.stock.data.impl.ManagerOrderFormTransformer;
import compass.aurora.client.newui.manager.stock.widget.commands.impl.ManagerOrderFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridReportWidget;

import jiconfont.icons.FontAwesome;

public class ManagerOrderFormDirector extends WidgetDirector
{
    private GridObjectWidget    headerWidget;
    private GroupGridReportWidget centerWidget;

    protected ManagerOrderFormDirector(UiNode paramFormWidget, Object paramToTransformer)
    {
        super(paramFormWidget, paramToTransformer);

        // The transformer is assigned after super returns. The application is obtained by casting
        // appNode to MainApplet, so this director only works under a MainApplet.
        this.transformer = new ManagerOrderFormTransformer(
                ((MainApplet) this.appNode).getApplication(),
                paramToTransformer);

        this.headerWidget = (GridObjectWidget) paramFormWidget.getChildrens().get(ManagerOrderForm.HEADER_WIDGET_NAME);
        // The cast to GroupGridReportWidget must match the widget type that
        // ManagerOrderForm.createUi creates.
        this.centerWidget = (GroupGridReportWidget) paramFormWidget.getChildrens().get(ManagerOrderForm.CENTER_WIDGET_NAME);
    }

    @Override
    public void setupActions()
    {
        addAction(new ManagerOrderFormCommands.Print(this));
        // Each button is bound to the key of the action added just before it, PRINT here and
        // EXPORTTOEXCEL below, so every addAction must come before its getAction.
        this.headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Печать", FontAwesome.CHECK, getAction("PRINT")));

        addAction(new ManagerOrderFormCommands.ExportToExcel(this));
        this.headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Экспорт в Excel", FontAwesome.CHECK, getAction("EXPORTTOEXCEL")));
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
        // The rights are checked before the refreshes, so the action state is settled before any
        // data loads. This director has no selection listener to check them again later.
        checkActionRights();
        this.headerWidget.refresh(new EmptyFilterStub());
        this.centerWidget.refresh(new EmptyFilterStub());
    }
}
