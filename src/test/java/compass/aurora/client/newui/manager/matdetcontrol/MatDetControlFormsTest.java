/*
 * Opens the permission control screens the way the manager applet's menu and commands do. Each
 * test runs against a stub server started fresh with the folder named by matdetcontrol.testdata,
 * or stubs/data. A ManagerApplet is pointed at the server and signed in as manager. Tests then run
 * actions on the EDT, answer dialogs with the timer from clickInDialog, pick rows with select and
 * openFrom, and count rows with rows. The form shown after each step is read from
 * applet.getCurrentForm().
 */
package compass.aurora.client.newui.manager.matdetcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import compass.aurora.client.newui.manager.ManagerApplet;
import compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl.ManagerMatDetControlListFormCommands;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.AvailableMaterialsForm;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.DistributorSelectionAvailableMaterialsForm;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.DistributorSelectionForSoldToShipToAssignmentForm;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.ManagerMatDetControlForShipToAssignmentForm;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.ManagerMatDetControlListForm;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;
import compass.aurora.stub.DataFile;
import compass.aurora.stub.StubServer;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.net.URL;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The permission screens as the menu opens them, in the manager's applet against the server
 * stand-in (run under a display, e.g. xvfb-run).
 */
public class MatDetControlFormsTest {

	private StubServer server;
	private ManagerApplet applet;

	@Before
	public void start() throws Exception {
		server = new StubServer(0, DataFile.read(Paths.get(System.getProperty("matdetcontrol.testdata", "stubs/data"))), null);
		server.start();
		final URL url = new URL("http://localhost:" + server.getPort() + "/");
		SwingUtilities.invokeAndWait(() -> applet = new ManagerApplet() {
			@Override
			public URL getCodeBase() {
				return url;
			}
		});
		applet.init();
		// Login runs on the EDT and must return null, or the setup fails.
		SwingUtilities.invokeAndWait(() -> assertNull(((FormDirector) applet.getFormDirector()).login("manager", "manager")));
	}

	@After
	public void stop() throws Exception {
		SwingUtilities.invokeAndWait(() -> applet.destroy());
		server.stop();
	}

