/*
 * Holds the buttons of the permission-reconciliation form, together with small shared helpers that
 * each command calls. Every command reaches the shared reconciliation state through the
 * transformer that the director holds, and after any change it reloads the form's header grid and
 * center grid by name. Loading from the server, importing a file, reconciling and deleting all
 * work on that one transformer, so the grids show whatever state the last command left in it.
 * Results are reported in a success message box when the application allows it.
 */
package compass.aurora.client.newui.manager.masterdata.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerMatDetReconciliationFormTransformer;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerMDExportPrefilterForm;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerMatDetReconciliationForm;
import compass.aurora.client.newui.widget.AbstractWidget;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.impl.CommandExport;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.UIManager;
import javax.swing.filechooser.FileNameExtensionFilter;

import jiconfont.icons.FontAwesome;

/**
 * Commands of the permission reconciliation: export of the active permissions (of the levels
 * chosen in the export prefilter, or all as loaded), import of a file of permissions,
 * the reconciliation itself, reading the active permissions again and deleting the active
 * permissions the file does not have.
 */
public class ManagerMatDetReconciliationFormCommands {
	/**
	 * Command keys, one for each action class below; each key is passed as the first argument to
	 * its action's constructor.
	 */
	public static final String EXPORTMDLIST = "EXPORTMDLIST";
	public static final String IMPORTMDLIST = "IMPORTMDLIST";
	public static final String DORECONCILIATION = "DORECONCILIATION";
	public static final String LOADACTIVEMDLIST = "LOADACTIVEMDLIST";
	public static final String EXPORTACTIVEMDLIST = "EXPORTACTIVEMDLIST";
	public static final String DELETEMDLIST = "DELETEMDLIST";

	/**
	 * Both casts are unchecked. The commands need a WidgetDirector whose transformer is a
	 * ManagerMatDetReconciliationFormTransformer, or a ClassCastException is thrown as soon as any
	 * command runs.
	 */
	static ManagerMatDetReconciliationFormTransformer transformer(Director director) {
		return (ManagerMatDetReconciliationFormTransformer) ((WidgetDirector) director).getTransformer();
	}

	/**
	 * Reloads the grid of the form named so (one of the form's static widget names).
	 */
	static void refresh(Director director, String widgetName) throws Exception {
		// Looks the widget up among the form node's children by the name the form registered.
		Object widget = ((WidgetDirector) director).getNode().getChildrens().get(widgetName);
		// If the name is not found, the lookup yields null and the instanceof test fails, so the
		// refresh is skipped without any error.
		if (widget instanceof AbstractWidget) {
			((AbstractWidget) widget).refresh(new EmptyFilterStub());
		}
	}

	/**
	 * Shows nothing unless the app node is a MainApplet whose form director is a FormDirector. A
	 * null appNode also fails the instanceof test, so the message is dropped and no exception is
	 * thrown.
	 */
	static void showMessage(UiNode.App appNode, UiNode formNode, String message) {
		if (appNode instanceof MainApplet && ((MainApplet) appNode).getFormDirector() instanceof FormDirector) {
			((FormDirector) ((MainApplet) appNode).getFormDirector()).showMessageBox(message, formNode,
					NotifyDialogForm.Type.SUCCESS);
		}
	}

	/**
	 * Gives every button in this file the same 11-point icon, in the header text colour taken from
	 * UIManager.
	 */
	private static javax.swing.Icon icon(FontAwesome icon) {
		return UiUtils.createDefaultIcon(icon, 11f, UIManager.getColor("Widget.headerTextColor"));
	}

	/**
	 * Writes to a file the active permissions of the levels the user chooses in the export
	 * prefilter (its choice is kept in MatDetExportProperty for the next time).
	 */
	public static class ExportMDList extends CommandExport {
		public ExportMDList(Director d) {
			super(EXPORTMDLIST, "Экспорт разрешений", icon(FontAwesome.DOWNLOAD), "Выгрузить активные разрешения выбранных уровней в файл", null, null, d);
			// All commands in this file use action code 333 except DeleteMDList, which uses 334,
			// the same code as the save commands.
			setActionCode(333);
		}

		/**
		 * The indexes of the levels chosen in the export prefilter; null when it is cancelled.
		 */
		protected Integer[] chooseLevels() throws Exception {
			// A new prefilter is built on every click, and createUi runs before initialize; its
			// parent is formNode, and the null and empty-string arguments are passed through
			// unchanged.
			ManagerMDExportPrefilterForm prefilter = new ManagerMDExportPrefilterForm("Уровни разрешений для экспорта", formNode, null, "");
			prefilter.createUi();
			prefilter.initialize();
			// The modal's result is cast to Integer[]; a null result survives the cast, and doIt
			// treats it as a cancel.
			return (Integer[]) prefilter.showModal();
		}

		@Override
		protected void doIt() throws Exception {
			Integer[] levels = chooseLevels();
			// On a cancel the command returns before bo is set, so nothing is exported.
			if (levels == null) {
				return;
			}
			// bo is set to the active permissions of the chosen levels before the inherited
			// CommandExport.doIt runs, since that method works on bo.
			bo = transformer(director).getActiveItemList(levels);
			super.doIt();
		}
	}

