/*
 * The past-start flag is stored rather than computed on read. After the start date changes,
 * calcDateInPast must run again or the flag keeps its old value, and setDateInPast can overwrite
 * it directly.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

/**
 * Row with a validity interval chosen in CalendarIntervalRendererDialog: start and finish day and
 * whether the interval began in the past.
 */
public class MasterDataCalendarIntervalModel extends DataModel {

	private static final long serialVersionUID = 1L;

	private AuDate startDate;
	private AuDate finishDate;
	private boolean dateInPast;

	public MasterDataCalendarIntervalModel(int id) {
		super(id);
	}

	public AuDate getStartDate() {
		return startDate;
	}

	public void setStartDate(AuDate startDate) {
		this.startDate = startDate;
	}

	public AuDate getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(AuDate finishDate) {
		this.finishDate = finishDate;
	}

	public boolean isDateInPast() {
		return dateInPast;
	}

	public void setDateInPast(boolean dateInPast) {
		this.dateInPast = dateInPast;
	}

	/**
	 * Marks the interval as begun in the past when its start day is before today.
	 */
	public void calcDateInPast() {
		// A missing start date, or one holding no date value, clears the flag instead of failing.
		if (startDate == null || startDate.getDate() == null) {
			dateInPast = false;
			return;
		}
		java.util.Calendar today = java.util.Calendar.getInstance();
		// Cutting today to local midnight makes the test work by day. A start of today at 10:00 is
		// not before midnight, so the flag is false, while yesterday at 23:59 is before it and
		// gives true.
		today.set(java.util.Calendar.HOUR_OF_DAY, 0);
		today.set(java.util.Calendar.MINUTE, 0);
		today.set(java.util.Calendar.SECOND, 0);
		today.set(java.util.Calendar.MILLISECOND, 0);
		dateInPast = startDate.getDate().before(today.getTime());
	}
}
