/*
 * Drives the prefilter dialog: it binds the OK and Cancel buttons to commands and reloads the
 * object grid whenever the grid reports an update. It also saves both widgets' state through the
 * forms parameters storage. saveFiltering writes the grid and the tree under two fixed keys, and
 * afterLoading reads them back under the same keys. The widgets are looked up by the names
 * IDOCMonitoringPrefilterForm publishes in createUi, so that method must run before this director
 * is built.
 */
package compass.aurora.client.newui.manager.monitoring.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.monitoring.data.impl.IDOCMonitoringPrefilterFormTransformer;
import compass.aurora.client.newui.manager.monitoring.widget.commands.impl.IDOCMonitoringPrefilterFormCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.FormsParametersStorage;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;
import compass.aurora.client.newui.widget.impl.TreeWidget;

public class IDOCMonitoringPrefilterFormDirector extends WidgetDirector {

    private GridObjectWidget gridObjectWidget;
    private TreeWidget treeWidget;

    protected IDOCMonitoringPrefilterFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);

        // The cast requires appNode to be a MainApplet.
        transformer = new IDOCMonitoringPrefilterFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);

        // Either lookup gives null if the matching static name was not set from this form's
        // createUi.
        gridObjectWidget = (GridObjectWidget) formNode.getChildrens().get(IDOCMonitoringPrefilterForm.OBJECT_WIDGET_NAME);
        treeWidget = (TreeWidget) formNode.getChildrens().get(IDOCMonitoringPrefilterForm.TREE_WIDGET_NAME);
    }

    @Override
    public void setupActions() {

        // The Ok command is given the tree widget, not the object grid.
        addAction(new IDOCMonitoringPrefilterFormCommands.Ok(this, treeWidget));
        // Both actions must be registered before the two bindActionToButton calls below fetch them
        // by the keys "OK" and "CANCEL".
        addAction(new IDOCMonitoringPrefilterFormCommands.Close(this));

        ((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.OK_BUTTON_NAME, getAction("OK"));
        ((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.CANCEL_BUTTON_NAME, getAction("CANCEL"));

    }

    @Override
    public void setupEvents() {

        gridObjectWidget.addWidgetListener(new WidgetListener() {
            @Override
            public void onUpdate(WidgetEvent event) throws Exception {
                // The event's own parameter is passed straight to refresh, so the grid reloads
                // with whatever value the update carried. The other events are ignored.
                gridObjectWidget.refresh(event.getParam());
            }

            @Override
            public void onSelection(WidgetEvent event) throws Exception {
            }

            @Override
            public void onMultipleSelection(WidgetEvent event) throws Exception {
            }

            @Override
            public void onDoubleClick(WidgetEvent event) throws Exception {
            }
        });
    }

    @Override
    public void destroy() {

    }

    @Override
    public void stopWidgetsEdition() {

    }

    @Override
    public void saveFiltering() {
        FormsParametersStorage storage = getFormsParametersStorageDelegate();

        // These two keys must match those in afterLoading exactly, or the saved state is never
        // read back.
        storage.putWidgetData("IDOCS_LIST_GRID_OBJECT_PREFILTER_MODEL", gridObjectWidget);
        storage.putWidgetData("IDOCS_LIST_TREE_PREFILTER_MODEL", treeWidget);
    }

    @Override
    public void afterLoading() throws Exception {
        // Restoration runs after the base load, so stored grid and tree data are applied on top of
        // what loading produced.
        FormsParametersStorage storage = getFormsParametersStorageDelegate();

        storage.loadWidgetData("IDOCS_LIST_GRID_OBJECT_PREFILTER_MODEL", gridObjectWidget, true);
        storage.loadWidgetData("IDOCS_LIST_TREE_PREFILTER_MODEL", treeWidget, true);
    }
}
