/*
 * Extends the manager's inquiry item with quota fields. The getters and setters only store values,
 * and no flag is derived from another, so the caller must keep them consistent.
 */
package compass.aurora.client.newui.distributor.ordering.data.model;

/**
 * Inquiry item row of the distributor's editable inquiry: the manager's item row plus the quota
 * state of the product (quoted, on which level, how many cases are left) and whether it is new.
 */
public class InquiryItemModel extends compass.aurora.client.newui.manager.ordering.data.model.InquiryItemModel {

    /**
     * Booleans start false, so a new row is not quoted and not new until it is set.
     */
    private boolean quoted;
    /**
     * The three level flags are independent: nothing here clears the others, so more than one can
     * be true at once.
     */
    private boolean quotaOnRegion;
    private boolean quotaOnShipTo;
    private boolean quotaOnSoldTo;
    private boolean newProduct;
    /**
     * An Integer, so null, meaning no count was given, stays distinct from zero cases.
     */
    private Integer quotaCases;
    private String comment;

    public InquiryItemModel (int id) {
        super(id);
    }

    public boolean isQuoted () {
        return quoted;
    }

    public void setQuoted (boolean quoted) {
        this.quoted = quoted;
    }

    public boolean isQuotaOnRegion () {
        return quotaOnRegion;
    }

    public void setQuotaOnRegion (boolean quotaOnRegion) {
        this.quotaOnRegion = quotaOnRegion;
    }

    public boolean isQuotaOnShipTo () {
        return quotaOnShipTo;
    }

    public void setQuotaOnShipTo (boolean quotaOnShipTo) {
        this.quotaOnShipTo = quotaOnShipTo;
    }

    public boolean isQuotaOnSoldTo () {
        return quotaOnSoldTo;
    }

    public void setQuotaOnSoldTo (boolean quotaOnSoldTo) {
        this.quotaOnSoldTo = quotaOnSoldTo;
    }

    public boolean isNewProduct () {
        return newProduct;
    }

    public void setNewProduct (boolean newProduct) {
        this.newProduct = newProduct;
    }

    public Integer getQuotaCases () {
        return quotaCases;
    }

    public void setQuotaCases (Integer quotaCases) {
        this.quotaCases = quotaCases;
    }

    public String getComment () {
        return comment;
    }

    public void setComment (String comment) {
        this.comment = comment;
    }
}
