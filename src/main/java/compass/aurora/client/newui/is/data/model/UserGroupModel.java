/*
 * Holds a group's name and description for the user group form, with the name reachable under two
 * property names.
 */
package compass.aurora.client.newui.is.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * The fields of the user group form: the group's name and description.
 */
public class UserGroupModel extends DataModel {

    private String name;
    private String groupDescription;

    public UserGroupModel(int id) {
        super(id);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The name under the business object's property name (see POJOUserGroupModelDescriptor).
     */
    public String getGroupName() {
        // Same field as getName, so after setName("Sales") this also returns "Sales".
        return name;
    }

    public void setGroupName(String groupName) {
        // Writes name too, so whichever of setName and setGroupName ran last wins.
        this.name = groupName;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
    }
}
