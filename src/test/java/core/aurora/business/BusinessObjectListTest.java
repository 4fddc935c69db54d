/*
 * Checks BusinessObjectList lookups and removal by OID, that its copy constructor gives a separate
 * list with the same OID, and how BusinessObject's changed flag maps onto its object state. Each
 * test builds its own objects, so no state is shared between tests.
 */
package core.aurora.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import core.aurora.service.OID;

public class BusinessObjectListTest {

	@Test
	public void findsAndRemovesElementsByOid() {
		BusinessObject first = new BusinessObject(new OID(10));
		BusinessObject second = new BusinessObject(new OID(20));
		BusinessObjectList list = new BusinessObjectList(Arrays.asList(first, second));

		assertSame(second, list.getBO(new OID(20)));
		assertNull(list.getBO(new OID(30)));
		assertTrue(list.containsOid(new OID(10)));

		// removeOid returns the element it removed, and a second call finds nothing and gives
		// null. The remaining element then moves up to index 0.
		assertSame(first, list.removeOid(new OID(10)));
		assertNull(list.removeOid(new OID(10)));
		assertFalse(list.containsOid(new OID(10)));
		assertEquals(1, list.size());
		assertSame(second, list.getBO(0));
	}

	@Test
	public void copySharesElementsButNotTheList() {
		BusinessObjectList list = new BusinessObjectList(new OID(7));
		list.addBO(new BusinessObject(new OID(1)));
		BusinessObjectList copy = new BusinessObjectList(list);
		copy.clear();

		assertEquals(new OID(7), copy.getOid());
		assertEquals(1, list.size());
	}

	@Test
	public void changedFlagFollowsState() {
		BusinessObject bo = new BusinessObject(new OID(1));
		assertFalse(bo.isChanged());
		bo.setChanged(true);
		assertEquals(BusinessObjectState.MODIFIED, bo.getObjectState());
		bo.setChanged(false);
		assertEquals(BusinessObjectState.UNCHANGED, bo.getObjectState());

		// A NEW object stays NEW when marked changed, yet isChanged still reports true, so the
		// flag is expected to follow more than the MODIFIED state.
		bo.setState(BusinessObjectState.NEW);
		bo.setChanged(true);
		assertEquals(BusinessObjectState.NEW, bo.getObjectState());
		assertTrue(bo.isChanged());
	}
}
