/*
 * The label is this type's only state of its own; the WeekAmount elements live in the list
 * inherited from BusinessObjectList.
 */
package compass.aurora.business.reporting;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * A row of weekly figures under a label (stock, sales, orders...), each a WeekAmount, in the
 * order of the weeks.
 */
public class LabeledWeekAmount extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	private String label;

	public LabeledWeekAmount() {
	}

	public LabeledWeekAmount(OID oid) {
		super(oid);
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
