/*
 * Builds a form whose whole content area is one grid bound to the "IDOCTRACKMODEL_MODEL_DS" table
 * descriptor, and hands control to IDOCMonitoringFormDirector. The grid's node name is published
 * in CENTER_WIDGET_NAME. The director finds the grid among the form's children by that name, so
 * createUi must run before makeDirector builds the director.
 */
package compass.aurora.client.newui.manager.monitoring.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.monitoring.data.model.MonitoringModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import java.awt.BorderLayout;

//Форма мониторинга IDOC-документов
public class IDOCMonitoringForm extends GenericForm {

    private GridWidget centerWidget;

    /**
     * Static, so every instance shares it and the last createUi call wins. It is read by the
     * director's constructor.
     */
    public static String CENTER_WIDGET_NAME;

    public IDOCMonitoringForm(String formName, UiNode parent, Object param, String rootLevelName) {
        super(formName, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception {
        centerWidget = new GridWidget("", this, MonitoringModelDescriptorsFactory.createTableDescriptor("IDOCTRACKMODEL_MODEL_DS"), true, true, new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT, GenericWidget.Side.BOTTOM});

        centerWidget.enableHeader(true);
        addChildNode(centerWidget);

        // Set only after the grid is built, so until createUi has run it holds no name of this
        // form's grid.
        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        getContentPanel().setLayout(new BorderLayout());
        getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

        isUiCreated = true;
    }

    @Override
    protected WidgetDirector makeDirector(){
        return new IDOCMonitoringFormDirector(this, paramToDirector);
    }

}
