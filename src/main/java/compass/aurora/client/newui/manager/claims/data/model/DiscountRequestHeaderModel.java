/*
 * Plain holder read by the discount request form; the id goes to DataModel, and all fields start
 * null, the two flags included.
 */
package compass.aurora.client.newui.manager.claims.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

/**
 * Header of a discount request: the claim, the distributor and the invoice, and the reasons of the request (the two flags and the user's own text).
 */
public class DiscountRequestHeaderModel extends DataModel {

    private String claimNumber;
    /**
     * An AuDate, while the other values are text or flags.
     */
    private AuDate creationDate;
    private String currency;
    private String distributorCode;
    private String distributorName;
    /**
     * The invoice as a single text.
     */
    private String invoice;
    private String areaSalesManager;
    /**
     * Boxed, so null means the flag was never set, which is not the same as false; unboxing a null
     * flag into a boolean throws.
     */
    private Boolean freshnessClaim;
    /**
     * Takes the same three values as freshnessClaim: true, false or unset.
     */
    private Boolean packageDamageReason;
    /**
     * Free text of the reason beside the two flags; may be null.
     */
    private String userReason;

    public DiscountRequestHeaderModel(int id) {
        super(id);
    }

    public String getClaimNumber() {
        return claimNumber;
    }

    public void setClaimNumber(String claimNumber) {
        this.claimNumber = claimNumber;
    }

    public AuDate getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(AuDate creationDate) {
        this.creationDate = creationDate;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getAreaSalesManager() {
        return areaSalesManager;
    }

    public void setAreaSalesManager(String areaSalesManager) {
        this.areaSalesManager = areaSalesManager;
    }

    public Boolean getFreshnessClaim() {
        return freshnessClaim;
    }

    public void setFreshnessClaim(Boolean freshnessClaim) {
        this.freshnessClaim = freshnessClaim;
    }

    public Boolean getPackageDamageReason() {
        return packageDamageReason;
    }

    public void setPackageDamageReason(Boolean packageDamageReason) {
        this.packageDamageReason = packageDamageReason;
    }

    public String getUserReason() {
        return userReason;
    }

    public void setUserReason(String userReason) {
        this.userReason = userReason;
    }
}
