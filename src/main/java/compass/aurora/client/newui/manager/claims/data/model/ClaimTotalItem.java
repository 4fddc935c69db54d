/*
 * Total row for a claim table: a DataModel that is also a TotalElement, reporting through
 * isGroupTotal and isDocumentTotal whether it totals a group or a whole document, and carrying the
 * compensation case count and cost. Both flags start false and are set independently, so a row can
 * report both, either or neither; the totals are stored as given and not computed here.
 */
package compass.aurora.client.newui.manager.claims.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.TotalElement;
import core.aurora.service.datatypes.AuDouble;
import core.aurora.service.datatypes.AuMoney;

public class ClaimTotalItem extends DataModel implements TotalElement {

    private boolean isGroup;
    private boolean isDocument;
    private AuDouble compensationTotalCases;
    private AuMoney compensationTotalCost;

    public ClaimTotalItem(int id) {
        super(id);
    }

    @Override
    public boolean isGroupTotal() {
        return isGroup;
    }

    @Override
    public boolean isDocumentTotal() {
        return isDocument;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public void setDocument(boolean document) {
        isDocument = document;
    }

    public AuDouble getCompensationTotalCases() {
        return compensationTotalCases;
    }

    public void setCompensationTotalCases(AuDouble compensationTotalCases) {
        this.compensationTotalCases = compensationTotalCases;
    }

    public AuMoney getCompensationTotalCost() {
        return compensationTotalCost;
    }

    public void setCompensationTotalCost(AuMoney compensationTotalCost) {
        this.compensationTotalCost = compensationTotalCost;
    }
}
