/*
 * Drives the in-transit form. It builds a ManagerInTransitFormTransformer for the application,
 * looks up the header and order-list widgets by the names the form published, and puts Print and
 * Export buttons on the header's menu. After loading, and again whenever the header reports an
 * update, both grids are refreshed: the header first, then the order list with an empty filter, so
 * the list reloads only after the header has taken its new parameter.
 */
package compass.aurora.client.newui.manager.reporting.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.reporting.data.impl.ManagerInTransitFormTransformer;
import compass.aurora.client.newui.manager.reporting.widget.commands.impl.ManagerInTransitFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;
import compass.aurora.client.service.Glossary;

import jiconfont.icons.FontAwesome;

public class ManagerInTransitFormDirector extends WidgetDirector {

    private GridObjectWidget headerWidget;
    private GroupGridWidget centerWidget;


    protected ManagerInTransitFormDirector(UiNode formNode, Object paramToTransformer) {

        super(formNode, paramToTransformer);

        // appNode is read only after super(...) has returned, and is cast to MainApplet to reach
        // the application given to the transformer.
        transformer = new ManagerInTransitFormTransformer(((MainApplet)appNode).getApplication(), paramToTransformer);

        // The casts assume the children under these names are the types built in
        // ManagerInTransitForm.createUi; any other type fails here with ClassCastException.
        headerWidget = (GridObjectWidget)formNode.getChildrens().get(ManagerInTransitForm.HEADER_WIDGET_NAME);
        centerWidget = (GroupGridWidget)formNode.getChildrens().get(ManagerInTransitForm.CENTER_WIDGET_NAME);
    }


    public void setupActions() {

        // Each command is added before getAction looks it up by key, so its button gets the
        // registered action; both buttons go on the header's menu.
        addAction(new ManagerInTransitFormCommands.Print(this));
        headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.print"), FontAwesome.PRINT,
                                  getAction("PRINT")));

        addAction(new ManagerInTransitFormCommands.Export(this));
        headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.export"), FontAwesome.FILE_EXCEL_O, getAction("EXPORT")));

    }

    protected void setupEvents() {

        // No listener is attached to the order list, so it reloads only through afterLoading and
        // this header listener.
        headerWidget.addWidgetListener(new HeaderWidgetListener());

    }


    public void destroy() {

    }

    public void stopWidgetsEdition() {

    }


    public void afterLoading() throws Exception {

        // Both grids start with an empty filter, and the header is refreshed before the order
        // list.
        headerWidget.refresh(new EmptyFilterStub());
        centerWidget.refresh(new EmptyFilterStub());

    }


    /**
     * Only onUpdate does anything; selection, multiple selection and double click are ignored.
     */
    private class HeaderWidgetListener implements WidgetListener {
        @Override public void onUpdate(WidgetEvent event) throws Exception {
            // the arrival date chosen in the header goes to the transformer first
            headerWidget.noRebuild();
            headerWidget.refresh(event.getParam());
            // The order list gets an empty filter here, not the event's parameter.
            centerWidget.refresh(new EmptyFilterStub());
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
    }

}
