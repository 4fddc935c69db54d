/*
 * Builds the inquiry list screen: a header grid on top and an untitled grid of inquiries below it.
 * Each grid is made from a table descriptor looked up by key. createUi attaches both widgets as
 * child nodes, records their node names in public static fields and places them in a BorderLayout.
 * ManagerInquiryListFormDirector later finds the widgets by those names. Since the fields are
 * static, the last form to run createUi decides which names the director sees.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.ordering.data.model.OrderingModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import java.awt.BorderLayout;

import javax.swing.ListSelectionModel;

public class ManagerInquiryListForm extends GenericForm {

    private GridObjectWidget headerWidget;
    /**
     * Filled in by createUi and read by ManagerInquiryListFormDirector to locate the header
     * widget.
     */
    public static String HEADER_WIDGET_NAME;

    private GridWidget centerWidget;
    /**
     * Filled in by createUi; the director casts the widget it finds under this name to GridWidget.
     */
    public static String CENTER_WIDGET_NAME;

    public ManagerInquiryListForm(String formName, UiNode parent, Object param, String rootLevelName) {
        super(formName, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception {
        headerWidget = new GridObjectWidget("Список заявок", this,
                OrderingModelDescriptorsFactory.createTableDescriptor("INQUIRYLISTHEADERMODEL_MODEL_DS"), true,
                GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
        headerWidget.enableHeader(true);
        addChildNode(headerWidget);
        HEADER_WIDGET_NAME = headerWidget.getNodeName();

        // The empty string gives the list grid no title, while the header widget has one.
        centerWidget = new GridWidget("", this,
                OrderingModelDescriptorsFactory.createTableDescriptor("INQUIRYLISTITEMMODEL_MODEL_DS"), true, true,
                new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
        centerWidget.enableHeader(true);
        // The grid lets the user select only one row at a time, so the commands in the director
        // act on a single selection.
        centerWidget.getGrid().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        addChildNode(centerWidget);
        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        getContentPanel().setLayout(new BorderLayout());
        getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
        getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

        // Set last, so it is true only when both widgets are attached and placed.
        isUiCreated = true;
    }

    @Override
    protected WidgetDirector makeDirector() {
        return new ManagerInquiryListFormDirector(this, paramToDirector);
    }
}
