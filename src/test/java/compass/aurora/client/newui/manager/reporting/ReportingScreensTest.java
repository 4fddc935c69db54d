/*
 * Runs each reporting transformer against a StubServer that ReportingStandIn starts before every
 * test and stops after it, with an Application signed in as the manager. Each test builds an
 * AuCriteria with selection, passes the same object to the transformer's constructor and to init,
 * then reads named datasources through data and picks rows of one class out of the mixed list with
 * rows. Several tests also render the transformer's business object through a print delegate onto
 * an off-screen image. The STA tests save edited rows and read them back through a freshly
 * initialised transformer, so they check what was stored and not the edited models.
 */
package compass.aurora.client.newui.manager.reporting;

import static compass.aurora.client.newui.manager.reporting.ReportingStandIn.data;
import static compass.aurora.client.newui.manager.reporting.ReportingStandIn.rows;
import static compass.aurora.client.newui.manager.reporting.ReportingStandIn.selection;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import compass.aurora.client.newui.manager.reporting.data.impl.*;
import compass.aurora.client.newui.manager.reporting.data.model.*;
import compass.aurora.client.newui.manager.reporting.data.model.descriptors.DSEReportItemModelDescriptor;
import compass.aurora.client.newui.print.impl.DSEReportListDelegate;
import compass.aurora.client.newui.print.impl.InTransitDelegate;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.reporting.print.DSEReportListPrintableForm;
import compass.aurora.client.ui.reporting.print.IntransitPrintableForm;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuMoney;

import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Each job of the "Сократ" reports through its transformer, against the stand-in: what the screen
 * shows, what it saves (read back by a new transformer) and what it refuses.
 */
public class ReportingScreensTest {

	/**
	 * Both fields are rebuilt before every test, so each test gets its own server, its own sign-in
	 * and its own copy of the stub data.
	 */
	private ReportingStandIn standIn;
	private Application app;

	@Before
	public void start() throws Exception {
		standIn = new ReportingStandIn();
		// signIn also passes the application to AuToolkit.setApplication, replacing whatever an
		// earlier test installed there.
		app = standIn.signIn();
	}

	@After
	public void stop() {
		// @After runs even when the test fails, so the server's port is always released.
		standIn.stop();
	}

