/*
 * Checks the other quantity types: AuWeight held to three decimals, AuInteger rounding half up,
 * AuDouble keeping the exact value without trailing zeros, AuDoubleCounter with a settable display
 * precision, and AuPercent. The shared format(digits, grouping) rounds and can split thousands
 * with spaces.
 */
package core.aurora.service.datatypes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Вес, целые и дробные количества, счётчики, проценты. */
public class AuQuantitiesTest {

    @Test
    public void weightsKeepGramsWhenSummed() {
        AuWeight w = new AuWeight(0.0);
        // A thousand steps of 0.001 sum to exactly 1.000, and 2.3455 rounds up to 2.346.
        for (int i = 0; i < 1000; i++) {
            w.plus(0.001);
        }
        assertEquals(new AuWeight(1), w);
        assertEquals("1.000", w.toString());
        assertEquals("2.346", new AuWeight(2.3455).toString());
        assertEquals(new AuWeight(12.5), new AuWeight("12,500"));
    }

    @Test
    public void formatRoundsAndGroupsDigits() {
        assertEquals("12 346", new AuWeight(12345.6).format(0, true));
        assertEquals("-1 234 567.50", new AuMoney(-1234567.5).format(2, true));
        assertEquals("999", new AuWeight(999.4).format(0, true));
        assertEquals("1234.6", new AuWeight(1234.55).format(1, false));
    }

    @Test
    public void integersRoundHalfUp() {
        // 2 + 3 + 0.5 = 5.5 becomes 6, which matches 2.5 printing as 3.
        AuInteger i = new AuInteger(2);
        i.plus(new AuInteger(3));
        i.plus(0.5);
        assertEquals("6", i.toString());
        assertEquals(6, i.intValue());
        assertEquals("3", new AuInteger(2.5).toString());
        assertEquals(new AuInteger(7), new AuInteger(" 7 "));
    }

    @Test
    public void doublesKeepTheExactValueWithoutTrailingZeros() {
        assertEquals("1.5", new AuDouble("1,50").toString());
        assertEquals("2", new AuDouble(2.0).toString());
        assertEquals("0", new AuDouble("0.000").toString());
        assertEquals(new AuDouble(1.5), new AuDouble("1.5"));
    }

    @Test
    public void counterSumsExactlyAndShowsItsPrecision() {
        AuDoubleCounter pallets = new AuDoubleCounter(0.0);
        pallets.setPrecision(2);
        // Three thirds give 1.00, so the sum is not cut to the precision at each step. The copy
        // constructor keeps the precision.
        pallets.plus(1.0 / 3);
        pallets.plus(1.0 / 3);
        pallets.plus(1.0 / 3);
        assertEquals("1.00", pallets.toString());

        AuDoubleCounter diff = new AuDoubleCounter(0.0);
        diff.setPrecision(1);
        diff.plus(Integer.valueOf(-3));
        diff.plus(Integer.valueOf(5));
        assertEquals("2.0", diff.toString());

        AuDoubleCounter copy = new AuDoubleCounter(pallets);
        assertEquals(2, copy.getPrecision());
        assertEquals("1.00", copy.toString());

        AuDoubleCounter fromDouble = new AuDoubleCounter(new AuDouble("2.25"));
        assertEquals("2.25", fromDouble.toString());
    }

    @Test
    public void percentParsesSignAndPrintsPlainNumber() {
        // The percent sign is accepted on input but not printed. doubleValue gives the bare
        // number, so "20" becomes the factor 1.2 after dividing by 100.
        assertEquals("20", new AuPercent("20%").toString());
        assertEquals("12.5", new AuPercent(12.5).toString());
        assertEquals(1.2, 1 + new AuPercent("20").doubleValue() / 100, 1e-12);
    }
}
