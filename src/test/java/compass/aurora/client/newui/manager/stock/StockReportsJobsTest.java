/*
 * Drives the distributor report screens against a stub server holding fixed data. openDays builds
 * the report days form the way the selection form's command does: the OID that loadReports returns
 * goes back into the same criteria object the days form is built and initialised with. The tests
 * read the form's datasources through the base class helpers, and cell finds grid cells by row
 * type, sapcode prefix and day index. Deleting and unlocking run the form's three checks in a
 * fixed order before the action itself, and assertGone then confirms the object is gone. The base
 * class starts a new server before every test, so deletions in one test never reach another.
 */
package compass.aurora.client.newui.manager.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import compass.aurora.business.stock.SocratReport;
import compass.aurora.business.stock.StockDay;
import compass.aurora.business.stock.StockReport;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.manager.stock.data.impl.DistributorsSelectionReportsTransformer;
import compass.aurora.client.newui.manager.stock.data.impl.ManagerSocratReportFormTransformer;
import compass.aurora.client.newui.manager.stock.data.impl.ManagerStockDaysListFormTransformer;
import compass.aurora.client.newui.manager.stock.data.impl.ManagerStockReportFormTransformer;
import compass.aurora.client.newui.manager.stock.data.model.ManagerSocratReportHeaderModel;
import compass.aurora.client.newui.manager.stock.data.model.SocratReportProductTotalModel;
import compass.aurora.client.newui.manager.stock.data.model.StockDayModel;
import compass.aurora.client.newui.manager.stock.data.model.StockDayModelList;
import compass.aurora.client.newui.manager.stock.data.model.StockDaysHeaderModel;
import compass.aurora.client.newui.manager.stock.data.model.StockReportModel;
import compass.aurora.client.newui.manager.stock.data.model.StockReportProductModel;
import compass.aurora.client.newui.manager.stock.data.model.StockReportProductTotalModel;

import compass.aurora.client.newui.print.impl.StockDayListDelegate;
import compass.aurora.client.newui.print.impl.StockReportDelegate;
import compass.aurora.client.ui.employee.stock.actions.NoReportsException;
import compass.aurora.client.ui.employee.stock.print.StockDaysPrintableForm;
import compass.aurora.client.ui.stock.print.StockReportPrintableForm;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;
import core.aurora.service.ObjectNotFoundException;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;

/**
 * "Склад" / "Отчеты дистрибьюторов": the report days of the chosen distributors, a stock report, a
 * Socrat report, and the rules of deleting and unlocking reports, against the stand-in.
 */
public class StockReportsJobsTest extends StockStandInTestBase {

	/** The report days form as the selection form's command opens it. */
	private ManagerStockDaysListFormTransformer openDays() throws Exception {
		// The period starts at the first of the two days the data holds reports for, and the grid
		// tests below expect exactly two day columns from it.
		return openDays("01.12.2026");
	}

	/** The report days form from the given first day to 02.12.2026. */
	private ManagerStockDaysListFormTransformer openDays(String dateFrom) throws Exception {
		// The selection transformer is initialised with no criteria before loadReports is called;
		// when nothing matches, loadReports throws NoReportsException, as the first test shows.
		DistributorsSelectionReportsTransformer selection = new DistributorsSelectionReportsTransformer(application);
		selection.init(null);
		// Several distributor ids go as one comma separated string.
		AuCriteria criteria = new AuCriteria("DistributorIds", "101,102");
		criteria.setCriterion("DateFrom", dateFrom);
		criteria.setCriterion("DateTo", "02.12.2026");
		// The days form takes the OID from this same criteria object, so it must be set before the
		// form is built and initialised.
		criteria.setCriterion("OID", selection.loadReports(criteria));
		ManagerStockDaysListFormTransformer days = new ManagerStockDaysListFormTransformer(application, criteria);
		days.init(criteria);
		return days;
	}

	/**
	 * Returns the cell at a day index of the first grid row of the given cell type whose sapcode
	 * starts with the prefix; region and distributor header rows fail the instanceof test and are
	 * skipped. Day 0 is the first day of the period, so with a two-day period day 1 is the second.
	 * A missing row throws AssertionError, so the test fails here instead of going on with null.
	 */
	private static StockDayModel cell(List<DataModel> rows, String sapcodePrefix, int type, int day) {
		for (DataModel row : rows) {
			if (row instanceof StockDayModelList && ((StockDayModelList) row).getType() == type
					&& ((StockDayModelList) row).getSapcode().startsWith(sapcodePrefix)) {
				return (StockDayModel) ((StockDayModelList) row).get(day);
			}
		}
		throw new AssertionError("no row " + sapcodePrefix);
	}

