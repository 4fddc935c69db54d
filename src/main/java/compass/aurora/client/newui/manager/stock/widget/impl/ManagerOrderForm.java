/*
 * Builds the order form: a header grid for the order above a grouped report grid of its positions.
 * createUi creates both widgets from the stock table descriptors, adds them as child nodes, stores
 * their node names in public static fields and places them north and center. makeDirector returns
 * a ManagerOrderFormDirector, which looks the widgets up through those static fields. Because the
 * fields are static, all instances share them.
 */
package compass.aurora.client.newui.manager.stock.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.stock.data.model.StockModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridReportWidget;

import java.awt.BorderLayout;

public class ManagerOrderForm extends GenericForm
{
    private GridObjectWidget headerWidget;
    public static String     HEADER_WIDGET_NAME;

    /**
     * A grouped report grid. Unlike the plain grids, it is built from two table descriptors.
     */
    private GroupGridReportWidget centerWidget;
    public static String          CENTER_WIDGET_NAME;

    public ManagerOrderForm(String paramFormName, UiNode paramParent, Object paramParam, String rootLevelName)
    {
        super(paramFormName, paramParent, paramParam, rootLevelName);
    }

    public void createUi() throws Exception
    {
        // The header has a title bar and frames its LEFT, TOP and RIGHT sides.
        this.headerWidget = new GridObjectWidget(
                "Заказ", this,
                StockModelDescriptorsFactory.createTableDescriptor("ORDERHEADERMODEL_MODEL_DS"),
                true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
        this.headerWidget.enableHeader(true);
        addChildNode(this.headerWidget);
        HEADER_WIDGET_NAME = this.headerWidget.getNodeName();

        // The first descriptor is the order item model and the second the total item model. The
        // boolean flag and the sides follow them.
        this.centerWidget = new GroupGridReportWidget(
                "Позиции заказа", this,
                StockModelDescriptorsFactory.createTableDescriptor("ORDERITEMMODEL_MODEL_DS"),
                StockModelDescriptorsFactory.createTableDescriptor("ORDERTOTALITEMMODEL_MODEL_DS"),
                true,
                GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
        this.centerWidget.enableHeader(true);
        addChildNode(this.centerWidget);
        // Written only after addChildNode, so the stored value is the name under which the
        // director will look the widget up.
        CENTER_WIDGET_NAME = this.centerWidget.getNodeName();


        getContentPanel().setLayout(new BorderLayout());
        getContentPanel().add(this.headerWidget.getComponent(), "North");
        getContentPanel().add(this.centerWidget.getComponent(), "Center");

        // Marks the UI as built, and only once both widgets are in the content panel.
        this.isUiCreated = true;
    }

    protected WidgetDirector makeDirector()
    {
        return new ManagerOrderFormDirector(this, this.paramToDirector);
    }
}
