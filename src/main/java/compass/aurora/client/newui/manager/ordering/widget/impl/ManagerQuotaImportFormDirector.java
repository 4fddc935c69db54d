/*
 * Runs the quota import screen. The constructor builds a transformer and finds both grids by the
 * names the form published. setupActions registers an Import and a Save command as menu buttons on
 * the options grid. After loading, only the options grid is refreshed.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.data.impl.ManagerQuotaImportFormTransformer;
import compass.aurora.client.newui.manager.ordering.widget.commands.impl.ManagerQuotaImportFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import jiconfont.icons.FontAwesome;

public class ManagerQuotaImportFormDirector extends WidgetDirector {

	//*************************************************************
	//                   PRIVATE MEMBERS
	//*************************************************************

	private GridObjectWidget headerWidget;
	private GridWidget centerWidget;
	//*************************************************************
	//                   PUBLIC METHODS
	//*************************************************************
	
	protected ManagerQuotaImportFormDirector(UiNode formNode,
			Object paramToTransformer) {
		super(formNode,paramToTransformer);
		// appNode must be a MainApplet, or this cast throws ClassCastException.
		transformer = new ManagerQuotaImportFormTransformer(((MainApplet)appNode).getApplication(),paramToTransformer);
		// Both lookups depend on the form's createUi having stored the names, and each cast must
		// match the widget created under that name.
		headerWidget = (GridObjectWidget)formNode.getChildrens().get(ManagerQuotaImportForm.HEADER_WIDGET_NAME);
		centerWidget = (GridWidget)formNode.getChildrens().get(ManagerQuotaImportForm.CENTER_WIDGET_NAME);
	}

	@Override
	public void setupActions() {
		// Import is registered before getAction fetches it by the IMPORT key for its button.
		addAction(new ManagerQuotaImportFormCommands.Import(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Импорт из файла", FontAwesome.FILE_EXCEL_O, getAction("IMPORT")));

		// Save follows the same rule under the SAVE key; both buttons go on the options grid, not
		// the quota grid.
		addAction(new ManagerQuotaImportFormCommands.Save(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Сохранить", FontAwesome.FLOPPY_O, getAction("SAVE")));
	}

	@Override
	public void destroy() {

	}

	@Override
	public void stopWidgetsEdition() {

	}

	@Override
	public void afterLoading() throws Exception {
		// Only the options grid is refreshed here, with an empty filter stub; the quota grid is
		// not refreshed after loading.
		headerWidget.refresh(new EmptyFilterStub());
	}
}
