/*
 * Checks AlphanumComparator's natural order. Digit runs compare by numeric value, text between
 * them compares ignoring case, nulls come first, and non-strings compare by their text.
 */
package compass.aurora.client.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AlphanumComparatorTest {

    private final AlphanumComparator comparator = new AlphanumComparator();

    @Test
    public void digitRunsCompareAsNumbers() {
        assertTrue(comparator.compare("ORD-9", "ORD-10") < 0);
        assertTrue(comparator.compare("2", "10") < 0);
        // 100 > 20 as numbers, although '1' sorts before '2' character by character.
        assertTrue(comparator.compare("a100b", "a20b") > 0);
    }

    @Test
    public void textBetweenNumbersComparesIgnoringCase() {
        assertTrue(comparator.compare("abc1", "ABD1") < 0);
        assertTrue(comparator.compare("x2y", "x2z") < 0);
    }

    @Test
    public void prefixGoesFirstAndEqualStringsAreEqual() {
        // When one string is a prefix of the other, the shorter one sorts first.
        assertTrue(comparator.compare("12", "12a") < 0);
        assertEquals(0, comparator.compare("INV-0042", "INV-0042"));
    }

    @Test
    public void leadingZerosAndCaseOnlyDifferencesStillGiveAnOrder() {
        // Equal values with different zero padding still get a nonzero order that flips when the
        // arguments swap. Different values such as 5 and 6 are decided before padding.
        assertTrue(comparator.compare("007", "7") != 0);
        assertEquals(0, comparator.compare("007", "07") + comparator.compare("07", "007"));
        assertTrue(comparator.compare("5", "006") < 0);
    }

    @Test
    public void nullsFirstAndNonStringsByText() {
        assertTrue(comparator.compare(null, "a") < 0);
        assertTrue(comparator.compare("a", null) > 0);
        assertEquals(0, comparator.compare(null, null));
        assertTrue(comparator.compare(Integer.valueOf(9), Integer.valueOf(10)) < 0);
    }

    @Test
    public void sortsAListNaturally() {
        List<String> list = Arrays.asList("item10", "item2", "Item1", "item1b", "item02");
        list.sort(comparator);
        // Item1 precedes item1b as its prefix, and item10 comes last. item02 and item2 share the
        // value 2 and are ordered by the padding rule, item02 first.
        assertEquals(Arrays.asList("Item1", "item1b", "item02", "item2", "item10"), list);
    }
}
