/*
 * Runs the ship-to permission form. It looks up the header grid and the grouped list by the names
 * the form stored, then gives the list a save button. It fills both widgets when loading finishes.
 * It listens for edits in the list and passes each changed item to the transformer, which
 * therefore collects pending edits until the save command runs.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerMatDetShipToFormTransformer;
import compass.aurora.client.newui.manager.masterdata.widget.commands.impl.ManagerMatDetShipToFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import core.aurora.service.log.LoggerContainer;

import jiconfont.icons.FontAwesome;

public class ManagerMatDetShipToFormDirector extends WidgetDirector{

    private GridObjectWidget headerWidget;
    private GroupGridWidget centerWidget;

    protected ManagerMatDetShipToFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);

        // The transformer is assigned to the field inherited from WidgetDirector, which the
        // listener below also uses.
        transformer = new ManagerMatDetShipToFormTransformer(((MainApplet)appNode).getApplication(),paramToTransformer);

        // The lookups depend on ManagerMatDetShipToForm.createUi having already stored both widget
        // names.
        headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerMatDetShipToForm.HEADER_WIDGET_NAME);
        centerWidget = (GroupGridWidget) formNode.getChildrens().get(ManagerMatDetShipToForm.CENTER_WIDGET_NAME);
    }

    public void setupActions(){
        addAction(new ManagerMatDetShipToFormCommands.SaveChanges(this));

        // The menu button is bound to the action fetched under "SAVECHANGES", so this name has to
        // match the SaveChanges command's name.
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Сохранить", FontAwesome.CHECK, this.getAction("SAVECHANGES")));
    }

    public void destroy() {
    }

    public void stopWidgetsEdition() {
    }

    public void afterLoading() throws Exception {
        // Both widgets load without filtering through an empty filter stub, header first and then
        // the list.
        headerWidget.refresh(new EmptyFilterStub());
        centerWidget.refresh(new EmptyFilterStub());
    }

    @Override
    protected void setupEvents() {
        centerWidget.addWidgetListener(new MatDetItemChangeListener());
    }

    /**
     * Only onUpdate does any work; selection and double-click events are ignored.
     */
    private class MatDetItemChangeListener implements WidgetListener {

        @Override
        public void onUpdate(WidgetEvent widgetEvent) throws Exception {
            Object param = widgetEvent.getParam();

            LoggerContainer.error("MATDET ITEM WAS CHANGED");
            // Forwards the event's parameter, presumably the changed row, to the transformer under
            // the "PRODUCTGROUPMODEL_MODEL_DS" key, after logging the change at error level.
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
