/*
 * Plain holder for the header of one claim, covering its identity and state, the order and
 * distributor behind it, seal, transport and condition remarks, and a block of document counts.
 * Every value goes in and out through a matching setter and getter with no validation, conversion
 * or cross-field checks, so whatever a caller stores, null included, is returned unchanged. Apart
 * from date, which is an AuDate, all fields are text, so callers format numbers and dates before
 * setting them and parse them after reading. The only behaviour beyond storage is handing the id
 * to DataModel.
 */
package compass.aurora.client.newui.manager.claims.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

public class ClaimHeaderModel extends DataModel {

    /**
     * Fields from here to shipmentDate are independent of one another; none is derived from
     * another, so changing one never updates the rest.
     */
    private String claimNumber;
    /**
     * State is kept only as a string; no code or enum is held, so any check against it is a text
     * comparison.
     */
    private String stateAsString;
    private String currency;
    /**
     * The only typed date in the header; loadingDate and shipmentDate further down are plain
     * strings, so they cannot be compared with this value without parsing first.
     */
    private AuDate date;
    private String orderNumber;
    private String distributorCode;
    private String distributorName;
    private String orderDeliveryAddress;
    private String areaSalesManager;
    private String branding;
    /**
     * sealNumber and sealNumberDoc are two separate values and this class never compares them, so
     * a mismatch between them is kept as is.
     */
    private String sealNumber;
    private String sealNumberDoc;
    private String sealState;
    private String temperatureCondition;
    private String loadingGoodsRemark;
    private String balingTapeState;
    private String containerState;
    private String otherRemark;
    private String distributorWHContacts;
    private String distributorResponsiblePerson;
    private String distributorRegion;
    private String vendorName;
    private String driverName;
    private String plantCode;
    /**
     * Held as text like shipmentDate below; an empty string and null are distinct values here and
     * both pass through untouched.
     */
    private String loadingDate;
    private String shipmentDate;

    /**
     * The page and photo counts in this block are strings, not integers: a value such as "3" is
     * not checked, so an empty string or non-numeric text is accepted and returned as set, and a
     * caller adding "2" and "3" pages must parse both to get 5.
     */
    private String deliveryNotePageCount;
    private String waybillPageCount;
    private String photoCount;
    private String acceptanceDocumentPageCount;
    private String damageSortingListPageCount;
    private String otherDocsPageCount;

    /**
     * Passes the id straight to DataModel; every field stays null until its setter is called.
     */
    public ClaimHeaderModel(int id) {
        super(id);
    }

    public String getClaimNumber() {
        return claimNumber;
    }

    public void setClaimNumber(String claimNumber) {
        this.claimNumber = claimNumber;
    }

    public String getStateAsString() {
        return stateAsString;
    }

    public void setStateAsString(String stateAsString) {
        this.stateAsString = stateAsString;
    }

    /**
     * Currency is text held apart from any amount, since this header stores no money values for it
     * to apply to.
     */
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Returns the same AuDate reference that setDate stored; no copy is made on either side.
     */
    public AuDate getDate() {
        return date;
    }

    public void setDate(AuDate date) {
        this.date = date;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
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

    public String getOrderDeliveryAddress() {
        return orderDeliveryAddress;
    }

    public void setOrderDeliveryAddress(String orderDeliveryAddress) {
        this.orderDeliveryAddress = orderDeliveryAddress;
    }

    public String getAreaSalesManager() {
        return areaSalesManager;
    }

    public void setAreaSalesManager(String areaSalesManager) {
        this.areaSalesManager = areaSalesManager;
    }

    public String getBranding() {
        return branding;
    }

    public void setBranding(String branding) {
        this.branding = branding;
    }

    public String getSealNumber() {
        return sealNumber;
    }

    public void setSealNumber(String sealNumber) {
        this.sealNumber = sealNumber;
    }

    public String getSealNumberDoc() {
        return sealNumberDoc;
    }

    public void setSealNumberDoc(String sealNumberDoc) {
        this.sealNumberDoc = sealNumberDoc;
    }

    public String getSealState() {
        return sealState;
    }

    public void setSealState(String sealState) {
        this.sealState = sealState;
    }

    /**
     * Free text; no unit or range is enforced on it here.
     */
    public String getTemperatureCondition() {
        return temperatureCondition;
    }

    public void setTemperatureCondition(String temperatureCondition) {
        this.temperatureCondition = temperatureCondition;
    }

    public String getLoadingGoodsRemark() {
        return loadingGoodsRemark;
    }

    public void setLoadingGoodsRemark(String loadingGoodsRemark) {
        this.loadingGoodsRemark = loadingGoodsRemark;
    }

    public String getBalingTapeState() {
        return balingTapeState;
    }

    public void setBalingTapeState(String balingTapeState) {
        this.balingTapeState = balingTapeState;
    }

    public String getContainerState() {
        return containerState;
    }

    public void setContainerState(String containerState) {
        this.containerState = containerState;
    }

    public String getOtherRemark() {
        return otherRemark;
    }

    public void setOtherRemark(String otherRemark) {
        this.otherRemark = otherRemark;
    }

    public String getDistributorWHContacts() {
        return distributorWHContacts;
    }

    public void setDistributorWHContacts(String distributorWHContacts) {
        this.distributorWHContacts = distributorWHContacts;
    }

    public String getDistributorResponsiblePerson() {
        return distributorResponsiblePerson;
    }

    public void setDistributorResponsiblePerson(String distributorResponsiblePerson) {
        this.distributorResponsiblePerson = distributorResponsiblePerson;
    }

    public String getDistributorRegion() {
        return distributorRegion;
    }

    public void setDistributorRegion(String distributorRegion) {
        this.distributorRegion = distributorRegion;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getPlantCode() {
        return plantCode;
    }

    public void setPlantCode(String plantCode) {
        this.plantCode = plantCode;
    }

    public String getLoadingDate() {
        return loadingDate;
    }

    public void setLoadingDate(String loadingDate) {
        this.loadingDate = loadingDate;
    }

    public String getShipmentDate() {
        return shipmentDate;
    }

    public void setShipmentDate(String shipmentDate) {
        this.shipmentDate = shipmentDate;
    }

    /**
     * Returns exactly the last string set, for example "12"; nothing here turns it into a number.
     */
    public String getDeliveryNotePageCount() {
        return deliveryNotePageCount;
    }

    public void setDeliveryNotePageCount(String deliveryNotePageCount) {
        this.deliveryNotePageCount = deliveryNotePageCount;
    }

    public String getWaybillPageCount() {
        return waybillPageCount;
    }

    public void setWaybillPageCount(String waybillPageCount) {
        this.waybillPageCount = waybillPageCount;
    }

    public String getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(String photoCount) {
        this.photoCount = photoCount;
    }

    public String getAcceptanceDocumentPageCount() {
        return acceptanceDocumentPageCount;
    }

    public void setAcceptanceDocumentPageCount(String acceptanceDocumentPageCount) {
        this.acceptanceDocumentPageCount = acceptanceDocumentPageCount;
    }

    public String getDamageSortingListPageCount() {
        return damageSortingListPageCount;
    }

    public void setDamageSortingListPageCount(String damageSortingListPageCount) {
        this.damageSortingListPageCount = damageSortingListPageCount;
    }

    public String getOtherDocsPageCount() {
        return otherDocsPageCount;
    }

    /**
     * Like every other setter here it accepts null, which a reader then sees as the unset value.
     */
    public void setOtherDocsPageCount(String otherDocsPageCount) {
        this.otherDocsPageCount = otherDocsPageCount;
    }
}
