/*
 * Mutable holder for an inquiry's totals: case count, pallets, weight, cost, two volumes, a
 * flavour flag, credit limit and delivery type name. It is passed around as a DataModel under the
 * id given to the constructor. No field is set at construction, so every getter returns null until
 * its setter runs. Nothing here computes, checks or relates these totals to one another.
 */
package compass.aurora.client.newui.distributor.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDouble;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuWeight;

public class InquiryTotalsModel extends DataModel {
    /**
     * Boxed so it can stay null, so callers that unbox it must handle an unset count.
     */
    private Integer totalCases;
    private AuDouble totalPallets;
    private AuWeight totalWeight;
    private AuMoney totalCost;
    /**
     * Held as a plain Double, unlike the AuDouble used for pallets and emitters volume, so it
     * carries no wrapper type of its own.
     */
    private Double totalVolume;
    private AuDouble totalEmittersVolume;
    /**
     * Three states: null until set, then true or false, so a plain boolean test on it must handle
     * null first.
     */
    private Boolean flavourWarning;
    /**
     * Stored next to totalCost but never compared with it here.
     */
    private AuMoney creditLimit;
    private String deliveryTypeName;

    public InquiryTotalsModel(int id) {
        super(id);
    }

    public Integer getTotalCases() {
        return totalCases;
    }

    public void setTotalCases(Integer totalCases) {
        this.totalCases = totalCases;
    }

    public AuDouble getTotalPallets() {
        return totalPallets;
    }

    public void setTotalPallets(AuDouble totalPallets) {
        this.totalPallets = totalPallets;
    }

    public AuWeight getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(AuWeight totalWeight) {
        this.totalWeight = totalWeight;
    }

    public AuMoney getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(AuMoney totalCost) {
        this.totalCost = totalCost;
    }

    public String getDeliveryTypeName() {
        return deliveryTypeName;
    }

    public void setDeliveryTypeName(String deliveryTypeName) {
        this.deliveryTypeName = deliveryTypeName;
    }

    public AuMoney getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(AuMoney creditLimit) {
        this.creditLimit = creditLimit;
    }

    public Double getTotalVolume() {
        return totalVolume;
    }

    public void setTotalVolume(Double totalVolume) {
        this.totalVolume = totalVolume;
    }

    public AuDouble getTotalEmittersVolume() {
        return totalEmittersVolume;
    }

    public void setTotalEmittersVolume(AuDouble totalEmittersVolume) {
        this.totalEmittersVolume = totalEmittersVolume;
    }

    public Boolean getFlavourWarning() {
        return flavourWarning;
    }

    public void setFlavourWarning(Boolean flavourWarning) {
        this.flavourWarning = flavourWarning;
    }
}
