/*
 * Builds the modal prefilter dialog shown before the IDOC monitoring grid loads. It holds an
 * object grid over "IDOCSLIST_PREFILTER_MODEL_MODEL_DS", a "Типы документов" tree over
 * "SINGLE_FILTER_MODEL_DS", and OK and Cancel buttons, then lets PrefilterDialogForm.createUi
 * finish the dialog. Both widget names go into static fields. IDOCMonitoringPrefilterFormDirector
 * fetches the widgets from the child map by those names.
 */
package compass.aurora.client.newui.manager.monitoring.widget.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.manager.monitoring.data.model.MonitoringModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;
import compass.aurora.client.newui.widget.impl.TreeWidget;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class IDOCMonitoringPrefilterForm extends PrefilterDialogForm {

    /**
     * Both static fields are overwritten on each createUi and read by the director's constructor,
     * so createUi must come before the director is made.
     */
    public static String OBJECT_WIDGET_NAME;
    public static String TREE_WIDGET_NAME;

    public IDOCMonitoringPrefilterForm(String title, UiNode parent, Object param, String rootLevelName) throws Exception {
        super(title, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception {
        // The grid is stored in the inherited gridObjectWidget field and passed through
        // initGridObjectWidget before it is added as a child.
        gridObjectWidget = new GridObjectWidget("", this, MonitoringModelDescriptorsFactory.createTableDescriptor("IDOCSLIST_PREFILTER_MODEL_MODEL_DS"), false);
        initGridObjectWidget(gridObjectWidget);
        OBJECT_WIDGET_NAME = gridObjectWidget.getNodeName();
        addChildNode(gridObjectWidget);

        treeWidget = new TreeWidget("Типы документов", this, ModelDescriptorsFactory.createTableDescriptor("SINGLE_FILTER_MODEL_DS"), false);
        initTreeWidget(treeWidget);
        TREE_WIDGET_NAME = treeWidget.getNodeName();
        addChildNode(treeWidget);

        // Both button icons are drawn at size 14 in the look-and-feel color
        // "Widget.headerTextColor". The labels come from Glossary keys.
        initButtonOk(Glossary.get("glossary.button.ok"), UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 14, UIManager.getColor("Widget.headerTextColor")));
        initButtonCancel(Glossary.get("glossary.button.cancel"), UiUtils.createDefaultIcon(FontAwesome.TIMES, 14, UIManager.getColor("Widget.headerTextColor")));

        // The superclass call comes last, so both widgets and both buttons are already initialized
        // when it runs.
        super.createUi();
    }

    @Override
    protected WidgetDirector makeDirector(){
        return new IDOCMonitoringPrefilterFormDirector(this, paramToDirector);
    }
}
