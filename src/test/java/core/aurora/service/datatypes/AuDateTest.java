/*
 * Checks AuDate, a date that parses and prints through its own pattern (day only by default), may
 * be empty, and compares to a pattern's precision. The helper at adds hours and minutes so that
 * time-of-day effects show. addDays and trunc return new dates and leave the receiver unchanged,
 * while set changes it in place.
 */
package core.aurora.service.datatypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class AuDateTest {

    private static AuDate at(String s) {
        return new AuDate(s, "dd.MM.yyyy HH:mm");
    }

    @Test
    public void parsesAndFormatsInItsFormat() {
        AuDate d = new AuDate("31.12.9999");
        assertEquals("31.12.9999", d.toString());
        assertEquals(9999, d.get(Calendar.YEAR));
        assertEquals(Calendar.DECEMBER, d.get(Calendar.MONTH));
        assertEquals("9999-12-31", d.format("yyyy-MM-dd"));

        // The default pattern still parses a time, and the date keeps it, but toString shows only
        // the day until setDateFormat widens the pattern.
        AuDate withTime = new AuDate("05.03.2024 14:30");
        assertEquals(14, withTime.get(Calendar.HOUR_OF_DAY));
        assertEquals("05.03.2024", withTime.toString());
        withTime.setDateFormat("dd.MM.yyyy HH:mm");
        assertEquals("05.03.2024 14:30", withTime.toString());
    }

    @Test
    public void rejectsInvalidDates() {
        // Parsing is strict: a day past the month's end, another layout or trailing text each
        // throw IllegalArgumentException.
        for (String bad : new String[] { "31.02.2024", "2024-01-01", "01.01.2024x" }) {
            try {
                new AuDate(bad);
                fail("parsed " + bad);
            } catch (IllegalArgumentException expected) {
                // ok
            }
        }
    }

    @Test
    public void emptyDate() {
        AuDate empty = new AuDate((Date) null, "dd.MM.yyyy");
        assertTrue(empty.isEmpty());
        assertNull(empty.getCalendar());
        assertNull(empty.getDate());
        assertEquals("", empty.toString());
        assertTrue(new AuDate("").isEmpty());
        // An empty date sorts before any filled one and equals another empty date made from null
        // text.
        assertTrue(empty.compareTo(new AuDate("01.01.1970")) < 0);
        assertEquals(empty, new AuDate((String) null));
    }

    @Test
    public void dayArithmetic() {
        AuDate d = at("28.02.2024 10:15");
        // Two days after the 28th of a leap February gives the 1st of March with the time kept,
        // and trunc zeroes the hours and minutes.
        assertEquals("01.03.2024 10:15", d.addDays(2).format());
        assertEquals("28.02.2024 10:15", d.format());
        assertEquals("27.02.2024 10:15", d.addDays(-1).format());
        assertEquals("28.02.2024 00:00", d.trunc().format());

        // minusDate counts calendar days, not 24-hour spans: 23:59 to the next day is 1, two times
        // on one day give 0, and a leap year back gives -366.
        assertEquals(1, new AuDate("02.03.2024").minusDate(at("01.03.2024 23:59")));
        assertEquals(0, at("01.03.2024 00:01").minusDate(at("01.03.2024 23:59")));
        assertEquals(-366, new AuDate("01.01.2024").minusDate(new AuDate("01.01.2025")));
    }

    @Test
    public void betweenIsInclusiveByDay() {
        AuDate from = new AuDate("01.01.2024");
        AuDate to = new AuDate("31.01.2024");
        // The range is inclusive by day, so any time on the last day passes, while an empty date
        // or an empty bound gives false.
        assertTrue(at("31.01.2024 15:00").between(from, to));
        assertTrue(at("01.01.2024 00:00").between(from, to));
        assertFalse(at("01.02.2024 00:00").between(from, to));
        assertFalse(at("31.12.2023 23:59").between(from, to));
        assertFalse(new AuDate("").between(from, to));
        assertFalse(at("15.01.2024 12:00").between(from, new AuDate("")));
    }

    @Test
    public void setChangesTheDateInPlace() {
        AuDate d = new AuDate("15.06.2024");
        d.set(Calendar.DAY_OF_MONTH, 1);
        d.set(Calendar.HOUR_OF_DAY, 23);
        assertEquals("01.06.2024 23", d.format("dd.MM.yyyy HH"));
        AuDate empty = new AuDate((Date) null);
        empty.set(Calendar.YEAR, 2000);
        assertFalse(empty.isEmpty());
    }

    @Test
    public void laterComparesToThePrecisionOfItsFormat() {
        // "Сегодня", выбранное в календаре (00:00), не раньше текущего момента.
        AuDate today = new AuDate(AuDate.getCurrentDate().format());
        // At day precision, now equals today's midnight, so neither is later, and only a one-day
        // shift makes one side later.
        assertFalse(new AuDate().later(today));
        assertFalse(today.later(new AuDate()));
        assertTrue(new AuDate().later(today.addDays(-1)));
        assertTrue(today.addDays(1).later(new AuDate()));
        // Precision comes from the receiver's pattern: the default one ignores 20:00, while the
        // pattern of at sees it.
        assertFalse(new AuDate("10.05.2024 20:00").later(new AuDate("10.05.2024")));
        assertTrue(at("10.05.2024 20:00").later(new AuDate("10.05.2024")));
        assertTrue(new AuDate().later(new AuDate("")));
        assertFalse(new AuDate("").later(today));
    }

    @Test
    public void comparisons() {
        AuDate morning = at("10.05.2024 08:00");
        AuDate evening = at("10.05.2024 20:00");
        assertTrue(evening.later(morning));
        assertFalse(morning.later(evening));
        assertFalse(morning.later(at("10.05.2024 08:00")));
        // с точностью до дня они равны
        assertTrue(evening.be(morning, "dd.MM.yyyy"));
        assertTrue(morning.le(evening, "dd.MM.yyyy"));
        // The same pair fails be once minutes count, so the pattern argument alone sets the
        // precision.
        assertFalse(evening.be(morning, "dd.MM.yyyy HH:mm"));
        assertTrue(morning.compareTo(evening) < 0);
        assertEquals(at("10.05.2024 08:00"), morning);
        assertEquals(at("10.05.2024 08:00").hashCode(), morning.hashCode());
    }
}
