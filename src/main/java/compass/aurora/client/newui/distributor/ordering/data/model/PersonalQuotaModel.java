/*
 * Mutable holder for one personal quota row: type, delivery address, SAP code, name, quantities,
 * status, and start, finish and creation dates. It is carried as a DataModel under the id passed
 * to the constructor. Almost every value is a String, so quantities and dates arrive already
 * formatted, and nothing here parses, validates or orders them. All fields start null, and each
 * getter returns what its setter last stored.
 */
package compass.aurora.client.newui.distributor.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;

public class PersonalQuotaModel extends DataModel {

    private String quotaType;
    private String deliveryAddressName;
    private String sapCode;
    private String name;
    /**
     * Kept as text, like quantity, so any arithmetic on it must parse it first.
     */
    private String initialQuantity;
    private String quantity;
    /**
     * The only numeric field; it is stored as given and never recomputed from initialQuantity or
     * quantity here.
     */
    private Integer quantityDiff;
    private String quotaStatus;
    /**
     * Dates are plain strings, so sorting or comparing them compares text, not time.
     */
    private String quotaStartDate;
    private String quotaFinishDate;
    private String creationDate;

    public String getQuotaStatus() {
        return quotaStatus;
    }

    public void setQuotaStatus(String quotaStatus) {
        this.quotaStatus = quotaStatus;
    }

    public PersonalQuotaModel(int id) {
        super(id);
    }

    public String getQuotaType() {
        return quotaType;
    }

    public void setQuotaType(String quotaType) {
        this.quotaType = quotaType;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getDeliveryAddressName() {
        return deliveryAddressName;
    }

    public void setDeliveryAddressName(String deliveryAddressName) {
        this.deliveryAddressName = deliveryAddressName;
    }

    public String getInitialQuantity() {
        return initialQuantity;
    }

    public void setInitialQuantity(String initialQuantity) {
        this.initialQuantity = initialQuantity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getQuantityDiff() {
        return quantityDiff;
    }

    public void setQuantityDiff(Integer quantityDiff) {
        this.quantityDiff = quantityDiff;
    }

    public String getQuotaFinishDate() {
        return quotaFinishDate;
    }

    public void setQuotaFinishDate(String quotaFinishDate) {
        this.quotaFinishDate = quotaFinishDate;
    }

    public String getQuotaStartDate() {
        return quotaStartDate;
    }

    public void setQuotaStartDate(String quotaStartDate) {
        this.quotaStartDate = quotaStartDate;
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }
}
