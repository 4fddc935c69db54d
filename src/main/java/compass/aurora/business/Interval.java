/*
 * A BusinessObjectList of Day entries, one per calendar day, built once by the date constructor.
 * The start and finish getters read the first and last entries.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * A period of days, each a Day, from the first day to the last one, both included; the stock day
 * screens make one column per day.
 */
public class Interval extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	/**
	 * One day of an interval.
	 */
	public static class Day extends BusinessObject {

		private static final long serialVersionUID = 1L;

		private final AuDate date;

		public Day(AuDate date) {
			this.date = date;
		}

		public AuDate getDate() {
			return date;
		}
	}

	public Interval() {
	}

	public Interval(OID oid) {
		super(oid);
	}

	/**
	 * The days from dateFrom to dateTo, e.g. 01.03 to 03.03 gives three days; none when either date
	 * is empty or dateTo is before dateFrom.
	 */
	public Interval(AuDate dateFrom, AuDate dateTo) {
		// A null dateTo or dateFrom throws NullPointerException here. Both ends go through trunc()
		// before the loop compares them.
		AuDate last = dateTo.trunc();
		// The loop stops on an empty day or once day is later than last. From 01.03 to 03.03 it
		// adds 01, 02 and 03, then stops at 04.
		for (AuDate day = dateFrom.trunc(); !day.isEmpty() && !day.later(last); day = day.addDays(1)) {
			add(new Day(day));
		}
	}

	/**
	 * The first day, or null for an interval without days.
	 */
	public AuDate getStartDate() {
		// Casts to Day, so every entry added by other means must be a Day.
		return isEmpty() ? null : ((Day) get(0)).getDate();
	}

	/**
	 * The last day, or null for an interval without days.
	 */
	public AuDate getFinishDate() {
		return isEmpty() ? null : ((Day) get(size() - 1)).getDate();
	}
}
