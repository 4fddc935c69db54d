/*
 * Drives the price reprocessing form: it registers Refresh and Save toolbar actions on the grid
 * and forwards each selection event's parameter to the transformer as an update of
 * "PRICEREPROCESSINGMODEL_MODEL_DS". After loading it refreshes the grid and marks the
 * transformer's data as changed. No prefilter dialog comes before loading. The grid is found under
 * PriceReprocessingForm.CENTER_WIDGET_NAME, so the form's createUi must run first.
 */
package compass.aurora.client.newui.manager.monitoring.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.monitoring.data.impl.PriceReprocessingFormTransformer;
import compass.aurora.client.newui.manager.monitoring.widget.commands.impl.PriceReprocessingFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridWidget;

import jiconfont.icons.FontAwesome;

public class PriceReprocessingFormDirector extends WidgetDirector {

    private GridWidget centerWidget;

    protected PriceReprocessingFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);

        // The cast requires appNode to be a MainApplet. The transformer created here is the one
        // the selection listener and afterLoading use.
        transformer = new PriceReprocessingFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);

        centerWidget = (GridWidget) formNode.getChildrens().get(PriceReprocessingForm.CENTER_WIDGET_NAME);
    }

    @Override
    public void setupActions() {
        //Обновить
        addAction(new PriceReprocessingFormCommands.Refresh(this));
        // Each button fetches by key the action registered on the line just above it, so addAction
        // must stay first.
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Обновить", FontAwesome.REFRESH, getAction("REFRESH")));

        //Сохранить
        addAction(new PriceReprocessingFormCommands.Save(this));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Сохранить", FontAwesome.FLOPPY_O, getAction("SAVE")));
    }

    @Override
    protected void setupEvents() {

        centerWidget.addWidgetListener(new WidgetListener() {
            @Override
            public void onUpdate(WidgetEvent event) throws Exception {
            }

            @Override
            public void onSelection(WidgetEvent event) throws Exception {
                // Selection feeds the event parameter into the transformer under the same
                // descriptor name the form built the grid with, so the two names must stay equal.
                transformer.update("PRICEREPROCESSINGMODEL_MODEL_DS", event.getParam());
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
    public void afterLoading() throws Exception {
        // After the grid reloads with an EmptyFilterStub, the transformer is flagged as changed.
        // The cast requires the transformer assigned in the constructor to be an
        // AbstractTransformer.
        centerWidget.refresh(new EmptyFilterStub());
        ((AbstractTransformer)transformer).setDataChanged(true);
    }
}
