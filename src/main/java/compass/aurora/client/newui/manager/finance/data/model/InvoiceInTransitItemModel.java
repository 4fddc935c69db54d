/*
 * Holds one invoice-in-transit row as plain mutable fields on top of DataModel, identified by the
 * int id given to the constructor. Every field starts as null and is written and read only through
 * its paired setter and getter. These store and return references as given, with no conversion or
 * checks. The companion list class accepts only instances of this type.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuDouble;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuPercent;

public class InvoiceInTransitItemModel extends DataModel {

    /**
     * Text fields such as this one and the SAP codes below stay null until their setters run.
     * Nothing here trims or validates them, or checks them against each other.
     */
    private String distributionChannelShortName;
    private String distributorSapCode;
    /**
     * Dates use AuDate, so callers must build an AuDate to set them. priceChangeDate, invoiceDate
     * and invoiceReportDate are independent, and no order between them is enforced.
     */
    private AuDate priceChangeDate;
    private String productSapCode;
    private String productName;
    private String invoiceNumber;
    private AuDate invoiceDate;
    private AuDate invoiceReportDate;
    /**
     * Amount and case count are AuDouble, while the price difference and per-case prices are
     * AuMoney. The model never computes one from another, so priceDifSum is not derived from the
     * old and new prices or from cases.
     */
    private AuDouble invoiceAmount;
    private AuPercent priceDifSumVat;
    private AuMoney priceDifSum;
    private AuMoney oldPricePerCase;
    private AuMoney newPricePerCase;
    /**
     * Old and new VAT are held beside the old and new per-case prices. Any comparison between them
     * is left to the caller.
     */
    private AuPercent oldVat;
    private AuPercent newVat;
    private AuDouble cases;
    /**
     * The currency is held twice, as a name and a SAP code, and this class does not keep the two
     * in step.
     */
    private String currencyName;
    private String currencySapCode;
    private String comments;

    /**
     * The id goes straight to the DataModel constructor, and this class keeps no copy of it.
     */
    public InvoiceInTransitItemModel(int id) {
        super(id);
    }

    public String getDistributionChannelShortName() {
        return distributionChannelShortName;
    }

    public void setDistributionChannelShortName(String distributionChannelShortName) {
        this.distributionChannelShortName = distributionChannelShortName;
    }

    public String getDistributorSapCode() {
        return distributorSapCode;
    }

    public void setDistributorSapCode(String distributorSapCode) {
        this.distributorSapCode = distributorSapCode;
    }

    public AuDate getPriceChangeDate() {
        return priceChangeDate;
    }

    public void setPriceChangeDate(AuDate priceChangeDate) {
        this.priceChangeDate = priceChangeDate;
    }

    public String getProductSapCode() {
        return productSapCode;
    }

    public void setProductSapCode(String productSapCode) {
        this.productSapCode = productSapCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public AuDate getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(AuDate invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public AuDate getInvoiceReportDate() {
        return invoiceReportDate;
    }

    public void setInvoiceReportDate(AuDate invoiceReportDate) {
        this.invoiceReportDate = invoiceReportDate;
    }

    public AuDouble getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(AuDouble invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public AuPercent getPriceDifSumVat() {
        return priceDifSumVat;
    }

    public void setPriceDifSumVat(AuPercent priceDifSumVat) {
        this.priceDifSumVat = priceDifSumVat;
    }

    public AuMoney getPriceDifSum() {
        return priceDifSum;
    }

    public void setPriceDifSum(AuMoney priceDifSum) {
        this.priceDifSum = priceDifSum;
    }

    public AuMoney getOldPricePerCase() {
        return oldPricePerCase;
    }

    public void setOldPricePerCase(AuMoney oldPricePerCase) {
        this.oldPricePerCase = oldPricePerCase;
    }

    public AuMoney getNewPricePerCase() {
        return newPricePerCase;
    }

    public void setNewPricePerCase(AuMoney newPricePerCase) {
        this.newPricePerCase = newPricePerCase;
    }

    public AuPercent getOldVat() {
        return oldVat;
    }

    public void setOldVat(AuPercent oldVat) {
        this.oldVat = oldVat;
    }

    public AuPercent getNewVat() {
        return newVat;
    }

    public void setNewVat(AuPercent newVat) {
        this.newVat = newVat;
    }

    public AuDouble getCases() {
        return cases;
    }

    public void setCases(AuDouble cases) {
        this.cases = cases;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getCurrencySapCode() {
        return currencySapCode;
    }

    public void setCurrencySapCode(String currencySapCode) {
        this.currencySapCode = currencySapCode;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
