/*
 * Checks that EnteredDatesIntervalChecker keeps the start no later than the end by moving the date
 * that was not edited. The anonymous subclass routes its four accessors to the from and to fields.
 * Each test calls updateCachedDates before changing a field, and the outcome depends on which
 * field changed afterward.
 */
package compass.aurora.client.newui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import core.aurora.service.datatypes.AuDate;

public class EnteredDatesIntervalCheckerTest {

    private AuDate from;
    private AuDate to;

    private final EnteredDatesIntervalChecker checker = new EnteredDatesIntervalChecker() {
        @Override
        protected AuDate getDateFrom() {
            return from;
        }

        @Override
        protected AuDate getDateTo() {
            return to;
        }

        @Override
        protected void setDateFrom(AuDate dateFrom) {
            from = dateFrom;
        }

        @Override
        protected void setDateTo(AuDate dateTo) {
            to = dateTo;
        }
    };

    private static AuDate date(String text) {
        // Dates are parsed with the same day.month.year pattern the assertions format them with.
        return new AuDate(text, "dd.MM.yyyy");
    }

    @Test
    public void aStartMovedPastTheEndDragsTheEnd() {
        from = date("01.03.2024");
        to = date("10.03.2024");
        checker.updateCachedDates();
        from = date("15.03.2024");
        // The start moved to 15.03, past the end 10.03, so the end is set to the new start.
        checker.checkAndSetup();
        assertEquals("15.03.2024", from.format("dd.MM.yyyy"));
        assertEquals("15.03.2024", to.format("dd.MM.yyyy"));
    }

    @Test
    public void anEndMovedBeforeTheStartDragsTheStart() {
        from = date("10.03.2024");
        to = date("20.03.2024");
        checker.updateCachedDates();
        to = date("05.03.2024");
        // The end moved to 05.03, before the start 10.03, so the start is pulled back to it.
        checker.checkAndSetup();
        assertEquals("05.03.2024", from.format("dd.MM.yyyy"));
        assertEquals("05.03.2024", to.format("dd.MM.yyyy"));
    }

    @Test
    public void aValidIntervalOrAnEmptyDateIsLeftAlone() {
        from = date("01.03.2024");
        to = date("01.03.2024");
        checker.updateCachedDates();
        // Equal dates form a valid interval, so nothing moves. A null end is then left null and
        // the start is untouched.
        checker.checkAndSetup();
        assertEquals("01.03.2024", to.format("dd.MM.yyyy"));

        to = null;
        checker.checkAndSetup();
        assertEquals(null, to);
        assertEquals("01.03.2024", from.format("dd.MM.yyyy"));
    }
}
