/*
 * Builds a prefilter dialog holding one tree widget plus OK and Cancel buttons, then finishes
 * through the parent createUi. The tree's node name is published in a static field so the director
 * from makeDirector can find it, and getTreeWidget hands the same tree to other code.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;
import compass.aurora.client.newui.widget.impl.TreeWidget;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerMDExportPrefilterForm extends PrefilterDialogForm {
	public ManagerMDExportPrefilterForm(String formName, UiNode parent, Object param, String rootLevelName) throws Exception {
		super(formName, parent, param, rootLevelName);
	}

	/**
	 * Shared by all instances. Each createUi replaces it, and the director reads it in its
	 * constructor.
	 */
	public static String TREE_WIDGET_NAME;

	@Override
	public void createUi() throws Exception {
		treeWidget = new TreeWidget("Уровни разрешений", this, ModelDescriptorsFactory.createTableDescriptor("SINGLE_FILTER_MODEL_DS"), false);
        initTreeWidget(treeWidget);
		TREE_WIDGET_NAME = treeWidget.getNodeName();
		addChildNode(treeWidget);
		initButtonOk(Glossary.get("glossary.button.ok"), UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 14, UIManager.getColor("Widget.headerTextColor")));
		initButtonCancel(Glossary.get("glossary.button.cancel"), UiUtils.createDefaultIcon(FontAwesome.TIMES, 14, UIManager.getColor("Widget.headerTextColor")));
		super.createUi();
	}

	@Override
	protected WidgetDirector makeDirector() {
		return new ManagerMDExportPrefilterFormDirector(this,paramToDirector);
	}

	/**
	 * Returns the tree assigned in createUi, so it is meaningful only after that call.
	 */
	public TreeWidget getTreeWidget() {
		return treeWidget;
	}

}
