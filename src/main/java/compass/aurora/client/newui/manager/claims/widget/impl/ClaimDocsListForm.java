/*
 * Builds the claim-documents list form: a single grid that fills the whole content panel. createUi
 * records the grid's node name in a static field. The ClaimDocsListFormDirector that makeDirector
 * returns then uses that name to find the same grid among the form's children.
 */
package compass.aurora.client.newui.manager.claims.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.claims.data.model.ClaimsModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import java.awt.BorderLayout;

public class ClaimDocsListForm extends GenericForm {
    private GridWidget centerWidget;
    /**
     * Static, so it holds the node name from the most recently built form. It stays null until
     * createUi has run, and the director's lookup depends on that.
     */
    public static String CENTER_WIDGET_NAME;

    public ClaimDocsListForm(String formName, UiNode parent, Object param, String rootLevelName) {
        super(formName, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception {
        String documentsTitle = "Документы по претензии";
        centerWidget = new GridWidget(
                documentsTitle, this,
                ClaimsModelDescriptorsFactory.createTableDescriptor("CLAIM_DOCS_LIST_ITEM_MODEL_DS"),
                true, false,
                new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP,
                        GenericWidget.Side.RIGHT, GenericWidget.Side.BOTTOM});
        // The grid's header bar is switched on. ClaimDocsListFormDirector adds its Open and Create
        // menu buttons to this grid.
        centerWidget.enableHeader(true);
        addChildNode(centerWidget);
        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        getContentPanel().setLayout(new BorderLayout());
        getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

        // Set only after the layout is complete, so an exception in any earlier step leaves the
        // flag unset.
        isUiCreated = true;
    }


    @Override
    protected WidgetDirector makeDirector() {
        return new ClaimDocsListFormDirector(this, paramToDirector);
    }


}
