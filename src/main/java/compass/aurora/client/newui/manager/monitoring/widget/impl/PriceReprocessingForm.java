/*
 * Builds a form whose content area is one grid over "PRICEREPROCESSINGMODEL_MODEL_DS", with row
 * selection turned off, and hands control to PriceReprocessingFormDirector. The grid's node name
 * goes into the static CENTER_WIDGET_NAME. The director uses that name to find the grid among the
 * form's children, so createUi must run before the director is built.
 */
package compass.aurora.client.newui.manager.monitoring.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.monitoring.data.model.MonitoringModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import java.awt.BorderLayout;

//Форма 'Повторная обработка цен'
public class PriceReprocessingForm extends GenericForm {

    private GridWidget centerWidget;

    /**
     * Static and shared by all instances; the last createUi call sets it.
     */
    public static String CENTER_WIDGET_NAME;

    public PriceReprocessingForm(String formName, UiNode parent, Object param, String rootLevelName) {
        super(formName, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception {
        centerWidget = new GridWidget("", this, MonitoringModelDescriptorsFactory.createTableDescriptor("PRICEREPROCESSINGMODEL_MODEL_DS"), true, true, new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT, GenericWidget.Side.BOTTOM});

        centerWidget.enableHeader(true);
        // Whole-row selection is switched off on the underlying grid component. This is the only
        // layout step that differs from the IDOC monitoring form.
        centerWidget.getGrid().setRowSelectionAllowed(false);
        addChildNode(centerWidget);

        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        getContentPanel().setLayout(new BorderLayout());
        getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

        // Set last, after the grid has been added to the content panel.
        isUiCreated = true;
    }

    @Override
    protected WidgetDirector makeDirector(){
        return new PriceReprocessingFormDirector(this, paramToDirector);
    }

}
