/*
 * Holds one row of a weekly report: a product's identifying texts, a numeric type, the parameter's
 * name, and the week figures the caller adds through the live list that getWeekAmounts returns.
 * Lookup by week code walks that list, so its answer depends only on what has been added and in
 * what order.
 */
package compass.aurora.business.reporting;

import java.util.ArrayList;
import java.util.List;

import core.aurora.business.Item;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDouble;

/**
 * A line of the detailed stock estimation report: one parameter (its value type: stock, sales,
 * orders...) of one product, with a figure for each week. The OID is the product's, so the lines
 * of one product share it. The type orders the parameters of a product; the short list shows
 * types 0 to 2 only.
 */
public class DSEReportItem extends Item {

	private static final long serialVersionUID = 1L;

	private int type;
	private String valueType;
	private String sapCode;
	private String repItemCode;
	private String name;
	/**
	 * Final and created here, so the list is never null; callers add to it rather than replace it.
	 */
	private final List<WeekAmount> weekAmounts = new ArrayList<WeekAmount>();

	public DSEReportItem(OID oid) {
		super(oid);
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * The name of the parameter the line holds.
	 */
	public String getValueType() {
		return valueType;
	}

	public void setValueType(String valueType) {
		this.valueType = valueType;
	}

	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	public String getRepItemCode() {
		return repItemCode;
	}

	public void setRepItemCode(String repItemCode) {
		this.repItemCode = repItemCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The weekly figures, in the order of the weeks; the list itself, to be filled.
	 */
	public List<WeekAmount> getWeekAmounts() {
		return weekAmounts;
	}

	/**
	 * The figure of the week with the given code, or null when the line has none for that week.
	 */
	public AuDouble getWeekAmount(String weekCode) {
		// Linear search in which the first entry with the code wins, so a week added twice reads
		// as its first figure. A null code, whether given or stored, never matches and gives null.
		for (WeekAmount weekAmount : weekAmounts) {
			if (weekAmount.getCode() != null && weekAmount.getCode().equals(weekCode)) {
				return weekAmount.getCount();
			}
		}
		return null;
	}
}
