/*
 * Lays out the discount-request form. At the top are a request-information grid and a
 * request-reasons grid, stacked in a nested panel. Below them is a grouped item grid with a totals
 * descriptor, and at the bottom is a signatures widget. Three of these widgets publish their node
 * names in static fields, which DiscountRequestFormDirector reads to find them. The signatures
 * widget gets no name, so that director never looks it up.
 */
package compass.aurora.client.newui.manager.claims.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.claims.data.model.ClaimsModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.DiscountRequestSignsImmutableCustomWidget;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class DiscountRequestForm extends GenericForm {
    private GridObjectWidget headerWidget;
    /**
     * Static, set in createUi and read by the director's constructor, so the form must build its
     * UI before makeDirector runs. The same holds for the other two name fields.
     */
    public static String HEADER_WIDGET_NAME;

    private GridObjectWidget headerRequestReasonsWidget;
    public static String HEADER_REQUEST_REASONS_WIDGET_NAME;

    private GroupGridWidget centerWidget;
    public static String CENTER_WIDGET_NAME;

    private DiscountRequestSignsImmutableCustomWidget signsWidget;


    public DiscountRequestForm(String formName, UiNode parent, Object param, String rootLevelName) {
        super(formName, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception {
        headerWidget = new GridObjectWidget(
                "Информация о запросе", this,
                ClaimsModelDescriptorsFactory.createTableDescriptor("DISCOUNT_REQUEST_HEADER_MODEL_DS"),
                true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
        headerWidget.enableHeader(true);
        addChildNode(headerWidget);
        HEADER_WIDGET_NAME = headerWidget.getNodeName();

        headerRequestReasonsWidget = new GridObjectWidget(
                "Причины запроса", this,
                ClaimsModelDescriptorsFactory.createTableDescriptor("DISCOUNT_REQUEST_REASONS_MODEL_DS"),
                true, GenericWidget.Side.LEFT, GenericWidget.Side.RIGHT);
        headerRequestReasonsWidget.enableHeader(true);
        addChildNode(headerRequestReasonsWidget);
        HEADER_REQUEST_REASONS_WIDGET_NAME = headerRequestReasonsWidget.getNodeName();

        // Unlike the damage-sorting grid, this one gets a second descriptor,
        // DISCOUNT_REQUEST_TOTAL_MODEL_DS, next to the item descriptor.
        centerWidget = new GroupGridWidget("Список товаров на скидку", this,
                ClaimsModelDescriptorsFactory.createTableDescriptor("DISCOUNT_REQUEST_ITEM_MODEL_DS"),
                ClaimsModelDescriptorsFactory.createTableDescriptor("DISCOUNT_REQUEST_TOTAL_MODEL_DS"),
                true,
                new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.RIGHT});
        centerWidget.enableHeader(true);
        // Row selection is disabled on the underlying JTable, so rows in this list cannot be
        // highlighted.
        centerWidget.getGrid().setRowSelectionAllowed(false);
        addChildNode(centerWidget);
        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        // This widget is added as a child but its node name is not stored, so it cannot be found
        // through the static-name lookup the director uses.
        signsWidget = new DiscountRequestSignsImmutableCustomWidget("", this,
                true, GenericWidget.Side.LEFT, GenericWidget.Side.BOTTOM, GenericWidget.Side.RIGHT);
        signsWidget.enableHeader(false);
        addChildNode(signsWidget);

        // The two header widgets share one NORTH slot. The nested BorderLayout panel puts the
        // request information in its CENTER and the reasons beneath it.
        JPanel headerPanel = new JPanel(new BorderLayout());
        // The nested panel copies the content panel's background so that no differently coloured
        // strip shows around the header widgets.
        headerPanel.setBackground(getContentPanel().getBackground());
        headerPanel.add(headerWidget.getComponent(),BorderLayout.CENTER);
        headerPanel.add(headerRequestReasonsWidget.getComponent(), BorderLayout.SOUTH);

        getContentPanel().setLayout(new BorderLayout());
        // The outer BorderLayout gives the item grid all space left over after the header block's
        // and signatures widget's preferred heights.
        getContentPanel().add(headerPanel, BorderLayout.NORTH);
        getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);
        getContentPanel().add(signsWidget.getComponent(), BorderLayout.SOUTH);


        isUiCreated = true;
    }


    @Override
    protected WidgetDirector makeDirector() {
        return new DiscountRequestFormDirector(this, paramToDirector);
    }


}
