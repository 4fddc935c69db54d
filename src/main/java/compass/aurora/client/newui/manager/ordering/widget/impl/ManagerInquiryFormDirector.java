/*
 * Controls the inquiry screen built by ManagerInquiryForm. The constructor installs a
 * ManagerInquiryFormTransformer and picks the header and item widgets out of the form's children,
 * using the names the form stored in createUi, so the form must already be built. setupActions
 * registers print and Excel-export commands and shows them as menu buttons on the header widget.
 * afterLoading checks action rights and then refreshes both widgets.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.data.impl.ManagerInquiryFormTransformer;
import compass.aurora.client.newui.manager.ordering.widget.commands.impl.ManagerInquiryFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import jiconfont.icons.FontAwesome;

public class ManagerInquiryFormDirector extends WidgetDirector {

    private GridObjectWidget headerWidget;
    private GroupGridWidget centerWidget;

    protected ManagerInquiryFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);
        // appNode is cast to MainApplet to reach the application object the transformer is built
        // with.
        this.transformer = new ManagerInquiryFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
        headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerInquiryForm.HEADER_WIDGET_NAME);
        centerWidget = (GroupGridWidget) formNode.getChildrens().get(ManagerInquiryForm.CENTER_WIDGET_NAME);
    }

    @Override
    public void setupActions() {
        addAction(new ManagerInquiryFormCommands.Print(this));
        // getAction runs right after addAction, so the key lookup finds the command that was just
        // registered; the string must match that command's key.
        headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Печать", FontAwesome.CHECK, getAction("PRINT")));
        addAction(new ManagerInquiryFormCommands.ExportToExcel(this));
        headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Экспорт в Excel", FontAwesome.CHECK, getAction("EXPORTTOEXCEL")));
    }

    @Override
    public void destroy() {

    }

    @Override
    public void stopWidgetsEdition() {

    }

    @Override
    public void afterLoading() throws Exception {
        // Rights are checked once, before the data refresh, because this director has no selection
        // listener that would check them again.
        checkActionRights();
        // The header loads before the items; both get an EmptyFilterStub instead of a real filter.
        headerWidget.refresh(new EmptyFilterStub());
        centerWidget.refresh(new EmptyFilterStub());
    }
}
