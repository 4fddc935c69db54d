/*
 * Holds only a group name, so a header row can be placed among reconciliation rows. The name is
 * whatever label the caller sets, whether a level or a reconciliation result.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.GroupElement;

/**
 * Header row of a group of the permission reconciliation grids: a level of permissions, or after
 * the reconciliation a result of it ("Совпадают с файлом", "Нет в файле"...).
 */
public class MatDetReconciliationGroupModel extends DataModel implements GroupElement {

	private static final long serialVersionUID = 1L;

	private String groupName;

	public MatDetReconciliationGroupModel(int id) {
		super(id);
	}

	/**
	 * Returns null until setGroupName is called; nothing else fills it.
	 */
	@Override
	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