	@SuppressWarnings("unchecked")
	private static List<DataModel> rows(ManagerStockDaysListFormTransformer days) throws Exception {
		// The unchecked cast holds because the grid datasource gives a list of rows, as the grid
		// test reads it.
		return (List<DataModel>) data(stockDatasource(days, "STOCKDAYLISTMODEL_MODEL_DS"));
	}

	@Test
	public void noReportsOfTheChosenDistributorsOrPeriodAreTold() throws Exception {
		DistributorsSelectionReportsTransformer selection = new DistributorsSelectionReportsTransformer(application);
		selection.init(null);
		AuCriteria criteria = new AuCriteria();
		// Two refused requests share one criteria object, each overwriting all three criteria: a
		// distributor with no reports, and the known distributors on a day outside their reports,
		// each asked for a single-day period.
		for (String[] asked : new String[][] { { "12201", "01.12.2026" }, { "101,102", "10.12.2026" } }) {
			criteria.setCriterion("DistributorIds", asked[0]);
			criteria.setCriterion("DateFrom", asked[1]);
			criteria.setCriterion("DateTo", asked[1]);
			try {
				selection.loadReports(criteria);
				// Reaching this line means loadReports returned, which is the failure; fail throws
				// AssertionError, which the catch below does not take.
				fail("reports of " + asked[0] + " on " + asked[1]);
			} catch (NoReportsException e) {
				// expected
			}
		}
	}

	/**
	 * The 20000 ms timeout turns a hang on an empty start date into a failure.
	 */
	@Test(timeout = 20000)
	public void anEmptyStartDateGivesNoDays() throws Exception {
		// An empty DateFrom still opens the form, with an empty day interval rather than an
		// exception.
		assertTrue(openDays("").getStockDayList().getInterval().isEmpty());
	}

