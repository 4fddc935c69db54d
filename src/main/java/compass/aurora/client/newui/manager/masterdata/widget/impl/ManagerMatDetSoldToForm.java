/*
 * Lays out the distributor (sold-to) permission form: a header grid at the top and a grouped
 * permission list filling the centre. createUi creates both widgets, adds them as child nodes and
 * saves their node names in static fields. ManagerMatDetSoldToFormDirector later uses those names
 * to find the widgets. makeDirector returns that director.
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

public class ManagerMatDetSoldToForm extends GenericForm {
    private GridObjectWidget headerWidget;
    /**
     * Static and overwritten by each createUi call, so the director, which reads these names when
     * it is constructed, must be built after the UI.
     */
    public static String HEADER_WIDGET_NAME;
    private GroupGridWidget centerWidget;
    public static String CENTER_WIDGET_NAME;

    public ManagerMatDetSoldToForm(String formName, UiNode parent, Object param, String rootLevelName) {
        super(formName, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception {
        // The header grid is built from the "MATDET_SOLDTO_HEADERMODEL_DS" descriptor and attaches
        // to the left, top and right sides.
        headerWidget = new GridObjectWidget("Разрешения дистрибьютора",this, MasterdataModelDescriptorsFactory.createTableDescriptor("MATDET_SOLDTO_HEADERMODEL_DS"), true, GenericWidget.Side.LEFT,GenericWidget.Side.TOP,GenericWidget.Side.RIGHT);
        headerWidget.enableHeader(true);

        this.addChildNode(headerWidget);
        HEADER_WIDGET_NAME = headerWidget.getNodeName();

        // The list shares the "MATDETMODEL_MODEL_DS" descriptor with the ship-to form, so both
        // forms show the same permission columns.
        centerWidget = new GroupGridWidget("Список разрешений",this, MasterdataModelDescriptorsFactory.createTableDescriptor("MATDETMODEL_MODEL_DS"), null, true, new GenericWidget.Side[]{GenericWidget.Side.LEFT,GenericWidget.Side.TOP,GenericWidget.Side.RIGHT});
        centerWidget.enableHeader(true);

        this.addChildNode(centerWidget);
        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        // The header sits in NORTH at its preferred height, and the list takes the remaining area
        // in CENTER.
        this.getContentPanel().setLayout(new BorderLayout());
        this.getContentPanel().add(headerWidget.getComponent(),BorderLayout.NORTH);
        this.getContentPanel().add(centerWidget.getComponent(),BorderLayout.CENTER);

        isUiCreated = true;
    }


    /**
     * Hands the form's stored parameter to the director, which in turn passes it to its
     * transformer.
     */
    protected WidgetDirector makeDirector(){
        return new ManagerMatDetSoldToFormDirector(this,paramToDirector);
    }
}
