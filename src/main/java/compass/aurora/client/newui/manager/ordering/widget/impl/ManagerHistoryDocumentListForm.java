/*
 * Builds the history document list form. createUi creates one GridWidget titled "change history"
 * from a single table descriptor, turns on its header, adds it as a child and stores its node name
 * in CENTER_WIDGET_NAME. The grid is then put in the centre of a BorderLayout content panel.
 * makeDirector builds ManagerHistoryDocumentListFormDirector, which finds the grid by that name.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.ordering.data.model.OrderingModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import java.awt.BorderLayout;

public class ManagerHistoryDocumentListForm extends GenericForm
{

    public static String HEADER_WIDGET_NAME;
    private GridWidget centerWidget;
    public static String CENTER_WIDGET_NAME;

    public ManagerHistoryDocumentListForm(String formName, UiNode parent, Object paramToDirector, String rootLevelName)
    {
        super(formName, parent, paramToDirector, rootLevelName);
    }

    @Override
    public void createUi() throws Exception
    {

        // Same setup as the detail form's grid: both flags true, and the Side array names LEFT,
        // TOP and RIGHT.
        centerWidget = new GridWidget("История изменений",
                this,
                OrderingModelDescriptorsFactory.createTableDescriptor("HISTORYDOCUMENTOBJECTLISTMODEL_MODEL_DS"),
                true, true,
                new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
        centerWidget.enableHeader(true);

        addChildNode(centerWidget);
        // Static and shared by every instance; the director's constructor reads whatever value was
        // written last.
        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        getContentPanel().setLayout(new BorderLayout());
        getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

        // Marks the UI as built after the grid is in place.
        isUiCreated = true;
    }

    @Override
    protected WidgetDirector makeDirector()
    {
        return new ManagerHistoryDocumentListFormDirector(this, paramToDirector);
    }

}
