/*
 * Adds only a group name to the permission row type, so a group header can sit in the same list as
 * permission rows and report its name through GroupElement.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import core.aurora.client.newui.data.model.GroupElement;

/**
 * Header row of one product group in a permission list: the group's name over the permissions
 * of its products. It is a MatDetModel, so the list of permissions takes it, but it is never
 * edited nor saved.
 */
public class MatDetGroupModel extends MatDetModel implements GroupElement {

    private String groupName;

    public MatDetGroupModel(int id) {
        super(id);
    }

    /**
     * Returns null if setGroupName was never called.
     */
    @Override
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
