/*
 * Checks the money totals StockReport derives from its lines as quantity times price, split by VAT
 * rate. It also checks the preset outcome override and SocratReport's sales sum. assertMoney
 * compares with BigDecimal.compareTo, so "0" matches a zero of any scale.
 */
package compass.aurora.business.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDouble;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuPercent;

public class StockReportTest {

	private static StockReportItem line(int oid, String price, int vat, double sales, double outcome) {
		StockReportItem item = new StockReportItem(new OID(oid));
		item.setPrice(new AuMoney(price));
		item.setVat(new AuPercent(vat));
		item.setSales(new AuDouble(sales));
		item.setOutcome(new AuDouble(outcome));
		return item;
	}

	private static void assertMoney(String expected, AuMoney actual) {
		assertEquals(0, new BigDecimal(expected).compareTo(actual.toBigDecimal()));
	}

	@Test
	public void totalsAreLineQuantitiesAtPriceAlsoByVat() {
		StockReport report = new StockReport(new OID(1));
		report.add(line(10, "100.00", 10, 2, 5));
		report.add(line(11, "50.50", 20, 4, 0));

		// Sales are 2 x 100.00 + 4 x 50.50 = 402.00, split into 200.00 at 10% and 202.00 at 20%.
		// Outcome is 5 x 100.00 + 0 x 50.50 = 500.00. No line has 18% VAT and no income is set, so
		// both are zero.
		assertMoney("402.00", report.getTotalSumSales());
		assertMoney("500.00", report.getTotalOutcomeSum());
		assertMoney("200.00", report.getTotalSalesSumVat10());
		assertMoney("202.00", report.getTotalSalesSumVat20());
		assertMoney("0", report.getTotalSalesSumVat18());
		assertMoney("0", report.getTotalIncomeSum());
	}

	@Test
	public void presetTotalWinsOverLines() {
		StockReport report = new StockReport(new OID(1));
		report.add(line(10, "10.00", 10, 0, 3));
		// Unset, the preset getter falls back to the lines' 3 x 10.00 = 30.00. Once set, the
		// preset value is returned instead.
		assertMoney("30.00", report.getPresetTotalOutcomeSum());
		report.setPresetTotalOutcomeSum(new AuMoney("7.00"));
		assertMoney("7.00", report.getPresetTotalOutcomeSum());
	}

	@Test
	public void socratTotalSalesSumsLinesUnlessPreset() {
		SocratReport report = new SocratReport(new OID(2));
		SocratReportItem a = new SocratReportItem(new OID(1));
		a.setSales(new AuDouble(1.5));
		SocratReportItem b = new SocratReportItem(new OID(2));
		b.setSales(new AuDouble(2));
		report.add(a);
		report.add(b);
		// The total is 1.5 + 2 = 3.5, and a line with sales set reports that it has data.
		assertEquals(0, new BigDecimal("3.5").compareTo(report.getTotalRealSales().toBigDecimal()));
		assertTrue(a.hasData());
	}
}
