/*
 * Builds the stock-exchanges form: a header grid across the top and a grouped grid filling the
 * center. Each grid is configured from a table descriptor. createUi records each widget's node
 * name in a static field, so the director made by makeDirector can find the widgets among the
 * form's children.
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

public class ManagerStockExchangesForm extends GenericForm {

    private GridObjectWidget headerWidget;
    /**
     * Static, so it holds the name from the most recently built instance;
     * ManagerStockExchangesFormDirector reads it in its constructor.
     */
    public static String HEADER_WIDGET_NAME;
    private GroupGridWidget centerWidget;
    public static String CENTER_WIDGET_NAME;

    public ManagerStockExchangesForm(String formName, UiNode parent, Object param, String rootLevelName) {
        super(formName, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception {
        // The header grid is built from the header-model descriptor and shown with its own header.
        headerWidget = new GridObjectWidget("Информация о складе", this, StockModelDescriptorsFactory.createTableDescriptor("STOCKEXCHANGESHEADERMODEL_MODEL_DS"), true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
        headerWidget.enableHeader(true);
        addChildNode(headerWidget);
        // The name is published only after addChildNode, so the director's lookup by this name
        // finds the registered child.
        HEADER_WIDGET_NAME = headerWidget.getNodeName();

        // The grouped grid takes two descriptors, one for item rows and one for the totals model.
        centerWidget = new GroupGridWidget("Список продуктов", this, StockModelDescriptorsFactory.createTableDescriptor("STOCKEXCHANGESITEMMODEL_MODEL_DS"), StockModelDescriptorsFactory.createTableDescriptor("STOCKEXCHANGESTOTALMODEL_MODEL_DS"), true, new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.BOTTOM, GenericWidget.Side.RIGHT});
        centerWidget.enableHeader(true);
        // Row selection is turned off, so rows in this grid cannot be selected.
        centerWidget.getGrid().setRowSelectionAllowed(false);
        addChildNode(centerWidget);
        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        // The header sits in NORTH at its preferred height, and the grouped grid takes the
        // remaining CENTER space.
        getContentPanel().setLayout(new BorderLayout());
        getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
        getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

        // Set only after every widget is added and laid out.
        isUiCreated = true;
    }

    @Override
    protected WidgetDirector makeDirector() {
        // The director receives paramToDirector, which it passes on to its transformer.
        return new ManagerStockExchangesFormDirector(this, paramToDirector);
    }
}
