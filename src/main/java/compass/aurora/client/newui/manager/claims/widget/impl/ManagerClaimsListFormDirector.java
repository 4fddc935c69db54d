/*
 * Drives the manager's claims list form. It takes a header grid and a grouped center grid from the
 * form node's children and wires commands and menu buttons to the center grid. It loads both
 * widgets and keeps action rights in step with the selection. The constructor finds the widgets by
 * names that ManagerClaimsListForm publishes, setupActions registers the commands, setupEvents
 * attaches the selection listener, and afterLoading does the first load.
 */
package compass.aurora.client.newui.manager.claims.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.claims.data.impl.ManagerClaimsListFormTransformer;
import compass.aurora.client.newui.manager.claims.widget.commands.impl.ManagerClaimsListFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import jiconfont.icons.FontAwesome;

@SuppressWarnings("ALL")
public class ManagerClaimsListFormDirector extends WidgetDirector {

	private GridObjectWidget headerWidget;
	private GroupGridWidget centerWidget;

	protected ManagerClaimsListFormDirector(UiNode formNode, Object paramToTransformer) {
		super(formNode, paramToTransformer);
		// The transformer gets the application held by the app node, so appNode has to be a
		// MainApplet or this cast throws.
		transformer = new ManagerClaimsListFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
		// Both widgets have to be children of the form node, under the names ManagerClaimsListForm
		// holds, by the time this director is constructed.
		headerWidget =
				(GridObjectWidget) formNode.getChildrens().get(ManagerClaimsListForm.HEADER_WIDGET_NAME);
		centerWidget = (GroupGridWidget) formNode.getChildrens().get(ManagerClaimsListForm.CENTER_WIDGET_NAME);
	}

	@Override
	public void setupActions() {

		// Each command is added before getAction is called with its key, so the button wraps the
		// action just registered. Only RefreshList also gets the header widget.
		addAction(new ManagerClaimsListFormCommands.RefreshList(this, headerWidget, centerWidget));
		centerWidget.addMenuButton(
				UiUtils.createWidgetMenuButton("Обновить", FontAwesome.CHECK, getAction("REFRESHLIST")));

		addAction(new ManagerClaimsListFormCommands.OpenClaim(this, centerWidget));
		centerWidget.addMenuButton(
				UiUtils.createWidgetMenuButton("Открыть", FontAwesome.LIST_ALT, getAction("OPENCLAIM")));

		addAction(new ManagerClaimsListFormCommands.MakeEditable(this, centerWidget));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Сделать редактируемой", FontAwesome.PENCIL_SQUARE_O,
				getAction("MAKE_EDITABLE")));

		addAction(new ManagerClaimsListFormCommands.Delete(this, centerWidget));
		centerWidget.addMenuButton(
				UiUtils.createWidgetMenuButton("Удалить", FontAwesome.TIMES, getAction("DELETE")));

		addAction(new ManagerClaimsListFormCommands.Documents(this, centerWidget));
		centerWidget.addMenuButton(
				UiUtils.createWidgetMenuButton("Документы по претензии", FontAwesome.CHECK, getAction("DOCUMENTS")));

	}

	@Override
	protected void setupEvents() {

		centerWidget.addWidgetListener(new ClaimsListWidgetListener());

	}

	@Override
	public void destroy() {
	}

	@Override
	public void stopWidgetsEdition() {

	}

	@Override
	public void afterLoading() throws Exception {

		headerWidget.refresh(new EmptyFilterStub());
		centerWidget.refresh(new EmptyFilterStub());
		// Rights are checked only after both widgets have been refreshed.
		checkActionRights();

	}

	private class ClaimsListWidgetListener implements WidgetListener {

		@Override
		public void onUpdate(WidgetEvent event) throws Exception {
		}

		@Override
		public void onSelection(WidgetEvent event) throws Exception {
			// Every selection change in the center grid re-runs the rights check. Update, multiple
			// selection and double click do nothing.
			checkActionRights();
		}

		@Override
		public void onMultipleSelection(WidgetEvent event) throws Exception {
		}

		@Override
		public void onDoubleClick(WidgetEvent event) throws Exception {
		}

	}

}
