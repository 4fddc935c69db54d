/*
 * Checks OID parsing from text: spaces are trimmed, and null, empty or non-numeric text throws
 * NumberFormatException. It also checks value semantics, with equality, hash code and ordering
 * following the int value, and the signs of the NEGATIVE and POSITIVE constants.
 */
package core.aurora.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class OIDTest {

    @Test
    public void stringFormRoundTrips() {
        OID oid = new OID(" 123 ");
        assertEquals(123, oid.toInt());
        assertEquals("123", oid.toString());
        assertEquals(oid, new OID(oid.toString()));
        assertEquals(Integer.valueOf(123), oid.toInteger());
        for (String bad : new String[] { null, "", "1a" }) {
            try {
                new OID(bad);
                fail(String.valueOf(bad));
            } catch (NumberFormatException expected) {
                // ok
            }
        }
    }

    @Test
    public void constantsAndEquality() {
        assertTrue(new OID(OID.NEGATIVE).equals(OID.NEGATIVE));
        assertFalse(OID.POSITIVE.equals(OID.NEGATIVE));
        assertTrue(OID.NEGATIVE.toInt() < 0);
        assertTrue(OID.POSITIVE.toInt() > 0);
        assertEquals(new OID(7).hashCode(), new OID("7").hashCode());
        assertEquals(0, new OID(5).compareTo(new OID(5)));
        assertTrue(new OID(4).compareTo(new OID(5)) < 0);
        // An OID does not equal an Integer holding the same number.
        assertFalse(new OID(5).equals(Integer.valueOf(5)));
    }
}
