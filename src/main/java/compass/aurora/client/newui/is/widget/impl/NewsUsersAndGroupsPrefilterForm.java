/*
 * A dialog that shows a tree of user types as a prefilter, with OK and Cancel buttons. createUi
 * builds the tree widget and registers it as a child node. It also stores the tree's node name in
 * a static field, which NewsUsersAndGroupsPrefilterFormDirector uses to find the tree among the
 * form's children. For that lookup to work, createUi has to run before the director built by
 * makeDirector is constructed.
 */
package compass.aurora.client.newui.is.widget.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.is.data.model.IsModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericTreeWidget2;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.AuColor;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class NewsUsersAndGroupsPrefilterForm extends PrefilterDialogForm {

	private GenericTreeWidget2 treeWidget;

	/**
	 * The field is static, so it holds the tree name of whichever instance ran createUi most
	 * recently.
	 */
	public static String TREE_WIDGET_NAME;

	public NewsUsersAndGroupsPrefilterForm(String title, UiNode parent, Object param, String rootLevelName) throws Exception {
		super(title, parent, param, rootLevelName);
	}

	@Override public void createUi() throws Exception {
		JPanel contentPanel = new JPanel(new BorderLayout());

		treeWidget = new GenericTreeWidget2("Тип пользователя", this, IsModelDescriptorsFactory.createTableDescriptor("FILTER_MODEL_DS"), false, GenericWidget.Side.BOTTOM, GenericWidget.Side.LEFT, GenericWidget.Side.TOP);
		treeWidget.enableHeader(true);
		treeWidget.setUpdateSiblings(false);
		treeWidget.setPropagateChangesUp(true);
		// The 400 by 400 preferred size sets the tree's share of the dialog when pack() sizes it.
		treeWidget.getComponent().setPreferredSize(new Dimension(400, 400));
		TREE_WIDGET_NAME = treeWidget.getNodeName();
		addChildNode(treeWidget);

		// Both buttons use 14-point icons coloured with the "Widget.headerTextColor" UIManager
		// key.
		initButtonOk(Glossary.get("glossary.button.ok"), UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 14.0F, UIManager.getColor("Widget.headerTextColor")));
		initButtonCancel(Glossary.get("glossary.button.cancel"), UiUtils.createDefaultIcon(FontAwesome.TIMES, 14.0F, UIManager.getColor("Widget.headerTextColor")));

		contentPanel.add(treeWidget.getComponent());

		contentPanel.setBackground(AuColor.COLOR_BACK);

		mainPanel.add(contentPanel, BorderLayout.CENTER);
		pack();
		// The flag is set only after the panel is added and the dialog is packed.
		isUiCreated = true;
	}

	@Override protected WidgetDirector makeDirector() {
		return new NewsUsersAndGroupsPrefilterFormDirector(this, paramToDirector);
	}

}
