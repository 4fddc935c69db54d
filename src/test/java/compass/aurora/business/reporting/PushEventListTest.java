/*
 * Checks reflective re-sorting of push events and the period labels from PeriodInfo. resort takes
 * a class name, a getter name, a value kind and a descending flag, and names reads the events back
 * in list order.
 */
package compass.aurora.business.reporting;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import compass.aurora.business.Period;

import core.aurora.service.datatypes.AuDate;

public class PushEventListTest {

	private static PushEvent event(String name, int order) {
		PushEvent event = new PushEvent();
		event.setGroupName(name);
		event.setGroupOrderNum(order);
		return event;
	}

	private static String names(PushEventList list) {
		StringBuilder sb = new StringBuilder();
		for (Object o : list) {
			sb.append(((PushEvent) o).getGroupName());
		}
		return sb.toString();
	}

	@Test
	public void resortByNumberAndText() {
		PushEventList list = new PushEventList();
		list.add(event("b", 10));
		list.add(event("C", 2));
		list.add(event("a", 7));
		// By order number ascending, C(2), a(7), b(10) gives "Cab"; with the flag true the same
		// key gives the reverse.
		list.resort(PushEvent.class.getName(), "getGroupOrderNum", PushEventList.NUMBER_VALUES, false);
		assertEquals("Cab", names(list));
		list.resort(PushEvent.class.getName(), "getGroupOrderNum", PushEventList.NUMBER_VALUES, true);
		assertEquals("baC", names(list));
		// The expected "abC" shows that capitals are not placed first, as plain character order
		// would do.
		list.resort(PushEvent.class.getName(), "getGroupName", PushEventList.TEXT_VALUES, false);
		assertEquals("abC", names(list));
	}

	@Test(expected = IllegalArgumentException.class)
	public void unknownGetterIsRejected() {
		// A getter the class does not have makes resort throw IllegalArgumentException.
		new PushEventList().resort(PushEvent.class.getName(), "getNothing", PushEventList.NUMBER_VALUES, false);
	}

	@Test
	public void periodNameDaysPassedAndWeeks() {
		Period period = new Period();
		period.setNumber(3);
		period.setYear(2026);
		period.setStartDate(new AuDate("02.03.2026"));
		period.setFinishDate(new AuDate("29.03.2026"));
		// 02.03 through 29.03 is 28 days counting both ends, hence four weeks.
		assertEquals(4, period.getWeekCount());
		assertEquals("P3 2026", PeriodInfo.getName(period));
		// 02.03 through 13.03 counts 12 days including both ends. A date before the start gives 0,
		// a date after the end caps at 28, and a period without dates gives an empty string.
		assertEquals("12 из 28", PeriodInfo.getDaysPassed(period, new AuDate("13.03.2026")));
		assertEquals("0 из 28", PeriodInfo.getDaysPassed(period, new AuDate("01.02.2026")));
		assertEquals("28 из 28", PeriodInfo.getDaysPassed(period, new AuDate("01.05.2026")));
		assertEquals("", PeriodInfo.getDaysPassed(new Period(), new AuDate("01.05.2026")));
	}
}
