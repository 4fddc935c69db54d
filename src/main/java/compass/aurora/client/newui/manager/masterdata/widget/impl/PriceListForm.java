/*
 * Lays out the price list form: a header grid at the top and a grouped price list in the centre.
 * createUi builds both widgets, adds them as child nodes and saves their node names in static
 * fields. PriceListFormDirector uses those names to find the widgets. makeDirector creates that
 * director.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.masterdata.data.model.MasterdataModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import java.awt.BorderLayout;

public class PriceListForm extends GenericForm {
    private GridObjectWidget headerWidget;
    public static String HEADER_WIDGET_NAME;
    private GroupGridWidget centerWidget;
    public static String CENTER_WIDGET_NAME;

    public PriceListForm(String formName, UiNode parent, Object param, String rootLevelName) {
        super(formName, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception {
        // The header grid's columns come from the "PRICE_LIST_HEADER_MODEL_DS" descriptor; it
        // attaches to the left, top and right sides.
        headerWidget = new GridObjectWidget("", this, MasterdataModelDescriptorsFactory.createTableDescriptor("PRICE_LIST_HEADER_MODEL_DS"), true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
        headerWidget.enableHeader(true);

        this.addChildNode(headerWidget);
        HEADER_WIDGET_NAME = headerWidget.getNodeName();

        // The item list uses the "PRICE_LIST_ITEM_MODEL_DS" descriptor and passes null as its
        // fourth argument, as the permission forms do.
        centerWidget = new GroupGridWidget("Прайс-лист", this, MasterdataModelDescriptorsFactory.createTableDescriptor("PRICE_LIST_ITEM_MODEL_DS"), null, true, new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
        centerWidget.enableHeader(true);

        this.addChildNode(centerWidget);
        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        // The header is placed in NORTH and the item list fills CENTER.
        this.getContentPanel().setLayout(new BorderLayout());
        this.getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
        this.getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

        isUiCreated = true;
    }


    /**
     * The director reads the static widget names set above, so it must be created after createUi.
     */
    protected WidgetDirector makeDirector() {
        return new PriceListFormDirector(this, paramToDirector);
    }
}
