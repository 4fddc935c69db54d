/*
 * Product list form whose content panel holds one grouped grid, with its header shown, filling the
 * center. The grid's node name is published in a static field so that the director can find the
 * grid among the form's children.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;

import java.awt.BorderLayout;

public class ProductListForm extends GenericForm {

    private GroupGridWidget productListWidget;
    public static String PRODUCT_LIST_WIDGET_NAME;

    public ProductListForm(String formName, UiNode parent, Object param, String rootLevelName) {
        super(formName, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception {
        productListWidget =
                new GroupGridWidget("", this, ModelDescriptorsFactory.createTableDescriptor("PRODUCT_LIST_ITEM_MODEL_DS"), null, true,
                        GenericWidget.Side.LEFT, GenericWidget.Side.BOTTOM, GenericWidget.Side.RIGHT);
        productListWidget.enableHeader(true);
        // The field is static and shared by every instance, so it holds the name from the most
        // recent createUi. ProductListFormDirector reads it to look up this widget.
        PRODUCT_LIST_WIDGET_NAME = productListWidget.getNodeName();
        addChildNode(productListWidget);

        this.getContentPanel().setLayout(new BorderLayout());
        this.getContentPanel().add(productListWidget.getComponent(), BorderLayout.CENTER);
        isUiCreated = true;
    }

    @Override
    protected WidgetDirector makeDirector() {

        // The director receives paramToDirector and hands it on to its ProductListTransformer.
        return new ProductListFormDirector(this, paramToDirector);
    }
}
