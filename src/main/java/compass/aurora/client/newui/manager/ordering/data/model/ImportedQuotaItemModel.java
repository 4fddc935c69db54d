/*
 * Holds one imported row in two forms: the file's values as raw strings, and the matching existing
 * item's values as typed AuDate and Integer. Because the file's dates and quantity are strings,
 * they can hold text that would not parse, and the row can still be stored with its problem text
 * in error. Every field starts null, and no setter checks or converts anything. The code that
 * fills the row decides which fields are set.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

/**
 * One row of an imported quota file, with the existing quota item it would replace when there is
 * one (the same* fields, null otherwise). The dates and quantity are shown as read from the file.
 */
public class ImportedQuotaItemModel extends DataModel {

    /**
     * Integer, so a row can be stored without a position; unboxing a null position throws
     * NullPointerException.
     */
    private Integer positionNumber;
    private String regionSapCode;
    private String soldToDistributorSapCode;
    private String shipToSapCode;
    private String productSapCode;
    private String quotaStartDate;
    private String quotaFinishDate;
    /**
     * Kept as the text from the file, while sameQuotaQuantity is an Integer, so comparing the two
     * first needs a parse of this text, and that parse can fail.
     */
    private String quantity;
    /**
     * Null unless a caller sets it; this class never fills it from the other fields.
     */
    private String error;
    /**
     * The three same* fields are independent setters, so nothing here makes them all null or all
     * set together; check each one for null on its own.
     */
    private AuDate sameQuotaStartDate;
    private AuDate sameQuotaFinishDate;
    /**
     * An Integer like positionNumber, so a null value and zero are distinct and unboxing null
     * throws.
     */
    private Integer sameQuotaQuantity;

    public ImportedQuotaItemModel (int id) {
        super(id);
    }

    public Integer getPositionNumber () {
        return positionNumber;
    }

    public void setPositionNumber (Integer positionNumber) {
        this.positionNumber = positionNumber;
    }

    public String getRegionSapCode () {
        return regionSapCode;
    }

    public void setRegionSapCode (String regionSapCode) {
        this.regionSapCode = regionSapCode;
    }

    public String getSoldToDistributorSapCode () {
        return soldToDistributorSapCode;
    }

    public void setSoldToDistributorSapCode (String soldToDistributorSapCode) {
        this.soldToDistributorSapCode = soldToDistributorSapCode;
    }

    public String getShipToSapCode () {
        return shipToSapCode;
    }

    public void setShipToSapCode (String shipToSapCode) {
        this.shipToSapCode = shipToSapCode;
    }

    public String getProductSapCode () {
        return productSapCode;
    }

    public void setProductSapCode (String productSapCode) {
        this.productSapCode = productSapCode;
    }

    public String getQuotaStartDate () {
        return quotaStartDate;
    }

    public void setQuotaStartDate (String quotaStartDate) {
        this.quotaStartDate = quotaStartDate;
    }

    public String getQuotaFinishDate () {
        return quotaFinishDate;
    }

    public void setQuotaFinishDate (String quotaFinishDate) {
        this.quotaFinishDate = quotaFinishDate;
    }

    public String getQuantity () {
        return quantity;
    }

    public void setQuantity (String quantity) {
        this.quantity = quantity;
    }

    public String getError () {
        return error;
    }

    public void setError (String error) {
        this.error = error;
    }

    public AuDate getSameQuotaStartDate () {
        return sameQuotaStartDate;
    }

    public void setSameQuotaStartDate (AuDate sameQuotaStartDate) {
        this.sameQuotaStartDate = sameQuotaStartDate;
    }

    public AuDate getSameQuotaFinishDate () {
        return sameQuotaFinishDate;
    }

    public void setSameQuotaFinishDate (AuDate sameQuotaFinishDate) {
        this.sameQuotaFinishDate = sameQuotaFinishDate;
    }

    public Integer getSameQuotaQuantity () {
        return sameQuotaQuantity;
    }

    public void setSameQuotaQuantity (Integer sameQuotaQuantity) {
        this.sameQuotaQuantity = sameQuotaQuantity;
    }
}