	/**
	 * Writes the active permissions, as loaded, to a file.
	 */
	public static class ExportActiveMDList extends CommandExport {
		public ExportActiveMDList(Director d) {
			super(EXPORTACTIVEMDLIST, "Экспорт активных разрешений", icon(FontAwesome.DOWNLOAD), "Выгрузить активные разрешения в файл", null, null, d);
			setActionCode(333);
		}

		@Override
		protected void doIt() throws Exception {
			// Unlike ExportMDList, no levels are asked for: the transformer's whole active list is
			// assigned to bo before the inherited export runs.
			bo = transformer(director).getActiveItemList();
			super.doIt();
		}
	}

	/**
	 * Reads the permissions of a file the user picks into the grid of the file's permissions.
	 */
	public static class ImportMDList extends BaseAction {
		/**
		 * The grid that shows the imported file's permissions; it is given by the creator of this
		 * command and refreshed after each import.
		 */
		private final AbstractWidget importedWidget;

		public ImportMDList(Director d, AbstractWidget importedWidget) {
			super(IMPORTMDLIST, "Импорт разрешений", icon(FontAwesome.UPLOAD), "Загрузить разрешения из файла", null, null, d);
			this.importedWidget = importedWidget;
			setActionCode(333);
		}

		/**
		 * The file to read; null when the user cancels.
		 */
		protected File chooseFile() {
			JFileChooser chooser = new JFileChooser();
			chooser.setDialogTitle("Импорт разрешений");
			// Only files ending in csv are offered by the filter.
			chooser.setFileFilter(new FileNameExtensionFilter("Таблица Excel (*.csv)", "csv"));
			// A null formNode leaves the dialog without a parent component. Any answer other than
			// APPROVE_OPTION, including cancel or an error, yields null.
			return chooser.showOpenDialog(formNode != null ? formNode.getComponent() : null) == JFileChooser.APPROVE_OPTION
					? chooser.getSelectedFile() : null;
		}

		@Override
		protected void doIt() throws Exception {
			File file = chooseFile();
			if (file == null) {
				return;
			}
			// The whole file is read into memory and passed along with its name. An IOException
			// from the read leaves doIt before the transformer or either grid is touched.
			transformer(director).importFile(file.getName(), Files.readAllBytes(file.toPath()));
			importedWidget.refresh(new EmptyFilterStub());
			// The active grid goes back from the results of an earlier reconciliation to levels.
			refresh(director, ManagerMatDetReconciliationForm.CENTER_WIDGET_NAME);
		}
	}

	/**
	 * Reconciles the file's permissions with the active ones and tells how many came out of each
	 * result.
	 */
	public static class DoReconciliation extends BaseAction {
		public DoReconciliation(Director d) {
			super(DORECONCILIATION, "Провести сверку", icon(FontAwesome.CHECK), "Сверить разрешения из файла с активными", null, null, d);
			setActionCode(333);
		}

		@Override
		protected void doIt() throws Exception {
			// The map holds one count for each reconciliation result. Its keys are printed as they
			// stand in the message below.
			Map<String, Integer> counts = transformer(director).reconcile();
			// Both grids are reloaded before the message is shown, so they already show the
			// reconciled state when the message box appears.
			refresh(director, ManagerMatDetReconciliationForm.HEADER_WIDGET_NAME);
			refresh(director, ManagerMatDetReconciliationForm.CENTER_WIDGET_NAME);
			StringBuilder message = new StringBuilder("Сверка проведена.");
			// The results appear in the map's own iteration order. For an entry such as one key
			// with the value 5, the text ". key: 5." is appended, and an empty map leaves only the
			// opening sentence.
			for (Map.Entry<String, Integer> count : counts.entrySet()) {
				message.append(' ').append(count.getKey()).append(": ").append(count.getValue()).append('.');
			}
			showMessage(appNode, formNode, message.toString());
		}
	}

	/**
	 * Reads the active permissions from the server again.
	 */
	public static class LoadActiveMDList extends BaseAction {
		public LoadActiveMDList(Director d) {
			super(LOADACTIVEMDLIST, "Загрузить активные разрешения", icon(FontAwesome.REFRESH), "Загрузить активные разрешения", null, null, d);
			setActionCode(333);
		}

		@Override
		protected void doIt() throws Exception {
			// The server's active list replaces the transformer's state first; only then are the
			// two grids reloaded to show it.
			transformer(director).loadActiveItems();
			refresh(director, ManagerMatDetReconciliationForm.HEADER_WIDGET_NAME);
			refresh(director, ManagerMatDetReconciliationForm.CENTER_WIDGET_NAME);
		}
	}

	/**
	 * Deletes on the server the active permissions the reconciled file does not have.
	 */
	public static class DeleteMDList extends BaseAction {
		public DeleteMDList(Director d) {
			super(DELETEMDLIST, "Удалить разрешения", icon(FontAwesome.TRASH), "Удалить активные разрешения, которых нет в файле", null, null, d);
			setActionCode(334);
		}

		@Override
		protected void doIt() throws Exception {
			// The transformer returns the number of deleted permissions. The grids are then
			// reloaded and that number is shown in the message.
			int deleted = transformer(director).deleteNotInFile();
			refresh(director, ManagerMatDetReconciliationForm.HEADER_WIDGET_NAME);
			refresh(director, ManagerMatDetReconciliationForm.CENTER_WIDGET_NAME);
			showMessage(appNode, formNode, "Удалено разрешений: " + deleted);
		}
	}
}
