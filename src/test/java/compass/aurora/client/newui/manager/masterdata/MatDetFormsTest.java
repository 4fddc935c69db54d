/*
 * Drives the product permission forms end to end. Each test starts a stub server, builds a
 * MainApplet whose code base points at it and signs in as manager. It then opens forms through
 * CommandSwitchForm and inspects their widgets. All Swing work goes through onEdt. Dialogs raised
 * by that work are answered by a polling Timer from clickInDialog, which is started before the
 * blocking call and stopped after it. The helpers items, select and header read or pick rows on a
 * form's widgets by widget name.
 */
package compass.aurora.client.newui.manager.masterdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerMatDetReconciliationFormTransformer;
import compass.aurora.client.newui.manager.masterdata.data.model.MatDetHeaderModel;
import compass.aurora.client.newui.manager.masterdata.data.model.MatDetModel;
import compass.aurora.client.newui.manager.masterdata.widget.commands.impl.ManagerMatDetDistrListFormCommands;
import compass.aurora.client.newui.manager.masterdata.widget.commands.impl.ManagerMatDetReconciliationFormCommands;
import compass.aurora.client.newui.manager.masterdata.widget.impl.*;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.ManagerFormParametersStorage;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.stub.DataFile;
import compass.aurora.stub.StubServer;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.GroupElement;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The product permission screens of the master data ("Разрешения продуктов") opened as the menu
 * commands open them (CommandSwitchForm with the commands' parameters), in an applet signed in to
 * the server stand-in; run under a display (xvfb-run).
 */
public class MatDetFormsTest {

	private StubServer server;
	private MainApplet applet;

	@Before
	public void start() throws Exception {
		// Port 0 lets the server take a free port, and the URL is built from getPort() after
		// start().
		server = new StubServer(0, DataFile.read(Paths.get("stubs/data")), null);
		server.start();
		final URL url = new URL("http://localhost:" + server.getPort() + "/");
		// The applet is built on the event dispatch thread, and its code base is overridden so
		// that it connects to this server's URL.
		SwingUtilities.invokeAndWait(() -> applet = new MainApplet() {
			@Override
			public URL getCodeBase() {
				return url;
			}

			@Override
			protected FormDirector makeFormDirector() {
				// The form director keeps form parameters in a ManagerFormParametersStorage, adds
				// nothing to the main menu and does nothing on destroy.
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
		});
		applet.init();
		// Login runs on the EDT and must return null; any other result fails the setup before the
		// test body runs.
		SwingUtilities.invokeAndWait(() -> assertNull(((FormDirector) applet.getFormDirector()).login("manager", "manager")));
	}

	@After
	public void stop() throws Exception {
		// The applet is torn down on the EDT while its server is still running; only then is the
		// server stopped.
		SwingUtilities.invokeAndWait(() -> applet.destroy());
		server.stop();
	}

	/** Clicks the first enabled button captioned so in the first dialog that shows. */
	static Timer clickInDialog(final String caption) {
		// Every 200 ms on the EDT the timer scans all windows for a showing JDialog that holds an
		// enabled button with exactly this caption. It stops itself before clicking, so it clicks
		// at most once. It must be started before the call that opens a modal dialog, because that
		// call blocks until the dialog closes while the modal loop still delivers the timer's
		// ticks.
		Timer timer = new Timer(200, e -> {
			for (Window window : Window.getWindows()) {
				AbstractButton button = window instanceof JDialog && window.isShowing() ? find((Container) window, caption) : null;
				if (button != null) {
					((Timer) e.getSource()).stop();
					button.doClick();
					return;
				}
			}
		});
		timer.start();
		return timer;
	}

	private static AbstractButton find(Container container, String caption) {
		// The search is depth-first: a match is returned at once, otherwise each child container
		// is searched before the next sibling, so the first match in component order wins.
		// Disabled buttons are skipped, and caption.equals also copes with a button whose text is
		// null.
		for (Component c : container.getComponents()) {
			if (c instanceof AbstractButton && caption.equals(((AbstractButton) c).getText()) && c.isEnabled()) {
				return (AbstractButton) c;
			}
			AbstractButton inner = c instanceof Container ? find((Container) c, caption) : null;
			if (inner != null) {
				return inner;
			}
		}
		return null;
	}

	interface Job {
		void run() throws Exception;
	}

	private static void onEdt(Job job) throws Exception {
		// invokeAndWait blocks until the job ends. A checked exception is rethrown as
		// AssertionError, which invokeAndWait passes back wrapped in an InvocationTargetException,
		// so the test fails with the cause attached.
		SwingUtilities.invokeAndWait(() -> {
			try {
				job.run();
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
	}

	/** Opens the form as the menu command of ManagerCommands does; a prefilter is answered with ОК. */
	private AbstractForm open(Class<?> form, boolean prefilter) throws Exception {
		// The timer is started only for prefilter forms, whose opening shows a dialog to confirm.
		// It is stopped afterwards in case no dialog appeared, so it cannot click a dialog of a
		// later step.
		Timer timer = prefilter ? clickInDialog("ОК") : null;
		onEdt(() -> {
			CommandSwitchForm command = new CommandSwitchForm(applet.getFormDirector(), applet);
			command.putParameter("param_ask_when_closing", true);
			// The form name is the class name, a '#', then the simple name. For
			// ManagerMatDetDistrListForm that is its fully qualified name followed by
			// '#ManagerMatDetDistrListForm'.
			command.putParameter("param_form_name", form.getName() + "#" + form.getSimpleName());
			command.putParameter("param_root_level_name", "Мастер данные");
			command.actionPerformed(null);
		});
		if (timer != null) {
			timer.stop();
		}
		// The current form is read after the EDT job has returned, and its exact class must equal
		// the requested one.
		AbstractForm shown = (AbstractForm) applet.getCurrentForm();
		assertEquals(form, shown.getClass());
		return shown;
	}

	/** The rows of a grid that are not group rows. */
	private static List<DataModel> items(AbstractForm form, String widgetName) {
		List<DataModel> items = new ArrayList<DataModel>();
		for (Object row : (List<?>) ((GenericWidget) form.getChildrens().get(widgetName)).getData()) {
			// GroupElement rows are group headers mixed into the grid's data. Skipping them leaves
			// only permission rows, so counts such as 4 or 3 in the tests count permissions alone.
			if (!(row instanceof GroupElement)) {
				items.add((DataModel) row);
			}
		}
		return items;
	}

	private static void select(AbstractForm form, String gridName, int id) throws Exception {
		GridWidget grid = (GridWidget) form.getChildrens().get(gridName);
		for (Object row : (List<?>) grid.getData()) {
			// Rows are matched by getId() and selectObject must report success. An id absent from
			// the grid fails with the grid name in the message.
			if (((DataModel) row).getId() == id) {
				assertTrue(grid.selectObject(row));
				return;
			}
		}
		throw new AssertionError("no row " + id + " in " + gridName);
	}

	private static String header(AbstractForm form, String widgetName) {
		// The widget's data is cast to MatDetHeaderModel, so this helper works only on a header
		// widget.
		return ((MatDetHeaderModel) ((GenericWidget) form.getChildrens().get(widgetName)).getData()).getSalesOrgName();
	}

	@Test
	public void soldToPermissionsOpenFromTheDistributorListAndKeepWhatIsSaved() throws Exception {
		AbstractForm list = open(ManagerMatDetDistrListForm.class, false);
		onEdt(() -> {
			// The distributor is selected before its address, the same order used at the reopen
			// step. The command then switches the applet to the sold-to form for that pair.
			select(list, ManagerMatDetDistrListForm.DISTRIBUTORS_GRID_NAME, 101);
			select(list, ManagerMatDetDistrListForm.ADDRESSES_GRID_NAME, 201);
			((BaseAction) list.getWidgetDirector().getAction(ManagerMatDetDistrListFormCommands.OPEN_MATDET_SOLDTO_LIST)).invokeManually();
		});
		AbstractForm soldTo = (AbstractForm) applet.getCurrentForm();
		assertTrue(soldTo instanceof ManagerMatDetSoldToForm);
		assertEquals("Восток-Трейд", ((MatDetHeaderModel) ((GenericWidget) soldTo.getChildrens()
				.get(ManagerMatDetSoldToForm.HEADER_WIDGET_NAME)).getData()).getDistrName());
		List<DataModel> rows = items(soldTo, ManagerMatDetSoldToForm.CENTER_WIDGET_NAME);
		assertEquals(4, rows.size());
		// The first permission must allow cases at the start, so the later assertion that it no
		// longer does shows the saved change and not the starting data.
		MatDetModel first = (MatDetModel) rows.get(0);
		assertTrue(first.getAllowCases());
		// the user unticks "Коробов" of the first row (the grid reports the edit) and saves
		first.setAllowCases(false);
		// Saving shows a confirmation answered with ОК, and the timer is stopped once the EDT job
		// has returned.
		Timer ok = clickInDialog("ОК");
		onEdt(() -> {
			soldTo.getWidgetDirector().getTransformer().update("MATDETMODEL_MODEL_DS", first);
			((BaseAction) soldTo.getWidgetDirector().getAction("SAVECHANGES")).invokeManually();
		});
		ok.stop();
		// opened again, the permission keeps its blocked cases
		onEdt(() -> {
			// The distributor list is still usable after the switch, so the same selection and
			// command produce a new sold-to form whose first permission is checked.
			select(list, ManagerMatDetDistrListForm.DISTRIBUTORS_GRID_NAME, 101);
			select(list, ManagerMatDetDistrListForm.ADDRESSES_GRID_NAME, 201);
			((BaseAction) list.getWidgetDirector().getAction(ManagerMatDetDistrListFormCommands.OPEN_MATDET_SOLDTO_LIST)).invokeManually();
		});
		AbstractForm again = (AbstractForm) applet.getCurrentForm();
		assertEquals(false, ((MatDetModel) items(again, ManagerMatDetSoldToForm.CENTER_WIDGET_NAME).get(0)).getAllowCases());
	}

	@Test
	public void shipToPermissionsOpenForTheChosenAddress() throws Exception {
		AbstractForm list = open(ManagerMatDetDistrListForm.class, false);
		onEdt(() -> {
			// A different distributor and address are chosen here; the header must show the chosen
			// address and the grid must list four permissions.
			select(list, ManagerMatDetDistrListForm.DISTRIBUTORS_GRID_NAME, 102);
			select(list, ManagerMatDetDistrListForm.ADDRESSES_GRID_NAME, 203);
			((BaseAction) list.getWidgetDirector().getAction(ManagerMatDetDistrListFormCommands.OPEN_MATDET_SHIPTO_LIST)).invokeManually();
		});
		AbstractForm shipTo = (AbstractForm) applet.getCurrentForm();
		assertTrue(shipTo instanceof ManagerMatDetShipToForm);
		assertEquals("Санкт-Петербург, Мурманское ш., 8", ((MatDetHeaderModel) ((GenericWidget) shipTo.getChildrens()
				.get(ManagerMatDetShipToForm.HEADER_WIDGET_NAME)).getData()).getAddressName());
		assertEquals(4, items(shipTo, ManagerMatDetShipToForm.CENTER_WIDGET_NAME).size());
	}

	@Test
	public void eachPrefilterScreenOpensWithThePermissionsOfItsLevel() throws Exception {
		Object[][] screens = {
				{ ManagerMatDetSalesOrgForm.class, ManagerMatDetSalesOrgForm.HEADER_WIDGET_NAME },
				{ ManagerMatDetDistrChannelForm.class, null }, { ManagerMatDetDistrChannelPlantForm.class, null },
				{ ManagerMatDetListPlantForm.class, null }, { ManagerMatDetPriceTypeForm.class, null },
				{ ManagerMatDetPricePlantForm.class, null } };
		for (Object[] screen : screens) {
			// Each screen opens with its prefilter confirmed by ОК, so it shows the permissions of
			// the first sales organization offered by the prefilter.
			AbstractForm form = open((Class<?>) screen[0], true);
			// Widget names are read by reflection from each form class's public static
			// CENTER_WIDGET_NAME and HEADER_WIDGET_NAME fields, so every listed form must declare
			// both.
			String center = (String) form.getClass().getField("CENTER_WIDGET_NAME").get(null);
			String headerName = (String) form.getClass().getField("HEADER_WIDGET_NAME").get(null);
			// The class is prefixed to the message so that a failure names the screen.
			assertEquals(screen[0] + " rows", 3, items(form, center).size());
			// the first sales organization of the prefilter's list
			assertEquals("Марс Россия", header(form, headerName));
		}
	}

	@Test
	public void reconciliationExportsImportsReconcilesAndDeletesWhatTheFileLacks() throws Exception {
		AbstractForm form = open(ManagerMatDetReconciliationForm.class, false);
		ManagerMatDetReconciliationFormTransformer transformer = (ManagerMatDetReconciliationFormTransformer) form
				.getWidgetDirector().getTransformer();
		// The number of active permissions counted before the export; the import and the final
		// reload are both checked against it.
		int active = items(form, ManagerMatDetReconciliationForm.CENTER_WIDGET_NAME).size();
		assertTrue(active > 3);
		File file = File.createTempFile("matdet", ".csv");
		Timer ok = clickInDialog("ОК");
		// The export command is subclassed so that chooseFile returns the temp file instead of
		// asking. The ОК timer answers the dialog the export shows.
		onEdt(() -> new ManagerMatDetReconciliationFormCommands.ExportActiveMDList(form.getWidgetDirector()) {
			@Override
			protected File chooseFile(String defaultName) {
				return file;
			}
		}.invokeManually());
		ok.stop();
		// the file loses its last permission, then comes back in
		List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		// Dropping the last line removes one permission from the file; for example, with 10 active
		// permissions the file keeps 9.
		Files.write(file.toPath(), lines.subList(0, lines.size() - 1), StandardCharsets.UTF_8);
		onEdt(() -> new ManagerMatDetReconciliationFormCommands.ImportMDList(form.getWidgetDirector(),
				(GenericWidget) form.getChildrens().get(ManagerMatDetReconciliationForm.HEADER_WIDGET_NAME)) {
			@Override
			protected File chooseFile() {
				return file;
			}
		}.invokeManually());
		// After the import, the header widget's non-group rows number one fewer than the active
		// count.
		assertEquals(active - 1, items(form, ManagerMatDetReconciliationForm.HEADER_WIDGET_NAME).size());
		ok = clickInDialog("ОК");
		onEdt(() -> ((BaseAction) form.getWidgetDirector().getAction(ManagerMatDetReconciliationFormCommands.DORECONCILIATION)).invokeManually());
		ok.stop();
		// reconcile() is called directly on the transformer, and its NOT_IN_FILE count must be 1,
		// the one line that was dropped.
		assertEquals(Integer.valueOf(1), transformer.reconcile().get(ManagerMatDetReconciliationFormTransformer.NOT_IN_FILE));
		ok = clickInDialog("ОК");
		// Deleting what the file lacks asks for confirmation, which is answered with ОК.
		onEdt(() -> ((BaseAction) form.getWidgetDirector().getAction(ManagerMatDetReconciliationFormCommands.DELETEMDLIST)).invokeManually());
		ok.stop();
		// read again from the server: the permission the file lacked is gone
		onEdt(() -> ((BaseAction) form.getWidgetDirector().getAction(ManagerMatDetReconciliationFormCommands.LOADACTIVEMDLIST)).invokeManually());
		// Reloading from the server must show the deleted permission gone, leaving the active
		// count minus one.
		assertEquals(active - 1, items(form, ManagerMatDetReconciliationForm.CENTER_WIDGET_NAME).size());
		file.delete();
	}
}

