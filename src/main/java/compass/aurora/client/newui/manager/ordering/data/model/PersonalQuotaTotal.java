/*
 * Represents a totals row for quota tables, holding only a quantity difference plus the two
 * TotalElement flags. The flags start false and are reported by isGroupTotal and isDocumentTotal
 * once setGroup or setDocument sets them.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.TotalElement;
import core.aurora.service.datatypes.AuDouble;

public class PersonalQuotaTotal extends DataModel implements TotalElement {

    /**
     * Null until setQuantityDiff is called; unlike the Integer difference on PersonalQuotaModel,
     * this one is an AuDouble.
     */
    private AuDouble quantityDiff;
    private boolean isGroup;
    private boolean isDocument;

    public PersonalQuotaTotal(int id) {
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

    public AuDouble getQuantityDiff() {
        return quantityDiff;
    }

    public void setQuantityDiff(AuDouble quantityDiff) {
        this.quantityDiff = quantityDiff;
    }
}
