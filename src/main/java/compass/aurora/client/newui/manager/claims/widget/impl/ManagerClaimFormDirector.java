/*
 * Controls the claim view form. It creates a ManagerClaimFormTransformer, finds the header and
 * item grids by name, and attaches Documents, Make editable and Print actions to the header. As a
 * Refreshable it reloads both grids but sends its parameter only to the item grid. A loading
 * failure caused by an AuErrorException returns to the parent node, and any other failure still
 * runs afterLoading.
 */
package compass.aurora.client.newui.manager.claims.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.claims.data.impl.ManagerClaimFormTransformer;
import compass.aurora.client.newui.manager.claims.widget.commands.impl.ManagerClaimFormCommands;
import compass.aurora.client.newui.widget.Refreshable;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import core.aurora.service.AuErrorException;

import jiconfont.icons.FontAwesome;

public class ManagerClaimFormDirector extends WidgetDirector implements Refreshable {

	private GridObjectWidget headerWidget;
	private GroupGridWidget centerWidget;

	/**
	 * Depends on ManagerClaimForm.createUi having stored the widget names, and on appNode being a
	 * MainApplet.
	 */
	protected ManagerClaimFormDirector(UiNode _formNode, Object _paramToTransformer) {
		super(_formNode, _paramToTransformer);
		transformer = new ManagerClaimFormTransformer(((MainApplet) appNode).getApplication(), _paramToTransformer);

		headerWidget = (GridObjectWidget) _formNode.getChildrens().get(ManagerClaimForm.HEADER_WIDGET_NAME);
		centerWidget = (GroupGridWidget) _formNode.getChildrens().get(ManagerClaimForm.CENTER_WIDGET_NAME);

	}

	@Override
	public void setupActions() {

		// getAction fetches each command by key (DOCUMENTS, MAKE_EDITABLE, PRINT) right after it
		// is added, and all three buttons go on the header.
		addAction(new ManagerClaimFormCommands.Documents(this));
		headerWidget.addMenuButton(
				UiUtils.createWidgetMenuButton("Документы по претензии", FontAwesome.FILES_O, getAction("DOCUMENTS")));

		addAction(new ManagerClaimFormCommands.MakeEditable(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Сделать редактируемой", FontAwesome.PENCIL,
				getAction("MAKE_EDITABLE")));

		addAction(new ManagerClaimFormCommands.Print(this));
		headerWidget.addMenuButton(
				UiUtils.createWidgetMenuButton("Печать", FontAwesome.PRINT, getAction("PRINT")));

	}

	@Override
	public void destroy() {
		// нечего здесь делать

	}

	@Override
	public void stopWidgetsEdition() {

	}

	@Override
	public void afterLoading() {
		// Rights are checked before the data is shown. Any exception is printed and not rethrown,
		// which also lets onLoadingFailure call this method without handling exceptions.
		try {
			checkActionRights();
			refresh(null);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// On a server-side error go back to the parent form, otherwise show what was loaded
	@Override
	public void onLoadingFailure(Exception e) {
		// Only the cause is inspected, so an AuErrorException passed in directly rather than
		// wrapped takes the else branch.
		if (e.getCause() instanceof AuErrorException) {
			back(formNode.getParentNode());
		} else {
			afterLoading();
		}
	}

	@Override
	public void refresh(Object _param) throws Exception {
		// The header always reloads unfiltered. The item grid gets the caller's param, which is
		// null when this is called from afterLoading.
		headerWidget.refresh(new EmptyFilterStub());
		centerWidget.refresh(_param);
	}

}
