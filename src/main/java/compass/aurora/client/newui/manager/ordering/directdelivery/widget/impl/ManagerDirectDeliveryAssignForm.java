/*
 * Form for assigning direct-delivery lists to distributors. A distributor grid fills the center,
 * and an assigned-lists grid with a fixed preferred height sits at the bottom. Both grids publish
 * their node names in static fields, which ManagerDirectDeliveryAssignFormDirector uses to find
 * them. The director links the two grids so that a distributor selection refreshes the bottom
 * grid.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DirectdeliveryModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import java.awt.BorderLayout;
import java.awt.Dimension;

public class ManagerDirectDeliveryAssignForm extends GenericForm {

    private GridWidget centerWidget;
    /**
     * Static and overwritten by each createUi. The director's constructor reads it as a lookup
     * key.
     */
    public static String CENTER_WIDGET_NAME;

    private GridWidget southWidget;
    public static String SOUTH_WIDGET_NAME;

    public ManagerDirectDeliveryAssignForm(String formName, UiNode parentNode, Object param, String parentNodeUiName) {
        super(formName, parentNode, param, parentNodeUiName);
    }

    @Override
    public void createUi() throws Exception {
        // Distributor grid over DIRECTDELIVERYDISTRIBUTORMODEL_MODEL_DS; the director adds the
        // Save, History and Assign list buttons to it.
        centerWidget = new GridWidget("Выбранные дистрибьюторы", this, DirectdeliveryModelDescriptorsFactory
                .createTableDescriptor("DIRECTDELIVERYDISTRIBUTORMODEL_MODEL_DS"), true, true,
                                      new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
        centerWidget.enableHeader(true);
        addChildNode(centerWidget);
        CENTER_WIDGET_NAME = centerWidget.getNodeName();
        // Spare width goes only to the last column.
        centerWidget.getGrid().setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_LAST_COLUMN);

        // Assigned-lists grid over DIRECTDELIVERYFILTERMODEL_MODEL_DS. The director reloads this
        // same data source key when the grid reports an update.
        southWidget = new GridWidget("Назначенные списки", this, DirectdeliveryModelDescriptorsFactory
                .createTableDescriptor("DIRECTDELIVERYFILTERMODEL_MODEL_DS"), true, true,
                                     new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
        southWidget.enableHeader(true);
        // Keeps the current preferred width but sets the height to 160 pixels. In
        // BorderLayout.SOUTH only the preferred height is honoured, so this grid stays 160 pixels
        // tall and the center grid takes the remaining space.
        southWidget.getComponent().setPreferredSize(new Dimension(southWidget.getComponent().getPreferredSize().width,
                                                                  160));
        // Rows of the assigned-lists grid cannot be selected.
        southWidget.getGrid().setRowSelectionAllowed(false);
        addChildNode(southWidget);
        SOUTH_WIDGET_NAME = southWidget.getNodeName();

        getContentPanel().setLayout(new BorderLayout());

        getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);
        getContentPanel().add(southWidget.getComponent(), BorderLayout.SOUTH);

        // The inherited flag is set here, once both grids are added and laid out.
        isUiCreated = true;

    }

    @Override
    protected WidgetDirector makeDirector() {
        return new ManagerDirectDeliveryAssignFormDirector(this, paramToDirector);
    }
}
