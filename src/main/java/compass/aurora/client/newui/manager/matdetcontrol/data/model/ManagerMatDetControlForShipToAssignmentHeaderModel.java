/*
 * Keeps the header values of the ship-to permission screen as eight independent mutable strings,
 * each null until its setter runs. It carries the four fields of the regional header plus the
 * distributor's code, name and channel and an address name. No value is checked or filled in from
 * another.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * Header of the ship-to permission screen: the sales organisation, the rep code, the permission
 * level (code and description), the distributor and the ship-to address.
 */
public class ManagerMatDetControlForShipToAssignmentHeaderModel extends DataModel {

    private static final long serialVersionUID = 1L;

    private String salesOrganization;
    private String repItemCode;
    private String matDetLevelCode;
    /**
     * The level code and its description are set separately; updating one leaves the other
     * unchanged.
     */
    private String matDetLevel;
    /**
     * distributorSapCode and distributorName are independent, so nothing ensures the name belongs
     * to the code.
     */
    private String distributorSapCode;
    private String distributorName;
    /**
     * The field and its accessors are spelled disrtChannel; lookups by property name must use that
     * exact spelling.
     */
    private String disrtChannel;
    /**
     * addressName is the one field this header has beyond the sold-to header's seven.
     */
    private String addressName;

    public ManagerMatDetControlForShipToAssignmentHeaderModel(int id) {
        super(id);
    }

    public String getSalesOrganization() {
        return salesOrganization;
    }

    public void setSalesOrganization(String salesOrganization) {
        this.salesOrganization = salesOrganization;
    }

    public String getRepItemCode() {
        return repItemCode;
    }

    public void setRepItemCode(String repItemCode) {
        this.repItemCode = repItemCode;
    }

    public String getMatDetLevelCode() {
        return matDetLevelCode;
    }

    public void setMatDetLevelCode(String matDetLevelCode) {
        this.matDetLevelCode = matDetLevelCode;
    }

    public String getMatDetLevel() {
        return matDetLevel;
    }

    public void setMatDetLevel(String matDetLevel) {
        this.matDetLevel = matDetLevel;
    }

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

    public String getDisrtChannel() {
        return disrtChannel;
    }

    public void setDisrtChannel(String disrtChannel) {
        this.disrtChannel = disrtChannel;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }
}
