/*
 * Runs the archive quota form. The constructor installs a ManagerArchiveQuotaFormTransformer and
 * finds the grid through ManagerArchiveQuotaForm.CENTER_WIDGET_NAME, which that form's createUi
 * must already have set. setupActions adds refresh and Excel export commands as menu buttons on
 * the grid, and afterLoading fills it once. There is no delete action and no grid listener here,
 * so action rights are not rechecked on selection.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.data.impl.ManagerArchiveQuotaFormTransformer;
import compass.aurora.client.newui.manager.ordering.widget.commands.impl.ManagerArchiveQuotaFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import jiconfont.icons.FontAwesome;

public class ManagerArchiveQuotaFormDirector extends WidgetDirector
{

    private GroupGridWidget centerWidget;

    @SuppressWarnings("unchecked")
    protected ManagerArchiveQuotaFormDirector(UiNode formNode, Object paramToTransformer)
    {
        super(formNode, paramToTransformer);
        // The cast to MainApplet supplies the application object; it throws if appNode is any
        // other node type.
        this.transformer = new ManagerArchiveQuotaFormTransformer(((MainApplet)appNode).getApplication(), paramToTransformer);
        // The result is null if CENTER_WIDGET_NAME is unset or names no child, and setupActions
        // would then fail on centerWidget.
        centerWidget = (GroupGridWidget)formNode.getChildrens().get(ManagerArchiveQuotaForm.CENTER_WIDGET_NAME);
    }

    @Override
    public void setupActions()
    {
        // The refresh command gets the grid so it can reload it; export receives only the
        // director.
        addAction(new ManagerArchiveQuotaFormCommands.UpdateCenterWidget(this, centerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Обновить", FontAwesome.REFRESH, getAction("UPDATECENTERWIDGET")));
        addAction(new ManagerArchiveQuotaFormCommands.ExportToExcel(this));
        // The key passed to getAction has to match the one ExportToExcel registers under, or the
        // button gets no action.
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Экспорт в Excel", FontAwesome.FILE_EXCEL_O, getAction("EXPORTTOEXCEL")));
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
        // The one initial load refreshes the grid with a fresh EmptyFilterStub as its filter.
        centerWidget.refresh(new EmptyFilterStub());
    }

}