	/** Clicks the first button captioned so in the first dialog that shows. */
	private static Timer clickInDialog(final String caption) {
		// Every 200 ms on the EDT the timer searches the showing dialogs for an enabled button
		// with this caption, stops itself and clicks it, so at most one click happens. The modal
		// loop of a dialog opened from a blocked EDT call still delivers these ticks.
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
		// The search goes depth-first through nested containers, and the first enabled button with
		// exactly this text wins.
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

	private static int rows(AbstractForm form, String widgetName) {
		int items = 0;
		for (Object row : (List<?>) ((GenericWidget) form.getChildrens().get(widgetName)).getData()) {
			// Only DataModel rows whose id is above 14000 are counted, so other rows stay out of
			// every count these tests assert.
			items += row instanceof DataModel && ((DataModel) row).getId() > 14000 ? 1 : 0;
		}
		return items;
	}

	@Test
	public void menuOpensTheListAfterThePrefilterChoseTheSalesOrganisation() throws Exception {
		// The timer starts before the action because the prefilter dialog blocks the action until
		// Найти is pressed.
		Timer timer = clickInDialog("Найти");
		SwingUtilities.invokeAndWait(() -> applet.getFormDirector().getAction("CREATE_MATDET").actionPerformed(null));
		timer.stop();
		final AbstractForm[] shown = new AbstractForm[1];
		// The current form is read on the EDT into a one-element array, since the lambda cannot
		// assign a local variable.
		SwingUtilities.invokeAndWait(() -> shown[0] = (AbstractForm) applet.getCurrentForm());
		assertTrue(shown[0] instanceof ManagerMatDetControlListForm);
		assertEquals(18, rows(shown[0], ManagerMatDetControlListForm.CENTER_WIDGET_NAME));
	}

	private static void select(AbstractForm form, String gridName, int id) throws Exception {
		GridWidget grid = (GridWidget) form.getChildrens().get(gridName);
		for (Object row : (List<?>) grid.getData()) {
			// An id absent from the grid fails with an AssertionError that names the grid.
			if (((DataModel) row).getId() == id) {
				assertTrue(grid.selectObject(row));
				return;
			}
		}
		throw new AssertionError("no row " + id + " in " + gridName);
	}

	/** Picks the distributor and the address on the selection form and runs its open command. */
	private AbstractForm openFrom(AbstractForm selection, String distributors, int distributor, String addresses, int address,
			String command) throws Exception {
		// The distributor is picked first, then the address, then the command runs. The form
		// returned is whatever the command made current.
		select(selection, distributors, distributor);
		select(selection, addresses, address);
		((BaseAction) selection.getWidgetDirector().getAction(command)).invokeManually();
		return (AbstractForm) applet.getCurrentForm();
	}

	private static void onEdt(Callable<?> job) throws Exception {
		// Callable lets the jobs return a value. A checked exception becomes an AssertionError,
		// which invokeAndWait hands back wrapped.
		SwingUtilities.invokeAndWait(() -> {
			try {
				job.call();
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
	}

	@Test
	public void shipToLevelOpensThroughTheChoiceOfDistributorAndAddress() throws Exception {
		final AuCriteria criteria = new AuCriteria();
		criteria.setCriterion("SalesOrganizationId", 12031);
		criteria.setCriterion("SapCode", "RU01");
		criteria.setCriterion("RepItemCode", "R-021");
		// The criteria give the sales organization, sap code, rep item code and level name, and
		// getFormName picks the form for SHIP_TO.
		criteria.setCriterion("MatDetLevel", MatDetLevel.SHIP_TO.name());
		final AbstractForm[] shown = new AbstractForm[1];
		onEdt(() -> {
			// as the list's "create" command opens the level the user chose
			CommandSwitchForm command = new CommandSwitchForm(applet.getFormDirector(), applet);
			command.putParameter("param_form_name", ManagerMatDetControlListFormCommands.CreateMatDet.getFormName(MatDetLevel.SHIP_TO));
			command.putParameter("param_filter", criteria);
			command.actionPerformed(null);
			// The selection form the switch made current is read and used within the same EDT job.
			return shown[0] = openFrom((AbstractForm) applet.getCurrentForm(), DistributorSelectionForSoldToShipToAssignmentForm.DISTRIBUTORS_GRID_NAME, 101,
					DistributorSelectionForSoldToShipToAssignmentForm.ADDRESSES_GRID_NAME, 201, "OPEN_MATDETS");
		});
		assertTrue(shown[0] instanceof ManagerMatDetControlForShipToAssignmentForm);
		// Two rows with ids above 14000 are expected for distributor 101 at address 201.
		assertEquals(2, rows(shown[0], ManagerMatDetControlForShipToAssignmentForm.CENTER_WIDGET_NAME));
	}

	@Test
	public void lockRepOpensItsDialogWithNoPermissionSelected() throws Exception {
		final AuCriteria criteria = new AuCriteria();
		criteria.setCriterion("SalesOrganizationId", 12031);
		criteria.setCriterion("SapCode", "RU01");
		criteria.setCriterion("RepItemCode", "R-021");
		final AbstractForm[] shown = new AbstractForm[1];
		onEdt(() -> {
			CommandSwitchForm command = new CommandSwitchForm(applet.getFormDirector(), applet);
			command.putParameter("param_form_name", ManagerMatDetControlListFormCommands.CreateMatDet.getFormName(MatDetLevel.PLANT));
			command.putParameter("param_filter", criteria);
			command.actionPerformed(null);
			return shown[0] = (AbstractForm) applet.getCurrentForm();
		});
		// The timer is started after the form opens and before LOCKREP, whose dialog blocks until
		// Отмена is clicked.
		Timer timer = clickInDialog("Отмена");
		onEdt(() -> {
			((BaseAction) shown[0].getWidgetDirector().getAction("LOCKREP")).invokeManually();
			return null;
		});
		// The timer stops itself only when it clicks, so a timer still running means no dialog
		// with Отмена appeared. It is stopped afterwards either way.
		boolean cancelled = !timer.isRunning();
		timer.stop();
		assertTrue("the lock dialog shows and is cancelled", cancelled);
	}

	@Test
	public void menuOpensTheAvailableMaterialsOfTheChosenDistributorAndAddress() throws Exception {
		final AbstractForm[] shown = new AbstractForm[1];
		onEdt(() -> {
			// The menu action first opens the distributor selection. openFrom then picks
			// distributor 12201 and address 12211 and opens their materials list.
			applet.getFormDirector().getAction("AVAILABLE_MATERIALS").actionPerformed(null);
			return shown[0] = openFrom((AbstractForm) applet.getCurrentForm(), DistributorSelectionAvailableMaterialsForm.DISTRIBUTORS_GRID_NAME, 12201,
					DistributorSelectionAvailableMaterialsForm.ADDRESSES_GRID_NAME, 12211, "OPEN_AVAILABLE_MATERIALS_LIST");
		});
		assertTrue(shown[0] instanceof AvailableMaterialsForm);
		assertEquals("the three permissions in effect", 3, rows(shown[0], AvailableMaterialsForm.CENTER_WIDGET_NAME));
	}
}
