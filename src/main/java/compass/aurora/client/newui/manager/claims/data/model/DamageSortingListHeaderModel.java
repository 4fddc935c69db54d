/*
 * Plain holder filled by a transformer and read by the damage sorting list form; the id goes to
 * DataModel and every field starts null.
 */
package compass.aurora.client.newui.manager.claims.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

/**
 * Header of a damage sorting list: the claim, the order, the distributor, the area sales manager and the warehouse the goods came to.
 */
public class DamageSortingListHeaderModel extends DataModel {

    private String claimNumber;
    /**
     * Held as an AuDate rather than as text, unlike the other fields.
     */
    private AuDate creationDate;
    /**
     * A single text, so whoever fills it decides which details of the order it shows.
     */
    private String orderInfo;
    private String distributorCode;
    private String distributorName;
    /**
     * The manager's name as text, not a user object.
     */
    private String areaSalesManager;
    /**
     * The warehouse address of the distributor as one text.
     */
    private String distributorWHAddress;

    public DamageSortingListHeaderModel(int id) {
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

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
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

    public String getAreaSalesManager() {
        return areaSalesManager;
    }

    public void setAreaSalesManager(String areaSalesManager) {
        this.areaSalesManager = areaSalesManager;
    }

    public String getDistributorWHAddress() {
        return distributorWHAddress;
    }

    public void setDistributorWHAddress(String distributorWHAddress) {
        this.distributorWHAddress = distributorWHAddress;
    }
}
