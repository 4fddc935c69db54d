/*
 * Tests the manager's reporting forms against a ReportingStandIn, using a MainApplet whose
 * FormDirector uses ManagerFormParametersStorage, adds no client menu and does nothing on destroy.
 * Forms are loaded through CommandSwitchForm, driven by selecting grid rows and invoking commands
 * by name, and checked through row counts, header models, and files written or read. A daemon
 * watcher polls open dialogs every 100 ms. It records message texts in messages and answers file
 * choosers with fileToChoose, so commands that wait on a dialog can finish. The test thread sets
 * fileToChoose before running a command and reads messages afterwards.
 */
package compass.aurora.client.newui.manager.reporting;

import static compass.aurora.client.newui.manager.reporting.ReportingStandIn.selection;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import compass.aurora.business.reporting.DetailedStockEstimationReport;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.reporting.data.impl.ManagerDSEReportListFromTransformer;
import compass.aurora.client.newui.manager.reporting.data.model.DSEProductDetailHeaderModel;
import compass.aurora.client.newui.manager.reporting.data.model.InTransitArrivalDateModel;
import compass.aurora.client.newui.manager.reporting.data.model.InTransitDistributorModel;
import compass.aurora.client.newui.manager.reporting.data.model.IntransitItemTotalModel;
import compass.aurora.client.newui.manager.reporting.data.model.STARowModel;
import compass.aurora.client.newui.manager.reporting.widget.commands.impl.ManagerDSEReportListFromCommands;
import compass.aurora.client.newui.manager.reporting.widget.commands.impl.ManagerInTransitFormCommands;
import compass.aurora.client.newui.manager.reporting.widget.impl.*;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.ManagerFormParametersStorage;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.datatypes.AuDate;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The "Сократ" screens in a main window signed in to the stand-in: opened from the selection
 * form, their commands run as the buttons run them. Message boxes are read and closed, and file
 * dialogs answered, by a watcher. Needs a display (Xvfb).
 */
public class ReportingFormsGuiTest {

	private ReportingStandIn standIn;
	private MainApplet applet;
	/**
	 * Written by tasks on the event thread and read by the test thread, so a copy-on-write list is
	 * used; it only grows during a test and is never cleared.
	 */
	private final List<String> messages = new CopyOnWriteArrayList<String>();
	/**
	 * Written by the test thread and read on the event thread by the watcher's tasks, hence
	 * volatile.
	 */
	private volatile File fileToChoose;
	/**
	 * Cleared in stop to end the watcher's loop.
	 */
	private volatile boolean watching = true;

