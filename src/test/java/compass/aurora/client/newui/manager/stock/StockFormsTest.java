/*
 * Opens the manager's stock forms in a real ManagerApplet, which needs a display. signIn starts a
 * StubServer, builds the applet on the event thread with an AppletStub proxy whose code base is
 * the server's URL, calls init and logs in through the FormDirector. open then loads a form
 * through a CommandSwitchForm as a menu command would and returns it without showing it, so the
 * tests can inspect its widgets, actions and Swing tables. All Swing work goes through
 * invokeAndWait; each test calls signIn itself, and stop destroys the applet on the event thread
 * and stops the server.
 */
package compass.aurora.client.newui.manager.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import compass.aurora.client.newui.FiltersGroupModel;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.data.model.DistributorModel;
import compass.aurora.client.newui.manager.stock.data.impl.ManagerStockDaysListFormTransformer;
import compass.aurora.client.newui.manager.ManagerApplet;
import compass.aurora.client.newui.manager.stock.widget.impl.DistributorSelectionStockExchangesForm;
import compass.aurora.client.newui.manager.stock.widget.impl.DistributorsSelectionReportsForm;
import compass.aurora.client.newui.manager.stock.widget.impl.ManagerStockDaysListForm;
import compass.aurora.client.newui.manager.stock.widget.impl.ManagerInvoiceForm;
import compass.aurora.client.newui.manager.stock.widget.impl.ManagerInvoiceOrderListForm;
import compass.aurora.client.newui.manager.stock.widget.impl.ManagerOrderForm;
import compass.aurora.client.newui.manager.stock.widget.impl.ManagerSocratReportForm;
import compass.aurora.client.newui.manager.stock.widget.impl.ManagerStockReportForm;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridSelectStockReportWidget;
import compass.aurora.stub.DataFile;
import compass.aurora.stub.StubServer;

import core.aurora.service.AuCriteria;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.log.LoggerContainer;

import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The stock forms opened in the manager's applet as their commands open them (needs a display:
 * xvfb-run): the distributors' choice with its grid and filter tree, the report days of the chosen
 * distributors, a stock report, a Socrat report, the invoices and orders of a report, an invoice
 * and an order.
 */
public class StockFormsTest {

	private StubServer server;
	private ManagerApplet applet;

	@After
	public void stop() throws Exception {
		// Each part is checked because signIn can fail before it has made both.
		if (applet != null) {
			SwingUtilities.invokeAndWait(() -> applet.destroy());
		}
		if (server != null) {
			server.stop();
		}
	}

	private AbstractForm open(final Class<?> form, final Object filter) throws Exception {
		// A one-slot array carries the form out of the lambda, which cannot assign a local.
		final AbstractForm[] opened = new AbstractForm[1];
		SwingUtilities.invokeAndWait(() -> {
			CommandSwitchForm command = new CommandSwitchForm(applet.getFormDirector(), null);
			// The form is named by its class name plus "#Склад", under the root level "Склад".
			command.putParameter(CommandSwitchForm.PARAM_FORM_NAME, form.getName() + "#Склад");
			command.putParameter(CommandSwitchForm.PARAM_ROOT_LEVEL_NAME, "Склад");
			opened[0] = (AbstractForm) command.loadAndGetInvisibleForm(filter);
		});
		// A null form fails with the form's simple name in the message.
		assertNotNull(form.getSimpleName() + " did not load", opened[0]);
		return opened[0];
	}

	private void signIn() throws Exception {
		// Port 0 lets the system pick a free port.
		server = new StubServer(0, DataFile.read(Paths.get("stubs/data")), null);
		server.start();
		final String url = "http://localhost:" + server.getPort() + "/";
		// the launcher's stub: the server's URL as code base
		final URL codeBase = new URL(url);
		// The proxy answers the methods ending in "Base" (code and document base) with the
		// server's URL, isActive with true and every other call with null.
		final AppletStub stub = (AppletStub) Proxy.newProxyInstance(AppletStub.class.getClassLoader(),
				new Class<?>[] { AppletStub.class }, (proxy, method, args) -> method.getName().endsWith("Base") ? codeBase
						: method.getName().equals("isActive") ? Boolean.TRUE : null);
		SwingUtilities.invokeAndWait(() -> {
			applet = new ManagerApplet();
			applet.setStub(stub);
		});
		applet.init();
		// Starts non-null so assertNull fails unless login itself returns null.
		final String[] refusal = { "" };
		// login returns null on success and otherwise the refusal text.
		SwingUtilities.invokeAndWait(() -> refusal[0] = ((FormDirector) applet.getFormDirector()).login("manager", "manager"));
		assertNull(refusal[0]);
	}

