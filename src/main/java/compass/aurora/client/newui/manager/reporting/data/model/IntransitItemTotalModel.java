/*
 * A total row for in-transit items that reports through TotalElement whether it totals a group or
 * a document. The two flags are set independently, so a row can be marked both or neither. It
 * carries total pallets as AuInteger and total cases as AuDouble.
 */
package compass.aurora.client.newui.manager.reporting.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.TotalElement;
import core.aurora.service.datatypes.AuDouble;
import core.aurora.service.datatypes.AuInteger;

public class IntransitItemTotalModel
        extends DataModel implements TotalElement {
    public IntransitItemTotalModel(int id) {
        super(id);
    }

    private boolean isGroup;
    private boolean isDocument;
    private AuInteger totalPallets;
    private AuDouble totalCases;

    @Override
    public boolean isGroupTotal() {
        return isGroup;
    }

    @Override
    public boolean isDocumentTotal() {
        return isDocument;
    }

    public AuInteger getTotalPallets() {
        return totalPallets;
    }

    public void setTotalPallets(AuInteger totalPallets) {
        this.totalPallets = totalPallets;
    }

    /**
     * Setter names differ from the getters (setGroup pairs with isGroupTotal), so accessor
     * matching by name would not pair them.
     */
    public void setGroup(boolean group) {
        isGroup = group;
    }

    public void setDocument(boolean document) {
        isDocument = document;
    }

    public AuDouble getTotalCases() {
        return totalCases;
    }

    public void setTotalCases(AuDouble totalCases) {
        this.totalCases = totalCases;
    }
}
