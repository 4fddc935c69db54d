/*
 * Opens the manager's stock documents through their transformers against the stub server that
 * StockStandInTestBase provides. In every test the datasources to be read are made with
 * stockDatasource before init, then init runs and data reads them. openInvoicesAndOrders builds
 * the criteria from a stored stock report and keeps the rows it reads in invoiceRows for the tests
 * that follow. The move tests pass the bulk returned by the prefilter's getAndCheckBo into the
 * move screen's init, and the last test prints a report and saves it to a temporary local store.
 */
package compass.aurora.client.newui.manager.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import compass.aurora.business.PostedOrder;
import compass.aurora.business.stock.StockExchangesBulk;
import compass.aurora.business.stock.StockReport;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.manager.stock.data.impl.ManagerInvoiceFormTransformer;
import compass.aurora.client.newui.manager.stock.data.impl.ManagerInvoiceOrderListFormTransformer;
import compass.aurora.client.newui.manager.stock.data.impl.ManagerOrderFormTransformer;
import compass.aurora.client.newui.manager.stock.data.impl.ManagerStockExchangesFormTransformer;
import compass.aurora.client.newui.manager.stock.data.impl.ManagerStockExchangesPrefilterTransformer;
import compass.aurora.client.newui.manager.stock.data.model.ManagerInvoiceHeaderModel;
import compass.aurora.client.newui.manager.stock.data.model.ManagerInvoiceOrderListItemModel;
import compass.aurora.client.newui.manager.stock.data.model.OrderItemModel;
import compass.aurora.client.newui.manager.stock.data.model.StockExchangesHeaderModel;
import compass.aurora.client.newui.manager.stock.data.model.StockExchangesItemModel;
import compass.aurora.client.newui.manager.stock.data.model.StockExchangesPrefilterModel;
import compass.aurora.client.newui.manager.stock.data.model.StockExchangesTotalModel;
import compass.aurora.client.newui.print.impl.StockReportDelegate;
import compass.aurora.client.service.localstore.StockReportLocalBroker;
import compass.aurora.client.ui.stock.print.StockReportPrintableForm;

import core.aurora.service.AuCriteria;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Test;

/**
 * The invoices and orders of a stock report, an invoice, an order, the moves between stocks,
 * printing a report and its local copy, against the stand-in.
 */
public class StockDocumentsJobsTest extends StockStandInTestBase {

	/**
	 * Set only by openInvoicesAndOrders, so it holds data only after that has run in the same
	 * test.
	 */
	private List<?> invoiceRows;

	/** The invoices and orders of stock report 9301 as "Инвойсы и заказы" opens them. */
	private ManagerInvoiceOrderListFormTransformer openInvoicesAndOrders() throws Exception {
		// The report is read from object storage; its oid, distributor and date build the criteria
		// below.
		StockReport report = (StockReport) application.getObjectStorage().get(StockReport.class.getName(), new OID(9301));
		AuCriteria criteria = new AuCriteria("StockReportId", report.getOid());
		criteria.setCriterion("OID", report.getDistributorId());
		// DateFrom and DateTo are both the report's date, so the list covers that one day.
		criteria.setCriterion("DateFrom", report.getDate());
		criteria.setCriterion("DateTo", report.getDate());
		ManagerInvoiceOrderListFormTransformer transformer = new ManagerInvoiceOrderListFormTransformer(application, criteria);
		// The datasource exists before init, as in the other tests here.
		Datasource items = stockDatasource(transformer, "MANAGERINVOICEORDERLISTITEMMODEL_MODEL_DS");
		transformer.init(criteria);
		invoiceRows = (List<?>) data(items);
		return transformer;
	}

	@Test
	public void invoicesOfAReportAreMatchedToTheirOrders() throws Exception {
		ManagerInvoiceOrderListFormTransformer transformer = openInvoicesAndOrders();
		assertEquals(2, invoiceRows.size());
		ManagerInvoiceOrderListItemModel invoiced = (ManagerInvoiceOrderListItemModel) invoiceRows.get(0);
		// The first row is an invoice with an order matched to it by invoice id.
		assertEquals("0080009901", transformer.getMappedOrderByInvoiceId(invoiced.getId()).getSapCode());
		ManagerInvoiceOrderListItemModel alone = (ManagerInvoiceOrderListItemModel) invoiceRows.get(1);
		// The second row has no order: no order date and no mapped order.
		assertNull(alone.getOrderDate());
		assertNull(transformer.getMappedOrderByInvoiceId(alone.getId()));
	}

	@Test
	public void invoiceShowsItsLinesAndDiscounts() throws Exception {
		AuCriteria criteria = new AuCriteria("OID", new OID(9801));
		criteria.setCriterion("DistributorId", new OID(101));
		criteria.setCriterion("LanguageData", "1");
		ManagerInvoiceFormTransformer transformer = new ManagerInvoiceFormTransformer(application, criteria);
		Datasource header = stockDatasource(transformer, "MANAGERINVOICEHEADERMODEL_MODEL_DS");
		Datasource discounts = stockDatasource(transformer, "MANAGERINVOICEPRODUCTDISCOUNTMODEL_MODEL_DS");
		Datasource lines = stockDatasource(transformer, "MANAGERINVOICEDISCOUNTALLOWANCEMODEL_MODEL_DS");
		transformer.init(criteria);
		assertEquals("90009801", ((ManagerInvoiceHeaderModel) data(header)).getNumber());
		// One product discount and two discount and allowance lines for this invoice.
		assertEquals(1, ((List<?>) data(discounts)).size());
		assertEquals(2, ((List<?>) data(lines)).size());
	}

