/*
 * Builds a prefilter dialog that lists direct-delivery requests. createUi makes a single-selection
 * grid from the template table descriptor, publishes its node name in a static field, adds it as a
 * child, and sets up the OK, create and cancel footer buttons before calling the superclass.
 * makeDirector supplies the list director, which finds the grid through that static name and binds
 * actions to the buttons by their names.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.widget.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DirectdeliveryModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;
import compass.aurora.client.service.Glossary;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Окно просмотра списка заявок на прямые поставки.
 *
 */
public class ManagerDirectDeliveryListForm extends PrefilterDialogForm {

    public static final String CREATE_BUTTON_NAME = "CREATE_BUTTON_NAME";
    /**
     * This field is static and assigned in createUi, so it holds the node name of the grid built
     * most recently by any instance, and it is null until the first createUi runs.
     */
    public static String GRID_WIDGET_NAME;

    private JButton btnCreate;

    public ManagerDirectDeliveryListForm(String title, UiNode parent, Object param, String rootLevelName) throws Exception {
        super(title, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception {

        gridWidget = new GridWidget("", this,
                DirectdeliveryModelDescriptorsFactory.createTableDescriptor("DDTEMPLATEMODEL_MODEL_DS"),
                false, true);

        initGridWidget(gridWidget);

        // With single selection, getSelectedObject in the director's commands refers to one row.
        gridWidget.getGrid().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // The list director fetches the grid from the children map by this name, so the name must
        // be set and the grid added before that lookup.
        GRID_WIDGET_NAME = gridWidget.getNodeName();
        addChildNode(gridWidget);

        // The OK button is labelled "Редактировать" and the create button "Открыть". The director
        // binds the OK, CANCEL and CREATE actions to them by button name.
        initButtonOk("Редактировать", UiUtils.createDefaultIcon(FontAwesome.PENCIL_SQUARE, 14, UIManager.getColor("Widget.headerTextColor")));
        initButtonCreate("Открыть", UiUtils.createDefaultIcon(FontAwesome.FILE_TEXT, 14, UIManager.getColor("Widget.headerTextColor")));
        initButtonCancel(Glossary.get("glossary.button.cancel"), UiUtils.createDefaultIcon(FontAwesome.TIMES, 14, UIManager.getColor("Widget.headerTextColor")));

        super.createUi();
    }

    private final void initButtonCreate(String text, Icon icon) {
        btnCreate = UiUtils.createButton(
                text,
                icon,
                UIManager.getColor("Button.blue"),
                UIManager.getColor("Button.blueHover"),
                UIManager.getColor("Button.blueActive"));
        // The button has a fixed preferred size of 130 by 25 pixels.
        btnCreate.setPreferredSize(new Dimension(130, 25));
        btnCreate.setForeground(UIManager.getColor("Widget.headerTextColor"));
        // The button is registered under CREATE_BUTTON_NAME so the director can bind the CREATE
        // action to it. It is then placed at the line start of the footer's BorderLayout.
        addButton(CREATE_BUTTON_NAME, btnCreate);
        getFooterPanel().add(btnCreate, BorderLayout.BEFORE_LINE_BEGINS);
    }

    @Override
    protected WidgetDirector makeDirector() {
        return new ManagerDirectDeliveryListFormDirector(this, paramToDirector);
    }

}
