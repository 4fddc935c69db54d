/*
 * Carries the fields of one permission opened for editing on top of DataModel: every private field
 * has a plain getter and setter that store and return the value exactly as given, with no checks,
 * no defaults beyond Java's and no derived values. A screen fills it through the setters and reads
 * the edited values back through the getters. Nothing here links one field to another, so no rule
 * such as finish after start or a non-empty material is enforced.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

/**
 * A permission entered but not yet activated, opened for editing: sales organisation, level, rep
 * and GRD code, material, what it applies to, its validity and the allowed order units.
 */
public class ManagerMatDetControlRawEditForSoldToModel extends DataModel {

    /**
     * Fixed serialization version; changing it stops instances serialized under the old value from
     * being read back.
     */
    private static final long serialVersionUID = 1L;

    private String salesOrg;
    private String level;
    private String repCode;
    private String grdCode;
    private String materialName;
    /**
     * The sold-to code and name are kept apart; setting one leaves the other as it was.
     */
    private String distributorSapCode;
    private String distributorName;
    /**
     * Both dates stay null until set.
     */
    private AuDate startDate;
    private AuDate finishDate;
    /**
     * The unit flags start false, so a fresh model allows no order unit until a setter turns one
     * on.
     */
    private boolean pallets;
    private boolean layers;
    private boolean cases;

    public ManagerMatDetControlRawEditForSoldToModel(int id) {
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
