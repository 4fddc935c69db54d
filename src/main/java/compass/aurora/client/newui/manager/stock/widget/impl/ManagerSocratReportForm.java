/*
 * Builds a report form with a header grid above a grouped grid of report contents. createUi
 * creates the header from the header model descriptor and the grouped grid from an item descriptor
 * and a totals descriptor. It stores each widget's node name in a public static field and places
 * the header north and the grid center. makeDirector returns a ManagerSocratReportFormDirector,
 * which finds the widgets through those shared static names, so createUi has to run before the
 * director is built.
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

public class ManagerSocratReportForm extends GenericForm
{
    private GridObjectWidget headerWidget;
    /**
     * Static, so each instance overwrites it. The director reads it in its constructor.
     */
    public static String     HEADER_WIDGET_NAME;

    private GroupGridWidget centerWidget;
    public static String    CENTER_WIDGET_NAME;

    public ManagerSocratReportForm(String paramFormName, UiNode paramParent, Object paramParam, String rootLevelName)
    {
        super(paramFormName, paramParent, paramParam, rootLevelName);
    }

    public void createUi() throws Exception
    {
        // The header grid has a title bar and the LEFT, TOP and RIGHT sides passed as varargs.
        this.headerWidget = new GridObjectWidget(
                "Данные клиента", this,
                StockModelDescriptorsFactory.createTableDescriptor("MANAGERSOCRATREPORTHEADERMODEL_MODEL_DS"),
                true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
        this.headerWidget.enableHeader(true);
        addChildNode(this.headerWidget);
        HEADER_WIDGET_NAME = this.headerWidget.getNodeName();

        // The grouped grid takes the item model descriptor first and the item totals descriptor
        // second, then a flag and an explicit sides array.
        this.centerWidget = new GroupGridWidget(
                "Состав отчета", this,
                StockModelDescriptorsFactory.createTableDescriptor("MANAGERSOCRATREPORTITEMMODEL_MODEL_DS"),
                StockModelDescriptorsFactory.createTableDescriptor("MANAGERSOCRATREPORTITEMTOTALSMODEL_MODEL_DS"),
                true,
                new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
        this.centerWidget.enableHeader(true);
        addChildNode(this.centerWidget);
        // Stored after addChildNode, so the director can resolve this name among the form's
        // children.
        CENTER_WIDGET_NAME = this.centerWidget.getNodeName();


        // With BorderLayout the header keeps its preferred height in the north, and the grouped
        // grid fills the remaining center space.
        getContentPanel().setLayout(new BorderLayout());
        getContentPanel().add(this.headerWidget.getComponent(), "North");
        getContentPanel().add(this.centerWidget.getComponent(), "Center");

        // Set last, after both widgets have been placed.
        this.isUiCreated = true;
    }

    protected WidgetDirector makeDirector()
    {
        return new ManagerSocratReportFormDirector(this, this.paramToDirector);
    }
}
