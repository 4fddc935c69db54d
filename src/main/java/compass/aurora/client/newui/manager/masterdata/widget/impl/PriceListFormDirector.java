/*
 * Runs the price list form. Before anything loads, beforeLoading shows a modal prefilter dialog,
 * and the value the dialog returns replaces the incoming parameter when loading continues. The
 * constructor finds the header and the item list by the names the form saved. setupActions adds
 * update and export buttons to the list. afterLoading fills both widgets. The header and list
 * listeners are attached but ignore every event.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.masterdata.data.impl.PriceListFormTransformer;
import compass.aurora.client.newui.manager.masterdata.widget.commands.impl.PriceListFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import jiconfont.icons.FontAwesome;

public class PriceListFormDirector extends WidgetDirector {

    private GridObjectWidget headerWidget;
    private GroupGridWidget centerWidget;

    protected PriceListFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);

        transformer = new PriceListFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);

        headerWidget = (GridObjectWidget) formNode.getChildrens().get(PriceListForm.HEADER_WIDGET_NAME);
        centerWidget = (GroupGridWidget) formNode.getChildrens().get(PriceListForm.CENTER_WIDGET_NAME);
    }

    /**
     * Each button is bound through getAction by name, so "UPDATE" and "EXPORT" must match the
     * names the Update and Export commands register under.
     */
    public void setupActions() {
        addAction(new PriceListFormCommands.Update(this));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Обновить", FontAwesome.QUESTION, this.getAction("UPDATE")));

        addAction(new PriceListFormCommands.Export(this));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Экспорт в Excel", FontAwesome.QUESTION, this.getAction("EXPORT")));

    }

    @Override
    protected void setupEvents() {
        // Both listeners have empty callbacks, so edits, selections and double-clicks in either
        // widget trigger nothing.
        headerWidget.addWidgetListener(new HeaderWidgetListener());
        centerWidget.addWidgetListener(new CenterWidgetListener());
    }

    /**
     * All four callbacks are empty.
     */
    private class HeaderWidgetListener implements WidgetListener {

        @Override
        public void onUpdate(WidgetEvent widgetEvent) throws Exception {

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

    /**
     * All four callbacks are empty, so changes in the list are not forwarded to the transformer.
     */
    private class CenterWidgetListener implements WidgetListener {

        @Override
        public void onUpdate(WidgetEvent widgetEvent) throws Exception {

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

    public void destroy() {
    }

    public void stopWidgetsEdition() {
    }

    /**
     * Runs after beforeLoading has accepted the prefilter; both widgets load with an empty filter
     * stub, header first.
     */
    public void afterLoading() throws Exception {
        headerWidget.refresh(new EmptyFilterStub());
        centerWidget.refresh(new EmptyFilterStub());
    }

    @Override
    public boolean beforeLoading(Object param) throws Exception {

        // The dialog is created with this form as its parent and the incoming parameter. createUi
        // and initialize must be called before showModal.
        PriceListPrefilterForm prefilterForm = new PriceListPrefilterForm("Выбор параметров прайс-листа", formNode, param, "");
        prefilterForm.createUi();
        prefilterForm.initialize();
        // showModal waits until the dialog closes and returns its result, or null.
        Object result = prefilterForm.showModal();

        // A non-null result is passed to the superclass instead of the original parameter. A null
        // result returns false without calling the superclass, so the load is stopped.
        if (result != null) {
            return super.beforeLoading(result);
        } else {
            return false;
        }
    }
}
