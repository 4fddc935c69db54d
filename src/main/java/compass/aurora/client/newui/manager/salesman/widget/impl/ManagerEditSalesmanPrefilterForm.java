/*
 * Builds a prefilter dialog holding a single object grid of salesman fields, with save and cancel
 * buttons. The grid's node name goes into a static field that
 * ManagerEditSalesmanPrefilterFormDirector uses to find the grid. The base class's createUi is
 * called last, after the grid and both buttons have been set up.
 */
package compass.aurora.client.newui.manager.salesman.widget.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.salesman.data.model.SalesmanModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerEditSalesmanPrefilterForm extends PrefilterDialogForm {
    
    /**
     * Static and set inside createUi, so it holds the name from the most recently built form and
     * must be set before the director is constructed.
     */
    public static String OBJECT_WIDGET_NAME; 
    
    public ManagerEditSalesmanPrefilterForm(String formName, UiNode appNode, Object paramToDirector, String rootNodeName) throws Exception {
        super(formName, appNode, paramToDirector, rootNodeName);
    }

    @Override
    public void createUi() throws Exception {
        gridObjectWidget = new GridObjectWidget(
            "", 
            this,
            SalesmanModelDescriptorsFactory.createTableDescriptor("EDITSALESMANMODEL_MODEL_DS"),
            false
        );
        // initGridObjectWidget is given the widget before it is added as a child node and before
        // the base createUi lays out the dialog.
        initGridObjectWidget(gridObjectWidget); 
        OBJECT_WIDGET_NAME = gridObjectWidget.getNodeName();
        addChildNode(gridObjectWidget);

        // The OK button is labelled as a save button; the director binds it to the OK action by
        // the base class's button name.
        initButtonOk(
            Glossary.get("glossary.button.save"), 
            UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 14f, UIManager.getColor("Widget.headerTextColor"))
        );
        
        initButtonCancel(
            Glossary.get("glossary.button.cancel"), 
            UiUtils.createDefaultIcon(FontAwesome.TIMES, 14f, UIManager.getColor("Widget.headerTextColor"))
        );

        // Called last because the base layout needs the grid and both buttons to exist already.
        super.createUi();
    }

    @Override
    protected WidgetDirector makeDirector() {
        return new ManagerEditSalesmanPrefilterFormDirector(this, paramToDirector);
    }
}
