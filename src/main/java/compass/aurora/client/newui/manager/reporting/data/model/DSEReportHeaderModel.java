/*
 * Holds the header of a distribution report as three strings: distributor SAP code, distributor
 * name and stock address. All start as null, and the setters store values without checks.
 */
package compass.aurora.client.newui.manager.reporting.data.model;

import core.aurora.client.newui.data.model.DataModel;

public class DSEReportHeaderModel extends DataModel {
    public DSEReportHeaderModel(int id) {
        super(id);
    }

    private String distributorSapCode;
    private String distributorName;
    private String stockAddress;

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

    public String getStockAddress() {
        return stockAddress;
    }

    public void setStockAddress(String stockAddress) {
        this.stockAddress= stockAddress;
    }
}
