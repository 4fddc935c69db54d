/*
 * Builds a dialog showing one grid, backed by the table descriptor keyed
 * MANAGERMATDETCONTROLLOCKREPFORPLANTMODEL_MODEL_DS, with OK and Cancel buttons. createUi adds an
 * empty strip at the top and a content panel holding the grid in the centre. It then records the
 * grid's node name in a static field and hands control back to the base class. makeDirector
 * creates the plant director, which finds the grid through that recorded name.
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

public class ManagerMatDetControlLockRepForPlantForm extends DialogForm {

    /**
     * Every instance shares this one static value, and the latest createUi call decides it. It is
     * null until some instance has built its UI, and the director depends on it to find the grid.
     */
    public static String OBJECT_WIDGET_NAME;

    private GridObjectWidget gridObjectWidget;

    protected UiNode.App app;

    public ManagerMatDetControlLockRepForPlantForm(String title, UiNode parent, Object param, String rootLevelName) throws Exception {
        super(title, parent, param, rootLevelName, true, true);
    }

    @Override
    public void createUi() throws Exception {
        JPanel contentPanel = new JPanel(new BorderLayout());
        // The layout aligns right with zero gaps. Nothing is added to this panel, so it only
        // paints the background colour across the north edge.
        FlowLayout layout = new FlowLayout(FlowLayout.RIGHT);
        layout.setVgap(0);
        layout.setHgap(0);
        JPanel flow = new JPanel(layout);
        flow.setBackground(BACKGROUND_COLOR);
        this.mainPanel.add(flow, BorderLayout.NORTH);

        // The descriptor key decides which table description the grid is created from.
        gridObjectWidget = new GridObjectWidget(Glossary.get(Glossary.WIDGET_MANAGERMATDETCONTROLLOCKREPFORPLANTFORM_HEADERWIDGET),
            this,
            MatdetcontrolModelDescriptorsFactory.createTableDescriptor("MANAGERMATDETCONTROLLOCKREPFORPLANTMODEL_MODEL_DS"),
            false);
        gridObjectWidget.enableHeader(false);

        // This must be assigned before the director exists, since the director's constructor
        // resolves the grid through this name.
        OBJECT_WIDGET_NAME = gridObjectWidget.getNodeName();
        addChildNode(gridObjectWidget);
        // Only the left, top and right edges get a border, and the false argument means no footer.
        addWidget(contentPanel, this.gridObjectWidget, BorderLayout.NORTH, false, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);

        // The OK and Cancel icons are drawn at size 14 in the look-and-feel's
        // Widget.headerTextColor.
        initButtonOk(Glossary.get("glossary.button.ok"), UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD,
            14,
            UIManager.getColor("Widget.headerTextColor")));
        initButtonCancel(Glossary.get("glossary.button.cancel"), UiUtils.createDefaultIcon(FontAwesome.TIMES,
            14,
            UIManager.getColor("Widget.headerTextColor")));
        this.mainPanel.add(contentPanel, BorderLayout.CENTER);
        // pack is called once the content panel is in place, so the dialog takes the preferred
        // size of everything it holds.
        this.pack();

        this.isUiCreated = true;
        super.createUi(); // call AFTER isUiCreated defined
    }

    private void addWidget(Container panel, GenericWidget widget, Object constraints, boolean addFooter, GenericWidget.Side... sides) {
        // A null widget makes the method return without adding anything.
        if (widget == null) {
            return;
        }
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
        // The plant director receives paramToDirector and passes it to its transformer.
        return new ManagerMatDetControlLockRepForPlantFormDirector(this, paramToDirector);
    }

}
