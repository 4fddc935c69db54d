/*
 * Builds an OK/Cancel dialog with one grid-object widget for editing the items of a claim, and
 * passes control to EditClaimItemBlockFormDirector. The widget's node name is written to a static
 * field that the director reads to find it among the form's children.
 */
package compass.aurora.client.newui.manager.claims.widget.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.claims.data.model.ClaimsModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class EditClaimItemBlockForm extends PrefilterDialogForm {

	/**
	 * Static and shared by every instance, and overwritten on each createUi. The director reads it
	 * in its constructor, so createUi must run first.
	 */
	public static String OBJECT_WIDGET_NAME;

	public EditClaimItemBlockForm(String name, UiNode parent, Object param, String rootLevelName) throws Exception {
		super(name, parent, param, rootLevelName);
	}

	@Override
	public void createUi() throws Exception {
		gridObjectWidget = new GridObjectWidget("Состав претензии", this,
				ClaimsModelDescriptorsFactory.createTableDescriptor("EDITABLE_CLAIM_ITEM_BLOCK_MODEL_MODEL_DS"), false);
		initGridObjectWidget(gridObjectWidget);

		OBJECT_WIDGET_NAME = gridObjectWidget.getNodeName();

		addChildNode(gridObjectWidget);
		
		initButtonOk(
				Glossary.get("glossary.button.ok"),
				UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 14f,
						UIManager.getColor("Widget.headerTextColor")));

		initButtonCancel(
				Glossary.get("glossary.button.cancel"),
				UiUtils.createDefaultIcon(FontAwesome.TIMES, 14f,
						UIManager.getColor("Widget.headerTextColor")));
		
		// The parent's createUi runs last, after the grid child and both buttons exist.
		super.createUi();
	}

	@Override
	protected WidgetDirector makeDirector() {
		// paramToDirector carries the form's parameter on to the director, which hands it to its
		// transformer.
		return new EditClaimItemBlockFormDirector(this, paramToDirector);
	}

}
