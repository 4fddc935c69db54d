/*
 * Builds the push-events screen from a header grid over the distributor descriptor and a plain
 * grid over the week-amount descriptor, stacked with BorderLayout. Each widget is added as a child
 * node, and its node name is stored in a static field that ManagerPushEventsFormDirector uses to
 * look the widget up. The director comes from makeDirector, and createUi must have run before it
 * is built. Titles here are literal strings rather than Glossary keys.
 */
package compass.aurora.client.newui.manager.reporting.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.reporting.data.model.ReportingModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import java.awt.BorderLayout;

public class ManagerPushEventsForm extends GenericForm {

    private GridObjectWidget headerWidget;
    /**
     * Static, so all instances share it, and it keeps the name from the latest createUi.
     */
    public static String HEADER_WIDGET_NAME;
    private GridWidget centerWidget;
    public static String CENTER_WIDGET_NAME;


    public ManagerPushEventsForm(String formName, UiNode parent, Object param, String rootLevelName) {

        super(formName, parent, param, rootLevelName);

    }


    public void createUi() throws Exception {

        headerWidget = new GridObjectWidget("Данные клиента", this,
                                            ReportingModelDescriptorsFactory.createTableDescriptor("PUSHEVENTSTRIBUTORMODEL_MODEL_DS"),
                                            true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
        headerWidget.enableHeader(true);
        addChildNode(headerWidget);
        HEADER_WIDGET_NAME = headerWidget.getNodeName();

        // Validation is not switched on here; the director enables it after the first refresh.
        centerWidget = new GridWidget("Состав плана отгрузки", this, ReportingModelDescriptorsFactory.createTableDescriptor("WEEKAMOUNTMODEL_MODEL_DS"), true, false, new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
        centerWidget.enableHeader(true);
        addChildNode(centerWidget);
        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        // The header goes NORTH at its preferred height, and the grid goes CENTER and takes the
        // remaining space.
        getContentPanel().setLayout(new BorderLayout());

        getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);

        getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

        // Reached only when every step above has completed without throwing.
        isUiCreated = true;
    }


    @Override
    protected WidgetDirector makeDirector() {
        return new ManagerPushEventsFormDirector(this, paramToDirector);
    }

}
