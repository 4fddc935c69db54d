/*
 * Drives the finance menu's screens through the real Swing UI. Each test builds a MainApplet
 * connected to FinanceStandIn's server and opens a distributor-selection form through
 * CommandSwitchForm. It then presses that form's actions through run() and checks the row counts
 * of the forms they show. The FormDirector override records every message box text in messages and
 * answers OK, so no dialog waits for a user and the export checks can read the last text. start()
 * must complete before open() is called: the applet is built on the event thread, then initialised
 * and logged in. Exports go to a temp file by overriding chooseFile.
 */
package compass.aurora.client.newui.manager.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.model.DistributorModel;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.DistributorSelectionCalculationsFormCommands;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.DistributorsSelectionPaymentsFormCommands;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.ManagerCorrectionListFormCommands;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.ManagerCorrectionListReportFormCommands;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.ManagerPaymentsListFormCommands;
import compass.aurora.client.newui.manager.finance.widget.impl.*;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.ManagerFormParametersStorage;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;

import core.aurora.client.newui.data.model.DataModelList;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The screens of the "Расчеты" menu opened as the program opens them (CommandSwitchForm under the
 * main window, built and loaded by their directors) against the stand-in; run under Xvfb.
 */
public class FinanceFormsGuiTest {

	private FinanceStandIn standIn;
	private MainApplet applet;
	/**
	 * Message box texts in the order they were shown; the export check reads only the last one, so
	 * any dialog raised after an export would change what it sees.
	 */
	private final List<String> messages = new ArrayList<String>();

	@Before
	public void start() throws Exception {
		standIn = new FinanceStandIn();
		final URL url = new URL(standIn.url());
		// The applet and its stub are created on the event dispatch thread; invokeAndWait blocks
		// until that finishes, so applet is set before init runs on the test thread.
		SwingUtilities.invokeAndWait(() -> {
			applet = new MainApplet() {
				@Override
				protected FormDirector makeFormDirector() {
					return new FormDirector(this) {
						@Override
						protected void buildFormsParametersStorageDelegate() {
							// Installs ManagerFormParametersStorage in place of whatever the
							// director would build by default.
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
							// Every message box is answered OK without opening a window, so any
							// confirmation the code asks for goes ahead.
							return NotifyDialogForm.DialogActions.RESULT_OK;
						}
					};
				}
			};
			// Document base and code base both point at the in-process server, so the applet talks
			// to it; getParameter returns null for every name and there is no applet context.
			applet.setStub(new AppletStub() {
				public boolean isActive() { return true; }
				public URL getDocumentBase() { return url; }
				public URL getCodeBase() { return url; }
				public String getParameter(String name) { return null; }
				public AppletContext getAppletContext() { return null; }
				public void appletResize(int width, int height) { }
			});
		});
		// init is called directly, after the stub is set, then the application logs in with the
		// manager credentials before any form is opened.
		applet.init();
		applet.getApplication().login("manager", "manager");
	}

	@After
	public void stop() {
		// Each test gets a new server from start(), so this stops the one that start() created.
		standIn.stop();
	}

	/**
	 * Builds the same command the menu uses, with the form's class name plus a suffix as the form
	 * name and "Расчеты" as the root level. loadAndGetInvisibleForm builds and loads the form
	 * without showing it. The test fails by the form's simple name if a different node comes back.
	 */
	private UiNode open(UiNode parent, Class<?> form, Object param) {
		CommandSwitchForm command = new CommandSwitchForm(applet.getFormDirector(), parent);
		command.putParameter(CommandSwitchForm.PARAM_FORM_NAME, form.getName() + "#Тест");
		command.putParameter(CommandSwitchForm.PARAM_ROOT_LEVEL_NAME, "Расчеты");
		UiNode node = command.loadAndGetInvisibleForm(param);
		assertTrue(form.getSimpleName() + " opens", form.isInstance(node));
		return node;
	}

	/**
	 * Looks the widget up by name among the form's children and counts its data; a missing name
	 * gives a NullPointerException, and data that is not a DataModelList gives a
	 * ClassCastException.
	 */
	private static int rows(UiNode form, String widgetName) {
		Object data = ((GenericWidget) form.getChildrens().get(widgetName)).getData();
		return ((DataModelList) data).size();
	}

	private static Object data(UiNode form, String widgetName) {
		// Returns the widget's data uncast, for widgets holding a single model rather than a list.
		return ((GenericWidget) form.getChildrens().get(widgetName)).getData();
	}

