/*
 * Opens the monitoring screens the way the program does: through CommandSwitchForm on a MainApplet
 * signed in as manager, against a StubServer on stubs/data. It then runs their commands with
 * invokeManually, some as anonymous subclasses that capture shown text, errors or the chosen file
 * instead of opening a window. Dialogs that would wait for a user are answered by daemon threads
 * that poll the open windows and queue clicks or hides on the event thread. Each such thread must
 * be started before the call that shows its dialog.
 */
package compass.aurora.client.newui.manager.monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import compass.aurora.business.PriceReprocessing;
import compass.aurora.client.newui.AuCalendarField;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.monitoring.data.impl.IDOCMonitoringFormTransformer;
import compass.aurora.client.newui.manager.monitoring.data.model.IDOCTrackModel;
import compass.aurora.client.newui.manager.monitoring.data.model.PriceReprocessingModel;
import compass.aurora.client.newui.manager.monitoring.widget.commands.impl.IDOCMonitoringFormCommands;
import compass.aurora.client.newui.manager.monitoring.widget.commands.impl.PriceReprocessingFormCommands;
import compass.aurora.client.newui.manager.monitoring.widget.impl.IDOCMonitoringForm;
import compass.aurora.client.newui.manager.monitoring.widget.impl.PriceReprocessingForm;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.ManagerFormParametersStorage;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.ui.AuToolkit;
import compass.aurora.stub.DataFile;
import compass.aurora.stub.StubServer;

import core.aurora.service.AuCriteria;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.JMenuBar;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The "Мониторинг" screens as the program opens them (CommandSwitchForm under the main window,
 * the IDoc list after its prefilter dialog) against the stand-in, with their commands; run under
 * Xvfb.
 */
public class MonitoringFormsGuiTest {

	private StubServer server;
	private MainApplet applet;

