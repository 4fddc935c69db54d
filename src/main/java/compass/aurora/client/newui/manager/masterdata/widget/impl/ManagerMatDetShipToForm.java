/*
 * Lays out a sold-to-style ship-to permission form: a header grid at the top and a grouped list of
 * permission rows filling the rest. createUi builds both widgets and adds them as child nodes. It
 * also saves their node names in static fields, which ManagerMatDetShipToFormDirector uses to find
 * the widgets again. makeDirector ties this form to that director.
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

public class ManagerMatDetShipToForm extends GenericForm {

    private GridObjectWidget headerWidget;
    /**
     * These static names are shared by every instance, and each createUi call overwrites them. The
     * director reads them in its constructor, so createUi has to run before makeDirector.
     */
    public static String HEADER_WIDGET_NAME;
    private GroupGridWidget centerWidget;
    public static String CENTER_WIDGET_NAME;

    public ManagerMatDetShipToForm(String formName, UiNode parent, Object param, String rootLevelName) {
        super(formName, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception {
        // The header grid gets its columns from the "MATDET_SHIPTO_HEADERMODEL_DS" descriptor and
        // is placed against the left, top and right sides.
        headerWidget = new GridObjectWidget("Разрешения адреса доставки",this, MasterdataModelDescriptorsFactory.createTableDescriptor("MATDET_SHIPTO_HEADERMODEL_DS"), true, GenericWidget.Side.LEFT,GenericWidget.Side.TOP,GenericWidget.Side.RIGHT);
        headerWidget.enableHeader(true);

        this.addChildNode(headerWidget);
        HEADER_WIDGET_NAME = headerWidget.getNodeName();

        // The grouped list uses the shared "MATDETMODEL_MODEL_DS" descriptor and passes null for
        // the fourth constructor argument.
        centerWidget = new GroupGridWidget("Список разрешений",this, MasterdataModelDescriptorsFactory.createTableDescriptor("MATDETMODEL_MODEL_DS"), null, true, new GenericWidget.Side[]{GenericWidget.Side.LEFT,GenericWidget.Side.TOP,GenericWidget.Side.RIGHT});
        centerWidget.enableHeader(true);

        this.addChildNode(centerWidget);
        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        // BorderLayout puts the header in NORTH at its preferred height and gives the list all the
        // remaining space in CENTER.
        this.getContentPanel().setLayout(new BorderLayout());
        this.getContentPanel().add(headerWidget.getComponent(),BorderLayout.NORTH);
        this.getContentPanel().add(centerWidget.getComponent(),BorderLayout.CENTER);

        // Set last so the form is only flagged as built once both widgets are in place.
        isUiCreated = true;
    }


    protected WidgetDirector makeDirector(){
        return new ManagerMatDetShipToFormDirector(this,paramToDirector);
    }
}
