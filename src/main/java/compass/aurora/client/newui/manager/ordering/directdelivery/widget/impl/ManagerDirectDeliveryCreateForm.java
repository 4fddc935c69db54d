/*
 * Form for editing a direct-delivery template. The list form's Ok and Create actions open it under
 * an edit title or a create title. It stacks three widgets: a header object widget at the top, a
 * single-selection grid of shipping storage locations below it, and a CheckedGroupGridWidget of
 * products that fills the rest. Each widget's node name is published in a static field for
 * ManagerDirectDeliveryCreateFormDirector to look up.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DirectdeliveryModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.CheckedGroupGridWidget;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import core.aurora.client.newui.AuColor;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

public class ManagerDirectDeliveryCreateForm extends GenericForm
{
    private GridObjectWidget headerWidget;
    /**
     * These three names are static and shared by all instances; each createUi overwrites them.
     */
    public static String HEADER_WIDGET_NAME;

    private GridWidget centerWidget;
    public static String CENTER_WIDGET_NAME;

    private CheckedGroupGridWidget bottomWidget;
    public static String BOTTOM_WIDGET_NAME;


    public ManagerDirectDeliveryCreateForm(String formName, UiNode parentNode, Object param, String parentNodeUiName)
    {
        super(formName, parentNode, param, parentNodeUiName);
    }

    @Override
    public void createUi() throws Exception
    {
        // Header widget over DDHEADERMODEL_MODEL_DS, placed at the top of the form.
        headerWidget = new GridObjectWidget("Создание списка", this, DirectdeliveryModelDescriptorsFactory
                .createTableDescriptor("DDHEADERMODEL_MODEL_DS"), true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
        headerWidget.enableHeader(true);
        addChildNode(headerWidget);
        HEADER_WIDGET_NAME = headerWidget.getNodeName();

        centerWidget = new GridWidget("Склады отгрузки", this, DirectdeliveryModelDescriptorsFactory
                .createTableDescriptor("STORAGELOCATIONMODEL_MODEL_DS"), true, true,
                                      new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
        centerWidget.enableHeader(true);
        // Only one storage-location row can be selected at a time.
        centerWidget.getGrid().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        addChildNode(centerWidget);
        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        // Product grid over PRODUCTMODEL_MODEL_DS.
        bottomWidget = new CheckedGroupGridWidget("Продукты", this, DirectdeliveryModelDescriptorsFactory
                .createTableDescriptor("PRODUCTMODEL_MODEL_DS"), null, true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.BOTTOM,
                                                  GenericWidget.Side.RIGHT);

        bottomWidget.enableHeader(true);
        // Spare width goes only to the last column.
        bottomWidget.getGrid().setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_LAST_COLUMN);
        addChildNode(bottomWidget);
        BOTTOM_WIDGET_NAME = bottomWidget.getNodeName();

        //добавление компонентов на форму--------------------
        getContentPanel().setLayout(new BorderLayout());

        getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);

        // Nested panel: the storage grid at NORTH keeps its preferred height, and the product grid
        // at CENTER takes all the remaining height. Resizing the form therefore grows only the
        // product list.
        JPanel centerPanel = new JPanel(new BorderLayout());
        // Background taken from AuColor.COLOR_BACK.
        centerPanel.setBackground(AuColor.COLOR_BACK);
        centerPanel.add(centerWidget.getComponent(), BorderLayout.NORTH);
        centerPanel.add(bottomWidget.getComponent(), BorderLayout.CENTER);

        getContentPanel().add(centerPanel, BorderLayout.CENTER);

        // The flag is set once all three widgets are added and laid out.
        isUiCreated = true;

    }

    @Override
    protected WidgetDirector makeDirector()
    {
        return new ManagerDirectDeliveryCreateFormDirector(this, paramToDirector);
    }
}
