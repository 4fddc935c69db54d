/*
 * Checks catalogue structures. A ProductList clone owns separate group lists but shares product
 * objects. PriceListBulkBO joins catalogue products with price entries by oid. DivisionMap treats
 * pairs as ordered, and Interval yields one Day per calendar date, both ends included.
 */
package compass.aurora.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;

import org.junit.Test;

import core.aurora.business.Group;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

public class CatalogueTest {

	/**
	 * Gives each product the code "S" plus its oid, so oid 2 becomes S2; the price-list test reads
	 * that code back.
	 */
	private static Product product(int oid, int groupId) {
		Product product = new Product(new OID(oid));
		product.setSapCode("S" + oid);
		product.setProductGroupId(new OID(groupId));
		return product;
	}

	@Test
	public void cloneHasGroupsOfItsOwn() {
		ProductList catalog = new ProductList(OID.POSITIVE);
		catalog.addItem(product(1, 10));
		catalog.addItem(product(2, 20));
		ProductList copy = catalog.clone();
		// Clearing every group of the copy must empty only the copy; the original still reports
		// both products, so the groups are not shared.
		for (Group group : copy.getGroups()) {
			group.clear();
		}
		assertEquals(0, copy.getAllItems().size());
		assertEquals(2, catalog.getAllItems().size());
		copy.addItem(catalog.seekItem(new OID(2)));
		assertEquals(1, copy.getAllItems().size());
		// The product re-added from the original is the very same instance, so the clone copies
		// the group structure but not the products.
		assertSame(catalog.getProduct(2), copy.getProduct(2));
		assertNull(copy.getProduct(1));
	}

	@Test
	public void priceListBulkJoinsProductsWithTheirPrices() {
		ProductList catalog = new ProductList(OID.POSITIVE);
		catalog.addItem(product(1, 10));
		catalog.addItem(product(2, 10));
		catalog.addItem(product(3, 20));
		PriceList priceList = new PriceList(new OID(5));
		PriceBasedItem price = new PriceBasedItem(new OID(2));
		price.setPrice(new AuMoney("12.30"));
		priceList.add(price);
		// Products 1 and 3 have no price and oid 9 has no product. Only oid 2 survives the join,
		// and group 20 is still returned, but empty.
		priceList.add(new PriceBasedItem(new OID(9)));

		PriceListBulkBO bulk = new PriceListBulkBO();
		bulk.setup(catalog, priceList);

		Iterator<Group> groups = bulk.getGroups().iterator();
		Group first = groups.next();
		assertEquals(1, first.size());
		PriceBasedItem item = (PriceBasedItem) first.get(0);
		assertEquals("S2", item.getSapCode());
		assertEquals(new AuMoney("12.30"), item.getPrice());
		assertTrue(groups.next().isEmpty());
		assertSame(priceList, bulk.getPriceList());
	}

	@Test
	public void divisionMapChecksPairs() {
		DivisionMap map = new DivisionMap();
		map.pairlist.add(new DivisionMap.Pair(new OID(10), new OID(2)));
		assertTrue(map.isCorrectPair(new DistributorDivision(new OID(10)), new DistributorDivision(new OID(2))));
		assertFalse(map.isCorrectPair(new DistributorDivision(new OID(10)), new DistributorDivision(new OID(3))));
		// Swapping the two divisions is rejected, so a pair only matches in the order it was
		// stored.
		assertFalse(map.isCorrectPair(new DistributorDivision(new OID(2)), new DistributorDivision(new OID(10))));
	}

	@Test
	public void intervalHasOneDayPerDate() {
		// The range spans a month end; counted inclusively it holds three days, with the first day
		// of the new month at index 1.
		Interval interval = new Interval(new AuDate("28.02.2026"), new AuDate("02.03.2026"));
		assertEquals(3, interval.size());
		assertEquals("01.03.2026", ((Interval.Day) interval.get(1)).getDate().format("dd.MM.yyyy"));
		// An end before the start gives an empty interval rather than an error.
		assertEquals(0, new Interval(new AuDate("02.03.2026"), new AuDate("01.03.2026")).size());
	}
}
