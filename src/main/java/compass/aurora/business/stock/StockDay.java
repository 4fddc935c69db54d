/*
 * A list of StockDayLine elements, one per stock of a distributor, for a single report day, plus
 * the distributor and the last day it reported. StockDayList asks each day hasReports to tell
 * whether the screen has anything to show. StockDayListServer sorts days by getReportDate and then
 * by the distributor's OID.
 */
package compass.aurora.business.stock;

import compass.aurora.business.Distributor;
import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * A distributor's report day: a StockDayLine for each of its stocks, and the last day the
 * distributor reported, before which days may not be deleted or unlocked.
 */
public class StockDay extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	private Distributor distributor;
	private AuDate reportDate;
	private AuDate lastReportDate;

	public StockDay() {
	}

	public StockDay(OID oid) {
		super(oid);
	}

	public Distributor getDistributor() {
		return distributor;
	}

	public void setDistributor(Distributor distributor) {
		this.distributor = distributor;
	}

	/**
	 * The day the reports are for.
	 */
	public AuDate getReportDate() {
		return reportDate;
	}

	public void setReportDate(AuDate reportDate) {
		this.reportDate = reportDate;
	}

	/**
	 * The day the reports are for, under the name the client deletes a day by (criteria
	 * "DistributorId" and "Date"); the same as getReportDate().
	 */
	public AuDate getDate() {
		// Returns the same field as getReportDate; there is no separate setter, so setReportDate
		// changes both.
		return reportDate;
	}

	/**
	 * The last day the distributor reported.
	 */
	public AuDate getLastReportDate() {
		return lastReportDate;
	}

	public void setLastReportDate(AuDate lastReportDate) {
		this.lastReportDate = lastReportDate;
	}

	/**
	 * Whether some line of the day has a report.
	 */
	public boolean hasReports() {
		// Stops at the first line with a report, and an empty day gives false. Every element must
		// be a StockDayLine or the cast fails.
		for (BusinessObject bo : this) {
			if (((StockDayLine) bo).hasReport()) {
				return true;
			}
		}
		return false;
	}
}
