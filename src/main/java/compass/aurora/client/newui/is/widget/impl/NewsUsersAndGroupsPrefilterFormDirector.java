/*
 * Director for the user and group prefilter dialog. The constructor builds the transformer and
 * finds the tree widget by the name the form published. setupActions registers the OK and Close
 * commands and binds them to the dialog's buttons. afterLoading then fills the tree using an empty
 * filter.
 */
package compass.aurora.client.newui.is.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.is.data.impl.NewsUsersAndGroupsPrefilterFormTransformer;
import compass.aurora.client.newui.is.widget.commands.impl.NewsUsersAndGroupsPrefilterFormCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericTreeWidget2;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;

public class NewsUsersAndGroupsPrefilterFormDirector extends WidgetDirector {

	private GenericTreeWidget2 treeWidget;

	protected NewsUsersAndGroupsPrefilterFormDirector(UiNode formNode, Object paramToTransformer) {
		super(formNode, paramToTransformer);
		transformer = new NewsUsersAndGroupsPrefilterFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);

		// If the form's createUi has not run, TREE_WIDGET_NAME is still null and the lookup uses a
		// null name.
		treeWidget = (GenericTreeWidget2) formNode.getChildrens().get(NewsUsersAndGroupsPrefilterForm.TREE_WIDGET_NAME);
	}

	@Override
	public void setupActions() {
		// Both commands must be registered before the bindings below look them up under the keys
		// "OK" and "CANCEL".
		addAction(new NewsUsersAndGroupsPrefilterFormCommands.Ok(this));
		addAction(new NewsUsersAndGroupsPrefilterFormCommands.Close(this));

		((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.OK_BUTTON_NAME, getAction("OK"));
		((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.CANCEL_BUTTON_NAME, getAction("CANCEL"));

	}

	@Override
	public void afterLoading() throws Exception {
		// Unlike the news list form, this dialog loads its tree in afterLoading, not in
		// afterLoadingInEDT.
		treeWidget.refresh(new EmptyFilterStub());
	}

	@Override
	public void stopWidgetsEdition() {
	}

	@Override
	public void destroy() {
	}
}
