/*
 * Drives the distributor permission form. The constructor creates the transformer and finds both
 * widgets by the names the form saved. setupActions adds a save button to the list. afterLoading
 * loads the header and then the list. setupEvents attaches a listener that sends every edited list
 * item to the transformer, so changes build up there before the save command is run.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerMatDetSoldToFormTransformer;
import compass.aurora.client.newui.manager.masterdata.widget.commands.impl.ManagerMatDetSoldToFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import core.aurora.service.log.LoggerContainer;

import jiconfont.icons.FontAwesome;

public class ManagerMatDetSoldToFormDirector extends WidgetDirector{

    private GridObjectWidget headerWidget;
    private GroupGridWidget centerWidget;

    protected ManagerMatDetSoldToFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);

        // Fills the transformer field inherited from WidgetDirector; both the listener and the
        // save command work through it.
        transformer = new ManagerMatDetSoldToFormTransformer(((MainApplet)appNode).getApplication(),paramToTransformer);

        // Relies on ManagerMatDetSoldToForm.createUi having stored these widget names; if it has
        // not, the lookup key is null.
        headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerMatDetSoldToForm.HEADER_WIDGET_NAME);
        centerWidget = (GroupGridWidget) formNode.getChildrens().get(ManagerMatDetSoldToForm.CENTER_WIDGET_NAME);
    }

    public void setupActions(){
        addAction(new ManagerMatDetSoldToFormCommands.SaveChanges(this));

        // "SAVECHANGES" must be the name the SaveChanges command registers under, or getAction
        // will not find it.
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Сохранить", FontAwesome.CHECK, this.getAction("SAVECHANGES")));
    }

    public void destroy() {
    }

    public void stopWidgetsEdition() {
    }

    public void afterLoading() throws Exception {
        // An empty filter stub loads every row into both widgets.
        headerWidget.refresh(new EmptyFilterStub());
        centerWidget.refresh(new EmptyFilterStub());
    }

    @Override
    protected void setupEvents() {
        centerWidget.addWidgetListener(new MatDetItemChangeListener());
    }

    /**
     * Reacts to edits only; the other three callbacks are left empty on purpose so that selections
     * and double-clicks change nothing.
     */
    private class MatDetItemChangeListener implements WidgetListener {

        @Override
        public void onUpdate(WidgetEvent widgetEvent) throws Exception {
            Object param = widgetEvent.getParam();

            LoggerContainer.error("MATDET ITEM WAS CHANGED");
            // Passes the changed object from the event to the transformer under the
            // "PRODUCTGROUPMODEL_MODEL_DS" key, after writing an error-level log line.
            transformer.update("PRODUCTGROUPMODEL_MODEL_DS",param);
        }

        @Override
        public void onSelection(WidgetEvent widgetEvent) throws Exception {

        }

        @Override
        public void onMultipleSelection(WidgetEvent widgetEvent) throws Exception {

        }

        @Override
        public void onDoubleClick(WidgetEvent widgetEvent) throws Exception {

        }
    }

}
