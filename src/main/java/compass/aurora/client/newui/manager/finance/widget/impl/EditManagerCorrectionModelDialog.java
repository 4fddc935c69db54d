/*
 * Builds a dialog that shows one grid of balance corrections, loaded through the descriptor
 * "MANAGERCORRECTIONMODELDLG_MODEL_DS", with OK and Cancel buttons, and hands control to
 * EditManagerCorrectionModelDialogDirector. createUi must finish before makeDirector builds the
 * director, because the director finds the grid through the name stored in OBJECT_WIDGET_NAME.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.finance.data.model.FinanceModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class EditManagerCorrectionModelDialog extends PrefilterDialogForm
{

    /**
     * Static, so every dialog instance shares it and each createUi call overwrites it. The
     * director reads it to find the grid among the form's children.
     */
    public static String OBJECT_WIDGET_NAME;

    public EditManagerCorrectionModelDialog(String name, UiNode parent, Object param, String rootLevelName) throws Exception
    {
	super(name, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception
    {
	gridObjectWidget = new GridObjectWidget("Корректировки баланса", this, FinanceModelDescriptorsFactory
		.createTableDescriptor("MANAGERCORRECTIONMODELDLG_MODEL_DS"), false);
	initGridObjectWidget(gridObjectWidget);
	// The name is read before addChildNode, so it must already be fixed when the widget is
	// constructed.
	OBJECT_WIDGET_NAME = gridObjectWidget.getNodeName();
	addChildNode(gridObjectWidget);
	initButtonOk(Glossary.get("glossary.button.ok"), UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 14.0f, UIManager
		.getColor("Widget.headerTextColor")));
	initButtonCancel(Glossary.get("glossary.button.cancel"), UiUtils.createDefaultIcon(FontAwesome.TIMES, 14.0f, UIManager
		.getColor("Widget.headerTextColor")));
	// Called last, after the grid and both buttons are registered, so the superclass step works on
	// the complete set of children.
	super.createUi();
    }

    @Override
    protected WidgetDirector makeDirector()
    {
	return new EditManagerCorrectionModelDialogDirector(this, paramToDirector);
    }

}
