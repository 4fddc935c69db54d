/*
 * Checks how in-transit items and stock-estimation lines are grouped and sorted against a small
 * product catalog built by the helpers below. In-transit items should give distinct arrival days
 * in date order and, after setup, groups keyed by product group id. Items whose product is not in
 * the catalog should stay in the full item list. Estimation lines should merge week codes across
 * lines and look up counts by code. Their setup should keep only price-list products unless the
 * full-list flag is set.
 */
package compass.aurora.business.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import compass.aurora.business.PriceList;
import compass.aurora.business.Product;
import compass.aurora.business.ProductList;

import core.aurora.business.Group;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuDouble;
import core.aurora.service.datatypes.AuInteger;

public class GroupedReportsTest {

	private static Product product(int oid, int groupId, String sapCode, String rep) {
		Product product = new Product(new OID(oid));
		product.setProductGroupId(new OID(groupId));
		product.setSapCode(sapCode);
		product.setRepItemCode(rep);
		product.setNationalName("Продукт " + sapCode);
		return product;
	}

	/**
	 * Three products in two groups: OIDs 1 and 3 share group 10 and OID 2 is in group 20. OID 3's
	 * rep code R0 sorts before OID 1's R1 in the setup test.
	 */
	private static ProductList catalog() {
		ProductList catalog = new ProductList();
		catalog.addItem(product(1, 10, "S1", "R1"));
		catalog.addItem(product(2, 20, "S2", "R2"));
		catalog.addItem(product(3, 10, "S3", "R0"));
		return catalog;
	}

	/**
	 * Every in-transit item here has the same quantities and code, so only the product OID and the
	 * arrival day vary.
	 */
	private static IntransitItem transit(int oid, String day) {
		return new IntransitItem(new OID(oid), new AuDate(day), new AuInteger(5), new AuInteger(1), "D1");
	}

	@Test
	public void intransitArrivalDaysAndGroups() {
		Intransit intransit = new Intransit();
		intransit.addItem(transit(2, "05.03.2026"));
		intransit.addItem(transit(1, "03.03.2026"));
		// OID 9 has no product in the catalog and repeats the day 05.03.2026, so the day list must
		// drop the duplicate and put 03.03 first.
		intransit.addItem(transit(9, "05.03.2026"));
		List<String> days = new ArrayList<String>();
		for (AuDate day : intransit.getArrivalDateList()) {
			days.add(day.toString());
		}
		assertEquals(Arrays.asList("03.03.2026", "05.03.2026"), days);

		intransit.setup(catalog());
		// Group 10 gets only OID 1's item, since OID 3 has no transit, and group 20 gets OID 2's.
		// OID 9 joins no group, yet getAllItems still counts it, giving 3.
		List<Group> groups = new ArrayList<Group>(intransit.getGroups());
		assertEquals(2, groups.size());
		assertEquals(new OID(10), groups.get(0).getOid());
		assertEquals(1, groups.get(0).size());
		assertEquals("S1", ((IntransitItem) groups.get(0).get(0)).getSapCode());
		assertEquals(1, groups.get(1).size());
		assertEquals(3, intransit.getAllItems().size());
	}

	/**
	 * Each week code gets a count equal to its 1-based position, so in line(1, 0, "W1", "W2") the
	 * code W2 has count 2.0.
	 */
	private static DSEReportItem line(int oid, int type, String... weeks) {
		DSEReportItem line = new DSEReportItem(new OID(oid));
		line.setType(type);
		for (int i = 0; i < weeks.length; i++) {
			WeekAmount amount = new WeekAmount();
			amount.setCode(weeks[i]);
			amount.setCount(new AuDouble(i + 1));
			line.getWeekAmounts().add(amount);
		}
		return line;
	}

	@Test
	public void weekAmountLookupAndWeekCodes() {
		DetailedStockEstimationReport report = new DetailedStockEstimationReport();
		report.add(line(1, 0, "W1", "W2"));
		report.add(line(3, 1, "W2", "W3"));
		// W2 is in both lines but is listed once, in first-seen order.
		assertEquals(Arrays.asList("W1", "W2", "W3"), report.getWeekCodes());
		DSEReportItem first = (DSEReportItem) report.get(0);
		assertEquals(2.0, first.getWeekAmount("W2").doubleValue(), 0.0);
		// A week code the line lacks yields null rather than zero.
		assertNull(first.getWeekAmount("W3"));
	}

	@Test
	public void setupKeepsPriceListProductsAndSortsLines() {
		DetailedStockEstimationReport report = new DetailedStockEstimationReport();
		// OID 1 has two lines, of types 1 and 0. OID 2 is not in the price list, while OIDs 1 and
		// 3 are.
		report.add(line(1, 1));
		report.add(line(2, 0));
		report.add(line(3, 2));
		report.add(line(1, 0));
		PriceList priceList = new PriceList();
		priceList.add(new Product(new OID(1)));
		priceList.add(new Product(new OID(3)));

		report.setup(catalog(), priceList, null);
		// Group 10 holds the three price-list lines: OID 3 first by rep code R0, then OID 1's
		// lines with type 0 before type 1. Group 20 is empty because OID 2 is filtered out.
		List<Group> groups = new ArrayList<Group>(report.getSortedGroups());
		assertEquals(3, groups.get(0).size());
		DSEReportItem a = (DSEReportItem) groups.get(0).get(0);
		DSEReportItem b = (DSEReportItem) groups.get(0).get(1);
		DSEReportItem c = (DSEReportItem) groups.get(0).get(2);
		assertEquals("R0", a.getRepItemCode());
		assertEquals("R1", b.getRepItemCode());
		assertEquals(0, b.getType());
		assertEquals(1, c.getType());
		assertEquals(0, groups.get(1).size());

		// With the full-list flag on, a second setup keeps the OID 2 line, so group 20 gets one
		// line.
		report.setFullList(true);
		report.setup(catalog(), priceList, null);
		assertEquals(1, new ArrayList<Group>(report.getSortedGroups()).get(1).size());
	}
}
