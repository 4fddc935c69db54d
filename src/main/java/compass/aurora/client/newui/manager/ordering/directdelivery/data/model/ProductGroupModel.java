/*
 * Group header row of the product grid: a group name and a check flag, exposed through
 * GroupElement and SelectionElement so ProductModelList accepts it next to product rows.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.model;

import compass.aurora.client.newui.data.model.SelectionElement;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.GroupElement;

/**
 * Group header row of the template's product grid. Its check mark says the whole group is chosen;
 * the id is the product group's OID.
 */
public class ProductGroupModel extends DataModel implements GroupElement, SelectionElement {

	private static final long serialVersionUID = 1L;

	private String groupName;
	/**
	 * Starts false, so a new group header shows unchecked until setSelection is called.
	 */
	private boolean selection;

	public ProductGroupModel(int id) {
		super(id);
	}

	@Override
	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	@Override
	public boolean isSelection() {
		return selection;
	}

	@Override
	public void setSelection(boolean selection) {
		this.selection = selection;
	}
}
