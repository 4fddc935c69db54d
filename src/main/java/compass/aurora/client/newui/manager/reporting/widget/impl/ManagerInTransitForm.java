/*
 * Builds the in-transit report screen: a header grid over the distributor descriptor sits at the
 * top and a grouped order list fills the rest, both placed with BorderLayout in the form's content
 * panel. createUi registers each widget as a child node and stores its node name in a static
 * field. The director made by makeDirector reads those fields to find the same widgets, so
 * createUi has to run before the director is built.
 */
package compass.aurora.client.newui.manager.reporting.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.reporting.data.model.ReportingModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;
import compass.aurora.client.service.Glossary;

import java.awt.BorderLayout;

public class ManagerInTransitForm extends GenericForm {

    private GridObjectWidget headerWidget;
    /**
     * Static, so every instance of this form shares it, and it holds the name set by the most
     * recent createUi call.
     */
    public static String HEADER_WIDGET_NAME;
    private GroupGridWidget centerWidget;
    public static String CENTER_WIDGET_NAME;


    public ManagerInTransitForm(String formName, UiNode parent, Object param, String rootLevelName) {

        super(formName, parent, param, rootLevelName);

    }


    public void createUi() throws Exception {

        headerWidget = new GridObjectWidget(Glossary.get("glossary.widget.distributor_in_transit_client_info"), this,ReportingModelDescriptorsFactory.createTableDescriptor("INTRANSITDISTRIBUTORMODEL_MODEL_DS"),true,
                                            GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);

        headerWidget.enableHeader(true);
        addChildNode(headerWidget);
        // Stored so the director can fetch this widget from the form's children by name.
        HEADER_WIDGET_NAME = headerWidget.getNodeName();



        // Unlike the header, this grouped grid takes two descriptors: one for the item rows and a
        // second whose id ends in TOTAL_DS.
        centerWidget = new GroupGridWidget(Glossary.get("glossary.widget.distributor_in_transit_order_list"), this, ReportingModelDescriptorsFactory.createTableDescriptor("INTRANSITITEMMODEL_MODEL_DS"), ReportingModelDescriptorsFactory.createTableDescriptor("INTRANSITITEMMODEL_MODEL_TOTAL_DS"), true,
                                   new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
        centerWidget.enableHeader(true);
        addChildNode(centerWidget);
        CENTER_WIDGET_NAME = centerWidget.getNodeName();


        // Header goes NORTH, where BorderLayout keeps its preferred height, and the order list
        // goes CENTER, which takes all remaining space when the form is resized.
        getContentPanel().setLayout(new BorderLayout());

        getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);

        getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

        // Set only after both widgets are added and placed; if any step above throws, this line is
        // not reached.
        isUiCreated = true;
    }


    /**
     * paramToDirector is passed on, and the director hands it to its transformer.
     */
    @Override
    protected WidgetDirector makeDirector() {
        return new ManagerInTransitFormDirector(this, paramToDirector);
    }

}
