/*
 * A group header row that carries only a name: as a GroupElement, its getGroupName returns
 * whatever setGroupName last stored, and null until then.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.GroupElement;

/**
 * Group header row of the invoice list (issued, accepted, in transit...). ManagerInvoiceListBOWrapper
 * puts one before the invoices of each group, followed by a ManagerInvoiceListTotalModel.
 */
public class ManagerInvoiceListGroupModel extends DataModel implements GroupElement {
    private String groupName;

    public ManagerInvoiceListGroupModel(int oid) {
        super(oid);
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
