/*
 * Connects the STA report form to a ManagerSTAReportFormTransformer and fetches the form's header
 * and parameter grid by their published names. It adds Refresh and Save buttons to the parameter
 * grid's menu. afterLoading fills both grids with an empty filter, header first. No widget
 * listener is attached, so nothing here reacts to edits or selection.
 */
package compass.aurora.client.newui.manager.reporting.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.reporting.data.impl.ManagerSTAReportFormTransformer;
import compass.aurora.client.newui.manager.reporting.widget.commands.impl.ManagerSTAReportFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import jiconfont.icons.FontAwesome;

public class ManagerSTAReportFormDirector extends WidgetDirector {

    private GridObjectWidget headerWidget;
    private GridWidget centerWidget;


    protected ManagerSTAReportFormDirector(UiNode formNode, Object paramToTransformer) {

        super(formNode, paramToTransformer);

        // appNode is cast to MainApplet to get the application for the transformer, and the
        // director's parameter is passed on as well.
        transformer = new ManagerSTAReportFormTransformer(((MainApplet)appNode).getApplication(), paramToTransformer);

        headerWidget = (GridObjectWidget)formNode.getChildrens().get(ManagerSTAReportForm.HEADER_WIDGET_NAME);
        // Each cast has to match the type built in ManagerSTAReportForm.createUi, or a
        // ClassCastException is thrown here.
        centerWidget = (GridWidget)formNode.getChildrens().get(ManagerSTAReportForm.CENTER_WIDGET_NAME);
    }


    public void setupActions() {

        // Each command is added before getAction looks it up by key; both buttons go on the
        // parameter grid, not the header.
        addAction(new ManagerSTAReportFormCommands.Refresh(this));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.refresh"), FontAwesome.REFRESH,
                                   getAction("REFRESH")));

        addAction(new ManagerSTAReportFormCommands.Save(this));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.save"), FontAwesome.FLOPPY_O,
                                    getAction("SAVE")));

    }

    public void destroy() {

    }

    public void stopWidgetsEdition() {

    }


    public void afterLoading() throws Exception {

        // The header loads before the parameter grid, and both get an empty filter.
        headerWidget.refresh(new EmptyFilterStub());
        centerWidget.refresh(new EmptyFilterStub());
    }

}
