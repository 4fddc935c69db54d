/*
 * Builds a dialog with one grid over the rep-lock model and OK and Cancel buttons, then hands
 * control to a director. createUi creates the grid, publishes its node name in the static field,
 * registers it as a child node and puts it in the content panel. It then sizes the window, and
 * only after that marks the UI created and calls the superclass. makeDirector passes the form and
 * its parameter on to the director, which finds the grid by that name.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.MatdetcontrolModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.service.Glossary;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Dialog locking the rep code (distribution channel - plant level). Its director finds the grid through OBJECT_WIDGET_NAME.
 */
public class ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentForm extends DialogForm {

    /**
     * Static, so it holds the node name from the latest createUi of this class. The director's
     * constructor reads it.
     */
    public static String OBJECT_WIDGET_NAME;

    /**
     * Used only inside createUi; the director keeps its own reference, found by node name.
     */
    private GridObjectWidget gridObjectWidget;

    public ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentForm(String title, UiNode parent, Object param, String rootLevelName) throws Exception {
        super(title, parent, param, rootLevelName, true, true);
    }

    @Override
    public void createUi() throws Exception {
        JPanel contentPanel = new JPanel(new BorderLayout());

        gridObjectWidget = new GridObjectWidget(formName, this,
            MatdetcontrolModelDescriptorsFactory.createTableDescriptor("MANAGERMATDETCONTROLRAWLOCKREPFORDISTRCHANNELPLANTASSIGNMENTMODEL_MODEL_DS"), false);
        gridObjectWidget.setBorder(GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
        gridObjectWidget.enableHeader(false);
        // Set before makeDirector runs, since the director fetches the grid by this name.
        OBJECT_WIDGET_NAME = gridObjectWidget.getNodeName();
        addChildNode(gridObjectWidget);
        // In NORTH the grid keeps its preferred height and stretches only in width.
        contentPanel.add(gridObjectWidget.getComponent(), BorderLayout.NORTH);

        // Both buttons get size 14 icons coloured with the theme's Widget.headerTextColor from
        // UIManager.
        initButtonOk(Glossary.get("glossary.button.ok"), UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD,
            14, UIManager.getColor("Widget.headerTextColor")));
        initButtonCancel(Glossary.get("glossary.button.cancel"), UiUtils.createDefaultIcon(FontAwesome.TIMES,
            14, UIManager.getColor("Widget.headerTextColor")));
        this.mainPanel.add(contentPanel, BorderLayout.CENTER);
        // pack runs after every panel is added, so the window is sized to fit them.
        this.pack();

        this.isUiCreated = true;
        super.createUi(); // call AFTER isUiCreated defined
    }

    @Override
    protected WidgetDirector makeDirector() {
        // paramToDirector becomes the transformer's parameter inside the director.
        return new ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentFormDirector(this, paramToDirector);
    }
}