	/** How many labels under the component show a text starting so. */
	private static int labels(Component c, String start) {
		// String.valueOf turns a null label text into "null", so it does not throw.
		int count = c instanceof JLabel && String.valueOf(((JLabel) c).getText()).startsWith(start) ? 1 : 0;
		// Walks the whole component tree, counting matches at every level.
		for (Component child : c instanceof Container ? ((Container) c).getComponents() : new Component[0]) {
			count += labels(child, start);
		}
		return count;
	}

	@Test
	public void distributorsReportDaysAndAReportOpenWithTheirData() throws Exception {
		signIn();
		AbstractForm selection = open(DistributorsSelectionReportsForm.class, null);
		// Widgets are looked up by the names the form registers them under.
		GenericWidget tree = (GenericWidget) selection.getChildrens().get(DistributorsSelectionReportsForm.DISTRIBUTOR_TYPES_TREE_NAME);
		GenericWidget grid = (GenericWidget) selection.getChildrens().get(DistributorsSelectionReportsForm.DISTRIBUTORS_GRID_NAME);
		assertTrue(tree.getData() instanceof FiltersGroupModel);
		// the tree's filter is applied: Урал-Снаб (103) is not active, "Не активные" starts unchecked
		List<?> distributors = (List<?>) grid.getData();
		assertTrue(distributors.size() > 1);
		for (Object row : distributors) {
			assertTrue(((DistributorModel) row).getId() != 103);
		}

		// Distributor ids are given as one comma-separated string and the dates as text.
		AuCriteria criteria = new AuCriteria("DistributorIds", "101,102");
		criteria.setCriterion("DateFrom", "01.12.2026");
		criteria.setCriterion("DateTo", "02.12.2026");
		// read from the server, not a list loaded before
		criteria.setCriterion("OID", "-9999");
		// the commands of the days are checked on opening, before any day is picked: no failure logged
		final List<String> failures = new ArrayList<String>();
		Logger log = Logger.getLogger(LoggerContainer.LOGGER_NAME);
		// SEVERE records are added to failures and suppressed, since add returns true and is
		// negated; records of other levels pass.
		log.setFilter(record -> record.getLevel() != Level.SEVERE || !failures.add(record.getMessage()));
		AbstractForm days = open(ManagerStockDaysListForm.class, criteria);
		// Reset through invokeAndWait, so work the opening left queued on the event thread runs
		// under the filter first.
		SwingUtilities.invokeAndWait(() -> log.setFilter(null));
		assertEquals(new ArrayList<String>(), failures);
		// With no day picked the report cannot be viewed yet.
		assertFalse(days.getWidgetDirector().getAction("VIEWREPORT").isEnabled());
		GridSelectStockReportWidget reports = (GridSelectStockReportWidget) days.getChildrens()
				.get(ManagerStockDaysListForm.CENTER_WIDGET_NAME);
		// Nine stock reports for the two distributors over the range.
		assertEquals(9, ((List<?>) reports.getData()).size());
		assertTrue(open(ManagerStockReportForm.class, new AuCriteria("OID", new OID(9301))).getWidgetDirector().isLoaded());
		// The forms below only need to load; open asserts that each did.
		open(ManagerSocratReportForm.class, new AuCriteria("OID", new OID(9401)));
		AuCriteria invoices = new AuCriteria("StockReportId", new OID(9301));
		invoices.setCriterion("OID", new OID(101));
		invoices.setCriterion("DateFrom", new AuDate("01.12.2026"));
		invoices.setCriterion("DateTo", new AuDate("01.12.2026"));
		open(ManagerInvoiceOrderListForm.class, invoices);
		AuCriteria invoice = new AuCriteria("OID", new OID(9801));
		invoice.setCriterion("DistributorId", new OID(101));
		open(ManagerInvoiceForm.class, invoice);
		open(ManagerOrderForm.class, new AuCriteria("OID", new OID(9901)));
		AbstractForm moves = open(DistributorSelectionStockExchangesForm.class, null);
		assertTrue(((List<?>) ((GenericWidget) moves.getChildrens().get(DistributorSelectionStockExchangesForm.DISTRIBUTORS_GRID_NAME))
				.getData()).size() > 1);
	}

