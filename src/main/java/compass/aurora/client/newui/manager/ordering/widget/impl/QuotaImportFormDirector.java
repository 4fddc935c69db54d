/*
 * Runs this quota import screen. It builds a transformer from the application and the form
 * parameter, and finds both grids by the names the form published. It registers Import and Save
 * commands as menu buttons on the options grid. Nothing is refreshed after loading.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.ordering.data.impl.QuotaImportFormTransformer;
import compass.aurora.client.newui.manager.ordering.widget.commands.impl.QuotaImportFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import jiconfont.icons.FontAwesome;

public class QuotaImportFormDirector extends WidgetDirector {

	//*************************************************************
	//                   PRIVATE MEMBERS
	//*************************************************************

	private GridObjectWidget headerWidget;
	private GridWidget centerWidget;
	//*************************************************************
	//                   PUBLIC METHODS
	//*************************************************************
	
	protected QuotaImportFormDirector(UiNode formNode,
			Object paramToTransformer) {
		super(formNode,paramToTransformer);
		// appNode must be a MainApplet, or this cast throws ClassCastException.
		transformer = new QuotaImportFormTransformer(((MainApplet)appNode).getApplication(),paramToTransformer);
		// Both lookups need the form's createUi to have stored the names first, and each cast must
		// match the widget created under that name.
		headerWidget = (GridObjectWidget)formNode.getChildrens().get(QuotaImportForm.HEADER_WIDGET_NAME);
		centerWidget = (GridWidget)formNode.getChildrens().get(QuotaImportForm.CENTER_WIDGET_NAME);
	}

	@Override
	public void setupActions() {
		// Each command is registered before getAction fetches it by key for its button on the
		// options grid.
		addAction(new QuotaImportFormCommands.Import(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Импорт из файла", FontAwesome.FILE_EXCEL_O, getAction("IMPORT")));

		addAction(new QuotaImportFormCommands.Save(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Сохранить", FontAwesome.FLOPPY_O, getAction("SAVE")));
	}

	@Override
	public void destroy() {

	}

	@Override
	public void stopWidgetsEdition() {

	}

	/**
	 * Left empty: neither grid is refreshed after loading.
	 */
	@Override
	public void afterLoading() throws Exception {
	}
}
