/*
 * Builds the order screen: a header grid for the order above a grouped report grid of order items
 * with a totals descriptor. Both are made from table descriptors looked up by key. createUi
 * attaches each widget as a child node, records its node name in a public static field read by
 * ManagerOrderFormDirector, and lays the widgets out with BorderLayout. makeDirector creates that
 * director from this form and its director parameter.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.ordering.data.model.OrderingModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridReportWidget;

import java.awt.BorderLayout;

public class ManagerOrderForm extends GenericForm {

    private GridObjectWidget headerWidget;
    /**
     * Set by createUi; ManagerOrderFormDirector uses it as the key for the header widget.
     */
    public static String HEADER_WIDGET_NAME;

    private GroupGridReportWidget centerWidget;
    /**
     * Set by createUi; the director casts the widget found under this name to
     * GroupGridReportWidget.
     */
    public static String CENTER_WIDGET_NAME;

    public ManagerOrderForm(String formName, UiNode parent, Object param, String rootLevelName) {
        super(formName, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception {
        headerWidget = new GridObjectWidget("Заказ", this,
                OrderingModelDescriptorsFactory.createTableDescriptor("ORDERHEADERMODEL_MODEL_DS"), true,
                GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
        headerWidget.enableHeader(true);
        addChildNode(headerWidget);
        HEADER_WIDGET_NAME = headerWidget.getNodeName();

        // The item grid takes two descriptors, one for the item rows and one for the totals, and
        // lists its sides as varargs instead of an explicit array.
        centerWidget = new GroupGridReportWidget("Позиции заказа", this,
                OrderingModelDescriptorsFactory.createTableDescriptor("ORDERITEMMODEL_MODEL_DS"),
                OrderingModelDescriptorsFactory.createTableDescriptor("ORDERTOTALITEMMODEL_MODEL_DS"), true,
                GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
        centerWidget.enableHeader(true);
        addChildNode(centerWidget);
        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        getContentPanel().setLayout(new BorderLayout());
        // The header sits at NORTH with its preferred height, and the item grid fills the CENTER.
        getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
        getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

        // Set last, so it turns true only after both widgets exist and are placed.
        isUiCreated = true;
    }

    @Override
    protected WidgetDirector makeDirector() {
        return new ManagerOrderFormDirector(this, paramToDirector);
    }
}
