/*
 * Tests the direct delivery screens inside a full main window: a TestApplet built on the Swing
 * event thread against a DirectDeliveryStandIn server and signed in as the manager. Every test
 * builds its forms inside onEdt, drives them through grid selections and their actions, and checks
 * what the grids hold and which actions are enabled. The applet's FormDirector records each
 * message box in the messages list and never shows it, so nothing blocks. Setup starts the server
 * before the applet, because the applet stub hands out the server's URL. Teardown destroys the
 * applet on the event thread and only then stops the server.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import compass.aurora.business.orders.DirectDeliveryFilter;
import compass.aurora.business.orders.DirectDeliveryFilterList;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DDHeaderModel;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DirectDeliveryDistributorModel;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DirectDeliveryFilterModel;
import compass.aurora.client.newui.manager.ordering.directdelivery.widget.commands.impl.ManagerDirectDeliveryListFormCommands;
import compass.aurora.client.newui.manager.ordering.directdelivery.widget.impl.ManagerAssignDirectDeliveryListDialog;
import compass.aurora.client.newui.manager.ordering.directdelivery.widget.impl.ManagerDirectDeliveryAssignForm;
import compass.aurora.client.newui.manager.ordering.directdelivery.widget.impl.ManagerDirectDeliveryCreateForm;
import compass.aurora.client.newui.manager.ordering.directdelivery.widget.impl.ManagerDirectDeliveryListForm;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.ManagerFormParametersStorage;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The screens opened in a main window signed in to the stand-in, as the menu and the list's
 * buttons open them. Needs a display (Xvfb).
 */
public class DirectDeliveryFormsTest {

	/**
	 * Passed both as the assign form's last constructor argument and as the node name to showForm.
	 */
	private static final String ROOT = "Прямые поставки";

	private DirectDeliveryStandIn standIn;
	private TestApplet applet;

	/**
	 * A MainApplet whose FormDirector is replaced, so the forms run without a client menu and
	 * without modal message boxes.
	 */
	private static class TestApplet extends MainApplet {
		private static final long serialVersionUID = 1L;
		/**
		 * One entry per message box, in the order they were raised. Only the event thread writes
		 * to it, and the assign test reads it there too.
		 */
		final List<String> messages = new ArrayList<String>();

