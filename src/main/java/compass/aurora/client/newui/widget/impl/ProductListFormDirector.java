/*
 * Director for the product list form. It finds the grid among the form's children by the name
 * ProductListForm published, builds a ProductListTransformer from the application, and refreshes
 * the grid in afterLoading.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.masterdata.data.impl.ProductListTransformer;
import compass.aurora.client.newui.widget.WidgetDirector;

public class ProductListFormDirector extends WidgetDirector {

    private GroupGridWidget productListWidget;

    protected ProductListFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);

        // The lookup uses the static name, so ProductListForm.createUi must run before this
        // constructor. appNode must also be a MainApplet for the cast below to succeed.
        productListWidget = (GroupGridWidget) formNode.getChildrens().get(ProductListForm.PRODUCT_LIST_WIDGET_NAME);

        this.transformer =
                new ProductListTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void stopWidgetsEdition() {

    }

    @Override
    public void afterLoading() throws Exception {
        productListWidget.refresh(new EmptyFilterStub());
    }
}
