/*
 * Holds the two header values of the credit lines form as plain settable strings, with the row
 * identity kept by the DataModel base through the constructor's oid.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * Header of the credit lines form: the distributor's code and name. Filled from the Distributor
 * by POJOManagerCreditLinesHeaderModelDescriptor (DistributorCode, Name).
 */
public class ManagerCreditLinesHeaderModel extends DataModel {
    private String distributorCode;
    /**
     * Receives the distributor's Name, which the header descriptor pairs with DistributorName
     * rather than with a property of the same name.
     */
    private String distributorName;

    public ManagerCreditLinesHeaderModel(int oid) {
        super(oid);
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }
}
