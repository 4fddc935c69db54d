/*
 * Holds the header data of a stock report: the distributor code and client, the distributor
 * discount, two dates, two currency names, the stock, and a rate kept as text. Each field is
 * stored as given and only returned again, and the class neither formats nor checks any of them.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuPercent;

public class StockReportModel extends DataModel {

    private String distributorCode;
    private String client;
    /**
     * The rate from price-list currency to payment currency, kept as display text. Nothing here
     * parses it or relates it to the currency names below.
     */
    private String priceListToPaymentRateAsString;
    private AuPercent distributorDiscount;
    /**
     * The report's own date, kept apart from currentDate, which is set separately. Nothing here
     * compares the two.
     */
    private AuDate date;
    private AuDate currentDate;
    /**
     * The payment currency name, as opposed to priceListCurrencyName, which names the currency the
     * price list is in.
     */
    private String currencyName;
    private String priceListCurrencyName;
    /**
     * A plain string with no link to any stock record held in this model.
     */
    private String stock;

    /**
     * The id is handed to DataModel, and every field stays null until its setter is called.
     */
    public StockReportModel(int orderId) {
        super(orderId);
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getPriceListToPaymentRateAsString() {
        return priceListToPaymentRateAsString;
    }

    public void setPriceListToPaymentRateAsString(String priceListToPaymentRateAsString) {
        this.priceListToPaymentRateAsString = priceListToPaymentRateAsString;
    }

    public AuPercent getDistributorDiscount() {
        return distributorDiscount;
    }

    public void setDistributorDiscount(AuPercent distributorDiscount) {
        this.distributorDiscount = distributorDiscount;
    }

    public AuDate getDate() {
        return date;
    }

    public void setDate(AuDate date) {
        this.date = date;
    }

    public AuDate getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(AuDate currentDate) {
        this.currentDate = currentDate;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getPriceListCurrencyName() {
        return priceListCurrencyName;
    }

    public void setPriceListCurrencyName(String priceListCurrencyName) {
        this.priceListCurrencyName = priceListCurrencyName;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