	/**
	 * The report days of 28.11-02.12 and of one day: each total stands under its own day, the
	 * date header stays after a refresh, and another day of the same row is the one picked.
	 */
	@Test
	public void stockDaysStandUnderTheirDay() throws Exception {
		signIn();
		// Two ranges: five days, then a single day.
		for (String from : new String[] { "28.11.2026", "01.12.2026" }) {
			AuCriteria criteria = new AuCriteria("DistributorIds", "101,102");
			criteria.setCriterion("DateFrom", from);
			// The wide range ends four days after it starts, the narrow one on the day it starts.
			criteria.setCriterion("DateTo", from.equals("28.11.2026") ? "02.12.2026" : "01.12.2026");
			criteria.setCriterion("OID", "-9999");
			AbstractForm days = open(ManagerStockDaysListForm.class, criteria);
			GridSelectStockReportWidget reports = (GridSelectStockReportWidget) days.getChildrens()
					.get(ManagerStockDaysListForm.CENTER_WIDGET_NAME);
			// The grid is rebuilt on the event thread before its cells are read.
			SwingUtilities.invokeAndWait(() -> reports.refresh(new EmptyFilterStub()));
			JTable grid = (JTable) reports.getScrollPane().getViewport().getView();
			// The scroll pane's column header must show the table's own header, so the dates stay
			// visible after a refresh.
			assertSame(grid.getTableHeader(), reports.getScrollPane().getColumnHeader().getView());
			// getColumnIndex throws IllegalArgumentException when no column has this identifier,
			// so a missing day fails the test here.
			int day = grid.getColumnModel().getColumnIndex("01.12.2026");
			int row = 0;
			for (int r = 0; r < grid.getRowCount(); r++) {
				for (int c = 0; c < grid.getColumnCount(); c++) {
					Object value = grid.getValueAt(r, c);
					// Every cell whose text starts with that prefix must lie in the day's column;
					// row keeps the last such row.
					if (value != null && value.toString().startsWith("38240")) {
						assertEquals(day, c);
						row = r;
					}
				}
			}
			// The value has to be found, and below the first row.
			assertTrue(row > 0);
			// Only when a column lies before the day's can a neighbouring day of the same row be
			// picked.
			if (day > 0) {
				// the day before, then 01.12 of the same row
				final int r = row;
				SwingUtilities.invokeAndWait(() -> grid.changeSelection(r, day - 1, false, false));
				// Both selections go through the event thread, so the listener sees the second one
				// last.
				SwingUtilities.invokeAndWait(() -> grid.changeSelection(r, day, false, false));
				assertEquals("01.12.2026", ((ManagerStockDaysListFormTransformer) days.getWidgetDirector().getTransformer())
						.getSelectedModel().getDate().toString());
				// built again with the day still selected (Обновить, coming back), all five days are there
				SwingUtilities.invokeAndWait(() -> reports.refresh(new EmptyFilterStub()));
				// The header and all five day columns survive the rebuild.
				assertEquals(5, ((JTable) reports.getScrollPane().getViewport().getView()).getColumnCount());
				// the footer holds the count of the rebuilt grid only
				assertEquals(1, labels(reports.getComponent(), "Всего записей"));
				// with no day selected in it, the form no longer acts on the day picked before
				assertNull(((ManagerStockDaysListFormTransformer) days.getWidgetDirector().getTransformer()).getSelectedModel());
				// The action follows the empty selection and is disabled again.
				assertFalse(days.getWidgetDirector().getAction("VIEWREPORT").isEnabled());
			}
		}
	}
}
