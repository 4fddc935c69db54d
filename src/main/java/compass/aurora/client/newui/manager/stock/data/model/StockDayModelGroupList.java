/*
 * Names one group of rows in the stock-day grid: a DataModel that also acts as a GroupElement,
 * whose only data is the group's name.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.GroupElement;

public class StockDayModelGroupList extends DataModel implements GroupElement {
    private String groupName;


    public StockDayModelGroupList(int orderId) {
        super(orderId);
    }


    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Comes from GroupElement and returns null until setGroupName has been called.
     */
    @Override
    public String getGroupName() {
        return this.groupName;
    }

}
