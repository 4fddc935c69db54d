/*
 * Builds the history document detail form. createUi creates one GridWidget titled "version
 * details" from a single table descriptor, turns on its header, adds it as a child and stores its
 * node name in CENTER_WIDGET_NAME. The grid is then placed in the centre of a BorderLayout content
 * panel. makeDirector builds ManagerHistoryDocumentFormDirector, which finds the grid by that
 * stored name.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.ordering.data.model.OrderingModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import java.awt.BorderLayout;

public class ManagerHistoryDocumentForm extends GenericForm
{

    private GridObjectWidget headerWidget;
    public static String HEADER_WIDGET_NAME;
    private GridWidget centerWidget;
    public static String CENTER_WIDGET_NAME;

    public ManagerHistoryDocumentForm(String formName, UiNode parent, Object paramToDirector, String rootLevelName)
    {
        super(formName, parent, paramToDirector, rootLevelName);
    }

    @Override
    public void createUi() throws Exception
    {
        // A plain GridWidget with one descriptor; its Side array names LEFT, TOP and RIGHT, and
        // both boolean flags are true.
        centerWidget = new GridWidget("Детали версии",
                this,
                OrderingModelDescriptorsFactory.createTableDescriptor("HISTORYDOCUMENTFIELDMODEL_MODEL_DS"),
                true, true,
                new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
        centerWidget.enableHeader(true);

        addChildNode(centerWidget);
        // Static, so every instance shares it; the director's lookup uses whatever value the last
        // createUi wrote.
        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        getContentPanel().setLayout(new BorderLayout());
        // The grid is the only component, in the CENTER region, so it fills the content panel.
        getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

        // Marks the UI as built once the grid is placed.
        isUiCreated = true;
    }

    @Override
    protected WidgetDirector makeDirector()
    {
        return new ManagerHistoryDocumentFormDirector(this, paramToDirector);
    }

}
