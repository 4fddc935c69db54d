/*
 * Controls the report form. The constructor creates a ManagerSocratReportFormTransformer and takes
 * the header and grouped grid from the form through the static names that
 * ManagerSocratReportForm.createUi sets. setupActions adds print and Excel export commands, each
 * with a header menu button. afterLoading refreshes both widgets. Unlike the order director, this
 * one never calls checkActionRights itself.
 */
package compass.aurora.client.newui.manager.stock.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.stock.data.impl.ManagerSocratReportFormTransformer;
import compass.aurora.client.newui.manager.stock.widget.commands.impl.ManagerSocratReportFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import jiconfont.icons.FontAwesome;

public class ManagerSocratReportFormDirector extends WidgetDirector
{
    private GridObjectWidget headerWidget;
    private GroupGridWidget       centerWidget;


    protected ManagerSocratReportFormDirector(UiNode paramFormWidget, Object paramToTransformer)
    {
        super(paramFormWidget, paramToTransformer);
        this.transformer = new ManagerSocratReportFormTransformer(((MainApplet) this.appNode).getApplication(), paramToTransformer);

        // Both lookups depend on the form's static name fields being set, so the form's createUi
        // must have run first.
        this.headerWidget = (GridObjectWidget) paramFormWidget.getChildrens().get(ManagerSocratReportForm.HEADER_WIDGET_NAME);
        // The cast must match the GroupGridWidget type that ManagerSocratReportForm creates.
        this.centerWidget = (GroupGridWidget) paramFormWidget.getChildrens().get(ManagerSocratReportForm.CENTER_WIDGET_NAME);
    }

    @Override
    public void setupActions()
    {
        addAction(new ManagerSocratReportFormCommands.Print(this));
        // The button is bound to the action registered under "PRINT" by the line above. The export
        // button below follows the same order with "EXPORTTOEXCEL".
        this.headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Печать", FontAwesome.CHECK, getAction("PRINT")));

        addAction(new ManagerSocratReportFormCommands.ExportToExcel(this));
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
        // Each widget is refreshed with its own new EmptyFilterStub, the header first.
        this.headerWidget.refresh(new EmptyFilterStub());
        this.centerWidget.refresh(new EmptyFilterStub());
    }
}
