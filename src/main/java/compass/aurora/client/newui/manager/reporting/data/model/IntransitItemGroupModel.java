/*
 * Bean whose single field is exposed through GroupElement, so code that handles group rows reads
 * it without knowing this class.
 */
package compass.aurora.client.newui.manager.reporting.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.GroupElement;

/**
 * Group header row of the in-transit items (a product group). getGroupName satisfies GroupElement
 * and returns null until setGroupName is called.
 */
public class IntransitItemGroupModel extends DataModel implements GroupElement {

	/**
	 * Stored as given; null is accepted.
	 */
	private String groupName;

	public IntransitItemGroupModel(int id) {
		super(id);
	}

	@Override
	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
