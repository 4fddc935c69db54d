/*
 * Prefilter dialog with a grid listing direct-delivery templates and a header-less object widget,
 * plus OK and Cancel buttons. createUi builds both widgets, publishes their node names in static
 * fields and adds them to the node tree. ManagerAssignDirectDeliveryListDialogDirector, returned
 * by makeDirector, uses those names to find the widgets. For that reason createUi must have run
 * before the director is constructed.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.widget.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DirectdeliveryModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerAssignDirectDeliveryListDialog extends PrefilterDialogForm
{
    /**
     * These names are static and shared by all instances. Each createUi overwrites them with the
     * newest dialog's node names, and the director's constructor then uses them as lookup keys.
     */
    static public String GRID_OBJECT_WIDGET_NAME;
    static public String GRID_WIDGET_NAME;


    public ManagerAssignDirectDeliveryListDialog(String title, UiNode parentNode, Object param, String parentNodeUiName)
            throws Exception
    {
        super(title, parentNode, param, parentNodeUiName);
    }

    @Override
    public void createUi() throws Exception
    {
        // Object widget over the filter-header data source, with its header turned off. The
        // director refreshes it with whatever row is selected in the template grid.
        gridObjectWidget = new GridObjectWidget("", this, DirectdeliveryModelDescriptorsFactory
                .createTableDescriptor("DIRECTDELIVERYFILTERHEADERMODEL_MODEL_DS"),
                false);
        gridObjectWidget.enableHeader(false);

        initGridObjectWidget(gridObjectWidget);

        GRID_OBJECT_WIDGET_NAME = gridObjectWidget.getNodeName();

        addChildNode(gridObjectWidget);

        // Template list grid over DDTEMPLATEMODEL_MODEL_DS. Its selection drives both the object
        // widget and the OK action.
        gridWidget = new GridWidget("Списки", this,
                                    DirectdeliveryModelDescriptorsFactory.createTableDescriptor("DDTEMPLATEMODEL_MODEL_DS"),
                                    false, true);

        // инициализация виджета
        initGridWidget(gridWidget);

        GRID_WIDGET_NAME = gridWidget.getNodeName();

        // добавление виджета в дерево, без этого действия невозможно получить данные виджета
        addChildNode(gridWidget);

        initButtonOk(Glossary.get("glossary.button.ok"),
                     UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 14, UIManager.getColor("Widget.headerTextColor")));
        initButtonCancel(Glossary.get("glossary.button.cancel"),
                         UiUtils.createDefaultIcon(FontAwesome.TIMES, 14, UIManager.getColor("Widget.headerTextColor")));

        // Called last, after both widgets and both buttons exist.
        super.createUi();
    }

    @Override
    protected WidgetDirector makeDirector()
    {
        return new ManagerAssignDirectDeliveryListDialogDirector(this, paramToDirector);
    }

}
