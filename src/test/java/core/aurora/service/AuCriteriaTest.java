/*
 * Checks AuCriteria, named criteria that keep each value as given and also offer it as text or as
 * an int. The OID constructor stores its value under the name "OID". A copy either gets its own
 * map or shares the source's, and equality depends on the stored entries.
 */
package core.aurora.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import core.aurora.service.datatypes.AuDate;

public class AuCriteriaTest {

    @Test
    public void stringAndObjectViewsOfACriterion() {
        AuDate from = new AuDate("01.03.2024");
        AuCriteria c = new AuCriteria(new OID(42));
        c.setCriterion("DateFrom", from);
        c.setCriterion("Status", Integer.valueOf(2));

        // getCriterion gives the text form, and for an AuDate that form parses back to an equal
        // date. getObjectCriterion returns the very object that was stored.
        assertEquals("42", c.getCriterion("OID"));
        assertEquals(new OID(42), c.getObjectCriterion("OID"));
        assertEquals(42, c.getIntCriterion("OID"));
        assertEquals("01.03.2024", c.getCriterion("DateFrom"));
        assertSame(from, c.getObjectCriterion("DateFrom"));
        assertEquals(from, new AuDate(c.getCriterion("DateFrom")));
        assertEquals(2, c.getIntCriterion("Status"));
        assertNull(c.getCriterion("Missing"));
        assertNull(c.getObjectCriterion("Missing"));
    }

    @Test
    public void setReplacesAndNullRemoves() {
        AuCriteria c = new AuCriteria("AddressId", "7");
        c.setCriterion("AddressId", "8");
        assertEquals("8", c.getCriterion("AddressId"));
        // Setting null removes the entry instead of storing null, which leaves the criteria empty.
        c.setCriterion("AddressId", null);
        assertFalse(c.containsKey("AddressId"));
        assertTrue(c.getCriteria().isEmpty());
    }

    @Test
    public void intCriterionFailsWhenMissingOrNotANumber() {
        AuCriteria c = new AuCriteria("OID", "abc");
        // A non-numeric value and a missing name both throw NumberFormatException. Surrounding
        // spaces are trimmed first, so " 15 " gives 15.
        for (String name : new String[] { "OID", "Missing" }) {
            try {
                c.getIntCriterion(name);
                fail(name);
            } catch (NumberFormatException expected) {
                // ok
            }
        }
        c.setCriterion("OID", " 15 ");
        assertEquals(15, c.getIntCriterion("OID"));
    }

    @Test
    public void copyIsIndependentUnlessShared() {
        AuCriteria soldTo = new AuCriteria("OID", "5");
        // With false, the entries are copied into a new map. With true, writes through the copy
        // show up in the source.
        AuCriteria billTo = new AuCriteria(soldTo, false);
        billTo.setCriterion("BillToId", "9");
        assertFalse(soldTo.containsKey("BillToId"));
        assertEquals("5", billTo.getCriterion("OID"));

        AuCriteria shared = new AuCriteria(soldTo, true);
        shared.setCriterion("Status", "0");
        assertEquals("0", soldTo.getCriterion("Status"));
    }

    @Test
    public void mapValuesArePassedByReference() {
        Map<String, String> filters = new HashMap<String, String>();
        AuCriteria c = new AuCriteria("ElasticFiltersMap", filters);
        // The map is kept by reference, so a put made after construction is seen through the
        // criteria.
        filters.put("name", "x");
        assertEquals(filters, c.getObjectCriterion("ElasticFiltersMap"));
        assertEquals(1, ((Map<?, ?>) c.getCriteria().get("ElasticFiltersMap")).size());
    }

    @Test
    public void equalCriteriaAreEqualKeys() {
        AuCriteria a = new AuCriteria("OID", new OID(3));
        AuCriteria b = new AuCriteria(new OID(3));
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        b.setCriterion("Status", "1");
        assertFalse(a.equals(b));
    }
}
