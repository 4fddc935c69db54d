/*
 * Describes one calendar period by its number, year, first day and last day, all plain fields.
 * getWeekCount derives the period's length in whole weeks from the two days.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * A report period of the company's calendar: its number within the year and the year.
 * Period.CURRENT reads the period of today.
 */
public class Period extends BusinessObject {

	private static final long serialVersionUID = 1L;

	/** The OID under which the period of today is read. */
	public static final OID CURRENT = OID.POSITIVE;

	private int number;
	private int year;
	private AuDate startDate;
	private AuDate finishDate;

	public Period() {
	}

	public Period(OID oid) {
		super(oid);
	}

	/**
	 * The number of the period within the year, from 1.
	 */
	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	/**
	 * The first day of the period.
	 */
	public AuDate getStartDate() {
		return startDate;
	}

	public void setStartDate(AuDate startDate) {
		this.startDate = startDate;
	}

	/**
	 * The last day of the period.
	 */
	public AuDate getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(AuDate finishDate) {
		this.finishDate = finishDate;
	}

	/**
	 * The number of whole weeks from the first day through the last, e.g. 4 for a period of 28
	 * days; 0 without both days.
	 */
	public int getWeekCount() {
		// A missing or empty day on either side returns 0 before minusDate is ever called.
		if (startDate == null || finishDate == null || startDate.isEmpty() || finishDate.isEmpty()) {
			return 0;
		}
		// The +1 counts both ends, and integer division drops leftover days: a finish 30 days
		// after the start gives 31 days, and 31 / 7 = 4.
		return (finishDate.minusDate(startDate) + 1) / 7;
	}
}
