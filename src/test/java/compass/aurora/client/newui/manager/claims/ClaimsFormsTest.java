/*
 * Drives the claims forms of a real MainApplet on the Swing event thread against a ClaimsStandIn
 * server. Each test builds forms, changes their grids as a user would, and checks what the next
 * form shows. start builds the applet with a FormDirector that keeps form parameters in a
 * ManagerFormParametersStorage and adds no menu of its own. It gives the applet a stub pointing at
 * the server's URL and initialises it on the event thread before logging in. stop destroys the
 * applet on that thread before stopping the server. onEdt runs each test body on the event thread
 * and rethrows its failure to JUnit.
 */
package compass.aurora.client.newui.manager.claims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.manager.claims.widget.commands.impl.DistributorsSelectionClaimsFormCommands;
import compass.aurora.client.newui.manager.claims.widget.impl.ClaimDocsListForm;
import compass.aurora.client.newui.manager.claims.widget.impl.DistributorsSelectionClaimsForm;
import compass.aurora.client.newui.manager.claims.widget.impl.ManagerClaimsListForm;
import compass.aurora.client.newui.manager.claims.widget.impl.ManagerEditClaimForm;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.ManagerFormParametersStorage;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

import java.applet.AppletContext;
import java.awt.event.ActionEvent;
import java.applet.AppletStub;
import java.awt.Container;
import java.net.URL;

import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The claims list, a claim opened from it for editing and the claim's documents, in a main
 * window signed in to the stand-in. Needs a display (Xvfb).
 */
public class ClaimsFormsTest {

	/**
	 * A new server for every test, started in start and stopped in stop after the applet is gone.
	 */
	private ClaimsStandIn standIn;
	/**
	 * Assigned inside invokeAndWait and used afterwards from both the test thread and the event
	 * thread; invokeAndWait returns only after the assignment has run.
	 */
	private MainApplet applet;

