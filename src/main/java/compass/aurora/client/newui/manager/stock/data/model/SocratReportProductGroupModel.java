/*
 * Carries only a group name, so the Socrat report's product table can show a header row per group
 * via GroupElement. The id passes straight to DataModel.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.GroupElement;

/**
 * Group header row of the Socrat report's product table (a product group). getGroupName satisfies GroupElement and
 * returns null until setGroupName is called.
 */
public class SocratReportProductGroupModel extends DataModel implements GroupElement {

	private String groupName;

	public SocratReportProductGroupModel(int id) {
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