		@Override
		protected FormDirector makeFormDirector() {
			// Anonymous FormDirector: parameters are kept in a ManagerFormParametersStorage, no
			// client menu items are added, and destroy does nothing.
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

				@Override
				public NotifyDialogForm.DialogActions showMessageBox(String message, UiNode parent,
						NotifyDialogForm.Type type, NotifyDialogForm.DialogActions... buttons) {
					// the messages a user would read and close
					messages.add(message);
					// Every box is answered OK at once, so a form that asks a question goes on as
					// if the user had confirmed it.
					return NotifyDialogForm.DialogActions.RESULT_OK;
				}
			};
		}
	}

	@Before
	public void start() throws Exception {
		// Started first, because the stub built below returns the server's URL as both document
		// base and code base.
		standIn = new DirectDeliveryStandIn();
		final URL url = standIn.url;
		// invokeAndWait blocks until the applet exists and init has run, so the login on the next
		// step never sees a null applet.
		SwingUtilities.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				applet = new TestApplet();
				applet.setStub(new AppletStub() {
					public boolean isActive() { return true; }
					public URL getDocumentBase() { return url; }
					public URL getCodeBase() { return url; }
					// No applet parameters are given: every name reads as null, and so does the
					// applet context.
					public String getParameter(String name) { return null; }
					public AppletContext getAppletContext() { return null; }
					public void appletResize(int width, int height) { }
				});
				applet.init();
			}
		});
		// Runs on the test thread, after init has finished on the event thread.
		applet.getApplication().login("manager", "manager");
	}

	@After
	public void stop() throws Exception {
		// The applet is torn down on the event thread first, and only then is the server stopped.
		SwingUtilities.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				applet.destroy();
			}
		});
		standIn.stop();
	}

	/**
	 * Like Runnable, but it may throw checked exceptions, so assertions and form calls can be
	 * written straight inside it.
	 */
	private interface Check {
		void run() throws Exception;
	}

	/**
	 * Runs the check on the event thread and waits for it. Whatever it throws, including an
	 * AssertionError, cannot leave the Runnable, so it is stored in the one-slot array. It is then
	 * thrown again on the test thread, wrapped in an AssertionError, so JUnit reports the failure
	 * instead of losing it on the event thread.
	 */
	private static void onEdt(final Check check) throws Exception {
		final Throwable[] failure = new Throwable[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					check.run();
				} catch (Throwable t) {
					failure[0] = t;
				}
			}
		});
		if (failure[0] != null) {
			throw new AssertionError(failure[0]);
		}
	}

	/**
	 * 60000 ms, so a form that hangs fails the test instead of stalling the build.
	 */
	@Test(timeout = 60000)
	public void assignFormShowsTheAddressesAndTheRemoveButtonFollowsTheAssignmentsOfTheSelectedOne() throws Exception {
		onEdt(new Check() {
			@Override
			public void run() throws Exception {
				// The form is added as a child node of the applet before createUi and initialize
				// run.
				ManagerDirectDeliveryAssignForm form = new ManagerDirectDeliveryAssignForm(ManagerDirectDeliveryAssignForm.class.getName() + "#Назначение", applet, null, ROOT);
				applet.addChildNode(form);
				form.createUi();
				assertTrue(form.initialize());
				applet.showForm(form, ROOT, true);
				GridWidget addresses = (GridWidget) form.getChildrens().get(ManagerDirectDeliveryAssignForm.CENTER_WIDGET_NAME);
				GridWidget assigned = (GridWidget) form.getChildrens().get(ManagerDirectDeliveryAssignForm.SOUTH_WIDGET_NAME);
				WidgetDirector director = form.getWidgetDirector();
				// The center grid lists the distributor addresses, and the checks below need at
				// least five of them.
				assertTrue(((DataModelList) addresses.getData()).size() >= 5);
				// No assignment is selected yet, so removing one is not offered.
				assertFalse(director.getAction("REMOVEASSIGNMENT").isEnabled());

				// Selecting address 201 fills the south grid with its two assignments. Neither of
				// them is selected, so remove stays disabled.
				addresses.selectObject(row(addresses, 201));
				DataModelList rows = (DataModelList) assigned.getData();
				assertEquals(2, rows.size());
				assertFalse(director.getAction("REMOVEASSIGNMENT").isEnabled());
				// A finish date before the start is refused with a warning, as intended: no stack trace.
				PrintStream err = System.err;
				ByteArrayOutputStream printed = new ByteArrayOutputStream();
				System.setErr(new PrintStream(printed, true));
				try {
					// Sets column 3 of the first assignment row to a date. The assertions that
					// follow expect exactly one recorded message and no AuErrorException text in
					// the printed output.
					assigned.getGrid().setValueAt(new AuDate("01.12.2025"), 0, 3);
				} finally {
					System.setErr(err);
				}
				assertEquals(Collections.singletonList("Конечная дата не должна быть меньше начальной"), applet.messages);
				// The captured output is passed as the failure message, so a failing run shows
				// what was printed.
				assertFalse(printed.toString(), printed.toString().contains("AuErrorException"));
				// The selected assignment is removed, not the last one.
				assigned.selectObject(rows.get(0));
				// Selecting a row in the south grid is what enables the remove action.
				assertTrue(director.getAction("REMOVEASSIGNMENT").isEnabled());
				((BaseAction) director.getAction("REMOVEASSIGNMENT")).invokeManually();
				rows = (DataModelList) assigned.getData();
				assertEquals(1, rows.size());
				// The row left is the other template, which shows that the selected first row was
				// the one removed and not the last row.
				assertEquals("Корма: Северо-Запад", ((DirectDeliveryFilterModel) rows.get(0)).getDdTemplateName());
				// Address 202 has no assignments, so the south grid empties and remove is disabled
				// again.
				addresses.selectObject(row(addresses, 202));
				assertEquals(0, ((DataModelList) assigned.getData()).size());
				assertFalse(director.getAction("REMOVEASSIGNMENT").isEnabled());

				// The dialog "Назначить список" opens for the selected address.
				ManagerAssignDirectDeliveryListDialog dialog = new ManagerAssignDirectDeliveryListDialog("Списки", form, addresses.getSelectedObject(), "");
				// The dialog gets the address selected last (202) and the assign form as its
				// parent.
				dialog.createUi();
				assertTrue(dialog.initialize());
				GridWidget templates = (GridWidget) dialog.getChildrens().get(ManagerAssignDirectDeliveryListDialog.GRID_WIDGET_NAME);
				// OK stays disabled until a template row is selected.
				assertFalse(dialog.getWidgetDirector().getAction("OK").isEnabled());
				templates.selectObject(((DataModelList) templates.getData()).get(2));
				assertTrue(dialog.getWidgetDirector().getAction("OK").isEnabled());
				((BaseAction) dialog.getWidgetDirector().getAction("OK")).invokeManually();
				// The result holds one filter, tied to address 202, the address the dialog was
				// opened for.
				DirectDeliveryFilterList result = (DirectDeliveryFilterList) dialog.getResult();
				assertEquals(1, result.size());
				assertEquals(new OID(202), ((DirectDeliveryFilter) result.getBO(0)).getDistributorAddressId());
			}
		});
	}

	/** The n-th text field inside the container. */
	private static JTextComponent textField(Container container, int n) {
		// Fields are numbered depth first in component order. fields.get throws
		// IndexOutOfBoundsException when the container holds fewer than n + 1 of them.
		List<JTextComponent> fields = new ArrayList<JTextComponent>();
		collect(container, fields);
		return fields.get(n);
	}

	/**
	 * A JTextComponent is added and not searched further; any other container is searched
	 * recursively.
	 */
	private static void collect(Container container, List<JTextComponent> fields) {
		for (Component c : container.getComponents()) {
			if (c instanceof JTextComponent) {
				fields.add((JTextComponent) c);
			} else if (c instanceof Container) {
				collect((Container) c, fields);
			}
		}
	}

	/**
	 * The first address row whose address id matches. DirectDeliveryStandIn.row throws an
	 * AssertionError when no row does.
	 */
	private static DataModel row(GridWidget addresses, int addressId) {
		return DirectDeliveryStandIn.row(addresses.getData(), r -> ((DirectDeliveryDistributorModel) r).getAddressId() == addressId);
	}

	@Test(timeout = 60000)
	public void listOpensTheSelectedTemplateInTheCreateFormWithItsData() throws Exception {
		onEdt(new Check() {
			@Override
			public void run() throws Exception {
				ManagerDirectDeliveryListForm list = new ManagerDirectDeliveryListForm("Список прямых поставок", applet, null, "");
				list.createUi();
				assertTrue(list.initialize());
				GridWidget templates = (GridWidget) list.getChildrens().get(ManagerDirectDeliveryListForm.GRID_WIDGET_NAME);
				DataModelList rows = (DataModelList) templates.getData();
				// The list shows three templates. CANCEL is enabled even before any row is
				// selected.
				assertEquals(3, rows.size());
				assertTrue(list.getWidgetDirector().getAction("CANCEL").isEnabled());
				templates.selectObject(rows.get(0));

				// What the list's "Редактировать" button does once the user may use it.
				new ManagerDirectDeliveryListFormCommands.Ok(list.getWidgetDirector()).invokeManually();
				// The command opens the create form as the applet's current form. The cast fails
				// if some other form is shown.
				ManagerDirectDeliveryCreateForm form = (ManagerDirectDeliveryCreateForm) applet.getCurrentForm();
				GridObjectWidget header = (GridObjectWidget) form.getChildrens().get(ManagerDirectDeliveryCreateForm.HEADER_WIDGET_NAME);
				GridWidget storage = (GridWidget) form.getChildrens().get(ManagerDirectDeliveryCreateForm.CENTER_WIDGET_NAME);
				GridWidget products = (GridWidget) form.getChildrens().get(ManagerDirectDeliveryCreateForm.BOTTOM_WIDGET_NAME);
				// The header shows the template selected in the list, matched by id.
				assertEquals(rows.get(0).getId(), ((DDHeaderModel) header.getData()).getId());
				assertEquals(3, ((DataModelList) storage.getData()).size());
				assertTrue(((DataModelList) products.getData()).size() > 2);

				// A comment typed without leaving the field is kept when the actions start (Сохранить).
				textField(header.getContentPanel(), 1).setText("Новый комментарий");
				// Text field 1, in depth-first order, gets its text while the field keeps focus.
				// The next assertion checks that stopWidgetsEdition alone moves that text into the
				// header model.
				form.getWidgetDirector().stopWidgetsEdition();
				assertEquals("Новый комментарий", ((DDHeaderModel) header.getData()).getComment());
			}
		});
	}
}
