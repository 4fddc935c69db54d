/*
 * Checks the cascading choices a price list header list offers, each derived from the stored
 * headers. These are the distinct sales organisations, the price list types for one organisation,
 * and the currencies for one type. Four headers combine two organisations, two types and two
 * currencies, with one combination of type and currency repeated.
 */
package compass.aurora.business.block;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import compass.aurora.business.PriceListType;
import compass.aurora.business.SalesOrganization;

import core.aurora.business.BusinessObjectList;
import core.aurora.business.Currency;
import core.aurora.service.OID;

public class PriceListHeaderListTest {

	private static PriceListHeader header(SalesOrganization org, PriceListType type, Currency currency) {
		PriceListHeader header = new PriceListHeader();
		header.setSalesOrganization(org);
		header.setPriceListType(type);
		header.setCurrency(currency);
		return header;
	}

	@Test
	public void choicesFollowEachOther() {
		SalesOrganization org1 = new SalesOrganization(new OID(1));
		SalesOrganization org2 = new SalesOrganization(new OID(2));
		PriceListType typeA = new PriceListType(new OID(11));
		PriceListType typeB = new PriceListType(new OID(12));
		Currency rub = new Currency(new OID(21), "RUB", "Рубль");
		Currency eur = new Currency(new OID(22), "EUR", "Евро");
		PriceListHeaderList list = new PriceListHeaderList();
		list.add(header(org1, typeA, rub));
		list.add(header(org1, typeA, eur));
		list.add(header(org2, typeB, rub));
		list.add(header(org1, typeB, rub));

		// Organisation 1 appears in three headers but is counted once.
		assertEquals(2, list.getSalesOrganizationList().size());
		BusinessObjectList types = list.getPriceListTypeList(new OID(1));
		assertEquals(2, types.size());
		// The first type listed for organisation 1 is 11, the type of its first header.
		assertEquals(11, types.get(0).getOidAsInt());
		assertEquals(2, list.getCurrencyList(new OID(11)).size());
		// Type 12 occurs with rubles under two organisations, yet yields one currency, so
		// currencies are deduplicated.
		assertEquals(1, list.getCurrencyList(new OID(12)).size());
		assertEquals(0, list.getPriceListTypeList(new OID(3)).size());
	}
}
