/*
 * Holds one rep-code lock entry at sales-organisation scope while it is being entered. It has the
 * same field set as the distribution-channel lock model: six strings, two dates and three
 * order-unit flags. Each value is stored and returned unchanged through its accessor pair, and
 * nothing validates, converts or cross-checks it. The constructor passes the row id to DataModel,
 * and unset fields read as null or false.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

/**
 * A rep-code lock being entered: a permission with no order unit allowed, for the rep code on this
 * level, valid from start to finish date.
 */
public class ManagerMatDetControlLockRepForSalesOrgModel extends DataModel {

    /**
     * Fixed serialization version; Java serialization uses this value rather than one computed
     * from the fields.
     */
    private static final long serialVersionUID = 1L;

    private String salesOrg;
    private String level;
    private String repCode;
    private String grdCode;
    private String materialName;
    /**
     * The distribution channel is kept even at this scope and is read back as stored; nothing here
     * requires it to be set.
     */
    private String distributionChannel;
    /**
     * Dates start null and hold the same AuDate instances the caller passes; startDate is not
     * checked against finishDate.
     */
    private AuDate startDate;
    private AuDate finishDate;
    /**
     * The three flags start false, so an entry where they are never set reports none of the order
     * units.
     */
    private boolean pallets;
    private boolean layers;
    private boolean cases;

    public ManagerMatDetControlLockRepForSalesOrgModel(int id) {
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

    public String getGrdCode() {
        return grdCode;
    }

    public void setGrdCode(String grdCode) {
        this.grdCode = grdCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getDistributionChannel() {
        return distributionChannel;
    }

    public void setDistributionChannel(String distributionChannel) {
        this.distributionChannel = distributionChannel;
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

    public boolean getPallets() {
        return pallets;
    }

    public void setPallets(boolean pallets) {
        this.pallets = pallets;
    }

    public boolean getLayers() {
        return layers;
    }

    public void setLayers(boolean layers) {
        this.layers = layers;
    }

    public boolean getCases() {
        return cases;
    }

    public void setCases(boolean cases) {
        this.cases = cases;
    }
}
