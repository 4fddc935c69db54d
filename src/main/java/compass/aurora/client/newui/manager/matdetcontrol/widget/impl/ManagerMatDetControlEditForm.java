/*
 * Builds a dialog around one grid whose columns come from the MANAGERMATDETCONTROLEDITMODEL
 * descriptor, with a close-permission footer button next to OK and Cancel. createUi assembles the
 * grid, stores its node name in the static OBJECT_WIDGET_NAME, adds the three buttons, packs the
 * window and only then hands over to the superclass. makeDirector supplies
 * ManagerMatDetControlEditFormDirector, which looks the grid up by that stored name and binds
 * actions to the buttons by their names. Any renamed button here must be renamed in the director's
 * bindings too.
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
 * Dialog changing an active permission through a new request, or closing it. Its director finds the grid through OBJECT_WIDGET_NAME.
 */
public class ManagerMatDetControlEditForm extends DialogForm {

    /** The footer button that closes the permission (ends it today). */
    public static final String CLOSE_MATDET_BUTTON_NAME = "CLOSE_MATDET";

    /**
     * Static, so it holds the node name from the latest createUi of this class. The director's
     * constructor reads it.
     */
    public static String OBJECT_WIDGET_NAME;

    /**
     * The single grid of the dialog; the director holds its own reference to the same widget,
     * found by name.
     */
    private GridObjectWidget gridObjectWidget;

    public ManagerMatDetControlEditForm(String title, UiNode parent, Object param, String rootLevelName) throws Exception {
        super(title, parent, param, rootLevelName, true, true);
    }

    @Override
    public void createUi() throws Exception {
        JPanel contentPanel = new JPanel(new BorderLayout());

        // The descriptor key picks the column model from MatdetcontrolModelDescriptorsFactory; the
        // trailing false is passed through to GridObjectWidget as is.
        gridObjectWidget = new GridObjectWidget(formName, this,
            MatdetcontrolModelDescriptorsFactory.createTableDescriptor("MANAGERMATDETCONTROLEDITMODEL_MODEL_DS"), false);
        gridObjectWidget.setBorder(GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
        gridObjectWidget.enableHeader(false);
        // Set before makeDirector runs, since the director fetches the grid by this name.
        OBJECT_WIDGET_NAME = gridObjectWidget.getNodeName();
        // Registering the grid as a child node is what lets the director reach it through
        // getChildrens() by name; without it the director's lookup would not find it.
        addChildNode(gridObjectWidget);
        // NORTH gives the grid its preferred height at the top of the panel instead of stretching
        // it over the whole dialog.
        contentPanel.add(gridObjectWidget.getComponent(), BorderLayout.NORTH);

        // Created under CLOSE_MATDET_BUTTON_NAME so the director can bind the CLOSEMATDET action
        // to it; all three icons are size 14 in the theme's header text colour.
        createFooterButton(CLOSE_MATDET_BUTTON_NAME, Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLEDITFORM_CLOSEMATDET),
            UiUtils.createDefaultIcon(FontAwesome.BAN, 14, UIManager.getColor("Widget.headerTextColor")));
        initButtonOk(Glossary.get("glossary.button.ok"), UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD,
            14, UIManager.getColor("Widget.headerTextColor")));
        initButtonCancel(Glossary.get("glossary.button.cancel"), UiUtils.createDefaultIcon(FontAwesome.TIMES,
            14, UIManager.getColor("Widget.headerTextColor")));
        this.mainPanel.add(contentPanel, BorderLayout.CENTER);
        // pack sizes the window from the preferred sizes of everything added above, so it has to
        // follow the last add.
        this.pack();

        this.isUiCreated = true;
        super.createUi(); // call AFTER isUiCreated defined
    }

    @Override
    protected WidgetDirector makeDirector() {
        // paramToDirector goes to the director, which hands it on to the edit transformer.
        return new ManagerMatDetControlEditFormDirector(this, paramToDirector);
    }
}
