/*
 * Wires the direct-delivery creation form together. The constructor builds a transformer from the
 * application and the form parameter, then fetches the header, center and bottom widgets from the
 * form's children by the names the form publishes. setupActions registers two history actions and
 * a save action and shows them as menu buttons. setupEvents makes a center selection reload the
 * product data source and recheck action rights, makes a header update reload the header data
 * source, and sends bottom updates to the transformer's dependent-item selection. afterLoading
 * fills all three widgets with an empty filter.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.impl.ManagerDirectDeliveryCreateFormTransformer;
import compass.aurora.client.newui.manager.ordering.directdelivery.widget.commands.impl.ManagerDirectDeliveryCreateFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.CheckedGroupGridWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import core.aurora.client.newui.data.model.DataModel;

import jiconfont.icons.FontAwesome;

public class ManagerDirectDeliveryCreateFormDirector extends WidgetDirector {

    /**
     * The widget references are resolved once in the constructor and then shared by every action,
     * listener and refresh below.
     */
    private GridObjectWidget headerWidget;
    private GridWidget centerWidget;
    private CheckedGroupGridWidget bottomWidget;

    protected ManagerDirectDeliveryCreateFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);
        // This is assigned after super(...) returns, so code run by the superclass constructor
        // cannot see this transformer. Every reload in the listeners goes through it.
        transformer = new ManagerDirectDeliveryCreateFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);

        // Each lookup uses a name constant from ManagerDirectDeliveryCreateForm, so the form must
        // have added its children under those names before this director is built.
        headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerDirectDeliveryCreateForm.HEADER_WIDGET_NAME);
        centerWidget = (GridWidget) formNode.getChildrens().get(ManagerDirectDeliveryCreateForm.CENTER_WIDGET_NAME);
        bottomWidget = (CheckedGroupGridWidget) formNode.getChildrens().get(ManagerDirectDeliveryCreateForm.BOTTOM_WIDGET_NAME);
    }

    @Override
    public void setupActions() {
        // Создаем краткую кнопку "История" для таблицы центрального виджета.
        addAction(new ManagerDirectDeliveryCreateFormCommands.StorageLocationHistory(this));
        // addAction runs first so the action is registered before getAction looks it up by its
        // code string. The string must match the code the StorageLocationHistory command uses.
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("История", FontAwesome.HISTORY, getAction("STORAGELOCATIONHISTORY")));
        // Создаем краткую кнопку "История" для таблицы нижнего виджета.
        addAction(new ManagerDirectDeliveryCreateFormCommands.ProductHistory(this));
        bottomWidget.addMenuButton(UiUtils.createWidgetMenuButton("История", FontAwesome.HISTORY, getAction("PRODUCTHISTORY")));
        // Создаем краткую кнопку "Сохранить" для верхнего виджета.
        addAction(new ManagerDirectDeliveryCreateFormCommands.Save(this, centerWidget));
        headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Сохранить", FontAwesome.FLOPPY_O, getAction("SAVE")));
    }

    @Override
    protected void setupEvents() {
        // Для нижнего виджета
        bottomWidget.addWidgetListener(new BottomWidgetListener());

        // Для центрального виджета
        centerWidget.addWidgetListener(new WidgetListener() {
            @Override
            public void onUpdate(WidgetEvent we) {
                // Событие не используется
            }

            @Override
            public void onSelection(WidgetEvent we) throws Exception {
                // The event parameter, which is the selected center row, becomes the reload
                // parameter for the product data source, so that source follows the current center
                // selection. Rights are rechecked afterwards because the selection changed.
                transformer.reload("PRODUCTMODEL_MODEL_DS", we.getParam());
                checkActionRights();
            }

            @Override
            public void onMultipleSelection(WidgetEvent we) {
                // Событие не используется
            }

            @Override
            public void onDoubleClick(WidgetEvent we) {
                // Событие не используется
            }
        });

        // Для верхнего виджета
        headerWidget.addWidgetListener(new WidgetListener() {
            @Override
            public void onUpdate(WidgetEvent we) throws Exception {
                // Header edits reload the header data source with the event parameter. The other
                // widgets are not refreshed here.
                transformer.reload("DDHEADERMODEL_MODEL_DS", we.getParam());
            }

            @Override
            public void onSelection(WidgetEvent we) {
                // Событие не используется
            }

            @Override
            public void onMultipleSelection(WidgetEvent we) {
                // Событие не используется
            }

            @Override
            public void onDoubleClick(WidgetEvent we) {
                // Событие не используется
            }
        });

    }

    @Override
    public void destroy() {

    }

    @Override
    public void stopWidgetsEdition() {
        // Only the header is told to stop editing; the center and bottom widgets are left alone.
        headerWidget.stopEditing();
    }

    @Override
    public void afterLoading() throws Exception {
        // Refresh order is header, then bottom, then center, each with an empty filter.
        headerWidget.refresh(new EmptyFilterStub());
        bottomWidget.refresh(new EmptyFilterStub());
        centerWidget.refresh(new EmptyFilterStub());

    }

    /**
     * Only updates of the bottom grid are handled. The event parameter is cast to DataModel, so
     * any other parameter type fails with ClassCastException.
     */
    private class BottomWidgetListener implements WidgetListener {

        @Override
        public void onUpdate(WidgetEvent we) throws Exception {
            // selectDependentItems reports whether it changed anything. The grid is told its table
            // changed only when it returns true, which avoids a repaint when nothing moved.
            if (((ManagerDirectDeliveryCreateFormTransformer) transformer).selectDependentItems((DataModel) we.getParam())) {
                bottomWidget.fireTableChanged();
            }
        }

        @Override
        public void onSelection(WidgetEvent we) throws Exception {
            // Событие не используется
        }

        @Override
        public void onMultipleSelection(WidgetEvent we) throws Exception {
            // Событие не используется
        }

        @Override
        public void onDoubleClick(WidgetEvent we) throws Exception {
            // Событие не используется
        }

    }

}
