/*
 * A group row for the distribution channel permissions grid. It holds only a group name and gives
 * it back through GroupElement.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.GroupElement;

/**
 * Group row of the distribution channel permissions grid; it carries only the group name shown
 * across the row.
 */
public class ManagerMatDetControlDistrChListModelGroupModel extends DataModel implements GroupElement {

    private static final long serialVersionUID = 1L;

    private String groupName;

    public ManagerMatDetControlDistrChListModelGroupModel(int id) {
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
