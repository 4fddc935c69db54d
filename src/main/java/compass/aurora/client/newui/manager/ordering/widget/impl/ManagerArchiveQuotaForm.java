/*
 * Builds the archive quota form. createUi makes one grouped grid from two table descriptors, turns
 * on its header, limits it to single-row selection and puts it in the centre of the content panel.
 * The grid's node name is stored in the static CENTER_WIDGET_NAME, which
 * ManagerArchiveQuotaFormDirector, created by makeDirector, uses to find the grid among the form's
 * children.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.ordering.data.model.OrderingModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import java.awt.BorderLayout;

import javax.swing.ListSelectionModel;

public class ManagerArchiveQuotaForm extends GenericForm
{

    private GroupGridWidget centerWidget;
    public static String CENTER_WIDGET_NAME;

    public ManagerArchiveQuotaForm(String formName, UiNode parent, Object paramToDirector, String rootLevelName)
    {
        super(formName, parent, paramToDirector, rootLevelName);
    }

    @Override
    public void createUi() throws Exception
    {
        // The title reads "list of archive quotas"; the two factory keys pick the grid's table
        // descriptors, and the Side array names LEFT, BOTTOM and RIGHT.
        centerWidget = new GroupGridWidget("Список архивных квот",
                this,
                OrderingModelDescriptorsFactory.createTableDescriptor("PERSONALARCHIVEQUOTAMODEL_MODEL_DS"),
                OrderingModelDescriptorsFactory.createTableDescriptor("PERSONALARCHIVEQUOTATOTAL_MODEL_DS"),
                true,
                new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.BOTTOM, GenericWidget.Side.RIGHT});
        centerWidget.enableHeader(true);
        // SINGLE_SELECTION lets the user select at most one row at a time.
        centerWidget.getGrid().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // The grid is added as a child before its name is stored, because the director looks it up
        // by that name among the children.
        addChildNode(centerWidget);
        // Being static, this field is shared by every instance and holds the name from whichever
        // createUi ran last.
        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        getContentPanel().setLayout(new BorderLayout());
        getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

        // Marks the UI as built once the grid is in the panel.
        isUiCreated = true;
    }

    @Override
    protected WidgetDirector makeDirector()
    {
        return new ManagerArchiveQuotaFormDirector(this, paramToDirector);
    }

}
