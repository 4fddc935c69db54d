package compass.aurora.client.newui.manager.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import compass.aurora.client.newui.FiltersGroupModel;
import compass.aurora.client.newui.data.model.DistributorModel;
import compass.aurora.client.newui.manager.ManagerApplet;
import compass.aurora.client.newui.manager.stock.data.impl.ManagerStockDaysListFormTransformer;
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

import java.applet.AppletStub;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Paths;
import java.util.List;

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
		if (applet != null) {
			SwingUtilities.invokeAndWait(() -> applet.destroy());
		}
		if (server != null) {
			server.stop();
		}
	}

	private static List<java.awt.Component> all(java.awt.Container container) {
		List<java.awt.Component> all = new java.util.ArrayList<java.awt.Component>();
		for (java.awt.Component c : container.getComponents()) {
			all.add(c);
			if (c instanceof java.awt.Container) {
				all.addAll(all((java.awt.Container) c));
			}
		}
		return all;
	}

	private AbstractForm open(final Class<?> form, final Object filter) throws Exception {
		final AbstractForm[] opened = new AbstractForm[1];
		SwingUtilities.invokeAndWait(() -> {
			CommandSwitchForm command = new CommandSwitchForm(applet.getFormDirector(), null);
			command.putParameter(CommandSwitchForm.PARAM_FORM_NAME, form.getName() + "#Склад");
			command.putParameter(CommandSwitchForm.PARAM_ROOT_LEVEL_NAME, "Склад");
			opened[0] = (AbstractForm) command.loadAndGetInvisibleForm(filter);
		});
		assertNotNull(form.getSimpleName() + " did not load", opened[0]);
		return opened[0];
	}

	@Test
	public void distributorsReportDaysAndAReportOpenWithTheirData() throws Exception {
		server = new StubServer(0, DataFile.read(Paths.get("stubs/data")), null);
		server.start();
		final String url = "http://localhost:" + server.getPort() + "/";
		// the launcher's stub: the server's URL as code base
		final URL codeBase = new URL(url);
		final AppletStub stub = (AppletStub) Proxy.newProxyInstance(AppletStub.class.getClassLoader(),
				new Class<?>[] { AppletStub.class }, (proxy, method, args) -> method.getName().endsWith("Base") ? codeBase
						: method.getName().equals("isActive") ? Boolean.TRUE : null);
		SwingUtilities.invokeAndWait(() -> {
			applet = new ManagerApplet();
			applet.setStub(stub);
		});
		applet.init();
		final String[] refusal = { "" };
		SwingUtilities.invokeAndWait(() -> refusal[0] = ((FormDirector) applet.getFormDirector()).login("manager", "manager"));
		assertNull(refusal[0]);

		AbstractForm selection = open(DistributorsSelectionReportsForm.class, null);
		GenericWidget tree = (GenericWidget) selection.getChildrens().get(DistributorsSelectionReportsForm.DISTRIBUTOR_TYPES_TREE_NAME);
		GenericWidget grid = (GenericWidget) selection.getChildrens().get(DistributorsSelectionReportsForm.DISTRIBUTORS_GRID_NAME);
		assertTrue(tree.getData() instanceof FiltersGroupModel);
		// the tree's filter is applied: Урал-Снаб (103) is not active, "Не активные" starts unchecked
		List<?> distributors = (List<?>) grid.getData();
		assertTrue(distributors.size() > 1);
		for (Object row : distributors) {
			assertTrue(((DistributorModel) row).getId() != 103);
		}

		AuCriteria criteria = new AuCriteria("DistributorIds", "101,102");
		criteria.setCriterion("DateFrom", "01.12.2026");
		criteria.setCriterion("DateTo", "02.12.2026");
		// read from the server, not a list loaded before
		criteria.setCriterion("OID", "-9999");
		AbstractForm days = open(ManagerStockDaysListForm.class, criteria);
		GridSelectStockReportWidget reports = (GridSelectStockReportWidget) days.getChildrens()
				.get(ManagerStockDaysListForm.CENTER_WIDGET_NAME);
		assertEquals(9, ((List<?>) reports.getData()).size());
		// a report is a cell: another day of the same row (stock 201) selects that day's report
		SwingUtilities.invokeAndWait(() -> {
			javax.swing.JTable dayGrid = null;
			for (java.awt.Component c : all(reports.getComponent())) {
				dayGrid = c instanceof javax.swing.JTable && ((javax.swing.JTable) c).getColumnCount() == 2 ? (javax.swing.JTable) c : dayGrid;
			}
			dayGrid.changeSelection(2, 1, false, false);
			dayGrid.changeSelection(2, 0, false, false);
		});
		assertEquals(9301, ((ManagerStockDaysListFormTransformer) days.getWidgetDirector().getTransformer()).getSelectedModel().getReportId().intValue());

		assertTrue(open(ManagerStockReportForm.class, new AuCriteria("OID", new OID(9301))).getWidgetDirector().isLoaded());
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
}
