/*
 * Builds a dialog for creating a prefilter, with a level widget stacked above a rep code widget
 * and OK and Cancel buttons. createUi publishes each widget's node name in a static field, and the
 * director built by makeDirector reads those fields to find the widgets. The private addWidget
 * helper sets each widget's borders and header state and places it in the panel. The parameter
 * given to the constructor reaches the director through paramToDirector.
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
import java.awt.Container;
import java.awt.FlowLayout;

import javax.swing.JPanel;
import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerMatDetControlCreatePrefilterForm extends DialogForm {


    /**
     * Static, so shared by all instances and overwritten by each createUi; it must be set before
     * the director is constructed, because the director looks the widget up by this name.
     */
    public static String LEVEL_WIDGET_NAME;
    private GridObjectWidget levelWidget;
    public static String REPCODE_WIDGET_NAME;
    private GridObjectWidget repcodelWidget;


    protected UiNode.App app;

    public ManagerMatDetControlCreatePrefilterForm(String title, UiNode parent, Object param,
                                                   String rootLevelName) throws Exception {
        super(title, parent, param, rootLevelName, true, true);
    }

    @Override
    public void createUi() throws Exception {
        JPanel contentPanel = new JPanel(new BorderLayout());

        // A right-aligned flow panel with zero gaps sits at the top of the main panel.
        FlowLayout layout = new FlowLayout(FlowLayout.RIGHT);
        layout.setVgap(0);
        layout.setHgap(0);

        JPanel flow = new JPanel(layout);
        flow.setBackground(BACKGROUND_COLOR);
        mainPanel.add(flow, BorderLayout.NORTH);

        levelWidget = new GridObjectWidget(Glossary.get(Glossary.WIDGET_MANAGERMATDETCONTROLCREATEPREFILTERFORM_HEADERWIDGET), this, MatdetcontrolModelDescriptorsFactory.createTableDescriptor("MANAGERMATDETCONTROLLEVELMODEL_MODEL_DS"), false);
        LEVEL_WIDGET_NAME = levelWidget.getNodeName();
        addChildNode(levelWidget);

        repcodelWidget = new GridObjectWidget(Glossary.get(Glossary.WIDGET_MANAGERMATDETCONTROLCREATEPREFILTERFORM_CENTERWIDGET), this, MatdetcontrolModelDescriptorsFactory.createTableDescriptor("MANAGERMATDETCONTROLREPCODEMODEL_MODEL_DS"), false);
        REPCODE_WIDGET_NAME = repcodelWidget.getNodeName();
        addChildNode(repcodelWidget);

        // The level widget gets left, top and right borders. The rep code widget below passes null
        // where the level widget passes TOP. Neither widget gets a footer, and both have their
        // headers hidden.
        addWidget(contentPanel, levelWidget, BorderLayout.NORTH, false, GenericWidget.Side.LEFT,
                GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
        addWidget(contentPanel, repcodelWidget, BorderLayout.CENTER, false, GenericWidget.Side.LEFT,
                null, GenericWidget.Side.RIGHT);

        // Both button icons are 14-point FontAwesome glyphs coloured with the
        // Widget.headerTextColor UI default.
        initButtonOk(
                Glossary.get("glossary.button.ok"),
                UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 14.0f,
                        UIManager.getColor("Widget.headerTextColor"))
        );
        initButtonCancel(
                Glossary.get("glossary.button.cancel"),
                UiUtils.createDefaultIcon(FontAwesome.TIMES, 14.0f,
                        UIManager.getColor("Widget.headerTextColor"))
        );


        mainPanel.add(contentPanel, BorderLayout.CENTER);

        // pack sizes the dialog to the content just added, before isUiCreated is set and the
        // superclass createUi runs.
        pack();

        isUiCreated = true;
        super.createUi();
    }

    /**
     * Returns without doing anything for a null widget. Otherwise it sets the widget's borders,
     * adds a footer when asked, hides its header, registers it as a child node, and adds its
     * component to the panel under the given constraints.
     */
    private void addWidget(Container panel, GenericWidget widget, Object constraints,
                           boolean addFooter, GenericWidget.Side... sides) {
        if (widget == null) return;
        widget.setBorder(sides);
        if (addFooter) {
            widget.addFooter();
        }
        widget.enableHeader(false);

        addChildNode(widget);
        panel.add(widget.getComponent(), constraints);
    }

    @Override
    protected WidgetDirector makeDirector() {
        return new ManagerMatDetControlCreatePrefilterFormDirector(this, paramToDirector);
    }
}
