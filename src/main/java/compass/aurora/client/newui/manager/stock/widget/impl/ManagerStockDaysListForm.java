/*
 * Builds the stock days list form from three widgets: a header grid, a selectable report grid and
 * a legend. createUi creates each widget with a glossary title and a table descriptor, adds it as
 * a child node, and records its node name in a public static field. It then places the widgets
 * north, center and south in a BorderLayout. makeDirector hands the form to a
 * ManagerStockDaysListFormDirector. Because the name fields are static, they hold the names from
 * the last createUi call of any instance.
 */
package compass.aurora.client.newui.manager.stock.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.manager.stock.data.model.StockModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridSelectStockReportWidget;
import compass.aurora.client.newui.widget.impl.LegendWidget;
import compass.aurora.client.service.Glossary;

import java.awt.BorderLayout;

public class ManagerStockDaysListForm extends GenericForm
{
    private GridObjectWidget headerWidget;
    public static String     HEADER_WIDGET_NAME;

    private GridSelectStockReportWidget centerWidget;
    /**
     * Static like the other name fields, so each instance's createUi overwrites it.
     */
    public static String          CENTER_WIDGET_NAME;

    private LegendWidget bottomWidget;
    /**
     * The bottom widget's name is published the same way as the header and center names.
     */
    public static String BOTTOM_WIDGET_NAME;

    public ManagerStockDaysListForm(String paramFormName, UiNode paramParent, Object paramParam, String rootLevelName)
    {
        super(paramFormName, paramParent, paramParam, rootLevelName);
    }

    public void createUi() throws Exception
    {
        // The titles come from Glossary.get with a key, not from a fixed string as on the other
        // forms.
        this.headerWidget = new GridObjectWidget(
                Glossary.get("glossary.widget.stock_day_list_info"), this,
                StockModelDescriptorsFactory.createTableDescriptor("STOCKDAYSHEADERMODEL_MODEL_DS"),
                true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
        this.headerWidget.enableHeader(true);
        addChildNode(this.headerWidget);
        HEADER_WIDGET_NAME = this.headerWidget.getNodeName();

        // Both table descriptor arguments are built from the same STOCKDAYLISTMODEL_MODEL_DS key.
        this.centerWidget = new GridSelectStockReportWidget(
                Glossary.get("glossary.widget.stock_day_list_reports"), this,
                StockModelDescriptorsFactory.createTableDescriptor("STOCKDAYLISTMODEL_MODEL_DS"),
                StockModelDescriptorsFactory.createTableDescriptor("STOCKDAYLISTMODEL_MODEL_DS"),
                true,
                GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
        this.centerWidget.enableHeader(true);
        addChildNode(this.centerWidget);
        CENTER_WIDGET_NAME = this.centerWidget.getNodeName();

        // The legend uses the general ModelDescriptorsFactory with the STRINGMODEL_MODEL_DS key,
        // not the stock factory. It is also the only widget that frames all four sides, BOTTOM
        // included, since it sits at the bottom edge.
        this.bottomWidget = new LegendWidget(
                Glossary.get("glossary.widget.stock_day_list_legend"), this,
                ModelDescriptorsFactory.createTableDescriptor("STRINGMODEL_MODEL_DS"),
                true,
                GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT, GenericWidget.Side.BOTTOM);
        this.bottomWidget.enableHeader(true);
        addChildNode(this.bottomWidget);
        // Each name is read only after addChildNode has attached its widget to this form.
        BOTTOM_WIDGET_NAME = this.bottomWidget.getNodeName();


        // The header goes north, the report grid fills the center and the legend goes south. The
        // center region takes the space the other two leave.
        getContentPanel().setLayout(new BorderLayout());
        getContentPanel().add(this.headerWidget.getComponent(), "North");
        getContentPanel().add(this.centerWidget.getComponent(), "Center");
        getContentPanel().add(this.bottomWidget.getComponent(), "South");

        // Set only after all three widgets have been built, named and placed.
        this.isUiCreated = true;
    }

    /**
     * Passes this form and paramToDirector to the director. That director is where the stored
     * widget names are resolved.
     */
    protected WidgetDirector makeDirector()
    {
        return new ManagerStockDaysListFormDirector(this, this.paramToDirector);
    }
}
