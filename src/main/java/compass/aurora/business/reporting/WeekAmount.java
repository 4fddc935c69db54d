/*
 * One week's figure, named both by code and by number. DetailedStockEstimationReport collects
 * these codes for its columns. code, count and amount start null, and weekNumber starts at 0 until
 * set.
 */
package compass.aurora.business.reporting;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDouble;
import core.aurora.service.datatypes.AuMoney;

/**
 * The figure of one week in a weekly report: a quantity (the stock estimation report counts
 * cases) or a sum of money (the push events count money). A week is named by its code, e.g.
 * "W12", and by its number within the period, from 1.
 */
public class WeekAmount extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String code;
	private int weekNumber;
	private AuDouble count;
	private AuMoney amount;

	public WeekAmount() {
	}

	public WeekAmount(OID oid) {
		super(oid);
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * The week's number within the period, from 1.
	 */
	public int getWeekNumber() {
		return weekNumber;
	}

	public void setWeekNumber(int weekNumber) {
		this.weekNumber = weekNumber;
	}

	public AuDouble getCount() {
		return count;
	}

	public void setCount(AuDouble count) {
		this.count = count;
	}

	public AuMoney getAmount() {
		return amount;
	}

	public void setAmount(AuMoney amount) {
		this.amount = amount;
	}
}
