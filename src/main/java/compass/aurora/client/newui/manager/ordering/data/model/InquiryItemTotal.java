/*
 * Carries aggregate values for a block of inquiry items and tells the TotalElement contract
 * whether it totals a group or a whole document. The two flags are independent booleans that are
 * set separately, so both can be true or both false, and both are false until set. The aggregate
 * fields are plain holders that stay null until assigned, and no summing is done here.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.TotalElement;
import core.aurora.service.datatypes.AuDoubleCounter;
import core.aurora.service.datatypes.AuInteger;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuWeight;

public class InquiryItemTotal extends DataModel implements TotalElement {

    /**
     * Backing flags for isGroupTotal and isDocumentTotal; their setters are named setGroup and
     * setDocument rather than after the getters.
     */
    private boolean isGroup;
    private boolean isDocument;

    private AuInteger totalCases;
    private AuWeight totalWeightBrutto;
    private AuWeight totalWeightNetto;
    private AuMoney totalCost;
    private AuMoney totalLowCost;
    /**
     * InquiryItemModel has no totalPallets field, so a pallet total exists only at this level.
     */
    private AuDoubleCounter totalPallets;

    @Override
    public boolean isGroupTotal () {
        return isGroup;
    }

    @Override
    public boolean isDocumentTotal () {
        return isDocument;
    }

    public void setGroup (boolean group) {
        isGroup = group;
    }

    public void setDocument (boolean document) {
        isDocument = document;
    }

    public InquiryItemTotal (int id) {
        super(id);
    }

    public AuInteger getTotalCases () {
        return totalCases;
    }

    public void setTotalCases (AuInteger totalCases) {
        this.totalCases = totalCases;
    }

    public AuWeight getTotalWeightBrutto () {
        return totalWeightBrutto;
    }

    public void setTotalWeightBrutto (AuWeight totalWeightBrutto) {
        this.totalWeightBrutto = totalWeightBrutto;
    }

    public AuWeight getTotalWeightNetto () {
        return totalWeightNetto;
    }

    public void setTotalWeightNetto (AuWeight totalWeightNetto) {
        this.totalWeightNetto = totalWeightNetto;
    }

    public AuMoney getTotalCost () {
        return totalCost;
    }

    public void setTotalCost (AuMoney totalCost) {
        this.totalCost = totalCost;
    }

    public AuMoney getTotalLowCost () {
        return totalLowCost;
    }

    public void setTotalLowCost (AuMoney totalLowCost) {
        this.totalLowCost = totalLowCost;
    }

    public AuDoubleCounter getTotalPallets () {
        return totalPallets;
    }

    public void setTotalPallets (AuDoubleCounter totalPallets) {
        this.totalPallets = totalPallets;
    }
}
