/*
 * Builds the STA report screen: a client-info header grid at the top and an editable-style grid of
 * loading-plan parameters below it, with cell selection and validation set up while the form is
 * built. Each widget is registered as a child node, and its name is stored in a static field for
 * ManagerSTAReportFormDirector to look it up. Because of that lookup, createUi has to run before
 * makeDirector builds the director.
 */
package compass.aurora.client.newui.manager.reporting.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.reporting.data.model.ReportingModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import java.awt.BorderLayout;

public class ManagerSTAReportForm extends GenericForm {

    private GridObjectWidget headerWidget;
    /**
     * Static and shared by all instances of this form, it holds the name from the latest createUi.
     */
    public static String HEADER_WIDGET_NAME;
    private GridWidget centerWidget;
    public static String CENTER_WIDGET_NAME;

    public ManagerSTAReportForm(String formName, UiNode parent, Object param, String rootLevelName) {

        super(formName, parent, param, rootLevelName);

    }


    public void createUi() throws Exception {

        headerWidget = new GridObjectWidget(Glossary.get("glossary.widget.manager_sta_report_client_info"), this, ReportingModelDescriptorsFactory.createTableDescriptor("STADISTRIBUTORMODEL_MODEL_DS"), true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
        headerWidget.enableHeader(true);
        addChildNode(headerWidget);
        HEADER_WIDGET_NAME = headerWidget.getNodeName();

        centerWidget = new GridWidget(Glossary.get("glossary.widget.manager_sta_report_loading_plan_parameters"), this, ReportingModelDescriptorsFactory.createTableDescriptor("STAROWMODEL_MODEL_DS"), true, false, new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
        // The widget is passed as the key listener to remove, so any key handling the widget
        // itself put on its grid is taken off.
        centerWidget.getGrid().removeKeyListener(centerWidget);
        // Turns on selection of single cells in the grid.
        centerWidget.getGrid().setCellSelectionEnabled(true);
        // Enabled at build time, before any data is loaded, unlike the push-events form, which
        // does this after its first refresh.
        centerWidget.enableValidation();
        centerWidget.enableHeader(true);
        addChildNode(centerWidget);
        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        // The header goes NORTH at its preferred height, and the parameter grid goes CENTER and
        // fills the rest.
        getContentPanel().setLayout(new BorderLayout());
        getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
        getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

        // Set last, so it is reached only if every widget was built, registered and placed.
        isUiCreated = true;
    }


    @Override
    protected WidgetDirector makeDirector() {
        return new ManagerSTAReportFormDirector(this, paramToDirector);
    }

}
