/*
 * Controls the export prefilter dialog. The constructor creates the transformer and fetches the
 * tree by the name the form published, setupActions registers OK and Close commands and binds them
 * to the dialog's OK and Cancel buttons, and afterLoading refreshes the tree.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerMDExportPrefilterFormTransformer;
import compass.aurora.client.newui.manager.masterdata.widget.commands.impl.ManagerMDExportPrefilterFormCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;
import compass.aurora.client.newui.widget.impl.TreeWidget;

public class ManagerMDExportPrefilterFormDirector extends WidgetDirector {
	protected ManagerMDExportPrefilterFormDirector(UiNode formNode, Object paramToTransformer) {
		super(formNode, paramToTransformer);
		transformer = new ManagerMDExportPrefilterFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
		// Needs the form's createUi to have run first so TREE_WIDGET_NAME holds the tree's name.
		treeWidget = (TreeWidget) formNode.getChildrens().get(ManagerMDExportPrefilterForm.TREE_WIDGET_NAME);
	}

	private TreeWidget treeWidget;


    @Override
    public void setupActions() {
		addAction(new ManagerMDExportPrefilterFormCommands.Ok(this));
		// The Cancel button is bound below to the action found under the CANCEL key, and both
		// commands must be added before the bindings look them up by key.
		addAction(new ManagerMDExportPrefilterFormCommands.Close(this));
		((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.OK_BUTTON_NAME, getAction("OK"));
		((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.CANCEL_BUTTON_NAME, getAction("CANCEL"));
    }

    @Override
	public void destroy() {

	}

	@Override
	public void stopWidgetsEdition() {

	}

	@Override
	public void afterLoading() throws Exception {

		// Uses an empty filter stub, so the tree is loaded without filter values.
		treeWidget.refresh(new EmptyFilterStub());
	}

}
