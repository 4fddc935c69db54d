/*
 * Builds an inquiry screen from two widgets: a header grid and a grouped grid of inquiry items
 * with a totals descriptor. Each widget is made from a table descriptor that
 * OrderingModelDescriptorsFactory looks up by key. createUi builds both widgets, attaches them as
 * child nodes, records their node names in public static fields, sizes the item columns and lays
 * the widgets out. makeDirector hands the form to ManagerInquiryFormDirector, whose constructor
 * finds the two widgets by those recorded names. The names are shared by every instance, and each
 * createUi call overwrites them.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.ordering.data.model.OrderingModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import java.awt.BorderLayout;
import java.util.Collections;

import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class ManagerInquiryForm extends GenericForm {

    private GridObjectWidget headerWidget;
    /**
     * Set by createUi; ManagerInquiryFormDirector reads it to fetch the header widget from the
     * form's child map.
     */
    public static String HEADER_WIDGET_NAME;

    private GroupGridWidget centerWidget;
    /**
     * Set by createUi; the director reads it to fetch the item widget, so it stays null until
     * createUi has run.
     */
    public static String CENTER_WIDGET_NAME;

    public ManagerInquiryForm(String formName, UiNode parent, Object param, String rootLevelName) {
        super(formName, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception {
        headerWidget = new GridObjectWidget("Заявка", this,
                OrderingModelDescriptorsFactory.createTableDescriptor("INQUIRYHEADERMODEL_MODEL_DS"), true,
                GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
        headerWidget.enableHeader(true);
        // The widget is attached before its name is read, so the stored name is the key the child
        // map holds it under.
        addChildNode(headerWidget);
        HEADER_WIDGET_NAME = headerWidget.getNodeName();

        centerWidget = new GroupGridWidget("Состав заявки", this,
                OrderingModelDescriptorsFactory.createTableDescriptor("INQUIRYITEMMODEL_MODEL_DS"),
                OrderingModelDescriptorsFactory.createTableDescriptor("INQUIRYITEMTOTAL_MODEL_DS"), true,
                new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
        centerWidget.enableHeader(true);
        addChildNode(centerWidget);
        CENTER_WIDGET_NAME = centerWidget.getNodeName();
        // Runs only after the grouped grid is built, because the widths are applied through its
        // live column model.
        setItemsColumnWidths(centerWidget.getGrid().getColumnModel());

        // In a BorderLayout the NORTH header keeps its preferred height and the CENTER item grid
        // takes the remaining space.
        getContentPanel().setLayout(new BorderLayout());
        getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
        getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

        // Set last, so if any earlier step throws, the flag stays false.
        isUiCreated = true;
    }

    /**
     * Gives every column a preferred width of 30, then widens zero-based column 17 to 300. A
     * 20-column grid therefore ends with 19 columns at 30 and one at 300. The model needs at least
     * 18 columns, since getColumn throws for an index past the end.
     */
    private void setItemsColumnWidths(TableColumnModel columnModel) {
        // Collections.list copies the column enumeration into a list so that a for-each loop can
        // walk it.
        for (TableColumn col : Collections.list(columnModel.getColumns())) {
            col.setPreferredWidth(30);
        }
        columnModel.getColumn(17).setPreferredWidth(300);
    }

    @Override
    protected WidgetDirector makeDirector() {
        return new ManagerInquiryFormDirector(this, paramToDirector);
    }
}
