/*
 * Lays out a form with a header grid and a list grid. createUi builds both widgets from the stock
 * table descriptors, adds them as child nodes and places them north and center in a BorderLayout.
 * Each widget's node name is then written to a public static field.
 * ManagerInvoiceOrderListFormDirector, created by makeDirector, uses those fields to find the
 * widgets again. Because the fields are static, every instance of this form shares them, and the
 * most recent createUi call sets their values.
 */
package compass.aurora.client.newui.manager.stock.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.stock.data.model.StockModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import java.awt.BorderLayout;

public class ManagerInvoiceOrderListForm extends GenericForm
{
    private GridObjectWidget headerWidget;
    /**
     * Set in createUi and read by the director's constructor, so the director only finds the
     * header if createUi has run before it.
     */
    public static String     HEADER_WIDGET_NAME;

    private GridWidget centerWidget;
    public static String CENTER_WIDGET_NAME;

    public ManagerInvoiceOrderListForm(String paramFormName, UiNode paramParent, Object paramParam, String rootLevelName)
    {
        super(paramFormName, paramParent, paramParam, rootLevelName);
    }

    public void createUi() throws Exception
    {
        // The header grid has a title bar and the LEFT, TOP and RIGHT sides passed as varargs.
        this.headerWidget = new GridObjectWidget(
                "Данные клиента", this,
                StockModelDescriptorsFactory.createTableDescriptor("MANAGERINVOICEORDERLISTHEADERMODEL_MODEL_DS"),
                true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
        this.headerWidget.enableHeader(true);
        addChildNode(this.headerWidget);
        // The name is read only after addChildNode, so it is the name the widget has as a child of
        // this form.
        HEADER_WIDGET_NAME = this.headerWidget.getNodeName();

        // The list grid takes two boolean flags and an explicit array of sides, where the header
        // widget takes varargs.
        this.centerWidget = new GridWidget(
                "Список заказов/инвойсов", this,
                StockModelDescriptorsFactory.createTableDescriptor("MANAGERINVOICEORDERLISTITEMMODEL_MODEL_DS"), true,
                true,
                new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
        this.centerWidget.enableHeader(true);
        addChildNode(this.centerWidget);
        CENTER_WIDGET_NAME = this.centerWidget.getNodeName();


        getContentPanel().setLayout(new BorderLayout());
        getContentPanel().add(this.headerWidget.getComponent(), "North");
        getContentPanel().add(this.centerWidget.getComponent(), "Center");

        // The flag is set only after both widgets are built, named and placed.
        this.isUiCreated = true;
    }

    protected WidgetDirector makeDirector()
    {
        return new ManagerInvoiceOrderListFormDirector(this, this.paramToDirector);
    }
}
