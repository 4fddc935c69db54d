/*
 * Stores one order line as independent fields filled through setters, and no field is derived from
 * another. Totals such as totalCases and the weight and money totals must be worked out and set by
 * the caller, and they can drift from the quantities if only one side is changed. Packaging and
 * quantity counts are boxed Integers that may be null, while the totals use AuInteger, AuWeight
 * and AuMoney.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuInteger;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuWeight;

/**
 * One product row of an order: the product, what the inquiry asked for (inquiry* fields) and what
 * the order holds. Price, VAT and surcharge are kept as display texts.
 */
public class OrderItemModel extends DataModel {

    private String sapCode;
    private String name;
    /**
     * Price, vat and surcharge are held as strings, so a sum or product over rows cannot use them
     * without parsing first.
     */
    private String price;
    private String vat;
    private String surcharge;
    private AuWeight weightBrutto;
    /**
     * casePerPallet, layerPerPallet and casePerLayer are set separately, and nothing checks that
     * they agree; for example, 8 layers per pallet of 10 cases each would give 80 cases per pallet
     * only if the caller sets it that way.
     */
    private Integer casePerPallet;
    private Integer layerPerPallet;
    private Integer casePerLayer;
    /**
     * The inquiry counts are kept apart from pallet, layer and cases below, so the asked amount
     * and the ordered amount stay available side by side.
     */
    private Integer inquiryPallet;
    private Integer inquiryLayer;
    private Integer inquiryCases;
    /**
     * A typed total stored beside the three inquiry counts; this class never computes it from
     * them.
     */
    private AuInteger inquiryTotalCases;
    /**
     * An Integer like the inquiry counts, so null and zero are distinct values and unboxing null
     * throws NullPointerException.
     */
    private Integer pallet;
    private Integer layer;
    private Integer cases;
    /**
     * Not derived from pallet, layer and cases; it changes only when setTotalCases is called.
     */
    private AuInteger totalCases;
    /**
     * Brutto and netto totals are both stored, but only the brutto weight per unit is kept, so the
     * netto total cannot be rebuilt from this row alone.
     */
    private AuWeight totalWeightBrutto;
    private AuWeight totalWeightNetto;
    /**
     * A money total held as AuMoney while price is text; nothing here ties the two together.
     */
    private AuMoney totalLowCost;

    public OrderItemModel (int id) {
        super(id);
    }

    public String getSapCode () {
        return sapCode;
    }

    public void setSapCode (String sapCode) {
        this.sapCode = sapCode;
    }

    public String getName () {
        return name;
    }

    public void setName (String name) {
        this.name = name;
    }

    public String getPrice () {
        return price;
    }

    public void setPrice (String price) {
        this.price = price;
    }

    public String getVat () {
        return vat;
    }

    public void setVat (String vat) {
        this.vat = vat;
    }

    public String getSurcharge () {
        return surcharge;
    }

    public void setSurcharge (String surcharge) {
        this.surcharge = surcharge;
    }

    public AuWeight getWeightBrutto () {
        return weightBrutto;
    }

    public void setWeightBrutto (AuWeight weightBrutto) {
        this.weightBrutto = weightBrutto;
    }

    public Integer getCasePerPallet () {
        return casePerPallet;
    }

    public void setCasePerPallet (Integer casePerPallet) {
        this.casePerPallet = casePerPallet;
    }

    public Integer getLayerPerPallet () {
        return layerPerPallet;
    }

    public void setLayerPerPallet (Integer layerPerPallet) {
        this.layerPerPallet = layerPerPallet;
    }

    public Integer getCasePerLayer () {
        return casePerLayer;
    }

    public void setCasePerLayer (Integer casePerLayer) {
        this.casePerLayer = casePerLayer;
    }

    public Integer getInquiryPallet () {
        return inquiryPallet;
    }

    public void setInquiryPallet (Integer inquiryPallet) {
        this.inquiryPallet = inquiryPallet;
    }

    public Integer getInquiryLayer () {
        return inquiryLayer;
    }

    public void setInquiryLayer (Integer inquiryLayer) {
        this.inquiryLayer = inquiryLayer;
    }

    public Integer getInquiryCases () {
        return inquiryCases;
    }

    public void setInquiryCases (Integer inquiryCases) {
        this.inquiryCases = inquiryCases;
    }

    public AuInteger getInquiryTotalCases () {
        return inquiryTotalCases;
    }

    public void setInquiryTotalCases (AuInteger inquiryTotalCases) {
        this.inquiryTotalCases = inquiryTotalCases;
    }

    public Integer getPallet () {
        return pallet;
    }

    public void setPallet (Integer pallet) {
        this.pallet = pallet;
    }

    public Integer getLayer () {
        return layer;
    }

    public void setLayer (Integer layer) {
        this.layer = layer;
    }

    public Integer getCases () {
        return cases;
    }

    public void setCases (Integer cases) {
        this.cases = cases;
    }

    public AuInteger getTotalCases () {
        return totalCases;
    }

    public void setTotalCases (AuInteger totalCases) {
        this.totalCases = totalCases;
    }

    public AuWeight getTotalWeightBrutto () {
        return totalWeightBrutto;
    }

    public void setTotalWeightBrutto (AuWeight totalWeightBrutto) {
        this.totalWeightBrutto = totalWeightBrutto;
    }

    public AuWeight getTotalWeightNetto () {
        return totalWeightNetto;
    }

    public void setTotalWeightNetto (AuWeight totalWeightNetto) {
        this.totalWeightNetto = totalWeightNetto;
    }

    public AuMoney getTotalLowCost () {
        return totalLowCost;
    }

    public void setTotalLowCost (AuMoney totalLowCost) {
        this.totalLowCost = totalLowCost;
    }
}
