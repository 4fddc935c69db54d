/*
 * Holds one quota row as a DataModel identified by the id given to its constructor, with plain
 * getters and setters and no logic linking the fields. Dates are AuDate values, most other data is
 * text, and the difference and version are boxed Integers. Every field starts null, so a consumer
 * has to expect null for anything its producer did not set.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

public class PersonalQuotaModel extends DataModel {

    private String quotaType;
    private AuDate creationDate;
    private AuDate quotaStartDate;
    private AuDate quotaFinishDate;
    private String deliveryAddressName;
    private String name;
    /**
     * quantity and initialQuantity are kept as text while quantityDiff is an Integer; each setter
     * stores its value as given, so changing either quantity never recomputes the difference and
     * keeping the three consistent is left to whoever fills the row.
     */
    private String quantity;
    private String initialQuantity;
    /**
     * Boxed, so null means not set, and unboxing a null value into an int would throw
     * NullPointerException.
     */
    private Integer quantityDiff;
    private String sapCode;
    private String quotaStatus;
    private String region;
    private String distributorSapCode;
    private String distributorName;
    /**
     * Also a boxed Integer that stays null until setVersion is called; this class neither compares
     * nor increments it.
     */
    private Integer version;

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

    public AuDate getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(AuDate creationDate) {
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

    public AuDate getQuotaFinishDate() {
        return quotaFinishDate;
    }

    public void setQuotaFinishDate(AuDate quotaFinishDate) {
        this.quotaFinishDate = quotaFinishDate;
    }

    public AuDate getQuotaStartDate() {
        return quotaStartDate;
    }

    public void setQuotaStartDate(AuDate quotaStartDate) {
        this.quotaStartDate = quotaStartDate;
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getDistributorSapCode() {
        return distributorSapCode;
    }

    public void setDistributorSapCode(String distributorSapCode) {
        this.distributorSapCode = distributorSapCode;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
