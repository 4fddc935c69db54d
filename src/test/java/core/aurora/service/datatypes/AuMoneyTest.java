/*
 * Checks AuMoney, an amount kept to cents with half-up rounding that parses user text, adds in
 * place through plus and compares by value. ZERO rejects changes, so callers must copy it before
 * adding. Values must also survive Java serialization.
 */
package core.aurora.service.datatypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class AuMoneyTest {

    @Test
    public void sumsOfDoublesKeepCents() {
        // Adding 0.1 ten times as plain doubles drifts below 1, yet the total is expected to be
        // exactly 1.00, so sums must be held to cents.
        AuMoney total = new AuMoney(0.0);
        for (int i = 0; i < 10; i++) {
            total.plus(new AuMoney(0.1));
        }
        assertEquals(new AuMoney("1.00"), total);
        assertEquals("1.00", total.toString());

        AuMoney t = new AuMoney(0.1);
        t.plus(0.2);
        assertEquals("0.30", t.toString());
        assertEquals(new AuMoney(14.75), sum(10.5, 4.25));
        assertEquals(new AuMoney(3.75), sum(1.5, 2.25));
    }

    private static AuMoney sum(double a, double b) {
        AuMoney m = new AuMoney(a);
        m.plus(new AuMoney(b));
        return m;
    }

    @Test
    public void roundsHalfUpToCents() {
        // The double 2.675 lies just below 2.675, yet it must print 2.68, and "1.005" must print
        // 1.01. Negative values round away from zero, and 0.004 becomes 0.00.
        assertEquals("2.68", new AuMoney(2.675).toString());
        assertEquals("1.01", new AuMoney("1.005").toString());
        assertEquals("-1.01", new AuMoney(-1.005).toString());
        assertEquals("408.00", new AuMoney(34 * 10.0 * (1 + 20.0 / 100)).toString());
        assertEquals("0.00", new AuMoney(0.004).toString());
    }

    @Test
    public void plusAcceptsNumbersStringsAndIgnoresNull() {
        // plus accepts an Integer, comma-decimal text and an AuInteger, and null adds nothing: 1 +
        // 2 + 3.5 + 4 = 10.5.
        AuMoney m = new AuMoney(1);
        m.plus(Integer.valueOf(2));
        m.plus("3,5");
        m.plus(null);
        m.plus(new AuInteger(4));
        assertEquals(new AuMoney(10.5), m);
    }

    @Test
    public void parsesUserInput() {
        assertEquals(new AuMoney(12.5), new AuMoney("12.50"));
        // Spaces and no-break spaces between digit groups are dropped, and a comma serves as the
        // decimal point. Empty, blank or malformed text throws NumberFormatException.
        assertEquals(new AuMoney(1234.56), new AuMoney(" 1 234,56 "));
        assertEquals(new AuMoney(1234.56), new AuMoney("1\u00A0234.56"));
        assertEquals(new AuMoney(-150), new AuMoney("-150"));
        for (String bad : new String[] { "", " ", "abc", "1.2.3" }) {
            try {
                new AuMoney(bad);
                fail("parsed \"" + bad + "\"");
            } catch (NumberFormatException expected) {
                // ok
            }
        }
    }

    @Test
    public void comparesByValue() {
        assertTrue(new AuMoney(-150).lt(AuMoney.ZERO));
        assertFalse(AuMoney.ZERO.lt(new AuMoney(0.0)));
        assertEquals(new AuMoney("1.5"), new AuMoney(1.50));
        assertEquals(new AuMoney("1.5").hashCode(), new AuMoney(1.50).hashCode());
        // Equal numbers of different quantity types are not equal, and intValue drops the
        // fraction, so 2.99 gives 2.
        assertNotEquals(new AuMoney(1), new AuWeight(1));
        assertTrue(new AuMoney(2).compareTo(new AuMoney(10)) < 0);
        assertEquals(2, new AuMoney(2.99).intValue());
        assertEquals(2.99, new AuMoney(2.99).toDouble(), 0.0);
    }

    @Test
    public void zeroConstantCannotChangeButCopiesCan() {
        try {
            AuMoney.ZERO.plus(1);
            fail("ZERO changed");
        } catch (UnsupportedOperationException expected) {
            // ok
        }
        AuMoney copy = new AuMoney(AuMoney.ZERO);
        copy.plus(5);
        assertEquals("5.00", copy.toString());
        assertEquals("0.00", AuMoney.ZERO.toString());
    }

    @Test
    public void survivesSerialization() throws Exception {
        AuMoney m = new AuMoney("1234.56");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(m);
        }
        Object back = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(m, back);
    }
}