	@Before
	public void start() throws Exception {
		server = new StubServer(0, DataFile.read(Paths.get("stubs/data")), null);
		server.start();
		final URL url = new URL("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getPort() + "/");
		// The applet is built on the event thread; its FormDirector uses
		// ManagerFormParametersStorage, adds no client menu and does nothing on destroy.
		SwingUtilities.invokeAndWait(() -> {
			applet = new MainApplet() {
				@Override
				protected FormDirector makeFormDirector() {
					return new FormDirector(this) {
						@Override
						protected void buildFormsParametersStorageDelegate() {
							formsParametersStorageDelegate = new ManagerFormParametersStorage();
						}

						@Override
						protected void makeClientSpecificMenu(JMenuBar mainMenu) {
						}

						@Override
						public void destroy() {
						}
					};
				}
			};
			// The stub's document base and code base are the server URL; getParameter returns null
			// for every name and there is no applet context.
			applet.setStub(new AppletStub() {
				public boolean isActive() { return true; }
				public URL getDocumentBase() { return url; }
				public URL getCodeBase() { return url; }
				public String getParameter(String name) { return null; }
				public AppletContext getAppletContext() { return null; }
				public void appletResize(int width, int height) { }
			});
		});
		// init and login run on the test thread once the applet exists; AuToolkit is then pointed
		// at the signed-in Application.
		applet.init();
		applet.getApplication().login("manager", "manager");
		AuToolkit.setApplication(applet.getApplication());
	}

	@After
	public void stop() {
		server.stop();
	}

	/** Clicks the button with the caption in the next dialog shown, as the user would. */
	private static void clickInNextDialog(final String caption) {
		// Polls up to 200 times at 50 ms intervals, about 10 seconds, then gives up without
		// failing the test; an interrupt ends it too.
		Thread clicker = new Thread(() -> {
			for (int i = 0; i < 200; i++) {
				for (Window window : Window.getWindows()) {
					// Only a visible JDialog holding a button with exactly this caption counts.
					final AbstractButton button = window instanceof JDialog && window.isVisible() ? find(window, caption) : null;
					if (button != null) {
						// the period from a fixed day, so that the stand-in's IDocs are in it whatever day it is
						SwingUtilities.invokeLater(() -> startOn(window, "01.12.2026"));
						// Queued after the date, so on the event thread the period is committed
						// before the click.
						SwingUtilities.invokeLater(button::doClick);
						return;
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		clicker.setDaemon(true);
		clicker.start();
	}

	/**
	 * Searches depth first and sets only the first AuCalendarField found: its child 0 is taken as
	 * the text field, and commitText applies the typed day; true stops the search.
	 */
	private static boolean startOn(Container container, String day) {
		for (Component c : container.getComponents()) {
			if (c instanceof AuCalendarField) {
				((JTextField) ((AuCalendarField) c).getComponent(0)).setText(day);
				((AuCalendarField) c).commitText();
				return true;
			}
			if (c instanceof Container && startOn((Container) c, day)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Searches depth first and returns the first button whose text equals the caption, or null.
	 */
	private static AbstractButton find(Container container, String caption) {
		for (Component c : container.getComponents()) {
			if (c instanceof AbstractButton && caption.equals(((AbstractButton) c).getText())) {
				return (AbstractButton) c;
			}
			if (c instanceof Container) {
				AbstractButton found = find((Container) c, caption);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Closes the message box the next command shows, as the user would. */
	private static void closeNextMessageBox() {
		Thread closer = new Thread(() -> {
			for (int i = 0; i < 200; i++) {
				for (Window window : Window.getWindows()) {
					// Whichever visible JDialog it meets first is hidden, without looking at its
					// caption.
					if (window instanceof JDialog && window.isVisible()) {
						SwingUtilities.invokeLater(() -> window.setVisible(false));
						return;
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		closer.setDaemon(true);
		closer.start();
	}

	private UiNode openIdocList(String answer) {
		CommandSwitchForm command = new CommandSwitchForm(applet.getFormDirector(), applet);
		// The form name is the form's class name with #Тест appended; the root level is
		// Мониторинг.
		command.putParameter(CommandSwitchForm.PARAM_FORM_NAME, IDOCMonitoringForm.class.getName() + "#Тест");
		command.putParameter(CommandSwitchForm.PARAM_ROOT_LEVEL_NAME, "Мониторинг");
		// The answering thread starts before the load, which is what shows the prefilter dialog.
		clickInNextDialog(answer);
		// Returns null when the prefilter is cancelled, as the test asserts.
		return command.loadAndGetInvisibleForm(null);
	}

	private static GridWidget grid(UiNode form, String name) {
		// Widgets are looked up by name in the form's children map; the cast fails if the name
		// holds no GridWidget.
		return (GridWidget) form.getChildrens().get(name);
	}

	@Test
	public void idocListOpensAfterItsPrefilterAndItsCommandsWork() throws Exception {
		assertNull("cancelled prefilter opens nothing", openIdocList("Отмена"));
		UiNode form = openIdocList("Продолжить");
		assertTrue(form instanceof IDOCMonitoringForm);
		WidgetDirector director = ((AbstractForm) form).getWidgetDirector();
		final GridWidget grid = grid(form, IDOCMonitoringForm.CENTER_WIDGET_NAME);
		final JTable table = grid.getGrid();
		assertEquals(7, table.getRowCount());

		// the rows of IDocs SAP could not post are highlighted
		assertNotNull(UIManager.getColor("Grid.incorrectValueColor"));
		// rowOf[0] ends as the last error row and rowOf[1] as the last row without an error;
		// convertRowIndexToModel maps view rows to model rows, so a sorted table still yields the
		// right IDOCTrackModel.
		final int[] rowOf = new int[2];
		for (int row = 0; row < table.getRowCount(); row++) {
			IDOCTrackModel model = (IDOCTrackModel) ((List<?>) ((compass.aurora.client.newui.GenericTableModel) table.getModel()).getData()).get(table.convertRowIndexToModel(row));
			rowOf[model.getError() ? 0 : 1] = row;
		}
		// The renderer checks and the selection run on the event thread; the posted IDoc's row is
		// selected before the commands that are given the grid run.
		SwingUtilities.invokeAndWait(() -> {
			assertEquals(UIManager.getColor("Grid.incorrectValueColor"), table.prepareRenderer(table.getCellRenderer(rowOf[0], 1), rowOf[0], 1).getForeground());
			assertNotEquals(UIManager.getColor("Grid.incorrectValueColor"), table.prepareRenderer(table.getCellRenderer(rowOf[1], 1), rowOf[1], 1).getForeground());
			table.setRowSelectionInterval(rowOf[1], rowOf[1]);
		});

		// a posted IDoc: its text is shown, reprocessing is refused with the reason
		final String[] shown = new String[1];
		// show is overridden to keep the text instead of opening a window.
		new IDOCMonitoringFormCommands.OpenDocument(director, grid) {
			@Override
			protected void show(String title, String text) {
				shown[0] = text;
			}
		}.invokeManually();
		assertTrue(shown[0].startsWith("EDI_DC40"));
		// onError puts the refusal message into the same array slot.
		new IDOCMonitoringFormCommands.Reprocess(director, grid) {
			@Override
			protected void onError(Exception e) {
				shown[0] = e.getMessage();
			}
		}.invokeManually();
		assertTrue(shown[0], shown[0].endsWith("обработан без ошибок: повторная обработка не нужна"));

		// the export writes the rows to the file the user picks
		final File file = File.createTempFile("idocs", ".csv");
		file.deleteOnExit();
		// Started before the export so that the export's message box gets hidden.
		closeNextMessageBox();
		// chooseFile returns the temporary file instead of asking the user.
		new IDOCMonitoringFormCommands.ExportToExcel(director) {
			@Override
			protected File chooseFile(String defaultName) {
				return file;
			}
		}.invokeManually();
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		assertTrue(text.contains("0000000004711204") && text.contains("Материал 4600099 не найден в SAP"));
		// headed with the period the prefilter asked for
		AuCriteria asked = ((IDOCMonitoringFormTransformer) director.getTransformer()).getCriteria();
		// The file starts with a byte order mark, then Период, the prefilter's DateFrom and DateTo
		// separated by semicolons, and a CRLF.
		assertTrue(text, text.startsWith("\uFEFFПериод;" + asked.getCriterion("DateFrom") + ";" + asked.getCriterion("DateTo") + "\r\n"));

		// the price reprocessing list opens over the IDoc list; the marked prices are saved
		director.getAction(IDOCMonitoringFormCommands.GETREPROCESSINGLIST).actionPerformed(null);
		UiNode prices = null;
		// If several children are PriceReprocessingForm, the last one is kept.
		for (UiNode child : form.getChildrens().values()) {
			if (child instanceof PriceReprocessingForm) {
				prices = child;
			}
		}
		assertNotNull(prices);
		GridWidget priceGrid = grid(prices, PriceReprocessingForm.CENTER_WIDGET_NAME);
		assertEquals(3, priceGrid.getGrid().getRowCount());
		((PriceReprocessingModel) ((List<?>) priceGrid.getData()).get(1)).setReprocess(true);
		closeNextMessageBox();
		new PriceReprocessingFormCommands.Save(((AbstractForm) prices).getWidgetDirector()).invokeManually();
		director.refresh();
		// the prefilter opens again with the choice kept
		assertTrue(openIdocList("Продолжить") instanceof IDOCMonitoringForm);
		// The price reprocessing object with OID 17102 is read back and must hold the reprocess
		// mark.
		assertTrue(((PriceReprocessing) applet.getApplication().getObjectStorage().get(PriceReprocessing.class.getName(), new core.aurora.service.OID(17102))).isReprocess());
	}
}
