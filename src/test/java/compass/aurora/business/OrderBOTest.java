/*
 * Checks order and inquiry lines and their containers. A line holds pallets, layers and cases;
 * after setup with a catalogue product and a price entry it derives case counts, weights and
 * costs. Setting up a whole document groups lines by product group and keeps unknown codes as bad
 * items. Calculate sums the lines, and synchronizeItems gives two documents the same product
 * codes. The helpers build a three-product catalogue over groups 10 and 20 and a price list for
 * products 1 and 2 only.
 */
package compass.aurora.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collection;
import java.util.Iterator;

import org.junit.Test;

import core.aurora.business.Group;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuPercent;
import core.aurora.service.datatypes.AuWeight;

public class OrderBOTest {

	private static Product product(int oid, String sapCode, int groupId) {
		Product product = new Product(new OID(oid));
		product.setSapCode(sapCode);
		product.setNationalName("Товар " + sapCode);
		product.setProductGroupId(new OID(groupId));
		// 40 cases per pallet and 8 per layer drive the case totals below; 2.5 kg brutto and 2 kg
		// netto per case drive the weights.
		product.setCasePerPallet(40);
		product.setCasePerLayer(8);
		product.setLayerPerPallet(5);
		product.setWeightBrutto(new AuWeight(2.5));
		product.setWeightNetto(new AuWeight(2));
		return product;
	}

	private static ProductList catalog() {
		ProductList catalog = new ProductList(OID.POSITIVE);
		catalog.addItem(product(1, "A", 10));
		catalog.addItem(product(2, "B", 20));
		catalog.addItem(product(3, "C", 10));
		return catalog;
	}

	private static PriceList priceList() {
		PriceList priceList = new PriceList(new OID(7));
		priceList.add(price(1, "10.50", "20"));
		priceList.add(price(2, "4.00", "10"));
		return priceList;
	}

	private static PriceBasedItem price(int productOid, String price, String vat) {
		PriceBasedItem item = new PriceBasedItem(new OID(productOid));
		item.setPrice(new AuMoney(price));
		item.setVat(new AuPercent(vat));
		return item;
	}

	private static OrderBOItem line(String sapCode, int pallet, int layer, int cases) {
		// The oid is 100 plus the character code of the code's first letter, so lines whose codes
		// start differently get different oids.
		OrderBOItem item = new OrderBOItem(new OID(100 + sapCode.charAt(0)));
		item.setSapCode(sapCode);
		item.setPallet(pallet);
		item.setLayer(layer);
		item.setCases(cases);
		return item;
	}

	@Test
	public void lineTotalsComeFromPalletsLayersAndCases() {
		OrderBOItem item = line("A", 1, 2, 3);
		item.setup(product(1, "A", 10), price(1, "10.50", "20"));
		// 1 pallet × 40 + 2 layers × 8 + 3 cases = 59 cases; weights are 59 × 2.5 = 147.5 and 59 ×
		// 2 = 118.
		assertEquals(59, item.getTotalCases().intValue());
		assertEquals(new AuWeight(147.5), item.getTotalWeightBrutto());
		assertEquals(new AuWeight(118), item.getTotalWeightNetto());
		// Low cost is 59 × 10.50 = 619.50 without VAT; adding 20 % gives 743.40.
		assertEquals(new AuMoney("619.50"), item.getTotalLowCost());
		assertEquals(new AuMoney("743.40"), item.getTotalCost());
		// Pallets are 59 / 40 = 1.475, shown as 1.48.
		assertEquals("1.48", item.getTotalPallet().toString());
	}

	@Test
	public void missingQuantitiesCountAsZero() {
		OrderBOItem item = new OrderBOItem(new OID(1));
		assertEquals(0, item.getTotalCases().intValue());
		assertEquals(AuMoney.ZERO, item.getTotalLowCost());
		// A line with no quantities and no setup gives zero totals rather than failing.
		assertEquals(0.0, item.getTotalPallet().toDouble(), 0.0);
	}

