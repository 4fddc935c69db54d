/*
 * Holds the fields a recipient tree node needs for display and filtering, on top of whatever
 * TreeNodeDataModel provides. Every setter stores its value unchecked, and UserModel extends this
 * class with user-only details. toString yields the name, so a tree that draws nodes with toString
 * shows it.
 */
package compass.aurora.client.newui.is.data.model;

import compass.aurora.client.newui.data.model.TreeNodeDataModel;

/**
 * A node of the tree of recipients: a group, or (as UserModel) a user. The filter of the tree
 * (GroupsTreeHelper.filterNode) looks at the kind of user and, for a distributor, at its
 * activity, type and channel.
 */
public class UserGroupsModel extends TreeNodeDataModel {

    private String name;
    /**
     * A new node starts at 0, so it counts as a group until a user type is set.
     */
    private int userTypeCode;
    private int distributorTypeId;
    private int distributionChannelId;
    /**
     * Boxed: unboxing a null into boolean throws NullPointerException, so callers must test for
     * null first.
     */
    private Boolean active;

    public UserGroupsModel(int id) {
        super(id);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The kind of user: 1 distributor, 2 office employee, 4 administrator, 5 regional employee;
     * 0 for a group.
     */
    public int getUserTypeCode() {
        return userTypeCode;
    }

    public void setUserTypeCode(int userTypeCode) {
        this.userTypeCode = userTypeCode;
    }

    public int getDistributorTypeId() {
        return distributorTypeId;
    }

    public void setDistributorTypeId(int distributorTypeId) {
        this.distributorTypeId = distributorTypeId;
    }

    public int getDistributionChannelId() {
        return distributionChannelId;
    }

    public void setDistributionChannelId(int distributionChannelId) {
        this.distributionChannelId = distributionChannelId;
    }

    /**
     * Whether a distributor is active; null for other users and groups.
     */
    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    @Override
    public String toString() {
        // An unnamed node shows as an empty label.
        return name != null ? name : "";
    }
}
