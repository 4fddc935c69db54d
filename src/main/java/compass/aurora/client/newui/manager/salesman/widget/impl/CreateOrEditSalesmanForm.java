/*
 * Builds a form with two stacked grids, a user list on top and a distributor list below, and
 * publishes each grid's node name in a static field. CreateOrEditSalesmanFormDirector reads these
 * names in its constructor, so createUi must run before makeDirector builds the director. A resize
 * listener keeps each grid at half the panel's height.
 */
package compass.aurora.client.newui.manager.salesman.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.salesman.data.model.SalesmanModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

public class CreateOrEditSalesmanForm extends GenericForm {

    private GridWidget headerWidget;
    /**
     * Static, so it holds the node name from the most recently built form; it is empty until
     * createUi has run.
     */
    public static String HEADER_WIDGET_NAME;
    private GridWidget centerWidget;
    public static String CENTER_WIDGET_NAME;

    public CreateOrEditSalesmanForm(String formName, UiNode appNode, Object paramToDirector, String rootNodeName) {
        super(formName, appNode, paramToDirector, rootNodeName);
    }

    @Override
    public void createUi() throws Exception {
        headerWidget = new GridWidget(
            "Список пользователей",
            this,
            SalesmanModelDescriptorsFactory.createTableDescriptor("SALESMANMODEL_MODEL_DS"),
            true,
            true,
            new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT}
        );
        // The header grid gets its header bar here, and the director later adds the refresh,
        // create, edit and delete buttons to it.
        headerWidget.enableHeader(true);
        addChildNode(headerWidget);
        // The name is taken after addChildNode, the same order the director relies on when it
        // looks the widget up in the form's children.
        HEADER_WIDGET_NAME = headerWidget.getNodeName();
        
        centerWidget = new GridWidget(
            "Список дистрибьюторов",
            this,
            SalesmanModelDescriptorsFactory.createTableDescriptor("SALESMANFORMDISTRIBUTORMODEL_MODEL_DS"),
            true,
            true,
            new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT}
        );
        centerWidget.enableHeader(true);
        addChildNode(centerWidget);
        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        getContentPanel().setLayout(new BorderLayout());
        // BorderLayout gives the NORTH grid its preferred height and lets the CENTER grid take
        // whatever space remains.
        getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
        getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);
        
        getContentPanel().addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                // For example, an 800×600 panel gives each grid a preferred size of 800×300;
                // without this the NORTH grid would keep its initial preferred height.
                Dimension parentPanelSize = getContentPanel().getSize();
                Dimension halfOfParentPanelWidth = new Dimension(parentPanelSize.width, parentPanelSize.height / 2);
                headerWidget.getComponent().setPreferredSize(halfOfParentPanelWidth);
                centerWidget.getComponent().setPreferredSize(halfOfParentPanelWidth);
                // revalidate makes the layout apply the new preferred sizes right away, not on the
                // next unrelated layout pass.
                getContentPanel().revalidate();
            }

        });        
        // Set last, so the flag is true only once both grids and the listener are in place.
        isUiCreated = true;
    }

    @Override
    protected WidgetDirector makeDirector() {
        return new CreateOrEditSalesmanFormDirector(this, paramToDirector);
    }
}
