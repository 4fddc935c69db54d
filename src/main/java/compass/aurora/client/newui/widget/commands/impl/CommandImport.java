/*
 * Imports a spreadsheet file the user picks into a business object and sends that object to the
 * server through the application's object storage. A run has two steps, which the subclass calls
 * in order: beforeImport() opens the chooser and keeps the file and its path, then doIt() reads
 * the bytes, passes them to the object through ImportTarget and calls sendBO. The file field links
 * the two steps, and doIt does nothing when it is null, so a cancelled chooser ends as
 * RESULT_NOTHING. Refusals made before sending are thrown, while server errors are caught, written
 * to a log beside the file and shown in a message box.
 */
package compass.aurora.client.newui.widget.commands.impl;

import compass.aurora.business.Address;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.service.AuErrorException;
import core.aurora.service.AuException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.KeyStroke;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Loads a file the user picks into a business object and sends it to the server, which reads
 * the file and takes the data. The subclass calls beforeImport() (the file is picked), sets bo
 * and calls super.doIt(); it may check the file's name against the object (checkFileName).
 *
 * <p>The object must be an {@link ImportTarget}. The chosen file's full name is kept in the
 * application properties "import-filename" and "import-filename-for-quota". getImportResult()
 * tells how the last run ended: 1 imported, 0 nothing chosen, -1 refused or failed. A failure
 * is written to a log file next to the imported one, and showStandardErrorMessage tells the user
 * where it is.</p>
 */
public class CommandImport extends BaseAction {

	private static final long serialVersionUID = 1L;

	/**
	 * A business object that takes the content of an imported file before it is sent to the
	 * server.
	 */
	public interface ImportTarget {

		/**
		 * @param fileName the file's name, without its folder
		 * @param content  the file's bytes
		 * @param useNew   whether the file is in the new format
		 */
		void setImportFile(String fileName, byte[] content, boolean useNew);
	}

	/**
	 * Values of importResult. RESULT_FAILED is set both when checkFileName refuses the file and
	 * when the server rejects it, and every doIt starts from RESULT_NOTHING.
	 */
	public static final int RESULT_IMPORTED = 1;
	public static final int RESULT_NOTHING = 0;
	public static final int RESULT_FAILED = -1;

	/** What the file is imported into; set by the subclass before super.doIt(). */
	protected BusinessObject bo;

	/**
	 * Taken from the MainApplet at appNode and null when appNode is not one; beforeImport then
	 * stores no property.
	 */
	protected Application application;

	/**
	 * Set only when the applet's director is a FormDirector; without one, showStandardErrorMessage
	 * shows nothing.
	 */
	protected FormDirector formDirector;

	/**
	 * Passed unchanged to ImportTarget.setImportFile on every import.
	 */
	private final boolean useNew;
	/**
	 * Set by beforeImport and read by doIt. It is not cleared after an import, so a second doIt
	 * without a new beforeImport imports the same file again.
	 */
	private File file;
	private int importResult;

	public CommandImport(String command, String name, Icon icon, String tooltip, KeyStroke hotkey, Integer mnemonic,
			Director director) {
		// Files imported through this constructor use the old format (useNew is false).
		this(command, name, icon, tooltip, hotkey, mnemonic, director, false);
	}

	/**
	 * @param useNew whether the imported files are in the new format
	 */
	public CommandImport(String command, String name, Icon icon, String tooltip, KeyStroke hotkey, Integer mnemonic,
			Director director, boolean useNew) {
		super(command, name, icon, tooltip, hotkey, mnemonic, director);
		this.useNew = useNew;
		// Also called in beforeImport and doIt, so the fields follow appNode as it is when the
		// command runs.
		takeApplication();
	}

	private void takeApplication() {
		if (appNode instanceof MainApplet) {
			application = ((MainApplet) appNode).getApplication();
			// The instanceof check allows for a director of another type, which leaves
			// formDirector as it was.
			if (((MainApplet) appNode).getFormDirector() instanceof FormDirector) {
				formDirector = (FormDirector) ((MainApplet) appNode).getFormDirector();
			}
		}
	}

	public int getImportResult() {
		return importResult;
	}

