/*
 * The server's raw list of StockDay elements. createStockDayList turns it into the client's
 * StockDayList, dropping days with no lines and sorting the rest.
 */
package compass.aurora.business.stock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The report days (StockDay) as the server gives them for a criterion (distributors and an
 * interval); createStockDayList makes the StockDayList the client keeps of them.
 */
public class StockDayListServer extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public StockDayListServer() {
	}

	public StockDayListServer(OID oid) {
		super(oid);
	}

	/**
	 * A StockDayList under this list's OID with its days that have lines, sorted by day, then by
	 * distributor (days without a date first).
	 */
	public StockDayList createStockDayList() {
		List<StockDay> days = new ArrayList<StockDay>();
		for (BusinessObject bo : this) {
			StockDay day = (StockDay) bo;
			// isEmpty is the day's own list emptiness, so a day with lines but no reports is kept.
			if (!day.isEmpty()) {
				days.add(day);
			}
		}
		Collections.sort(days, new Comparator<StockDay>() {
			@Override
			public int compare(StockDay d1, StockDay d2) {
				// Null dates go first, and two nulls fall through to the distributor order. The !=
				// compares references, which differs only when exactly one date is null.
				if (d1.getReportDate() == null || d2.getReportDate() == null) {
					if (d1.getReportDate() != d2.getReportDate()) {
						return d1.getReportDate() == null ? -1 : 1;
					}
				} else {
					int byDate = d1.getReportDate().compareTo(d2.getReportDate());
					if (byDate != 0) {
						return byDate;
					}
				}
				// e.g. two days of the same date with distributor OIDs 7 and 3 sort 3 then 7; a
				// day without a distributor sorts as OID 0.
				return Integer.compare(distributorOid(d1), distributorOid(d2));
			}
		});
		// Keeps the server list's OID, so the client list stands for the same object.
		StockDayList list = new StockDayList(getOid());
		list.addAll(days);
		return list;
	}

	private static int distributorOid(StockDay day) {
		return day.getDistributor() == null ? 0 : day.getDistributor().getOidAsInt();
	}
}
