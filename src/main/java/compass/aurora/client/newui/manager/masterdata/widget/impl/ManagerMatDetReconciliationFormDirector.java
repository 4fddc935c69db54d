/*
 * Wires the reconciliation form. It finds the imported and active grids by the names the form
 * published, attaches six commands as menu buttons (three on each grid), and fills both grids once
 * loading finishes. The transformer is created here from the applet's application and the incoming
 * parameter.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerMatDetReconciliationFormTransformer;
import compass.aurora.client.newui.manager.masterdata.widget.commands.impl.ManagerMatDetReconciliationFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import jiconfont.icons.FontAwesome;

public class ManagerMatDetReconciliationFormDirector extends WidgetDirector {
	
	private GroupGridWidget importedMDWidget;
	private GroupGridWidget activeMDWidget;
	
	protected ManagerMatDetReconciliationFormDirector(UiNode formNode, Object paramToTransformer) {
		super(formNode, paramToTransformer);
		
		transformer = new ManagerMatDetReconciliationFormTransformer(((MainApplet)appNode).getApplication(),paramToTransformer);
		
		// The static names are set in ManagerMatDetReconciliationForm.createUi, so this
		// constructor must run after it. The HEADER grid holds imported entries and the CENTER
		// grid holds active ones.
		importedMDWidget = (GroupGridWidget) formNode.getChildrens()
				.get(ManagerMatDetReconciliationForm.HEADER_WIDGET_NAME);
				
		activeMDWidget = (GroupGridWidget) formNode.getChildrens()
				.get(ManagerMatDetReconciliationForm.CENTER_WIDGET_NAME);
	}
	
	@Override
	public void setupActions() {
		
		// Each command is added before its button so that getAction can return it by name. The
		// name passed must match the one the command registers.
		addAction(new ManagerMatDetReconciliationFormCommands.ExportMDList(this));
		importedMDWidget.addMenuButton(UiUtils.createWidgetMenuButton("Экспорт разрешений",
				FontAwesome.CHECK, getAction("EXPORTMDLIST")));
		
		// Only the import command receives the imported grid directly.
		addAction(new ManagerMatDetReconciliationFormCommands.ImportMDList(this, importedMDWidget));
		importedMDWidget.addMenuButton(UiUtils.createWidgetMenuButton("Импорт разрешений",
				FontAwesome.CHECK, getAction("IMPORTMDLIST")));
		
		
		addAction(new ManagerMatDetReconciliationFormCommands.DoReconciliation(this));
		importedMDWidget.addMenuButton(UiUtils.createWidgetMenuButton("Провести сверку",
				FontAwesome.CHECK, getAction("DORECONCILIATION")));
		
		// The last three commands get their buttons on the lower, active grid.
		addAction(new ManagerMatDetReconciliationFormCommands.LoadActiveMDList(this));
		activeMDWidget.addMenuButton(UiUtils.createWidgetMenuButton("Загрузить активные разрешения",
				FontAwesome.CHECK, getAction("LOADACTIVEMDLIST")));
		
		addAction(new ManagerMatDetReconciliationFormCommands.ExportActiveMDList(this));
		activeMDWidget.addMenuButton(UiUtils.createWidgetMenuButton("Экспорт активных разрешений",
				FontAwesome.CHECK, getAction("EXPORTACTIVEMDLIST")));

		addAction(new ManagerMatDetReconciliationFormCommands.DeleteMDList(this));
		activeMDWidget.addMenuButton(UiUtils.createWidgetMenuButton("Удалить разрешения",
				FontAwesome.CHECK, getAction("DELETEMDLIST")));
		
	}

	@Override
	public void destroy() {
		
		
	}

	@Override
	public void stopWidgetsEdition() {
		
		
	}
	
	@Override
	public void afterLoading() throws Exception {
		
		// Rights are checked before either grid is refreshed. Both grids then load with an empty
		// filter, the active grid first.
		checkActionRights();
		activeMDWidget.refresh(new EmptyFilterStub());
		importedMDWidget.refresh(new EmptyFilterStub());
	}
}