	/** Runs the form's action as its button does and gives the form it shows. */
	private UiNode run(UiNode form, String action) throws Exception {
		BaseAction button = (BaseAction) ((AbstractForm) form).getWidgetDirector().getAction(action);
		// Rights are checked before isEnabled is asserted, so an action the manager may not use
		// fails here by its name instead of silently doing nothing.
		button.checkRights();
		assertTrue(action + " enabled", button.isEnabled());
		button.invokeManually();
		// The empty task only returns after everything the action queued on the event thread has
		// run, so the current form read next is the one the action switched to.
		SwingUtilities.invokeAndWait(() -> { });
		return (UiNode) applet.getCurrentForm();
	}

	/**
	 * No window is shown or packed, so nothing lays the components out; this walks the tree
	 * top-down so that each child is sized from its parent's new size.
	 */
	private static void layOut(Container container) {
		container.doLayout();
		for (Component child : container.getComponents()) {
			if (child instanceof Container) {
				layOut((Container) child);
			}
		}
	}

	private int rowsOf(UiNode form, Class<?> type, String widgetName) {
		// Checks the screen type first so that the wrong screen fails with a readable message
		// rather than a later cast error.
		assertTrue(type.getSimpleName() + " shown", type.isInstance(form));
		return rows(form, widgetName);
	}

	@Test
	public void calculationScreensOpenWithTheirData() throws Exception {
		UiNode selection = open(applet, DistributorsSelectionCalculationsForm.class, null);
		GridWidget grid = (GridWidget) selection.getChildrens().get(DistributorsSelectionCalculationsForm.DISTRIBUTORS_GRID_NAME);
		assertTrue(rows(selection, DistributorsSelectionCalculationsForm.DISTRIBUTORS_GRID_NAME) >= 2);
		// Selects every row whose id is 101; if there is none, nothing is selected and the report
		// action's enabled check in run() fails.
		for (Object row : (DataModelList) grid.getData()) {
			if (((DistributorModel) row).getId() == 101) {
				grid.selectObject(row);
			}
		}
		UiNode report = run(selection, DistributorSelectionCalculationsFormCommands.DISTRIBUTOR_REPORTS);
		assertTrue(report instanceof ManagerGetFinanceReportForm);
		assertNotNull(data(report, ManagerGetFinanceReportForm.BALANCE_WIDGET_NAME));

		// The 11 rows are 3 group rows, 3 totals rows and 5 invoice rows (1 in transit, 2
		// accepted, 2 in the third group).
		UiNode invoices = run(report, "INVOICESDETAILS");
		// 3 groups with their totals, 11002 in transit, 11001 and 11003 accepted, 11001 and 11002 in SAP
		assertEquals(11, rowsOf(invoices, ManagerInvoiceListForm.class, ManagerInvoiceListForm.CENTER_WIDGET_NAME));
		assertEquals(2, rowsOf(run(report, "SALES"), ManagerSalesListForm.class, ManagerSalesListForm.CENTER_WIDGET_NAME));
		UiNode credits = run(report, "CREDITS");
		assertEquals(2, rowsOf(credits, ManagerCreditsForm.class, ManagerCreditsForm.CENTER_WIDGET_NAME));
		// in a window of 1200 x 700 the new credits show their rows above the closed ones
		JComponent content = ((GenericForm) credits).getContentPanel();
		// The content panel is sized by hand to 1200 x 700, and layOut then computes the nested
		// sizes the viewport check needs.
		content.setSize(1200, 700);
		layOut(content);
		GridWidget newCredits = (GridWidget) credits.getChildrens().get(ManagerCreditsForm.CENTER_WIDGET_NAME);
		// The new-credits viewport must be tall enough for at least two rows of the grid's row
		// height, which matches the two new credits counted above.
		assertTrue(newCredits.getScrollPane().getViewport().getHeight() >= 2 * newCredits.getGrid().getRowHeight());
		assertTrue(rowsOf(run(report, "ISSUEDCORRECTIONSDETAILS"), ManagerCorrectionListReportForm.class, ManagerCorrectionListReportForm.CENTER_WIDGET_NAME) >= 2);
		assertEquals(2, rowsOf(run(report, "STOCK"), CompensationForPriceChangeForm.class, CompensationForPriceChangeForm.CENTER_WIDGET_NAME));
		assertEquals(2, rowsOf(run(report, "TRANSITINVOICES"), InvoiceInTransitDetailedForm.class, InvoiceInTransitDetailedForm.CENTER_WIDGET_NAME));
		assertTrue(rowsOf(run(report, "DISCOUNTSALLOWANCESDETAILS"), ManagerFrDiscountListForm.class, ManagerFrDiscountListForm.CENTER_WIDGET_NAME) >= 2);
		assertEquals(3, rowsOf(run(report, "INCOMINGBALANCE"), ManagerIncomingBalanceDetailForm.class, ManagerIncomingBalanceDetailForm.CENTER_WIDGET_NAME));
		assertEquals(2, rowsOf(run(report, "OUTGOINGBALANCE"), ManagerOutgoingBalanceDetailForm.class, ManagerOutgoingBalanceDetailForm.CENTER_WIDGET_NAME));

		// the selection's other buttons
		assertEquals(2, rowsOf(run(selection, DistributorSelectionCalculationsFormCommands.KREDIT_LINES), ManagerCreditLinesForm.class, ManagerCreditLinesForm.CENTER_WIDGET_NAME));
		assertTrue(rowsOf(run(selection, DistributorSelectionCalculationsFormCommands.ADJASTMENTS), ManagerCorrectionListForm.class, ManagerCorrectionListForm.CENTER_WIDGET_NAME) >= 2);
		assertTrue(rowsOf(run(selection, DistributorSelectionCalculationsFormCommands.DISCOUNTS_ALLOWANCES), ManagerDiscountListForm.class, ManagerDiscountListForm.CENTER_WIDGET_NAME) >= 2);

		// the payments and their export to the file the user picks
		UiNode payments = run(report, "PAYMENTSDETAILS");
		assertEquals(4, rowsOf(payments, ManagerPaymentsListForm.class, ManagerPaymentsListForm.CENTER_WIDGET_NAME));
		// One temp file serves all three exports; each check below reads it again after its own
		// export.
		final File file = File.createTempFile("payments", ".csv");
		file.deleteOnExit();
		// The anonymous subclass returns the temp file from chooseFile, so no file dialog opens,
		// and the export is invoked directly rather than through the form's button.
		new ManagerPaymentsListFormCommands.ExportRealPayments(((AbstractForm) payments).getWidgetDirector()) {
			@Override
			protected File chooseFile(String defaultName) {
				return file;
			}
		}.invokeManually();
		// A value from the server's payment data must appear in the written file.
		assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("1400467"));
		// The confirmation shown after the export names the written file's absolute path.
		assertTrue(messages.get(messages.size() - 1).contains(file.getAbsolutePath()));