	@Test
	public void reportDaysShowARowPerStockAndAColumnPerDay() throws Exception {
		ManagerStockDaysListFormTransformer days = openDays();
		StockDaysHeaderModel header = (StockDaysHeaderModel) data(stockDatasource(days, "STOCKDAYSHEADERMODEL_MODEL_DS"));
		assertEquals("01.12.2026 - 02.12.2026", header.getInterval());

		Datasource grid = stockDatasource(days, "STOCKDAYLISTMODEL_MODEL_DS");
		@SuppressWarnings("unchecked")
		List<DataModel> rows = (List<DataModel>) data(grid);
		// 2 regions, 2 distributor headers, stock rows of 201, 202, 203, Socrat rows of 201 and 203
		assertEquals(9, rows.size());
		// Report 9301 is the first day's stock report of stock 201, and its sibling is Socrat
		// report 9401 of the same day; sums are compared with compareTo, so the BigDecimal scale
		// does not matter.
		StockDayModel report = cell(rows, "2000201", StockDayModel.CELL_TYPE_REPORT_STOCK, 0);
		assertEquals(9301, report.getReportId().intValue());
		assertEquals(0, new BigDecimal("38240.00").compareTo(report.getTotalSum().toBigDecimal()));
		assertTrue(report.isEditable());
		assertEquals(9401, report.getSibling().getReportId().intValue());
		// The Socrat cell of the same stock and day carries 69, the same figure
		// socratReportShowsReportedLinesWithTotals reads as the sale sum of report 9401.
		assertEquals(0, new BigDecimal("69").compareTo(cell(rows, "2000201", StockDayModel.CELL_TYPE_REPORT_SOCRAT, 0)
				.getTotalSum().toBigDecimal()));
		// no report of stock 202 on the second day: an empty cell keeps the column
		assertNull(cell(rows, "2000202", StockDayModel.CELL_TYPE_REPORT_STOCK, 1).getReportId());
		// three fixed columns and a column per day
		assertEquals(5, grid.getDescriptor().getColumnCount());
		// The grid is printed with the form's printable class onto an offscreen 600 by 800 image
		// with a default PageFormat; PAGE_EXISTS for page 0 shows at least one page is laid out.
		Printable printout = new StockDayListDelegate(days.getStockDayList(), StockDaysPrintableForm.class.getName());
		assertEquals(Printable.PAGE_EXISTS, printout.print(new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB)
				.createGraphics(), new PageFormat(), 0));
	}

	@Test
	public void deletingAndUnlockingReportsFollowTheRules() throws Exception {
		ManagerStockDaysListFormTransformer days = openDays();
		List<DataModel> rows = rows(days);
		// assertRefused runs the three deletion checks in turn, and with nothing selected they
		// refuse with the prompt to choose a report.
		assertRefused("Выберите отчет для удаления.", days, false);

		// 01.12 is not the distributor's last report day (02.12)
		days.setSelectedModel(cell(rows, "2000201", StockDayModel.CELL_TYPE_REPORT_STOCK, 0));
		// Only the distributor's last report day may be touched, and the refusal names that day.
		assertRefused("Последний отчетный день дистрибьютора Восток-Трейд - 02.12.2026.", days, false);
		// the last day's stock report has its Socrat report
		days.setSelectedModel(cell(rows, "2000201", StockDayModel.CELL_TYPE_REPORT_STOCK, 1));
		// The second day's stock report of stock 201 has a Socrat report, which refuses both
		// deletion and unlocking with the same message.
		assertRefused("создан Отчет по собственному складу", days, false);
		assertRefused("создан Отчет по собственному складу", days, true);
		// a dummy Socrat report is no report to delete, though it may be unlocked
		days.setSelectedModel(cell(rows, "2000203", StockDayModel.CELL_TYPE_REPORT_SOCRAT, 1));
		assertRefused("Выберите отчет для удаления.", days, false);
		// The unlocking check passes for the dummy Socrat cell: this call must return without
		// AuErrorException for the test to go on.
		days.checkReportForUnlocking();

		// Socrat report 9402 on the last day passes all three deletion checks without an
		// exception, so deleteSocratReport runs and must return true.
		StockDayModel socrat = cell(rows, "2000201", StockDayModel.CELL_TYPE_REPORT_SOCRAT, 1);
		days.setSelectedModel(socrat);
		days.checkReportForDeletion();
		days.onDeletionlastReportCheck();
		days.deleteReportExistenceCheck();
		assertTrue(days.deleteSocratReport(socrat));
		assertGone(SocratReport.class.getName(), 9402);
		// The old rows list is not refreshed, so a newly opened form is read to see the cell
		// without its report id.
		assertNull(cell(rows(openDays()), "2000201", StockDayModel.CELL_TYPE_REPORT_SOCRAT, 1).getReportId());

		// Stock 203's last-day report 9304 starts locked, shown as not editable; the model from
		// the old rows list is the one passed to both unlock and delete.
		StockDayModel neva = cell(rows, "2000203", StockDayModel.CELL_TYPE_REPORT_STOCK, 1);
		assertFalse(neva.isEditable());
		assertTrue(days.unlockStockReport(neva));
		// Only a reopened form shows the new editable state.
		assertTrue("the unlocked report may be changed", cell(rows(openDays()), "2000203", StockDayModel.CELL_TYPE_REPORT_STOCK, 1).isEditable());
		// This stock report's day has only a dummy Socrat report, and deleting it must return true
		// before assertGone asks the server.
		assertTrue(days.deleteStockReport(neva));
		assertGone(StockReport.class.getName(), 9304);
	}

	@Test
	public void deletingADayDeletesTheDistributorsDayOnTheServer() throws Exception {
		ManagerStockDaysListFormTransformer days = openDays();
		StockDayModel first = cell(rows(days), "2000201", StockDayModel.CELL_TYPE_REPORT_STOCK, 0);
		days.setSelectedModel(first);
		// checkDayForDeletion must pass without an exception for the selected first-day cell
		// before deleteDay removes StockDay 9601 through it.
		days.checkDayForDeletion();
		days.deleteDay(first);
		assertGone(StockDay.class.getName(), 9601);
		// reopened, the day is no more
		assertNull(cell(rows(openDays()), "2000201", StockDayModel.CELL_TYPE_REPORT_STOCK, 0).getReportId());
	}

	@Test
	public void stockReportShowsEveryCatalogueProductWithGroupTotals() throws Exception {
		ManagerStockReportFormTransformer transformer = new ManagerStockReportFormTransformer(application, null);
		// Both datasources are made before init, and their data is read only after it.
		Datasource header = stockDatasource(transformer, "STOCKREPORTMODEL_MODEL_DS");
		Datasource products = stockDatasource(transformer, "STOCKREPORTPRODUCTMODEL_MODEL_DS");
		// 9301 is the same stock report as the first-day cell of stock 201 in the days grid.
		transformer.init(new AuCriteria("OID", new OID(9301)));

		StockReportModel model = (StockReportModel) data(header);
		assertEquals("Восток-Трейд", model.getClient());
		assertEquals("Москва, ул. Складская, 1", model.getStock());
		List<?> rows = (List<?>) data(products);
		// Product rows and group total rows share one list: count takes the product rows, and the
		// stream takes the first group total.
		int productRows = count(rows, StockReportProductModel.class);
		// 25 times 500 is 12500 and 4 times 720 is 2880, which add up to the 15380 compared below.
		StockReportProductTotalModel firstTotal = (StockReportProductTotalModel) rows.stream()
				.filter(StockReportProductTotalModel.class::isInstance).findFirst().get();
		assertTrue("the full list: every product of the catalogue", productRows >= 4);
		// chocolate bars: 25 cases at 500 and 4 at 720
		assertEquals(0, new BigDecimal("15380").compareTo(firstTotal.getSalesTotalSum().toBigDecimal()));

		// printed on a page far wider than the 450 points a table is laid out for, every column
		// still ends within those 450
		Paper paper = new Paper();
		// The paper and its imageable area are the full 900 by 800 points, so nothing in the page
		// format limits the width to 450.
		paper.setSize(900, 800);
		paper.setImageableArea(0, 0, 900, 800);
		PageFormat wide = new PageFormat();
		wide.setPaper(paper);
		BufferedImage page = new BufferedImage(900, 800, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = page.createGraphics();
		// The image is filled white first, so any pixel the printout draws right of the table
		// shows as a colour other than white.
		graphics.setColor(Color.WHITE);
		graphics.fillRect(0, 0, 900, 800);
		new StockReportDelegate(transformer.getStockReport(), StockReportPrintableForm.class.getName()).print(graphics, wide, 0);
		// Every pixel from x 452 to the right edge, over the full height, must still be white; the
		// message names the first column that is not.
		for (int x = 452; x < 900; x++) {
			for (int y = 0; y < 800; y++) {
				assertEquals("x " + x, Color.WHITE.getRGB(), page.getRGB(x, y));
			}
		}
	}

	@Test
	public void socratReportShowsReportedLinesWithTotals() throws Exception {
		// As with the stock report, both datasources are made before init, here with Socrat report
		// 9401.
		ManagerSocratReportFormTransformer transformer = new ManagerSocratReportFormTransformer(application, null);
		Datasource header = stockDatasource(transformer, "MANAGERSOCRATREPORTHEADERMODEL_MODEL_DS");
		Datasource items = stockDatasource(transformer, "MANAGERSOCRATREPORTITEMMODEL_MODEL_DS");
		transformer.init(new AuCriteria("OID", new OID(9401)));

		ManagerSocratReportHeaderModel model = (ManagerSocratReportHeaderModel) data(header);
		assertEquals("VT01", model.getClientCode());
		assertEquals("01.12.2026", model.getReportDate());
		List<?> rows = (List<?>) data(items);
		// The document total must be the last row of the item list and be marked as the document
		// total.
		SocratReportProductTotalModel documentTotal = (SocratReportProductTotalModel) rows.get(rows.size() - 1);
		assertTrue(documentTotal.isDocumentTotal());
		// The accountable sum is 76 and the sale sum is 69, the figure the days grid shows in the
		// matching Socrat cell.
		assertEquals(0, new BigDecimal("76").compareTo(documentTotal.getAccauntableSum().toBigDecimal()));
		assertEquals(0, new BigDecimal("69").compareTo(documentTotal.getSaleSum().toBigDecimal()));
	}

	/**
	 * Runs either the three unlocking checks or the three deletion checks in order and expects one
	 * of them to throw AuErrorException whose message contains the given text, so only part of a
	 * longer message need be given. If all three pass, fail's AssertionError is not caught and the
	 * test fails.
	 */
	private static void assertRefused(String message, ManagerStockDaysListFormTransformer days, boolean unlocking) {
		try {
			if (unlocking) {
				days.checkReportForUnlocking();
				days.onUnlockinglastReportCheck();
				days.unlockReportExistenceCheck();
			} else {
				days.checkReportForDeletion();
				days.onDeletionlastReportCheck();
				days.deleteReportExistenceCheck();
			}
			fail("refused: " + message);
		} catch (AuErrorException e) {
			assertTrue(e.getMessage(), e.getMessage().contains(message));
		}
	}

	/**
	 * Removes the object from the application's object storage and then gets it again. Only
	 * ObjectNotFoundException from that get counts as deleted, and any object returned fails the
	 * test.
	 */
	private void assertGone(String className, int oid) throws Exception {
		application.getObjectStorage().remove(className, new OID(oid));
		try {
			application.getObjectStorage().get(className, new OID(oid));
			fail(className + " " + oid + " is still there");
		} catch (ObjectNotFoundException e) {
			// deleted on the server
		}
	}
}
