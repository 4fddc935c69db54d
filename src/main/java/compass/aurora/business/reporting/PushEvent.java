/*
 * Holds one product group's row of weekly money amounts, kept as WeekAmount elements in the
 * inherited list, plus the group's name and catalogue position. PushEventList holds these rows and
 * can reorder them by getGroupOrderNum through its resort method.
 */
package compass.aurora.business.reporting;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The changes of a distributor's shipment plan for one product group during a period: the
 * amounts of money by week, each a WeekAmount. Groups are shown in the order of their order
 * number.
 */
public class PushEvent extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	private String groupName;
	private int groupOrderNum;

	public PushEvent() {
	}

	public PushEvent(OID oid) {
		super(oid);
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * The product group's place in the catalogue; lists of events are sorted by it.
	 */
	public int getGroupOrderNum() {
		return groupOrderNum;
	}

	public void setGroupOrderNum(int groupOrderNum) {
		this.groupOrderNum = groupOrderNum;
	}
}