	@Test
	public void setupGroupsLinesByCatalogueAndKeepsBadOnes() {
		Inquiry inquiry = new Inquiry(new OID(5));
		inquiry.addItem(line("B", 0, 0, 4));
		inquiry.addItem(line("A", 1, 0, 0));
		inquiry.addItem(line("C", 0, 1, 0));
		inquiry.addItem(line("X", 0, 0, 1));
		// Product 3 has no price entry and X has no product, so neither ends up in a group. Group
		// 10 holds only A, group 20 only B, and X is known only through the bad-item flag until
		// clearBadItems.
		inquiry.setup(catalog(), priceList());

		Collection<Group> groups = inquiry.getGroups();
		assertEquals(2, groups.size());
		Iterator<Group> it = groups.iterator();
		Group first = it.next();
		assertEquals(new OID(10), first.getOid());
		assertEquals(1, first.size());
		assertEquals("A", ((OrderBOItem) first.get(0)).getSapCode());
		assertEquals(1, it.next().size());
		assertTrue(inquiry.hasBadItems());
		assertNull(inquiry.getItemBySapCode("X"));
		inquiry.clearBadItems();
		assertFalse(inquiry.hasBadItems());
	}

	@Test
	public void calculateSumsLinesAndMarksChangesOnlyWhenNotifying() {
		Inquiry inquiry = new Inquiry(new OID(5));
		inquiry.addItem(line("A", 1, 0, 0));
		inquiry.addItem(line("B", 0, 0, 4));
		inquiry.setup(catalog(), priceList());
		inquiry.setFireOnChange(false);
		// With notifications off, calculate fills the totals but leaves the changed flag unset.
		inquiry.calculate();
		assertFalse(inquiry.isChanged());
		// One pallet of A is 40 × 10.50 = 420, and 4 cases of B cost 4 × 4.00 = 16, giving 436.
		// The weight is 44 cases × 2.5 = 110.
		assertEquals(new AuMoney("436.00"), inquiry.getTotalLowCost());
		assertEquals(new AuWeight(110), inquiry.getTotalWeightBrutto());

		inquiry.setFireOnChange(true);
		// Recalculating with unchanged quantities does not mark the inquiry changed, even with
		// notifications on.
		inquiry.calculate();
		assertFalse(inquiry.isChanged());
		inquiry.getItemBySapCode("B").setCases(5);
		inquiry.calculate();
		// Raising B from 4 to 5 cases adds 4.00, giving 440, and marks the inquiry changed.
		assertTrue(inquiry.isChanged());
		assertEquals(new AuMoney("440.00"), inquiry.getTotalLowCost());
	}

	@Test
	public void synchronizeAddsEmptyLinesOnBothSides() {
		Order order = new Order(new OID(1));
		order.addItem(line("A", 1, 0, 0));
		Inquiry inquiry = new Inquiry(new OID(2));
		inquiry.addItem(line("B", 0, 0, 4));
		inquiry.setup(catalog(), priceList());
		order.setup(catalog(), priceList());

		// Each side gets an empty line for every code that only the other side has; the line added
		// to the inquiry is an InquiryItem with zero cases.
		OrderBO.synchronizeItems(order, inquiry);

		OrderBOItem added = inquiry.getItemBySapCode("A");
		assertNotNull(added);
		assertTrue(added instanceof InquiryItem);
		assertEquals(0, added.getTotalCases().intValue());
		assertNotNull(order.getItemBySapCode("B"));
		assertEquals(2, order.getAllItems().size());
		assertEquals(2, inquiry.getAllItems().size());
	}

	@Test
	public void orderKeepsInquiryIdAndFormatsArrivalDate() {
		Order order = new Order(new OID(1));
		assertNull(order.getInquiryId());
		// Without an arrival date the formatted getter returns an empty string, not null.
		assertEquals("", order.getDate_AAD());
		order.setInquiry(new Inquiry(new OID(42)));
		assertEquals(Integer.valueOf(42), order.getInquiryId());
		order.setDateAAD(new core.aurora.service.datatypes.AuDate("05.04.2026"));
		assertEquals("05.04.2026", order.getDate_AAD());
		// A new order has an empty invoice collection rather than null.
		assertEquals(0, order.getInvoices().size());
	}
}