	/**
	 * Asks for the file to import and keeps its name in the application properties; a cancel
	 * leaves no file, and the following doIt imports nothing.
	 */
	protected void beforeImport() {
		takeApplication();
		// Cleared first, so a cancelled dialog leaves no file from an earlier pick.
		file = null;
		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle("Импорт из файла");
		chooser.setFileFilter(new FileNameExtensionFilter("Таблицы Excel (*.xls, *.xlsx, *.csv)", "xls", "xlsx", "csv"));
		// The dialog belongs to the form's component when there is a form node; otherwise it has
		// no owner.
		if (chooser.showOpenDialog(formNode != null ? formNode.getComponent() : null) == JFileChooser.APPROVE_OPTION) {
			file = chooser.getSelectedFile();
		}
		if (application != null) {
			// On cancel null is put, so the path of an earlier pick does not stay in the
			// properties.
			String name = file == null ? null : file.getAbsolutePath();
			application.putProperty("import-filename", name);
			application.putProperty("import-filename-for-quota", name);
		}
	}

	/**
	 * Whether the file's name fits the object; the reasons it does not go to errLog as HTML
	 * list items. Any name fits by default.
	 */
	protected boolean checkFileName(StringBuilder errLog) {
		return true;
	}

	/**
	 * The address of the stock the object belongs to: the object's getAddress(), or null when it
	 * has none.
	 */
	protected Address getStockAddress() {
		if (bo == null) {
			return null;
		}
		try {
			// getMethod finds only a public, parameterless getAddress, including one that is
			// inherited.
			Method getter = bo.getClass().getMethod("getAddress");
			Object address = getter.invoke(bo);
			// A getter that returns null or something other than an Address gives null.
			return address instanceof Address ? (Address) address : null;
		} catch (ReflectiveOperationException e) {
			// A missing method, or an exception thrown inside the getter, also gives null rather
			// than an error.
			return null;
		}
	}

	@Override
	protected void doIt() throws Exception {
		takeApplication();
		// Reset on every run, so getImportResult never reports an earlier run.
		importResult = RESULT_NOTHING;
		if (file == null) {
			return;
		}
		// This check comes before the name check, so an unsupported object fails for any file, and
		// importResult stays RESULT_NOTHING.
		if (!(bo instanceof ImportTarget)) {
			throw new AuErrorException("Импорт в этот документ не поддерживается");
		}
		StringBuilder errLog = new StringBuilder();
		// The subclass adds its reasons to errLog as <li> items, which the message wraps in <ul>
		// inside HTML.
		if (!checkFileName(errLog)) {
			importResult = RESULT_FAILED;
			throw new AuErrorException("<html>Файл " + file.getName() + " не может быть загружен:<ul>" + errLog
					+ "</ul></html>");
		}
		// The whole file is read into memory. An IOException here propagates and leaves
		// importResult at RESULT_NOTHING.
		byte[] content = Files.readAllBytes(file.toPath());
		((ImportTarget) bo).setImportFile(file.getName(), content, useNew);
		try {
			// Only an AuException from the send is caught; any other exception propagates and
			// leaves importResult at RESULT_NOTHING.
			application.getObjectStorage().sendBO(bo);
			importResult = RESULT_IMPORTED;
		} catch (AuException e) {
			importResult = RESULT_FAILED;
			// The log is named after the file, e.g. stock.xls in a folder gives stock.xls.log.txt
			// in the same folder. If the log cannot be written, an IOException propagates.
			File log = writeLog(file, e.getMessage());
			showStandardErrorMessage("При импорте файла возникли ошибки. Журнал ошибок: " + log.getAbsolutePath(),
					log.getAbsolutePath());
		}
	}

	/**
	 * Writes the import errors next to the imported file ("name.log.txt") and returns the log.
	 */
	static File writeLog(File imported, String message) throws IOException {
		// getAbsoluteFile is called first so that a relative name with no folder still has a
		// parent directory.
		File log = new File(imported.getAbsoluteFile().getParentFile(), imported.getName() + ".log.txt");
		// A null message gives an empty log, and an existing log of the same name is overwritten.
		Files.write(log.toPath(), (message == null ? "" : message).getBytes(StandardCharsets.UTF_8));
		return log;
	}

	/**
	 * Tells the user that the import failed and where its log is.
	 */
	protected void showStandardErrorMessage(String message, String logFileName) throws IOException {
		// Without a FormDirector the user sees nothing, but the failure is still kept in
		// importResult and in the log.
		if (formDirector != null) {
			formDirector.showMessageBox(message, formNode, NotifyDialogForm.Type.ERROR);
		}
	}

	/**
	 * Starts a system program (e.g. the viewer of the log).
	 */
	protected void exec(String command) throws IOException {
		// Runtime.exec splits the string into the program and its arguments at whitespace, and the
		// started process is not waited for.
		Runtime.getRuntime().exec(command);
	}
}
