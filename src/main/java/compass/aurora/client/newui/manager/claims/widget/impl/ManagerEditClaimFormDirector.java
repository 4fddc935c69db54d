/*
 * Controls the manager's claim editing form. It puts the claim commands on the header widget,
 * swaps the item grid's default navigator for a manager-mode editable-items navigator, and reloads
 * the widgets. An edit reported by the item grid's update event goes to the transformer, and then
 * the grid reloads. The navigator is assigned in setupActions and read in refresh(Object), so
 * setupActions must run before the first refresh.
 */
package compass.aurora.client.newui.manager.claims.widget.impl;

import compass.aurora.client.newui.GridNavigator;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.claims.data.impl.ManagerEditClaimFormTransformer;
import compass.aurora.client.newui.manager.claims.widget.commands.impl.ManagerEditClaimFormCommands;
import compass.aurora.client.newui.widget.Refreshable;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.EditableClaimItemsGridNavigator;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import core.aurora.service.AuErrorException;

import javax.swing.JTable;

import jiconfont.icons.FontAwesome;

@SuppressWarnings("ALL")
public class ManagerEditClaimFormDirector extends WidgetDirector implements Refreshable {

	private GridObjectWidget headerWidget;
	private GroupGridWidget centerWidget;

	protected ManagerEditClaimFormDirector(UiNode formNode, Object paramToTransformer) {

		super(formNode, paramToTransformer);
		// The widgets are looked up by the static names that ManagerEditClaimForm.createUi
		// assigns, so that method must already have run.
		transformer = new ManagerEditClaimFormTransformer(
				((MainApplet) appNode).getApplication(), paramToTransformer);
		headerWidget =
				(GridObjectWidget) formNode.getChildrens().get(ManagerEditClaimForm.HEADER_WIDGET_NAME);
		centerWidget = (GroupGridWidget) formNode.getChildrens().get(ManagerEditClaimForm.CENTER_WIDGET_NAME);

	}

	@Override
	public void setupActions() {

		addAction(new ManagerEditClaimFormCommands.AcceptAll(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Принять все", FontAwesome.CHECK_SQUARE_O,
				getAction("ACCEPT_ALL")));

		addAction(new ManagerEditClaimFormCommands.RejectAll(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Отклонить все", FontAwesome.SQUARE_O,
				getAction("REJECT_ALL")));

		addAction(new ManagerEditClaimFormCommands.Save(this));
		headerWidget.addMenuButton(
				UiUtils.createWidgetMenuButton(
						"Сохранить",
						FontAwesome.FLOPPY_O,
						getAction("SAVE")));

		addAction(new ManagerEditClaimFormCommands.Reject(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Отклонить", FontAwesome.TIMES, getAction("REJECT")));

		addAction(new ManagerEditClaimFormCommands.Accept(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Кредитовать", FontAwesome.CHECK, getAction("ACCEPT")));

		addAction(new ManagerEditClaimFormCommands.Documents(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Документы по претензии",
				FontAwesome.FILES_O, getAction("DOCUMENTS")));

		addAction(new ManagerEditClaimFormCommands.Print(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Печать", FontAwesome.PRINT, getAction("PRINT")));

		// Swap the default grid navigator for the editable claim items one
		JTable centerWidgetGrid = centerWidget.getGrid();
		// The default navigator instance is detached as both key and mouse listener, so it no
		// longer receives the grid's events once the replacement is installed.
		centerWidgetGrid.removeKeyListener(GridNavigator.getNavigatorInstance(centerWidgetGrid));
		centerWidgetGrid.removeMouseListener(GridNavigator.getNavigatorInstance(centerWidgetGrid));
		navigator = EditableClaimItemsGridNavigator.setNavigator(centerWidget, centerWidgetGrid);
		navigator.setUserType(EditableClaimItemsGridNavigator.UserType.MANAGER);
		navigator.setFormNode(formNode);
		// Passing this gives the navigator the Refreshable methods of this director.
		navigator.setRefreshable(this);

	}

	private EditableClaimItemsGridNavigator navigator;

	@Override
	public void destroy() {

	}

	@Override
	public void stopWidgetsEdition() {

	}

	@Override
	protected void setupEvents() {

		centerWidget.addWidgetListener(new WidgetListener() {

			@Override
			public void onUpdate(WidgetEvent event) throws Exception {
				Object param = event.getParam();
				// The event's parameter goes to the transformer's update for the item data source.
				// The grid then reloads with an empty filter.
				transformer.update(
						"EDITABLE_CLAIM_ITEMMODEL_MODEL_DS",
						param);
				centerWidget.refresh(new EmptyFilterStub());
			}

			@Override
			public void onSelection(WidgetEvent event) {

			}

			@Override
			public void onMultipleSelection(WidgetEvent event) {

			}

			@Override
			public void onDoubleClick(WidgetEvent event) {

			}

		});

	}

	@Override
	public void afterLoading() {

		try {

			// Rights are checked before the first load. refresh(null) refreshes the header with an
			// empty filter but passes null to the item grid. Exceptions are only printed, so a
			// failed load does not propagate.
			checkActionRights();
			refresh(null);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onLoadingFailure(Exception e) {

		// An AuErrorException cause returns to the parent node. Any other failure, including one
		// with no cause at all, goes on to afterLoading as if loading had finished.
		if (e.getCause() instanceof AuErrorException) {
			back(formNode.getParentNode());
		} else {
			afterLoading();
		}

	}

	@Override
	public void refresh(Object param) throws Exception {

		headerWidget.refresh(new EmptyFilterStub());
		centerWidget.refresh(param);
		// Editability is read from the transformer after both reloads and passed to the navigator.
		navigator.setEditable(((ManagerEditClaimFormTransformer) transformer).isEditable());

	}

	@Override
	public void refresh() throws Exception {
		centerWidget.refresh(new EmptyFilterStub());
	}

}
