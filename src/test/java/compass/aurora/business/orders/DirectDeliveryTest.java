/*
 * Checks direct delivery filters: a filter list finds a filter by template id and distributor
 * address id together. A copy made for storage drops the oid and holds equal but separate date
 * objects.
 */
package compass.aurora.business.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

public class DirectDeliveryTest {

	@Test
	public void filterIsFoundByTemplateAndAddress() {
		DirectDeliveryFilterList list = new DirectDeliveryFilterList();
		DirectDeliveryFilter filter = new DirectDeliveryFilter(new OID(3));
		filter.setDdTemplateId(new OID(10));
		filter.setDistributorAddressId(new OID(20));
		list.add(filter);

		assertSame(filter, list.getFilter(new OID(10), new OID(20)));
		// Both ids must match; the same template with another address gives null.
		assertNull(list.getFilter(new OID(10), new OID(21)));
	}

	@Test
	public void copyForStorageHasNoOidAndOwnDates() {
		DirectDeliveryFilter filter = new DirectDeliveryFilter(new OID(3));
		filter.setDdTemplateName("Шаблон");
		filter.setStartDate(new AuDate("01.03.2026"));
		DirectDeliveryFilter copy = filter.makeCopyForStorage();
		// The copy gets OID.NEGATIVE instead of the source's oid 3.
		assertEquals(OID.NEGATIVE, copy.getOid());
		assertEquals("Шаблон", copy.getDdTemplateName());
		assertEquals(filter.getStartDate(), copy.getStartDate());
		// Because the dates are equal but distinct objects, changing one filter's date object
		// cannot affect the other.
		assertNotSame(filter.getStartDate(), copy.getStartDate());
	}
}
