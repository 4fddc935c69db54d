/*
 * Holds one inquiry line as plain mutable state: product identity (sapCode, name), unit pricing
 * (price, vat, surcharge), per-case weight, packing ratios, the ordered quantity split into
 * pallets, layers and cases, and a set of totals. Each accessor only reads or replaces its field.
 * Nothing here derives a total from the quantities or checks one value against another, so whoever
 * fills the model must keep them consistent. Fields start as null until a setter runs, and the
 * wrapper types let null be stored again.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuInteger;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuPercent;
import core.aurora.service.datatypes.AuWeight;

public class InquiryItemModel extends DataModel {

    private String sapCode;
    private String name;
    private AuMoney price;
    private AuPercent vat;
    private AuMoney surcharge;
    private AuWeight weightBrutto;
    /**
     * Packing ratios for converting between pallets, layers and cases. The class does not check
     * that casePerPallet equals layerPerPallet times casePerLayer: 5 layers of 8 cases means 40
     * cases per pallet only when the caller stores 40.
     */
    private Integer layerPerPallet;
    private Integer casePerPallet;
    private Integer casePerLayer;
    /**
     * Ordered quantity as separate pallet, layer and case counts, each nullable.
     */
    private Integer pallet;
    private Integer layer;
    private Integer cases;
    /**
     * Totals use the Au value types rather than Integer and are stored as given, never
     * recalculated when the quantities change.
     */
    private AuInteger totalCases;
    private AuWeight totalWeightBrutto;
    private AuWeight totalWeightNetto;
    private AuMoney totalCost;
    /**
     * totalLowCost sits beside totalCost as a second money total that is set independently.
     */
    private AuMoney totalLowCost;
    /**
     * Free-text remark with no length or null check.
     */
    private String remark;

    public InquiryItemModel (int id) {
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

    public AuMoney getPrice () {
        return price;
    }

    public void setPrice (AuMoney price) {
        this.price = price;
    }

    public AuPercent getVat () {
        return vat;
    }

    public void setVat (AuPercent vat) {
        this.vat = vat;
    }

    public AuMoney getSurcharge () {
        return surcharge;
    }

    public void setSurcharge (AuMoney surcharge) {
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

    public AuMoney getTotalCost () {
        return totalCost;
    }

    public void setTotalCost (AuMoney totalCost) {
        this.totalCost = totalCost;
    }

    public String getRemark () {
        return remark;
    }

    public void setRemark (String remark) {
        this.remark = remark;
    }

    public AuMoney getTotalLowCost () {
        return totalLowCost;
    }

    public void setTotalLowCost (AuMoney totalLowCost) {
        this.totalLowCost = totalLowCost;
    }
}
