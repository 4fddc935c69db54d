/*
 * Collects a new permission with no price list or customer fields: sales organisation, level, rep
 * code, material code and name, validity dates and three unit flags. Every getter hands back
 * exactly what the last setter stored, with nothing checked, converted or copied. Until set,
 * strings and dates are null and flags are false, so a reader cannot tell an untouched field from
 * one set to null or false on purpose.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

/**
 * A new permission being entered: sales organisation, level, rep code, the material picked (GRD
 * code and name), what it applies to, its validity and the allowed order units.
 */
public class ManagerMatDetControlRawCreateForSalesOrgModel extends DataModel {

    /**
     * Serialization version checked when an instance is read back; kept at 1.
     */
    private static final long serialVersionUID = 1L;

    private String salesOrg;
    private String level;
    private String repCode;
    /**
     * Material code and material name are stored separately, and setting one never changes the
     * other, so the caller keeps them matched.
     */
    private String grdCode;
    private String materialName;
    /**
     * Start and finish dates are held with no ordering check, so a finish earlier than the start
     * is stored as given.
     */
    private AuDate startDate;
    private AuDate finishDate;
    /**
     * Unit flags start false and change only through their own setters.
     */
    private boolean pallets;
    private boolean layers;
    private boolean cases;

    public ManagerMatDetControlRawCreateForSalesOrgModel(int id) {
        // Only forwards id to DataModel; no field here stores it.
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
