/*
 * Shows the product groups as a single grid that fills the form. createUi builds the grid, adds it
 * as a child node and saves its node name in a static field. ManagerProductGroupListFormDirector
 * then finds the grid by that name. No header widget or menu buttons are created here.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.masterdata.data.model.MasterdataModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import java.awt.BorderLayout;

public class ManagerProductGroupListForm extends GenericForm{

    private GridWidget centerWidget;
    public static String CENTER_WIDGET_NAME;


    public ManagerProductGroupListForm(String formName, UiNode parent, Object param, String rootLevelName) {
        super(formName, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception {

        // Columns come from the "PRODUCTGROUPMODEL_MODEL_DS" descriptor. The two boolean arguments
        // are true and false, and the grid attaches to the left, top and right sides.
        centerWidget = new GridWidget("Группы продуктов",this, MasterdataModelDescriptorsFactory.createTableDescriptor("PRODUCTGROUPMODEL_MODEL_DS"), true, false, new GenericWidget.Side[]{GenericWidget.Side.LEFT,GenericWidget.Side.TOP,GenericWidget.Side.RIGHT});
        centerWidget.enableHeader(true);

        this.addChildNode(centerWidget);
        // Static, so it holds the name from the most recent createUi call; the director reads it
        // in its constructor.
        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        this.getContentPanel().setLayout(new BorderLayout());
        this.getContentPanel().add(centerWidget.getComponent(),BorderLayout.CENTER);

        isUiCreated = true;
    }


    /**
     * Builds the director that loads this grid.
     */
    protected WidgetDirector makeDirector(){
        return new ManagerProductGroupListFormDirector(this,paramToDirector);
    }
}
