/*
 * Drives the report list form. It creates a transformer from the application and the form
 * parameter. It puts print, export and import commands on the header menu, and more-info and
 * show/hide commands on the product grid menu. When the product grid reports an update, the
 * changed object is pushed into the transformer for both the header and item models, and both
 * widgets reload. switchList toggles the list the transformer serves and reloads only the product
 * grid.
 */
package compass.aurora.client.newui.manager.reporting.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.reporting.data.impl.ManagerDSEReportListFromTransformer;
import compass.aurora.client.newui.manager.reporting.widget.commands.impl.ManagerDSEReportListFromCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;
import compass.aurora.client.service.Glossary;

import core.aurora.service.log.LoggerContainer;

import jiconfont.icons.FontAwesome;

public class ManagerDSEReportListFromDirector extends WidgetDirector {

	/**
	 * ManagerDSEProductDetailFormDirector reads its transformer's product id list under this key
	 * in afterLoading.
	 */
	public static final String PRODUCTS_IDS_LIST_KEY = "PRODUCTS_IDS_LIST_KEY";

	private GridObjectWidget headerWidget;
	private GroupGridWidget centerWidget;

	protected ManagerDSEReportListFromDirector(UiNode formNode,
			Object paramToTransformer) {
		super(formNode, paramToTransformer);
		transformer = new ManagerDSEReportListFromTransformer(
				((MainApplet) appNode).getApplication(), paramToTransformer);

		headerWidget = (GridObjectWidget) formNode.getChildrens().get(
				ManagerDSEReportListFrom.HEADER_WIDGET_NAME);
		centerWidget = (GroupGridWidget) formNode.getChildrens().get(
				ManagerDSEReportListFrom.CENTER_WIDGET_NAME);
	}

	@Override
	public void setupActions() {
		// Each command is added before getAction looks it up by key for its menu button.
		addAction(new ManagerDSEReportListFromCommands.Print(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(
				Glossary.get("glossary.button.print"), FontAwesome.CHECK,
				getAction("PRINT")));
		addAction(new ManagerDSEReportListFromCommands.ExportToExcel(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(
				Glossary.get("glossary.button.export"), FontAwesome.CHECK,
				getAction("EXPORTTOEXCEL")));
		addAction(new ManagerDSEReportListFromCommands.ImportFromExcellFile(
				this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(
				"Импорт из файла", FontAwesome.CHECK,
				getAction("IMPORTFROMEXCELLFILE")));
		// MoreInfo is the only command here that is given a widget, the product grid.
		addAction(new ManagerDSEReportListFromCommands.MoreInfo(this,
				centerWidget));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(
				Glossary.get("glossary.button.more_info"), FontAwesome.CHECK,
				getAction("MOREINFO")));
		addAction(new ManagerDSEReportListFromCommands.ShowHideParameters(this));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(
				Glossary.get("glossary.button.show_hide_parameters"),
				FontAwesome.CHECK, getAction("SHOWHIDEPARAMETERS")));

	}

	@Override
	public void setupEvents() {
		centerWidget.addWidgetListener(new WidgetListener() {

			@Override
			public void onUpdate(WidgetEvent event) throws Exception {
				Object param = event.getParam();
				LoggerContainer.error("DSE REPORT CHANGED");
				// The same parameter updates both models before any refresh, so the header and the
				// grid reload from data that already includes the change. noRebuild is called on
				// the header just before its refresh.
				transformer.update("DSEREPORTHEADERMODEL_MODEL_DS", param);
				transformer.update("DSEREPORTITEMMODEL_MODEL_DS", param);
				headerWidget.noRebuild();
				headerWidget.refresh(new EmptyFilterStub());
				centerWidget.refresh(new EmptyFilterStub());
			}

			@Override
			public void onSelection(WidgetEvent event) throws Exception {
				// A selection change only rechecks action rights and does not reload any widget.
				checkActionRights();
			}

			@Override
			public void onMultipleSelection(WidgetEvent event) throws Exception {

			}

			@Override
			public void onDoubleClick(WidgetEvent event) throws Exception {

			}
		});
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
	}

	public void switchList() throws Exception {
		((ManagerDSEReportListFromTransformer) transformer).switchList();
		// After the transformer switches lists, only the product grid is reloaded and the header
		// is left as it was.
		centerWidget.refresh(new EmptyFilterStub());
	}
}