	@Test
	public void invoicedOrderIsReadAsPostedOrderWithItsGroups() throws Exception {
		ManagerInvoiceOrderListFormTransformer list = openInvoicesAndOrders();
		// The order id comes from the invoice list's mapping, so this test follows the list to the
		// order.
		int orderOid = list.getMappedOrderByInvoiceId(((ManagerInvoiceOrderListItemModel) invoiceRows.get(0)).getId()).getOidAsInt();
		AuCriteria criteria = new AuCriteria("OID", new OID(orderOid));
		criteria.setCriterion("LanguageData", "1");
		ManagerOrderFormTransformer transformer = new ManagerOrderFormTransformer(application, criteria);
		Datasource items = stockDatasource(transformer, "ORDERITEMMODEL_MODEL_DS");
		transformer.init(criteria);
		// An invoiced order is loaded as a PostedOrder.
		assertTrue(transformer.getOrder() instanceof PostedOrder);
		// count keeps only the item rows of the order's list, leaving out group rows.
		assertEquals(3, count(data(items), OrderItemModel.class));
	}

	@Test
	public void stockExchangesOfTheChosenDistributorAndDay() throws Exception {
		ManagerStockExchangesPrefilterTransformer prefilter = new ManagerStockExchangesPrefilterTransformer(application, null);
		Datasource date = stockDatasource(prefilter, "STOCK_EXCHANGES_PREFILTER_MODEL_DS");
		// The distributor is given as an Integer here, not as an OID.
		prefilter.init(new AuCriteria("DistributorId", Integer.valueOf(101)));
		// the day after the last closed day, 30.11.2026
		assertEquals("01.12.2026", ((StockExchangesPrefilterModel) data(date)).getDate().toString());
		// The prefilter's selected date agrees with its model's.
		assertEquals("01.12.2026", prefilter.getSelectedDate().toString());
		StockExchangesBulk bulk = prefilter.getAndCheckBo();
		// getAndCheckBo returns the moves of the selected day.
		assertNotNull(bulk);

		ManagerStockExchangesFormTransformer exchanges = new ManagerStockExchangesFormTransformer(application, null);
		Datasource header = stockDatasource(exchanges, "STOCKEXCHANGESHEADERMODEL_MODEL_DS");
		Datasource items = stockDatasource(exchanges, "STOCKEXCHANGESITEMMODEL_MODEL_DS");
		// This init takes the bulk itself rather than criteria.
		exchanges.init(bulk);
		assertEquals("1000101 - Восток-Трейд", ((StockExchangesHeaderModel) data(header)).getDistributor());
		List<?> rows = (List<?>) data(items);
		assertEquals(3, count(rows, StockExchangesItemModel.class));
		// chocolate bars: 10 and 4 cases moved
		assertEquals(14, ((StockExchangesTotalModel) rows.get(3)).getFromAmount().intValue());

		// a day without moves has none: no bulk, the prefilter warns
		StockExchangesPrefilterModel another = (StockExchangesPrefilterModel) data(date);
		another.setDate(new AuDate("25.11.2026"));
		// The changed model is the parameter of refresh, which applies its date to the prefilter.
		prefilter.refresh("STOCK_EXCHANGES_PREFILTER_MODEL_DS", another);
		// A day without moves gives null.
		assertNull(prefilter.getAndCheckBo());
	}

	@Test
	public void movesInOneProductGroupAreADayOfMoves() throws Exception {
		ManagerStockExchangesPrefilterTransformer prefilter = new ManagerStockExchangesPrefilterTransformer(application, null);
		stockDatasource(prefilter, "STOCK_EXCHANGES_PREFILTER_MODEL_DS");
		prefilter.init(new AuCriteria("DistributorId", Integer.valueOf(102)));
		// Distributor 102's default day holds moves of one product group only, which still makes a
		// bulk.
		assertEquals(1, prefilter.getAndCheckBo().getGroupCount());
	}

	@Test
	public void stockReportPrintsAndIsKeptInTheLocalStore() throws Exception {
		StockReport report = (StockReport) application.getObjectStorage().get(StockReport.class.getName(), new OID(9302));
		Printable printout = new StockReportDelegate(report, StockReportPrintableForm.class.getName());
		BufferedImage page = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
		// Page 0 of the printout is drawn onto an off-screen 600x800 image.
		assertEquals(Printable.PAGE_EXISTS, printout.print(page.createGraphics(), new PageFormat(), 0));

		Path folder = Files.createTempDirectory("stock-localstore");
		// aurora.localstore points the broker at the temporary folder; it is cleared in finally so
		// later tests do not write there.
		System.setProperty("aurora.localstore", folder.toString());
		try {
			StockReportLocalBroker broker = new StockReportLocalBroker(application);
			String file = broker.save(report);
			// The file name is made of the two codes, the report type and the report's date.
			assertTrue(file, file.endsWith("1000101-2000202-StockReport-2026_12_01.txt"));
			// Loading the saved copy gives back a report with its three lines.
			assertEquals(3, ((StockReport) broker.load(report)).size());
			assertTrue(broker.delete(report));
		} finally {
			System.clearProperty("aurora.localstore");
		}
	}
}
