/*
 * Checks how material detail requests are grouped: each request finds its catalogue product by sap
 * code and goes into that product's group. The item type comes from a numeric code.
 */
package compass.aurora.business.matdet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import compass.aurora.business.Product;
import compass.aurora.business.ProductList;

import core.aurora.service.OID;

public class MDListBulkBOTest {

	private static Product product(int oid, int groupId, String sapCode) {
		Product product = new Product(new OID(oid));
		product.setProductGroupId(new OID(groupId));
		product.setSapCode(sapCode);
		return product;
	}

	private static MDItem item(int oid, String sapCode) {
		MDItem item = new MDItem(new OID(oid));
		item.setSapCode(sapCode);
		return item;
	}

	@Test
	public void requestsGoInTheGroupsOfTheirProducts() {
		ProductList catalog = new ProductList();
		catalog.addItem(product(1, 10, "S1"));
		catalog.addItem(product(2, 20, "S2"));
		MDItemList items = new MDItemList();
		items.add(item(100, "S2"));
		items.add(item(101, "S9"));
		items.add(item(102, "S2"));

		MDListBulkBO bulk = new MDListBulkBO();
		// Both S2 requests land in group 20, and the S9 request with no product is dropped. Group
		// 10 exists but stays empty because its product has no request.
		bulk.setup(items, catalog);
		assertEquals(2, bulk.getGroups().size());
		assertEquals(0, bulk.getGroup(new OID(10)).size());
		assertEquals(2, bulk.getGroup(new OID(20)).size());
		// A group that no catalogue product belongs to reads as null, not as an empty group.
		assertNull(bulk.getGroup(new OID(30)));
		assertSame(items, bulk.getMdItemList());
	}

	@Test
	public void typeCodes() {
		// The code is trimmed before matching, and an unknown code yields null.
		assertEquals(MDItemType.EDIT, MDItemType.getEnum(" 2 "));
		assertNull(MDItemType.getEnum("7"));
		assertEquals(1, Integer.parseInt(MDItemType.NEW.getTypeCode()));
		MDItem item = new MDItem(new OID(1));
		item.setNewRaw(1);
		// The raw value 1 passed to setNewRaw makes the item type NEW.
		assertEquals(MDItemType.NEW, item.getItemType());
	}
}
