/*
 * Lays out the permission list screen from three widgets built from table descriptors: a header
 * grid, a group grid and a legend. createUi adds each as a child node, stores each node name in a
 * static field and places the components north, center and south of a BorderLayout. makeDirector
 * then builds ManagerMatDetControlListFormDirector, which reads the header and center names, so
 * createUi must come first. The form does not override askWhenClosing.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.MatdetcontrolModelDescriptorsFactory;
import compass.aurora.client.newui.manager.matdetcontrol.widget.ManagerMatDetControlLegendWidget;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;
import compass.aurora.client.service.Glossary;


import java.awt.BorderLayout;

/**
 * The permission list of a sales organisation ("Разрешения" - "Создать/редактировать"): the
 * sales organisation above, its permissions grouped by the catalogue in the center and a legend
 * below. Its director asks for the sales organisation first.
 */
public class ManagerMatDetControlListForm extends GenericForm {

    /**
     * Grid titled "Sales organisation", placed NORTH.
     */
    private GridObjectWidget headerWidget;
    /**
     * Static names set in createUi so the director can look the widgets up. The names from the
     * most recently built form win.
     */
    public static String HEADER_WIDGET_NAME;
    /**
     * Group grid titled "Permissions", placed CENTER; the director's two buttons go on it.
     */
    private GroupGridWidget centerWidget;
    public static String CENTER_WIDGET_NAME;
    /**
     * Legend placed SOUTH; its model comes from the generic STRINGMODEL descriptor.
     */
    private ManagerMatDetControlLegendWidget bottomWidget;
    public static String BOTTOM_WIDGET_NAME;

    public ManagerMatDetControlListForm(String formName, UiNode parent, Object param, String rootLevelName) {
        super(formName, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception {
        headerWidget = new GridObjectWidget(
                "Сбытовая организация",
                ManagerMatDetControlListForm.this,
                MatdetcontrolModelDescriptorsFactory.createTableDescriptor("MANAGERMATDETCONTROLLISTHEADERMODEL_MODEL_DS"),
                true,
                GenericWidget.Side.LEFT,
                GenericWidget.Side.TOP,
                GenericWidget.Side.RIGHT
        );
        headerWidget.enableHeader(true);
        addChildNode(headerWidget);
        // Stored after addChildNode; the director finds and casts the widget under exactly this
        // name.
        HEADER_WIDGET_NAME = headerWidget.getNodeName();

        // The null argument goes to GroupGridWidget unchanged; the sides are passed as an array
        // here, where the other two widgets take them as separate arguments.
        centerWidget = new GroupGridWidget(
                "Разрешения",
                ManagerMatDetControlListForm.this,
                MatdetcontrolModelDescriptorsFactory.createTableDescriptor("MANAGERMATDETCONTROLLISTDETLISTMODEL_MODEL_DS"),
                null,
                true,
                new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT}
        );

        centerWidget.enableHeader(true);
        addChildNode(centerWidget);
        // The director casts the widget under this name to GroupGridWidget, so another widget type
        // here makes that cast throw.
        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        bottomWidget = new ManagerMatDetControlLegendWidget(
                Glossary.get("glossary.widget.stock_day_list_legend"),
                ManagerMatDetControlListForm.this,
                ModelDescriptorsFactory.createTableDescriptor("STRINGMODEL_MODEL_DS"),
                true,
                GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT, GenericWidget.Side.BOTTOM
        );
        bottomWidget.enableHeader(true);
        addChildNode(bottomWidget);
        BOTTOM_WIDGET_NAME = bottomWidget.getNodeName();

        // The layout is replaced with BorderLayout so the three widgets stack north, center and
        // south.
        getContentPanel().setLayout(new BorderLayout());
        // NORTH and SOUTH keep their preferred heights while CENTER stretches, so only the
        // permission list grows with the window.
        getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
        getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);
        getContentPanel().add(bottomWidget.getComponent(), BorderLayout.SOUTH);
        // Marks the form built; unlike the dialog forms, this createUi does not call
        // super.createUi.
        isUiCreated = true;
    }

    @Override
    protected WidgetDirector makeDirector() {
        // beforeLoading in this director hands the prefilter's result, not paramToDirector, to the
        // base class.
        return new ManagerMatDetControlListFormDirector(this, paramToDirector);
    }


}
