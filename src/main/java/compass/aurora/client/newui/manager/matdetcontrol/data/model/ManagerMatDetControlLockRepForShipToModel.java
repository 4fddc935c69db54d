/*
 * Holds one rep-code lock entry aimed at a ship-to distributor. It has six strings for the sales
 * organisation, level, rep code, material name and the distributor's SAP code, name and address,
 * plus two validity dates. It carries no GRD code and no order-unit flags. Every field goes
 * through a plain setter and getter with no checking or derivation, and the constructor hands the
 * row id to DataModel.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

/**
 * A rep-code lock being entered: a permission with no order unit allowed, for the rep code on this
 * level, valid from start to finish date.
 */
public class ManagerMatDetControlLockRepForShipToModel extends DataModel {

    /**
     * Explicit serialization version, checked by Java serialization instead of one computed from
     * the fields.
     */
    private static final long serialVersionUID = 1L;

    private String salesOrg;
    private String level;
    private String repCode;
    private String materialName;
    /**
     * The distributor's SAP code, name and address are three separate strings; nothing here keeps
     * them consistent with one another.
     */
    private String distributorSapCode;
    private String distributorName;
    private String address;
    /**
     * Dates start null and hold the caller's AuDate instances as passed; their order is not
     * checked.
     */
    private AuDate startDate;
    private AuDate finishDate;

    public ManagerMatDetControlLockRepForShipToModel(int id) {
        // The id is only forwarded to DataModel.
        super(id);
    }

    public String getSalesOrg() {
        return salesOrg;
    }

    public void setSalesOrg(String salesOrg) {
        this.salesOrg = salesOrg;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getRepCode() {
        return repCode;
    }

    public void setRepCode(String repCode) {
        this.repCode = repCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public AuDate getStartDate() {
        return startDate;
    }

    public void setStartDate(AuDate startDate) {
        this.startDate = startDate;
    }

    public AuDate getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(AuDate finishDate) {
        this.finishDate = finishDate;
    }
}
