/*
 * Holds four text values shown above a list of invoice orders: distributor code, distributor type
 * name, distributor name and stock, each set and read without any checks.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;

public class ManagerInvoiceOrderListHeaderModel extends DataModel {
    private String distributorCode;

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    private String distributorTypeName;

    public String getDistributorTypeName() {
        return distributorTypeName;
    }

    public void setDistributorTypeName(String distributorTypeName) {
        this.distributorTypeName = distributorTypeName;
    }

    private String distributorName;

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    private String stock;

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    /**
     * Declared after the fields but runs like any constructor: passes id to DataModel and leaves
     * all four fields null.
     */
    public ManagerInvoiceOrderListHeaderModel(int id) {
        super(id);
    }
}
