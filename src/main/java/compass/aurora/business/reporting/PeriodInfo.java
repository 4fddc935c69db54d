/*
 * Shared formatting for STAReport and PushEventList: both hand period naming and the days-passed
 * count to these static methods, passing the current date for the latter.
 */
package compass.aurora.business.reporting;

import compass.aurora.business.Period;

import core.aurora.service.datatypes.AuDate;

/**
 * How the period reports (STA report, push events) name their period and tell how far into it
 * today is.
 */
final class PeriodInfo {

	private PeriodInfo() {
	}

	/**
	 * The period as the reports show it: "P" with its number and the year, e.g. "P3 2026"; empty
	 * without a period.
	 */
	static String getName(Period period) {
		return period == null ? "" : "P" + period.getNumber() + " " + period.getYear();
	}

	/**
	 * The days of the period passed by the given day, that day included, out of all its days,
	 * e.g. "12 из 28": 0 before the period, all its days after it. Empty without a period or its
	 * dates.
	 */
	static String getDaysPassed(Period period, AuDate today) {
		if (period == null || period.getStartDate() == null || period.getFinishDate() == null
				|| period.getStartDate().isEmpty() || period.getFinishDate().isEmpty()) {
			return "";
		}
		// Both ends count, so a period whose finish is 27 days after its start gives 27 + 1 = 28
		// days.
		int length = period.getFinishDate().minusDate(period.getStartDate()) + 1;
		int passed = today.minusDate(period.getStartDate()) + 1;
		// Clamped to the range 0 to length. A day five days before the start gives -5 + 1 = -4,
		// shown as 0; a day past the finish gives more than length, shown as length.
		passed = Math.max(0, Math.min(length, passed));
		return passed + " из " + length;
	}
}