	@Before
	public void start() throws Exception {
		standIn = new ClaimsStandIn();
		final URL url = standIn.url();
		SwingUtilities.invokeAndWait(() -> {
			// A MainApplet whose only change is the director it makes.
			applet = new MainApplet() {
				private static final long serialVersionUID = 1L;

				@Override
				protected FormDirector makeFormDirector() {
					return new FormDirector(this) {
						@Override
						protected void buildFormsParametersStorageDelegate() {
							// Filter selections saved by one form and restored by another, as the
							// first test checks, go through this storage.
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
			// Document base and code base are both the server's URL; every parameter lookup
			// answers null and there is no applet context.
			applet.setStub(new AppletStub() {
				public boolean isActive() { return true; }
				public URL getDocumentBase() { return url; }
				public URL getCodeBase() { return url; }
				public String getParameter(String name) { return null; }
				public AppletContext getAppletContext() { return null; }
				public void appletResize(int width, int height) { }
			});
			// init runs on the event thread like any Swing setup; the login below waits until it
			// has finished, because invokeAndWait blocks until the block is done.
			applet.init();
		});
		// Signs in with the same claims credentials that ClaimsStandIn.signIn uses.
		applet.getApplication().login("claims", "claims");
	}

	@After
	public void stop() throws Exception {
		// The applet is destroyed first, on the event thread, so no form is still talking to the
		// server when it stops.
		SwingUtilities.invokeAndWait(() -> applet.destroy());
		standIn.stop();
	}

	/**
	 * Like Runnable but allowed to throw checked exceptions, so test bodies can call form methods
	 * declaring Exception.
	 */
	private interface Check {
		void run() throws Exception;
	}

	/**
	 * Runs the check synchronously on the event thread and turns anything it threw into an
	 * AssertionError on the calling thread.
	 */
	private static void onEdt(Check check) throws Exception {
		// A one-element array, because the lambda can only capture an effectively final local; it
		// carries the failure out of the event thread.
		final Throwable[] failure = new Throwable[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				check.run();
			} catch (Throwable t) {
				failure[0] = t;
			}
		});
		if (failure[0] != null) {
			// The original failure is kept as the cause, so its message and stack stay visible.
			throw new AssertionError(failure[0]);
		}
	}

	/**
	 * The timeout fails a test that blocks the event thread instead of hanging the build.
	 */
	@Test(timeout = 60000)
	public void severalDistributorsKeptAreSelectedAgain() throws Exception {
		onEdt(() -> {
			// Two forms of the same class that differ only in the suffix after '#': the rows
			// selected in the first and saved with saveFiltering must come back selected in the
			// second, two rows in both.
			DistributorsSelectionClaimsForm left = selectionForm("1");
			((GridWidget) left.getChildrens().get(DistributorsSelectionClaimsForm.DISTRIBUTORS_GRID_NAME)).getGrid().setRowSelectionInterval(0, 1);
			left.getWidgetDirector().saveFiltering();
			// The second form is made only after the save, so it reads the saved selection during
			// initialize.
			assertEquals(2, ((GridWidget) selectionForm("2").getChildrens().get(DistributorsSelectionClaimsForm.DISTRIBUTORS_GRID_NAME)).getSelectedRows().size());
		});
	}

	@Test(timeout = 60000)
	public void aPeriodTypedInTheFilterIsUsedByAQuickClick() throws Exception {
		// The selection form opens the claims list for the selected distributor and a period taken
		// from the date filter.
		onEdt(() -> {
			DistributorsSelectionClaimsForm selection = selectionForm("3");
			selection.getDateFilter().setDates("01.11.2026", "31.12.2026");
			((GridWidget) selection.getChildrens().get(DistributorsSelectionClaimsForm.DISTRIBUTORS_GRID_NAME)).getGrid().setRowSelectionInterval(0, 0);
			// typed in "по", and the list asked for before the field has lost the focus
			((JTextField) ((Container) selection.getDateFilter().getComponent(3)).getComponent(0)).setText("10.11.2026");
			// Called before the action is taken, as in the other tests, after the grid selection
			// has changed.
			selection.getWidgetDirector().checkActionRights();
			((BaseAction) selection.getWidgetDirector().getAction(DistributorsSelectionClaimsFormCommands.OPEN_CLAIMS_LIST)).invokeManually();
			// Opening the list makes the claims list form the applet's current form.
			GroupGridWidget claims = (GroupGridWidget) ((ManagerClaimsListForm) applet.getCurrentForm()).getChildrens()
					.get(ManagerClaimsListForm.CENTER_WIDGET_NAME);
			// the claim of 05.11 only, not the one of 11.11
			assertEquals(1, claims.getGrid().getRowCount());
		});
	}

	/**
	 * Builds a distributors selection form in the order the forms need: added to the applet, UI
	 * created, then initialised, and initialize must report success.
	 */
	private DistributorsSelectionClaimsForm selectionForm(String name) throws Exception {
		// The form name is the class name plus '#' and the given suffix; the criteria are null.
		DistributorsSelectionClaimsForm form = new DistributorsSelectionClaimsForm(DistributorsSelectionClaimsForm.class.getName() + "#" + name, applet, null, "Претензии");
		applet.addChildNode(form);
		form.createUi();
		assertTrue(form.initialize());
		return form;
	}

	/**
	 * Walks list, edit form and documents in turn, each reached by invoking an action on the
	 * previous form.
	 */
	@Test(timeout = 60000)
	public void claimOpensFromTheListForEditingAndShowsItsDocuments() throws Exception {
		onEdt(() -> {
			// Selects distributor 101 only; the list shows three claims for it.
			AuCriteria selection = new AuCriteria("DistributorIds", "101");
			ManagerClaimsListForm list = new ManagerClaimsListForm(ManagerClaimsListForm.class.getName() + "#Список претензий",
					applet, selection, "Претензии");
			applet.addChildNode(list);
			list.createUi();
			assertTrue(list.initialize());
			// Shown so that it is the current form when OPENCLAIM opens the next one.
			applet.showForm(list, "Претензии", false);
			GroupGridWidget grid = (GroupGridWidget) list.getChildrens().get(ManagerClaimsListForm.CENTER_WIDGET_NAME);
			assertEquals(3, grid.getGrid().getRowCount());
			// The second row is selected; OPENCLAIM opens whichever claim is selected.
			grid.getGrid().setRowSelectionInterval(1, 1);
			list.getWidgetDirector().checkActionRights();
			((BaseAction) list.getWidgetDirector().getAction("OPENCLAIM")).invokeManually();

			// The action replaced the current form with the edit form of the selected claim.
			ManagerEditClaimForm edit = (ManagerEditClaimForm) applet.getCurrentForm();
			GroupGridWidget items = (GroupGridWidget) edit.getChildrens().get(ManagerEditClaimForm.CENTER_WIDGET_NAME);
			// three groups with their items and totals, and the claim's total
			assertEquals(11, items.getGrid().getRowCount());
			// an edit of an item's destroyed cases is stored, ends, and the totals follow it; its
			// cell stays the current one, so Enter and Tab walk on from it
			JTable table = items.getGrid();
			// Row 10 is the last of the 11 rows; its value is kept to check that it changes after
			// the edit.
			Object total = table.getValueAt(10, 10);
			// Makes cell (4, 6) the selected cell, so the asserts below can check that it stays
			// selected after each commit.
			table.changeSelection(4, 6, false, false);
			assertTrue(table.editCellAt(4, 6));
			((JTextComponent) table.getEditorComponent()).setText("5");
			// stopCellEditing must accept the value and end the edit.
			assertTrue(table.getCellEditor().stopCellEditing());
			assertFalse(table.isEditing());
			assertEquals(4, table.getSelectedRow());
			assertEquals(6, table.getSelectedColumn());
			// Tab in the editor commits too and keeps the cell, not passing over the next one
			assertTrue(table.editCellAt(4, 6));
			// Looks up the table's own TAB action the way a key press would find it and runs it
			// while the cell is being edited.
			table.getActionMap().get(table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(KeyStroke.getKeyStroke("TAB")))
					.actionPerformed(new ActionEvent(table, ActionEvent.ACTION_PERFORMED, null));
			assertFalse(table.isEditing());
			assertEquals(6, table.getSelectedColumn());
			// and so does Enter in the acceptance check box's editor, not moving down a row
			assertTrue(table.editCellAt(4, 9));
			// The same lookup for ENTER, here with the editor of column 9 open.
			table.getActionMap().get(table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(KeyStroke.getKeyStroke("ENTER")))
					.actionPerformed(new ActionEvent(table, ActionEvent.ACTION_PERFORMED, null));
			assertFalse(table.isEditing());
			assertEquals(4, table.getSelectedRow());
			// outside an edit Enter is the table's own move down a row
			table.getActionMap().get(table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(KeyStroke.getKeyStroke("ENTER")))
					.actionPerformed(new ActionEvent(table, ActionEvent.ACTION_PERFORMED, null));
			// With no edit open, Enter moves the selection from row 4 to row 5.
			assertEquals(5, table.getSelectedRow());
			// The value typed earlier stayed in the cell, and the total in the last row differs
			// from the one read before the edit.
			assertEquals("5", String.valueOf(table.getValueAt(4, 6)));
			assertNotEquals(total, table.getValueAt(10, 10));
			// ACCEPT is enabled once an item has been changed.
			assertTrue(edit.getWidgetDirector().getAction("ACCEPT").isEnabled());
			((BaseAction) edit.getWidgetDirector().getAction("DOCUMENTS")).invokeManually();

			// DOCUMENTS makes the claim's documents list the current form.
			ClaimDocsListForm docs = (ClaimDocsListForm) applet.getCurrentForm();
			// The documents grid is found as the first GridWidget child, since no name is used to
			// look it up here.
			GridWidget rows = (GridWidget) docs.getChildrens().values().stream()
					.filter(n -> n instanceof GridWidget).findFirst().get();
			assertEquals(6, rows.getGrid().getRowCount());
		});
	}
}