	/**
	 * Renders page 0 onto the graphics of a 600x800 RGB image with a default PageFormat; under the
	 * Printable contract the result is PAGE_EXISTS when that page was drawn, which is what the
	 * tests assert.
	 */
	private static int print(Printable printable) throws Exception {
		return printable.print(new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB).createGraphics(), new PageFormat(), 0);
	}

	@Test
	public void inTransitIsSplitByArrivalDateWithTotals() throws Exception {
		// DistributorId 101 with AddressId 201, the address that has goods in process.
		AuCriteria criteria = selection(101, 201);
		ManagerInTransitFormTransformer t = new ManagerInTransitFormTransformer(app, criteria);
		t.init(criteria);
		// One row per arrival date: the goods of this stock arrive on two dates.
		assertEquals(2, rows(data(t, "INTRANSITARRIVALDATEMODEL_MODEL_LIST_DS"), InTransitArrivalDateModel.class).size());
		InTransitDistributorModel header = data(t, "INTRANSITDISTRIBUTORMODEL_MODEL_DS");
		assertEquals("Восток-Трейд", header.getName());
		assertEquals("18.12.2026", header.getPossibleArrivalDate());
		// This list mixes item, group and total rows, so each check filters by class and does not
		// depend on where a row stands.
		Object items = data(t, "INTRANSITITEMMODEL_MODEL_DS");
		assertEquals(2, rows(items, IntransitItemModel.class).size());
		assertEquals("Шоколадные батончики", rows(items, IntransitItemGroupModel.class).get(0).getGroupName());
		IntransitItemTotalModel total = rows(items, IntransitItemTotalModel.class).get(0);
		// The total row carries sums over the item rows: 165 cases and 3 pallets.
		assertEquals(165, total.getTotalCases().intValue());
		assertEquals(3, total.getTotalPallets().intValue());

		// Prints the InTransit object that init built, with the printable form given by its class
		// name.
		assertEquals(Printable.PAGE_EXISTS, print(new InTransitDelegate(t.getInTransit(), IntransitPrintableForm.class.getName())));
	}

	@Test
	public void inTransitIsRefusedForAStockWithoutGoods() throws Exception {
		// Address 202 of the same distributor holds nothing in process.
		AuCriteria criteria = selection(101, 202);
		try {
			new ManagerInTransitFormTransformer(app, criteria).init(criteria);
			// fail throws an AssertionError, which the catch below does not take, so a normal
			// return from init fails the test.
			fail("Тверь has no goods in process");
		} catch (AuErrorException e) {
			// The refusal is checked by its exact message text.
			assertEquals("Для этого склада дистрибьютора на данный момент нет товаров \"в процессе\".", e.getMessage());
		}
	}

	@Test
	public void dseReportShowsShortAndFullListWithWeekColumns() throws Exception {
		AuCriteria criteria = selection(101, 201);
		ManagerDSEReportListFromTransformer t = new ManagerDSEReportListFromTransformer(app, criteria);
		t.init(criteria);
		DSEReportHeaderModel header = data(t, "DSEREPORTHEADERMODEL_MODEL_DS");
		assertEquals("Склад Москва", header.getStockAddress());
		Object items = data(t, "DSEREPORTITEMMODEL_MODEL_DS");
		// types 0-2 only in the short list; a group keeps its header when its lines are hidden
		assertEquals(3, rows(items, DSEReportItemModel.class).size());
		// Three group headers stay with only three item rows, so groups are not dropped when their
		// lines are hidden.
		assertEquals(3, rows(items, DSEReportGroupItemModel.class).size());
		DSEReportItemModelDescriptor descriptor = (DSEReportItemModelDescriptor) t.getDatasource("DSEREPORTITEMMODEL_MODEL_DS").getDescriptor();
		// Four fixed columns plus one column per week of the period, 4 + 4 = 8.
		assertEquals(4 + 4, descriptor.getColumnCount());
		DSEReportItemModel stock = rows(items, DSEReportItemModel.class).get(0);
		assertEquals("R-021", stock.getRepCode());
		// getObjectValue reads the cell straight from the row model; the Number cast accepts
		// whatever numeric type the column returns.
		assertEquals(145.0, ((Number) ((AuTableColumn) descriptor.getColumn(5)).getObjectValue(stock)).doubleValue(), 0.001);

		// switchList turns to the full list; items is read again so the checks see the rows built
		// after the switch.
		t.switchList();
		items = data(t, "DSEREPORTITEMMODEL_MODEL_DS");
		assertEquals(5, rows(items, DSEReportItemModel.class).size());
		// The product ids follow the full list, one per item row, and are what the product detail
		// screen steps through.
		assertEquals(5, t.getProductsIds().size());
		// The address id comes from the AddressId of the criteria, 201.
		assertEquals(new OID(201), t.getAddressId());
		assertEquals(Printable.PAGE_EXISTS, print(new DSEReportListDelegate(t.getDSEReport(), DSEReportListPrintableForm.class.getName())));
	}

	@Test
	public void dseProductDetailStepsThroughTheProductsRoundTheEnds() throws Exception {
		AuCriteria criteria = selection(101, 201);
		// ProductId names the product the detail screen opens on.
		criteria.setCriterion("ProductId", new OID(12011));
		ManagerDSEProductDetailFormTransformer t = new ManagerDSEProductDetailFormTransformer(app, criteria);
		t.init(criteria);
		// The stepping order is set after init; it is 12011, 12012, 12014.
		t.setProductsIds(Arrays.asList(new OID(12011), new OID(12012), new OID(12014)));
		DSEProductDetailHeaderModel header = data(t, "DSEPRODUCTDETAILHEADERMODEL_MODEL_DS");
		assertEquals("R-021", header.getRepCode());
		assertEquals("100021 - Батончик молочный 35 г", header.getProduct());
		List<DSEProductDetailItemModel> rows = rows(data(t, "DSEPRODUCTDETAILITEMMODEL_MODEL_DS"), DSEProductDetailItemModel.class);
		assertEquals(3, rows.size());
		assertEquals("Продажи", rows.get(1).getName());
		// Stepping wraps round: before the first id 12011 comes the last, 12014, and after it
		// 12012.
		assertEquals(new OID(12014), t.getPreviousProductId());
		assertEquals(new OID(12012), t.getNextProductId());

		// The same criteria object and transformer are reused; the product list set above still
		// holds after init.
		criteria.setCriterion("ProductId", new OID(12014));
		t.init(criteria);
		// From the last id 12014, next wraps to the first, 12011.
		assertEquals(new OID(12011), t.getNextProductId());
		assertEquals("R-024", ((DSEProductDetailHeaderModel) data(t, "DSEPRODUCTDETAILHEADERMODEL_MODEL_DS")).getRepCode());
	}

	@Test
	public void pushEventsAreSortedByGroupWithAColumnPerWeek() throws Exception {
		// A null address leaves AddressId out, so the screen covers the whole distributor.
		AuCriteria criteria = selection(101, null);
		ManagerPushEventsTransformer t = new ManagerPushEventsTransformer(app, criteria);
		t.init(criteria);
		PushEventsDistributorModel header = data(t, "PUSHEVENTSTRIBUTORMODEL_MODEL_DS");
		assertEquals("P12 2026", header.getPeriodName());
		assertEquals("RUB", header.getCurrencySapCode());
		List<WeekAmountModel> rows = rows(data(t, "WEEKAMOUNTMODEL_MODEL_DS"), WeekAmountModel.class);
		List<String> groups = new ArrayList<String>();
		for (WeekAmountModel row : rows) {
			groups.add(row.getProductGroupName());
		}
		// Rows come out in this group order and not in the order the stub data holds them.
		assertEquals(Arrays.asList("Шоколадные батончики", "Корма для кошек", "Драже", "Жевательная резинка"), groups);
		// Compared with compareTo, so only the amount counts.
		assertEquals(0, new AuMoney("640000.50").compareTo(rows.get(0).getTotalAmount()));
		TableModelDescriptor descriptor = t.getDatasource("WEEKAMOUNTMODEL_MODEL_DS").getDescriptor();
		// group, four weeks of the period, total
		assertEquals(6, descriptor.getColumnCount());
		// Column 3 is headed by the third week of the period, after the group column and two
		// weeks.
		assertEquals("P12W3", descriptor.getColumn(3).getHeaderValue());
		// The first group has nothing kept in that week, shown as zero and not as an empty cell.
		assertEquals(0, new AuMoney(0.0).compareTo((AuMoney) ((AuTableColumn) descriptor.getColumn(3)).getObjectValue(rows.get(0))));

		// a distributor none are kept for has none, under its own header
		criteria = selection(12202, null);
		// init on the same transformer replaces the header and rows with those of distributor
		// 12202.
		t.init(criteria);
		assertEquals("Волга-Дистрибуция", ((PushEventsDistributorModel) data(t, "PUSHEVENTSTRIBUTORMODEL_MODEL_DS")).getName());
		assertEquals(0, rows(data(t, "WEEKAMOUNTMODEL_MODEL_DS"), WeekAmountModel.class).size());
	}

	/**
	 * A new transformer read right after init, so its rows show what the server stores, not models
	 * edited in the test.
	 */
	private ManagerSTAReportFormTransformer sta(int distributorId) throws Exception {
		AuCriteria criteria = selection(distributorId, null);
		ManagerSTAReportFormTransformer t = new ManagerSTAReportFormTransformer(app, criteria);
		t.init(criteria);
		return t;
	}

	@Test
	public void staReportSavesTheNewSalesPlan() throws Exception {
		ManagerSTAReportFormTransformer t = sta(101);
		STADistributorModel header = data(t, "STADISTRIBUTORMODEL_MODEL_DS");
		assertEquals("VT01", header.getDistributorCode());
		List<STARowModel> rows = rows(data(t, "STAROWMODEL_MODEL_DS"), STARowModel.class);
		// Seven rows; row 0 is the plan and row 6 moves with it.
		assertEquals(7, rows.size());
		assertEquals("1500000.00", rows.get(0).getValue());
		assertEquals("54.67", rows.get(2).getValue());
		assertEquals("679999.50", rows.get(6).getValue());

		// The plan is entered without decimals and read back with two.
		rows.get(0).setValue("2000000");
		t.save("STAROWMODEL_MODEL_DS");
		rows = rows(data(sta(101), "STAROWMODEL_MODEL_DS"), STARowModel.class);
		assertEquals("2000000.00", rows.get(0).getValue());
		// Row 6 rises by exactly the plan's change: 2000000.00 − 1500000.00 = 500000, and
		// 679999.50 + 500000 = 1179999.50.
		assertEquals("1179999.50", rows.get(6).getValue());
	}

	@Test
	public void staReportRefusesAPlanThatIsNoNumberAndShowsZeroWithoutPlan() throws Exception {
		ManagerSTAReportFormTransformer t = sta(101);
		List<STARowModel> rows = rows(data(t, "STAROWMODEL_MODEL_DS"), STARowModel.class);
		rows.get(0).setValue("много");
		try {
			// save parses the plan and throws NumberFormatException on text that is no number.
			t.save("STAROWMODEL_MODEL_DS");
			fail("a plan that is no number is not saved");
		} catch (NumberFormatException e) {
			// A fresh transformer still shows the old plan, so the failed save stored nothing.
			assertEquals("1500000.00", rows(data(sta(101), "STAROWMODEL_MODEL_DS"), STARowModel.class).get(0).getValue());
		}
		// Distributor 102 has no plan; its rows show "0" and "0.00" instead of being empty.
		List<STARowModel> neva = rows(data(sta(102), "STAROWMODEL_MODEL_DS"), STARowModel.class);
		assertEquals("0", neva.get(2).getValue());
		assertEquals("0.00", neva.get(6).getValue());
	}
}
