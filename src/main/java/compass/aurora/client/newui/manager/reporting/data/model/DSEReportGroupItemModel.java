/*
 * Bean whose single field is exposed through the GroupElement interface, so code handling group
 * rows can read it without knowing this class.
 */
package compass.aurora.client.newui.manager.reporting.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.GroupElement;

/**
 * Group header row of the DSE report (a product group of the catalogue). getGroupName satisfies
 * GroupElement and returns null until setGroupName is called.
 */
public class DSEReportGroupItemModel extends DataModel implements GroupElement {

	/**
	 * Stored as given, null included.
	 */
	private String groupName;

	public DSEReportGroupItemModel(int id) {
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
