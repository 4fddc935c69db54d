/*
 * Holds one line of an order: product name and sapCode, packing counts (casePerLayer,
 * layerPerPallet, casePerPallet), ordered cases, layers and pallets, price, vat and surcharge, and
 * weightBrutto and weightNetto with their totals. Every field is set independently and nothing is
 * recalculated, so a caller that changes a count must also set any total fields itself.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuInteger;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuWeight;

public class OrderItemModel extends DataModel {

    /**
     * Passes id to DataModel; no packing figure gets a default.
     */
    public OrderItemModel(int id) {
        super(id);
    }

    /**
     * Integer fields are boxed and start null; unboxing one into an int before it is set throws
     * NullPointerException.
     */
    private Integer casePerLayer;

    public Integer getCasePerLayer() {
        return casePerLayer;
    }

    public void setCasePerLayer(Integer casePerLayer) {
        this.casePerLayer = casePerLayer;
    }

    /**
     * casePerPallet is stored on its own, so it need not equal casePerLayer times layerPerPallet;
     * the class never multiplies them.
     */
    private Integer casePerPallet;

    public Integer getCasePerPallet() {
        return casePerPallet;
    }

    public void setCasePerPallet(Integer casePerPallet) {
        this.casePerPallet = casePerPallet;
    }

    private Integer cases;

    public Integer getCases() {
        return cases;
    }

    public void setCases(Integer cases) {
        this.cases = cases;
    }

    private Integer layer;

    public Integer getLayer() {
        return layer;
    }

    public void setLayer(Integer layer) {
        this.layer = layer;
    }

    private Integer layerPerPallet;

    public Integer getLayerPerPallet() {
        return layerPerPallet;
    }

    public void setLayerPerPallet(Integer layerPerPallet) {
        this.layerPerPallet = layerPerPallet;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private Integer pallet;

    public Integer getPallet() {
        return pallet;
    }

    public void setPallet(Integer pallet) {
        this.pallet = pallet;
    }

    /**
     * price, vat and surcharge are Strings, unlike the AuMoney totalLowCost, so they hold text and
     * cannot be used in arithmetic without parsing.
     */
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    private String vat;

    public String getVat() {
        return vat;
    }

    public void setVat(String vat) {
        this.vat = vat;
    }

    private String sapCode;

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    /**
     * totalCases is an AuInteger while cases is an Integer; the two are not linked, so setting
     * cases leaves totalCases unchanged.
     */
    private AuInteger totalCases;

    public AuInteger getTotalCases() {
        return totalCases;
    }

    public void setTotalCases(AuInteger totalCases) {
        this.totalCases = totalCases;
    }

    private AuMoney totalLowCost;

    public AuMoney getTotalLowCost() {
        return totalLowCost;
    }

    public void setTotalLowCost(AuMoney totalLowCost) {
        this.totalLowCost = totalLowCost;
    }

    /**
     * The two total weights and the two plain weights are four separate AuWeight fields; no total
     * is worked out from a weight and a count.
     */
    private AuWeight totalWeightBrutto;

    public AuWeight getTotalWeightBrutto() {
        return totalWeightBrutto;
    }

    public void setTotalWeightBrutto(AuWeight totalWeightBrutto) {
        this.totalWeightBrutto = totalWeightBrutto;
    }

    private AuWeight totalWeightNetto;

    public AuWeight getTotalWeightNetto() {
        return totalWeightNetto;
    }

    public void setTotalWeightNetto(AuWeight totalWeightNetto) {
        this.totalWeightNetto = totalWeightNetto;
    }

    private AuWeight weightBrutto;

    public AuWeight getWeightBrutto() {
        return weightBrutto;
    }

    public void setWeightBrutto(AuWeight weightBrutto) {
        this.weightBrutto = weightBrutto;
    }

    private AuWeight weightNetto;

    public AuWeight getWeightNetto() {
        return weightNetto;
    }

    public void setWeightNetto(AuWeight weightNetto) {
        this.weightNetto = weightNetto;
    }

    private String surcharge;

    public String getSurcharge() {
        return surcharge;
    }

    public void setSurcharge(String surcharge) {
        this.surcharge = surcharge;
    }

}
