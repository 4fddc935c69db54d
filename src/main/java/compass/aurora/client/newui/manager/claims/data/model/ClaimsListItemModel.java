/*
 * One row of a claims list: distributor identity, channel and division, order and claim numbers,
 * two dates, vendor and state, each behind a getter and setter that store and return the value
 * unchanged with no validation. Unlike ClaimHeaderModel, which holds state as stateAsString, this
 * row keeps it in a field named state, still as text.
 */
package compass.aurora.client.newui.manager.claims.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

public class ClaimsListItemModel extends DataModel {

    private String distributorSapCode;
    private String distributionChannel;
    private String division;
    private String distributorName;
    private String orderNumber;
    private String claimNumber;
    /**
     * date and lastStatusDate are separate AuDate references; nothing here orders them or checks
     * that the status date falls on or after the claim date.
     */
    private AuDate date;
    private AuDate lastStatusDate;
    private String vendorName;
    /**
     * Plain text; no mapping to a status code happens in this class.
     */
    private String state;

    /**
     * Only the id reaches DataModel; all fields begin null.
     */
    public ClaimsListItemModel(int id) {
        super(id);
    }

    public String getDistributorSapCode() {
        return distributorSapCode;
    }

    public void setDistributorSapCode(String distributorSapCode) {
        this.distributorSapCode = distributorSapCode;
    }

    public String getDistributionChannel() {
        return distributionChannel;
    }

    public void setDistributionChannel(String distributionChannel) {
        this.distributionChannel = distributionChannel;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getClaimNumber() {
        return claimNumber;
    }

    public void setClaimNumber(String claimNumber) {
        this.claimNumber = claimNumber;
    }

    public AuDate getDate() {
        return date;
    }

    public void setDate(AuDate date) {
        this.date = date;
    }

    public AuDate getLastStatusDate() {
        return lastStatusDate;
    }

    public void setLastStatusDate(AuDate lastStatusDate) {
        this.lastStatusDate = lastStatusDate;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
