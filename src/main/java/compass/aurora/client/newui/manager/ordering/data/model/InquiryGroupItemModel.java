/*
 * A group row that holds only a name and exposes it to generic grouping code through the
 * GroupElement interface.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.GroupElement;

/**
 * Group header row of the inquiry items (a product group). getGroupName satisfies GroupElement and
 * returns null until setGroupName is called.
 */
public class InquiryGroupItemModel extends DataModel implements GroupElement {

    public InquiryGroupItemModel (int id) {
        super(id);
    }

    private String groupName;

    @Override
    public String getGroupName () {
        return groupName;
    }

    public void setGroupName (String groupName) {
        this.groupName = groupName;
    }

}
