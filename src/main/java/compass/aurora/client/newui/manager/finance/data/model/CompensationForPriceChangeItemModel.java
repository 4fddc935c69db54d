/*
 * Holds the values of one row as mutable fields with paired getters and setters, on top of the
 * DataModel base that receives the constructor's int. Most properties are plain strings passed
 * through untouched. The date and the two cost properties differ: their setters take AuDate or
 * AuMoney objects, but their getters return the result of toString. A caller therefore cannot read
 * back the object it stored, and must call those setters before the matching getter.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

public class CompensationForPriceChangeItemModel extends DataModel{

    private String DistributionChannelShortName;
    private String DistributorSapCode;
    /**
     * Kept as an AuDate and turned into text only when read, so the text follows whatever
     * AuDate.toString produces at read time.
     */
    private AuDate Date;
    private String ProductSapCode;
    private String ProductName;
    private String OldPriceName;
    private String NewPriceName;
    private String OldVATasString;
    private String NewVATasString;
    private String DiffPriceName;
    private String AmountAsString;
    /**
     * Both cost fields hold AuMoney objects while their getters expose strings; the price, VAT,
     * amount and difference properties are stored as strings from the start.
     */
    private AuMoney OldCost;
    private AuMoney NewCost;
    private String DiffCostName;
    private String Comments;

    /**
     * Forwards the int unchanged to the DataModel constructor; every field starts null.
     */
    public CompensationForPriceChangeItemModel(int i) {
        super(i);
    }

    public String getDistributionChannelShortName() {
        return this.DistributionChannelShortName;
    }

    public void setDistributionChannelShortName(String distributionChannelShortName) {
        this.DistributionChannelShortName = distributionChannelShortName;
    }

    public String getDistributorSapCode() {
        return this.DistributorSapCode;
    }

    public void setDistributorSapCode(String distributorSapCode) {
        this.DistributorSapCode = distributorSapCode;
    }

    /**
     * Returns text rather than the AuDate, so this getter does not pair by type with setDate. If
     * setDate has not been called, or was given null, the toString call throws
     * NullPointerException.
     */
    public String getDate() {
        return this.Date.toString();
    }

    public void setDate(AuDate date) {
        this.Date = date;
    }

    public String getProductSapCode() {
        return this.ProductSapCode;
    }

    public void setProductSapCode(String productSapCode) {
        this.ProductSapCode = productSapCode;
    }

    public String getProductName() {
        return this.ProductName;
    }

    public void setProductName(String productName) {
        this.ProductName = productName;
    }

    public String getOldPriceName() {
        return this.OldPriceName;
    }

    public void setOldPriceName(String oldPriceName) {
        this.OldPriceName = oldPriceName;
    }

    public String getNewPriceName() {
        return this.NewPriceName;
    }

    public void setNewPriceName(String newPriceName) {
        this.NewPriceName = newPriceName;
    }

    public String getOldVATasString() {
        return this.OldVATasString;
    }

    public void setOldVATasString(String oldVATasString) {
        this.OldVATasString = oldVATasString;
    }

    public String getNewVATasString() {
        return this.NewVATasString;
    }

    public void setNewVATasString(String newVATasString) {
        this.NewVATasString = newVATasString;
    }

    public String getDiffPriceName() {
        return this.DiffPriceName;
    }

    public void setDiffPriceName(String diffPriceName) {
        this.DiffPriceName = diffPriceName;
    }

    public String getAmountAsString() {
        return this.AmountAsString;
    }

    public void setAmountAsString(String amountAsString) {
        this.AmountAsString = amountAsString;
    }

    /**
     * Returns OldCost.toString(), not the stored AuMoney; with no old cost set, this throws
     * NullPointerException instead of returning null.
     */
    public String getOldCost() {
        return this.OldCost.toString();
    }

    public void setOldCost(AuMoney oldCost) {
        this.OldCost = oldCost;
    }

    /**
     * Same conversion as getOldCost, applied to the new cost, with the same NullPointerException
     * when nothing has been set.
     */
    public String getNewCost() {
        return this.NewCost.toString();
    }

    public void setNewCost(AuMoney newCost) {
        this.NewCost = newCost;
    }

    public String getDiffCostName() {
        return this.DiffCostName;
    }

    public void setDiffCostName(String diffCostName) {
        this.DiffCostName = diffCostName;
    }

    public String getComments() {
        return this.Comments;
    }

    public void setComments(String comments) {
        this.Comments = comments;
    }

}