	@Before
	public void start() throws Exception {
		standIn = new ReportingStandIn();
		final URL url = standIn.url();
		SwingUtilities.invokeAndWait(() -> {
			applet = new MainApplet() {
				private static final long serialVersionUID = 1L;

				@Override
				protected FormDirector makeFormDirector() {
					return new FormDirector(this) {
						@Override
						protected void buildFormsParametersStorageDelegate() {
							// Sets ManagerFormParametersStorage as the storage the director's
							// forms keep their parameters in.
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
			applet.setStub(new AppletStub() {
				public boolean isActive() { return true; }
				public URL getDocumentBase() { return url; }
				public URL getCodeBase() { return url; }
				public String getParameter(String name) { return null; }
				public AppletContext getAppletContext() { return null; }
				public void appletResize(int width, int height) { }
			});
		});
		applet.init();
		// Signs in through the application itself; the result of login is not checked.
		applet.getApplication().login("manager", "manager");
		// Made a daemon, so a watcher still looping cannot keep the JVM running after the tests.
		Thread watcher = new Thread(this::answerDialogs);
		watcher.setDaemon(true);
		watcher.start();
	}

	@After
	public void stop() {
		watching = false;
		standIn.stop();
	}

	/** Answers file dialogs with fileToChoose, reads and closes every other dialog. */
	private void answerDialogs() {
		while (watching) {
			// Handling is queued to the event thread, so a dialog seen in two polls before its
			// first task runs gets two tasks.
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					SwingUtilities.invokeLater(() -> {
						// Rechecked on the event thread: a dialog closed since the poll, including
						// by an earlier queued task, is skipped, so its text is recorded only
						// once.
						if (!window.isShowing()) {
							return;
						}
						JFileChooser chooser = find(window, JFileChooser.class);
						if (chooser != null) {
							// The chooser gets whatever fileToChoose holds when the task runs, so
							// it must be set before the command that opens the chooser.
							chooser.setSelectedFile(fileToChoose);
							chooser.approveSelection();
						} else {
							// The label and text contents are recorded as one string; dispose then
							// closes the dialog, which lets a modal show that waits on it return.
							messages.add(texts(window, new StringBuilder()).toString());
							window.dispose();
						}
					});
				}
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				// An interrupt ends the watcher.
				return;
			}
		}
	}

	/**
	 * Tests the component itself first, then its descendants depth-first; returns the first match,
	 * or null.
	 */
	private static <T> T find(Component c, Class<T> type) {
		if (type.isInstance(c)) {
			return type.cast(c);
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				T found = find(child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The button of that caption, or null. */
	private static JButton button(Component c, String text) {
		// The caption must match exactly; text is the receiver of equals, so a button with a null
		// caption never matches.
		if (c instanceof JButton && text.equals(((JButton) c).getText())) {
			return (JButton) c;
		}
		// A component that is not a Container gives an empty array, so the recursion stops there.
		for (Component child : c instanceof Container ? ((Container) c).getComponents() : new Component[0]) {
			JButton found = button(child, text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static void layOut(Container container) {
		container.doLayout();
		for (Component child : container.getComponents()) {
			if (child instanceof Container) {
				layOut((Container) child);
			}
		}
	}

	private static StringBuilder texts(Component c, StringBuilder out) {
		if (c instanceof JLabel) {
			// Example of the escaping below: a field holding <b>1</b> is recorded as
			// &lt;b>1&lt;/b>, matching how label markup reads in messages.
			out.append(((JLabel) c).getText()).append(' ');
		} else if (c instanceof JTextComponent) {
			// a text field shows tags as they are, so its text is kept with them escaped
			out.append(((JTextComponent) c).getText().replace("<", "&lt;")).append(' ');
		}
		// JLabel and JTextComponent are Containers too, so their children are walked after their
		// own text.
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				texts(child, out);
			}
		}
		return out;
	}

	private UiNode open(UiNode parent, Class<?> form, Object param) {
		CommandSwitchForm command = new CommandSwitchForm(applet.getFormDirector(), parent);
		command.putParameter(CommandSwitchForm.PARAM_FORM_NAME, form.getName() + "#Тест");
		command.putParameter(CommandSwitchForm.PARAM_ROOT_LEVEL_NAME, "Сократ");
		// The form's class name with a '#' suffix and the root level name go in as parameters. The
		// assertion fails when the loaded node is not of the form's class, which includes a null
		// node.
		UiNode node = command.loadAndGetInvisibleForm(param);
		assertTrue(form.getSimpleName() + " opens", form.isInstance(node));
		return node;
	}

	private static DataModelList data(UiNode form, String widgetName) {
		return (DataModelList) ((GenericWidget) form.getChildrens().get(widgetName)).getData();
	}

	private static void select(UiNode form, String widgetName, int id) throws Exception {
		GridWidget grid = (GridWidget) form.getChildrens().get(widgetName);
		SwingUtilities.invokeAndWait(() -> {
			try {
				for (DataModel row : (DataModelList) grid.getData()) {
					// GroupElement rows are skipped, and the first plain row with the id is
					// selected. A missing row or a refused selection fails the test.
					// AssertionError is an Error, so the catch does not wrap it; either way
					// invokeAndWait rethrows the failure to the test thread.
					if (row.getId() == id && !(row instanceof core.aurora.client.newui.data.model.GroupElement)) {
						assertTrue(grid.selectObject(row));
						return;
					}
				}
				throw new AssertionError("no row " + id);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	private static void run(UiNode form, String action) throws Exception {
		BaseAction command = (BaseAction) ((AbstractForm) form).getWidgetDirector().getAction(action);
		// An unknown action name fails with its name rather than a NullPointerException.
		assertNotNull(action, command);
		command.checkRights();
		assertTrue(action + " is enabled", command.isEnabled());
		command.invokeManually();
	}

	private static UiNode child(UiNode form, Class<?> type) {
		// Only direct children are searched, so a form opened deeper down is reported as not
		// opened.
		for (UiNode node : form.getChildrens().values()) {
			if (type.isInstance(node)) {
				return node;
			}
		}
		throw new AssertionError(type.getSimpleName() + " is not opened");
	}

	private static String read(File file) throws Exception {
		// The whole file is read and decoded as UTF-8.
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void selectionOpensTheInTransitReportWhichIsExported() throws Exception {
		UiNode selection = open(applet, DistributorsSelectionSocratReportsForm.class, null);
		// in a window of 1000 x 700 the list's header shows its fourth button, on a row of its own
		JComponent content = ((GenericForm) selection).getContentPanel();
		// The size is set on the content panel only; layOut then gives every nested panel real
		// bounds.
		content.setSize(1000, 700);
		layOut(content);
		JButton plan = button(content, "План продаж товара");
		// Example: a button at y 40 with height 25, in a grandparent 70 high, passes, since 65 <=
		// 70. plan is null, and this line throws, if no button has that caption.
		assertTrue(plan.getBounds() + " shown", plan.getY() + plan.getHeight() <= plan.getParent().getParent().getHeight());
		List<Integer> ids = new java.util.ArrayList<Integer>();
		for (DataModel row : data(selection, DistributorsSelectionSocratReportsForm.DISTRIBUTORS_GRID_NAME)) {
			ids.add(row.getId());
		}
		// the inactive Урал-Снаб is filtered out by default
		assertTrue(ids.toString(), ids.contains(101) && ids.contains(102) && !ids.contains(103));
		select(selection, DistributorsSelectionSocratReportsForm.DISTRIBUTORS_GRID_NAME, 101);
		// Selecting distributor 101 refills the address grid with two addresses; address 201 is
		// chosen before the reports open.
		assertEquals(2, data(selection, DistributorsSelectionSocratReportsForm.ADDRESSES_GRID_NAME).size());
		select(selection, DistributorsSelectionSocratReportsForm.ADDRESSES_GRID_NAME, 201);
		run(selection, "PRODUCT_IN_PROCESS");
		UiNode inTransit = child(selection, ManagerInTransitForm.class);
		// group, two lines, total; then the second arrival date chosen in the header
		assertEquals(4, data(inTransit, ManagerInTransitForm.CENTER_WIDGET_NAME).size());
		GenericWidget header = (GenericWidget) inTransit.getChildrens().get(ManagerInTransitForm.HEADER_WIDGET_NAME);
		// A model carrying the other arrival date is fired as the header's update; the center grid
		// is reloaded for it, and the header's own model then reports that date as well.
		InTransitArrivalDateModel second = new InTransitArrivalDateModel(0);
		second.setPossibleArrivalDate(new AuDate("22.12.2026"));
		header.fireOnUpdate(new WidgetEvent(header, second));
		DataModelList rows = data(inTransit, ManagerInTransitForm.CENTER_WIDGET_NAME);
		// The last row is the total row, and its case count is read after the date change.
		assertEquals(300, ((IntransitItemTotalModel) rows.get(rows.size() - 1)).getTotalCases().intValue());
		assertEquals("22.12.2026", ((InTransitDistributorModel) header.getData()).getPossibleArrivalDate());

		final File file = File.createTempFile("intransit", ".csv");
		file.deleteOnExit();
		// Export is subclassed so that chooseFile returns the temp file without a dialog, and it
		// is invoked directly on the form's widget director.
		new ManagerInTransitFormCommands.Export(((AbstractForm) inTransit).getWidgetDirector()) {
			@Override
			protected File chooseFile(String defaultName) {
				return file;
			}
		}.invokeManually();
		String text = read(file);
		assertTrue(text, text.contains("ТН-7790, ТН-7791") && text.contains("Москва, ул. Складская, 1"));

		// the other reports of the chosen distributor and stock
		run(selection, "PRODUCT_SALES_PLAN");
		assertEquals(6, data(child(selection, ManagerDSEReportListFrom.class), ManagerDSEReportListFrom.CENTER_WIDGET_NAME).size());
		run(selection, "CHANGE_SHIPMENT_PLAN");
		assertEquals(4, data(child(selection, ManagerPushEventsForm.class), ManagerPushEventsForm.CENTER_WIDGET_NAME).size());
		run(selection, "EXECUTION_SHIPMENT_PLAN");
		UiNode sta = child(selection, ManagerSTAReportForm.class);
		// The execution report is refreshed before its rows are counted; the other two are counted
		// as soon as they open.
		run(sta, "REFRESH");
		assertEquals(7, data(sta, ManagerSTAReportForm.CENTER_WIDGET_NAME).size());
	}

	@Test
	public void dseReportSwitchesListOpensProductDetailAndImports() throws Exception {
		// The list is opened directly, with the parameter ReportingStandIn.selection builds from
		// distributor 101 and address 201.
		UiNode dse = open(applet, ManagerDSEReportListFrom.class, selection(101, 201));
		assertEquals(6, data(dse, ManagerDSEReportListFrom.CENTER_WIDGET_NAME).size());
		run(dse, ManagerDSEReportListFromCommands.SHOWHIDEPARAMETERS);
		// After SHOWHIDEPARAMETERS the list holds eight rows instead of six.
		assertEquals(8, data(dse, ManagerDSEReportListFrom.CENTER_WIDGET_NAME).size());

		select(dse, ManagerDSEReportListFrom.CENTER_WIDGET_NAME, 12011);
		run(dse, ManagerDSEReportListFromCommands.MOREINFO);
		UiNode detail = child(dse, ManagerDSEProductDetailForm.class);
		DSEProductDetailHeaderModel header = (DSEProductDetailHeaderModel) ((GenericWidget) detail.getChildrens()
				.get(ManagerDSEProductDetailForm.HEADER_WIDGET_NAME)).getData();
		assertEquals("R-021", header.getRepCode());
		assertEquals(3, data(detail, ManagerDSEProductDetailForm.CENTER_WIDGET_NAME).size());
		// NEXT moves the detail to another row, so the header's model is fetched again rather than
		// reused.
		run(detail, "NEXT");
		header = (DSEProductDetailHeaderModel) ((GenericWidget) detail.getChildrens()
				.get(ManagerDSEProductDetailForm.HEADER_WIDGET_NAME)).getData();
		assertEquals("R-022", header.getRepCode());

		// the export writes each line with its figures of the weeks
		fileToChoose = File.createTempFile("dse", ".csv");
		// fileToChoose is set before the command runs, so the watcher answers the chooser that the
		// export opens with this file.
		fileToChoose.deleteOnExit();
		run(dse, ManagerDSEReportListFromCommands.EXPORTTOEXCEL);
		String text = read(fileToChoose);
		// Fields are separated by semicolons, and each line ends with CRLF.
		assertTrue(text, text.contains(";W49;W50;W51;W52\r\n") && text.contains(";140;145;150;155\r\n"));

		// a file named for another stock is refused with the reasons; the right one is sent
		File dir = Files.createTempDirectory("dse").toFile();
		// The two file names differ only in their third dash-separated field. The refusal of the
		// first is read from the watcher's messages, with its bold markup intact.
		fileToChoose = new File(dir, "1000101-RU-2000202-DSE-2026_12_15_10_30.csv");
		Files.write(fileToChoose.toPath(), "W51;10".getBytes(StandardCharsets.UTF_8));
		run(dse, ManagerDSEReportListFromCommands.IMPORTFROMEXCELLFILE);
		assertTrue(messages.toString(), messages.toString().contains("Неверный адресс объекта (<b>2000202</b>)"));
		fileToChoose = new File(dir, "1000101-RU-2000201-DSE-2026_12_15_10_30.csv");
		Files.write(fileToChoose.toPath(), "W51;10".getBytes(StandardCharsets.UTF_8));
		run(dse, ManagerDSEReportListFromCommands.IMPORTFROMEXCELLFILE);
		// A new transformer is initialised with the same selection, so the report is read back
		// from the server rather than from the open form.
		ManagerDSEReportListFromTransformer reopened = new ManagerDSEReportListFromTransformer(applet.getApplication(), null);
		reopened.init(selection(101, 201));
		DetailedStockEstimationReport sent = reopened.getDSEReport();
		assertEquals(fileToChoose.getName(), sent.getImportFileName());
	}

	@Test
	public void staReportSavesThePlanAndPushEventsShowTheGroups() throws Exception {
		UiNode sta = open(applet, ManagerSTAReportForm.class, selection(101, null));
		DataModelList rows = data(sta, ManagerSTAReportForm.CENTER_WIDGET_NAME);
		assertEquals(7, rows.size());
		((STARowModel) rows.get(0)).setValue("1750000");
		run(sta, "SAVE");
		assertTrue(messages.toString(), messages.toString().contains("Данные сохранены успешно!"));
		UiNode reopened = open(applet, ManagerSTAReportForm.class, selection(101, null));
		// The reopened form shows the saved value with two decimals, so 1750000 reads back as
		// 1750000.00.
		assertEquals("1750000.00", ((STARowModel) data(reopened, ManagerSTAReportForm.CENTER_WIDGET_NAME).get(0)).getValue());

		UiNode push = open(applet, ManagerPushEventsForm.class, selection(102, null));
		// Push events for distributor 102 alone give two rows.
		assertEquals(2, data(push, ManagerPushEventsForm.CENTER_WIDGET_NAME).size());
	}
}
