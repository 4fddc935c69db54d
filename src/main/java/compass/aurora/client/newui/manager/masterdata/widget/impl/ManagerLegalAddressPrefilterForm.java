/*
 * Builds a prefilter dialog around one grid whose rows cannot be selected, adds an OK button, and
 * leaves the remaining dialog setup to the parent createUi. The grid's node name goes into a
 * static field, which the director made by makeDirector uses to find the same grid among the
 * form's children.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.masterdata.data.model.MasterdataModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;
import compass.aurora.client.service.Glossary;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerLegalAddressPrefilterForm extends PrefilterDialogForm {
	public ManagerLegalAddressPrefilterForm(String formName, UiNode parent, Object param, String rootLevelName) throws Exception {
		super(formName, parent, param, rootLevelName);
	}

	/**
	 * Static, so every instance shares it and each createUi overwrites it with the name of the
	 * grid it just built.
	 */
	public static String GRID_WIDGET_NAME;

	@Override
	public void createUi() throws Exception {
		gridWidget = new GridWidget("", this, MasterdataModelDescriptorsFactory.createTableDescriptor("DISTRIBUTORPARAMETERSBOTTOMMODEL_MODEL_DS"), false,false);
        initGridWidget(gridWidget);
		// Must be set before the director is constructed, since its constructor looks the grid up
		// by this name.
		GRID_WIDGET_NAME = gridWidget.getNodeName();
        gridWidget.getGrid().setRowSelectionAllowed(false); // строки не выбираются
        gridWidget.getGrid().setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN); // изменение размера только последней колонки
		gridWidget.getComponent().setPreferredSize(new Dimension(1000,200));

		addChildNode(gridWidget);
		initButtonOk(Glossary.get("glossary.button.ok"), UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 14, UIManager.getColor("Widget.headerTextColor")));
		getContentPanel().setPreferredSize(new Dimension(600,300));
		// Runs after the grid and OK button are prepared so the parent setup works with them.
		super.createUi();
	}

	@Override
	protected WidgetDirector makeDirector() {
		return new ManagerLegalAddressPrefilterFormDirector(this,paramToDirector);
	}
}
