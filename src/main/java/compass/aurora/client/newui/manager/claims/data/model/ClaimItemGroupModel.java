/*
 * Minimal DataModel acting as a GroupElement: setGroupName stores the text and the overridden
 * getGroupName returns it unchanged, null until set.
 */
package compass.aurora.client.newui.manager.claims.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.GroupElement;

public class ClaimItemGroupModel extends DataModel implements GroupElement {

    private String name;

    public ClaimItemGroupModel(int id) {
        super(id);
    }

    public void setGroupName(String name) {
         this.name = name;
    }

    @Override
    public String getGroupName() {
        return name;
    }
}
