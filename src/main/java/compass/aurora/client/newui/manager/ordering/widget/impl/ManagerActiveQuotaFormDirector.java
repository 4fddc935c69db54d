/*
 * Runs the active quota form. The constructor installs a ManagerActiveQuotaFormTransformer and
 * finds the form's grouped grid by the static name ManagerActiveQuotaForm publishes, so that
 * form's createUi must have run first. setupActions registers refresh, delete and Excel export
 * commands, each shown as a menu button on that grid. setupEvents makes every grid update,
 * selection and multiple selection re-run checkActionRights. afterLoading fills the grid once.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.data.impl.ManagerActiveQuotaFormTransformer;
import compass.aurora.client.newui.manager.ordering.widget.commands.impl.ManagerQuotaFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import jiconfont.icons.FontAwesome;

public class ManagerActiveQuotaFormDirector extends WidgetDirector
{

    private GroupGridWidget centerWidget;

    @SuppressWarnings("unchecked")
    protected ManagerActiveQuotaFormDirector(UiNode formNode, Object paramToTransformer)
    {
        super(formNode, paramToTransformer);
        // appNode is cast to MainApplet to reach the application object the transformer is built
        // with; any other node type makes this cast throw ClassCastException.
        this.transformer = new ManagerActiveQuotaFormTransformer(((MainApplet)appNode).getApplication(), paramToTransformer);
        // The grid is looked up among the form's children by the name the form stored; if
        // CENTER_WIDGET_NAME is still null or names no child, centerWidget is left null and the
        // calls in setupActions fail on it.
        centerWidget = (GroupGridWidget)formNode.getChildrens().get(ManagerActiveQuotaForm.CENTER_WIDGET_NAME);
    }

    @Override
    public void setupActions()
    {
        // Each button takes its action by key right after that action is added, so every key
        // passed to getAction has to be the one its command registers under.
        addAction(new ManagerQuotaFormCommands.UpdateCenterWidget(this, centerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Обновить", FontAwesome.REFRESH, getAction("UPDATECENTERWIDGET")));
        addAction(new ManagerQuotaFormCommands.Delete(this, centerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Удалить", FontAwesome.TIMES, getAction("DELETE")));
        addAction(new ManagerQuotaFormCommands.ExportToExcel(this));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Экспорт в Excel", FontAwesome.FILE_EXCEL_O, getAction("EXPORT_TO_EXCEL")));
    }

    @Override
    public void setupEvents()
    {
        centerWidget.addWidgetListener(new WidgetListener()
        {

            @Override
            public void onUpdate(WidgetEvent e) throws Exception
            {
                // Action rights are recomputed after every refresh of the grid, so they follow the
                // rows it now holds.
                checkActionRights();
            }

            @Override
            public void onSelection(WidgetEvent e) throws Exception
            {
                // A single-row selection change also rechecks rights, since the current row
                // decides which actions apply.
                checkActionRights();
            }

            @Override
            public void onMultipleSelection(WidgetEvent e) throws Exception
            {
                checkActionRights();
            }

            @Override
            public void onDoubleClick(WidgetEvent e)
            {
            }
        });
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
        // The first load refreshes the grid with a new EmptyFilterStub as its filter; the listener
        // above then rechecks rights on the resulting update.
        centerWidget.refresh(new EmptyFilterStub());
    }

}