		// the corrections are exported under the period they were read for, not one set before
		String period = "\uFEFFПериод;" + ((GenericForm) selection).getDateFilter().getFromDate() + ";"
				+ ((GenericForm) selection).getDateFilter().getToDate() + "\r\n";
		// DateFrom is changed in the application properties. If the export read that property
		// instead of the period its list was loaded for, the header would no longer match.
		applet.getApplication().putProperty("DateFrom", "01.01.2020");
		new ManagerCorrectionListFormCommands.Export(((AbstractForm) run(selection, DistributorSelectionCalculationsFormCommands.ADJASTMENTS)).getWidgetDirector()) {
			@Override
			protected File chooseFile(String defaultName) {
				return file;
			}
		}.invokeManually();
		assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).startsWith(period));
		// Set again before the second export, so that export also runs with the changed property.
		applet.getApplication().putProperty("DateFrom", "01.01.2020");
		new ManagerCorrectionListReportFormCommands.Export(((AbstractForm) run(report, "ISSUEDCORRECTIONSDETAILS")).getWidgetDirector()) {
			@Override
			protected File chooseFile(String defaultName) {
				return file;
			}
		}.invokeManually();
		assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).startsWith(period));
	}

	@Test
	public void paymentIdentificationOpensWithTheIdentifiedPayments() throws Exception {
		UiNode selection = open(applet, DistributorsSelectionPaymentsForm.class, null);
		GridWidget grid = (GridWidget) selection.getChildrens().get(DistributorsSelectionPaymentsForm.DISTRIBUTORS_GRID_NAME);
		assertTrue(rows(selection, DistributorsSelectionPaymentsForm.DISTRIBUTORS_GRID_NAME) >= 2);
		// The first distributor row is selected whatever its id; the identification screen's count
		// of 3 depends on which row comes first in the server's data.
		grid.selectObject(((DataModelList) grid.getData()).get(0));
		UiNode identification = run(selection, DistributorsSelectionPaymentsFormCommands.PAYMENTS_IDENTITY);
		assertEquals(3, rowsOf(identification, PaymentIdentificationForm.class, PaymentIdentificationForm.CENTER_WIDGET_NAME));
	}
}
