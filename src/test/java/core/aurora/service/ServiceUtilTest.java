/*
 * Small independent checks of DateUtil comparison and formatting, StringUtil wrapping, MIMEUtil
 * lookups, Util and AuDbException.
 */
package core.aurora.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

import core.aurora.service.datatypes.AuDate;

/** DateUtil, StringUtil, MIMEUtil, Util, AuDbException. */
public class ServiceUtilTest {

    @Test
    public void compareDatesIgnoresTimeOfDayByDefault() {
        Calendar morning = new GregorianCalendar(2024, Calendar.MAY, 10, 8, 0);
        Calendar evening = new GregorianCalendar(2024, Calendar.MAY, 10, 20, 0);
        Calendar nextDay = new GregorianCalendar(2024, Calendar.MAY, 11, 0, 0);
        // Without a pattern, compareDates works to the day, so two times on one day compare equal.
        // A pattern with hours and minutes brings the time in, and a null date orders first.
        assertEquals(0, DateUtil.compareDates(morning.getTime(), evening.getTime()));
        assertTrue(DateUtil.compareDates(evening.getTime(), nextDay.getTime()) < 0);
        assertTrue(DateUtil.compareDates(evening.getTime(), morning.getTime(), "dd.MM.yyyy HH:mm") > 0);
        assertTrue(DateUtil.compareDates(null, morning.getTime()) < 0);
        assertEquals("2024_05_10", DateUtil.format(morning.getTime(), "yyyy_MM_dd"));
        // An empty AuDate converts to a null Date, and a filled one converts back to the same
        // instant.
        assertNull(DateUtil.getDate(new AuDate("")));
        assertEquals(morning.getTime(), DateUtil.getDate(new AuDate(morning.getTime())));
    }

    @Test
    public void wrapBreaksAtSpacesAndCutsLongWords() {
        // At width 7, the line breaks at the space after "bbb". With the last argument true, a
        // word longer than the width is cut at 4 characters; with false, it is kept whole.
        // Existing line breaks are left as they are.
        assertEquals("aaa bbb\nccc", StringUtil.wrap("aaa bbb ccc", 7, "\n", true));
        assertEquals("abcd\nef", StringUtil.wrap("abcdef", 4, "\n", true));
        assertEquals("abcdef\ngh", StringUtil.wrap("abcdef gh", 4, "\n", false));
        assertEquals("a\nb", StringUtil.wrap("a\nb", 10, "\n", true));
        assertNull(StringUtil.wrap(null, 5, "\n", true));
        assertTrue(StringUtil.isEmpty("  "));
        assertFalse(StringUtil.isEmpty("x"));
        assertEquals("c 1 по 2", StringUtil.format(new MessageFormat("c {0} по {1}"), new Object[] { "1", "2" }));
    }

    @Test
    public void mimeByExtensionAndLabel() {
        assertEquals("application/pdf", MIMEUtil.getMimeByExt("PDF"));
        assertEquals(MIMEUtil.DEFAULT_MIME, MIMEUtil.getMimeByExt(""));
        assertEquals("<pdf>", MIMEUtil.getLabelByMime(MIMEUtil.getMimeByExt("pdf")));
        assertEquals("<jpg>", MIMEUtil.getLabelByMime(MIMEUtil.getMimeByExt("jpeg")));
        assertEquals("<file>", MIMEUtil.getLabelByMime(MIMEUtil.DEFAULT_MIME));
    }

    @Test
    public void utilHelpers() {
        assertEquals("b", Util.NVL(null, "b"));
        assertEquals("a", Util.NVL("a", "b"));
        assertTrue(Util.isClassExists("java.lang.String"));
        assertFalse(Util.isClassExists("no.such.Clazz"));
        assertFalse(Util.isClassExists(null));
    }

    @Test
    public void dbErrorCodeComesFromTheOracleMessage() {
        // The code is read from an ORA- prefix in the message and is 0 without one. A code passed
        // to the constructor wins over the message.
        assertEquals(20932, new AuDbException("ORA-20932: пакет уже изменили").getErrorCode());
        assertEquals(0, new AuDbException("connection lost").getErrorCode());
        assertEquals(7, new AuDbException("ORA-20932", 7).getErrorCode());
        assertTrue(new AuDbException("x") instanceof AuErrorException);
    }
}
