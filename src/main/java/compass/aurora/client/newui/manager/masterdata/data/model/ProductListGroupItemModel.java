/*
 * Holds only a product group name, so a header row can sit among product list lines and report its
 * name through GroupElement.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.GroupElement;

/**
 * Group header row of the product list (a product group).
 */
public class ProductListGroupItemModel extends DataModel implements GroupElement {

	private static final long serialVersionUID = 1L;

	private String groupName;

	public ProductListGroupItemModel(int id) {
		super(id);
	}

	/**
	 * Returns null until setGroupName is called.
	 */
	@Override
	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
