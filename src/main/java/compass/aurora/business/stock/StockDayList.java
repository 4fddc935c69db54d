/*
 * Holds StockDay elements for the chosen interval together with the time the list was read.
 * StockDayListServer builds it already sorted, and isAnyStockDay tells the screen whether any day
 * holds a report.
 */
package compass.aurora.business.stock;

import compass.aurora.business.Interval;
import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * The report days (StockDay) of the chosen distributors in an interval of days, as the stock
 * days screen shows them: a column per day of the interval. It keeps when it was read from the
 * server.
 */
public class StockDayList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts as an empty Interval, so getInterval does not return null before setInterval runs.
	 */
	private Interval interval = new Interval();
	private AuDate refreshDatetime;

	public StockDayList() {
	}

	public StockDayList(OID oid) {
		super(oid);
	}

	public Interval getInterval() {
		return interval;
	}

	/**
	 * Sets the interval to the days from startDate to finishDate, both included.
	 */
	public void setInterval(AuDate startDate, AuDate finishDate) {
		this.interval = new Interval(startDate, finishDate);
	}

	/**
	 * When the list was read from the server (initRefreshDatetime).
	 */
	public AuDate getRefreshDatetime() {
		return refreshDatetime;
	}

	/**
	 * Records the present moment as the time the list was read.
	 */
	public void initRefreshDatetime() {
		// Stored as an AuDate formatted to the minute. It stays null until this runs, so callers
		// set it after reading the list.
		this.refreshDatetime = AuDate.getCurrentDate("dd.MM.yyyy HH:mm");
	}

	/**
	 * Whether some day of the list has a report.
	 */
	public boolean isAnyStockDay() {
		// Returns at the first day with a report, so an empty list, or one whose days all lack
		// reports, gives false.
		for (BusinessObject bo : this) {
			if (((StockDay) bo).hasReports()) {
				return true;
			}
		}
		return false;
	}
}
