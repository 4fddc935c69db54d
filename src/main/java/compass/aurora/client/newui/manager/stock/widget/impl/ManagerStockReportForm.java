/*
 * Builds the stock-report form from three stacked widgets: a report-info grid in the north, a
 * grouped product grid in the center and a totals grid in the south. Each is built from a table
 * descriptor and registered as a child. Each widget's node name is saved in a static field, so the
 * director from makeDirector can find the widgets among the form's children.
 */
package compass.aurora.client.newui.manager.stock.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.stock.data.model.StockModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import java.awt.BorderLayout;

public class ManagerStockReportForm extends GenericForm {

    private GridObjectWidget headerWidget;
    /**
     * All three name fields are static, so they hold the names from the last built instance; the
     * director reads them in its constructor.
     */
    public static String HEADER_WIDGET_NAME;
    private GroupGridWidget centerWidget;
    public static String CENTER_WIDGET_NAME;
    private GridObjectWidget southWidget;
    public static String SOUTH_WIDGET_NAME;

    public ManagerStockReportForm(String formName, UiNode parent, Object param, String rootLevelName) {
        super(formName, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception {

        // The header grid uses the report-model descriptor and shows its own header.
        headerWidget = new GridObjectWidget("Информация об отчете", this, StockModelDescriptorsFactory.createTableDescriptor("STOCKREPORTMODEL_MODEL_DS"), true, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT, GenericWidget.Side.LEFT);
        headerWidget.enableHeader(true);
        addChildNode(headerWidget);
        HEADER_WIDGET_NAME = headerWidget.getNodeName();

        // The center grid combines a product-row descriptor with a separate product-totals
        // descriptor.
        centerWidget = new GroupGridWidget("Список продуктов", this, StockModelDescriptorsFactory.createTableDescriptor("STOCKREPORTPRODUCTMODEL_MODEL_DS"), StockModelDescriptorsFactory.createTableDescriptor("STOCKREPORTPRODUCTTOTALTMODEL_MODEL_DS"), true, new GenericWidget.Side[]{GenericWidget.Side.RIGHT, GenericWidget.Side.LEFT});
        centerWidget.enableHeader(true);
        addChildNode(centerWidget);
        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        // The totals grid is a third, independent widget with its own descriptor, placed below the
        // product list.
        southWidget = new GridObjectWidget("Итоговые значения", this, StockModelDescriptorsFactory.createTableDescriptor("STOCKREPORTTOTALSMODEL_MODEL_DS"), true, GenericWidget.Side.BOTTOM, GenericWidget.Side.RIGHT, GenericWidget.Side.LEFT);
        southWidget.enableHeader(true);
        addChildNode(southWidget);
        SOUTH_WIDGET_NAME = southWidget.getNodeName();

        // BorderLayout gives the center grid all space not taken by the north and south widgets.
        getContentPanel().setLayout(new BorderLayout());
        getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
        getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);
        getContentPanel().add(southWidget.getComponent(), BorderLayout.SOUTH);

        // Set only after all three widgets are added and laid out.
        isUiCreated = true;
    }

    @Override
    protected WidgetDirector makeDirector() {
        // The director receives paramToDirector, which it forwards to the report transformer.
        return new ManagerStockReportFormDirector(this, paramToDirector);
    }
}
