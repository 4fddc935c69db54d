/*
 * Builds the damage-sorting report form: a one-record header grid on top and a grouped item grid
 * beneath it. createUi publishes each widget's node name in a static field. The
 * DamageSortingListFormDirector that makeDirector returns uses those names to find the widgets and
 * attach the print action.
 */
package compass.aurora.client.newui.manager.claims.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.claims.data.model.ClaimsModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import java.awt.BorderLayout;

public class DamageSortingListForm extends GenericForm {

    private GridObjectWidget headerWidget;
    /**
     * Static and null until createUi runs, and overwritten each time another form of this class is
     * built. The same holds for CENTER_WIDGET_NAME.
     */
    public static String HEADER_WIDGET_NAME;

    private GroupGridWidget centerWidget;
    public static String CENTER_WIDGET_NAME;

    public DamageSortingListForm(String formName, UiNode parent, Object param, String rootLevelName) {
        super(formName, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception {
        headerWidget = new GridObjectWidget(
                "Акт разбраковки", this,
                ClaimsModelDescriptorsFactory.createTableDescriptor("DAMAGE_SORTING_LIST_HEADER_MODEL_DS"),
                true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
        headerWidget.enableHeader(true);
        addChildNode(headerWidget);
        HEADER_WIDGET_NAME = headerWidget.getNodeName();

        // The grid's title is empty. null is passed for the second descriptor, whereas
        // DiscountRequestForm supplies a totals descriptor in that position.
        centerWidget = new GroupGridWidget("", this,
                ClaimsModelDescriptorsFactory.createTableDescriptor("DAMAGE_SORTING_LIST_ITEM_MODEL_DS"),
                null,
                false,
                new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
        centerWidget.enableHeader(true);
        // With row selection switched off on the underlying JTable, clicks do not highlight rows,
        // so the item list is for display only.
        centerWidget.getGrid().setRowSelectionAllowed(false);
        addChildNode(centerWidget);
        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        getContentPanel().setLayout(new BorderLayout());
        // BorderLayout sizes the NORTH header to its preferred height and gives all remaining
        // space to the CENTER grid.
        getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
        getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

        isUiCreated = true;
    }


    @Override
    protected WidgetDirector makeDirector() {
        return new DamageSortingListFormDirector(this, paramToDirector);
    }


}
