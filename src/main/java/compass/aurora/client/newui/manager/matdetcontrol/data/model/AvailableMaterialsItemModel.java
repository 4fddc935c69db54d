/*
 * Holds one available-material row as plain properties. Getters return the stored values
 * unchanged, strings start as null, and the three unit flags start as false. Boolean getters are
 * named get… rather than is….
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

/**
 * One material the ship-to address may order: its codes and names, the level the permission comes
 * from, who created it and when, and the order units (pallets, layers, cases) that are allowed.
 */
public class AvailableMaterialsItemModel extends DataModel {

    private static final long serialVersionUID = 1L;

    private String repCode;
    private String grd;
    private String nationalName;
    private String internationalName;
    /**
     * The level is stored as text, not as a MatDetLevel value.
     */
    private String matDetLevel;
    private String creator;
    private AuDate creationDate;
    /**
     * The unit flags default to false, so a row whose flags are never set shows no unit as
     * allowed.
     */
    private boolean pallets;
    private boolean layers;
    private boolean cases;

    public AvailableMaterialsItemModel(int id) {
        super(id);
    }

    public String getRepCode() {
        return repCode;
    }

    public void setRepCode(String repCode) {
        this.repCode = repCode;
    }

    public String getGrd() {
        return grd;
    }

    public void setGrd(String grd) {
        this.grd = grd;
    }

    public String getNationalName() {
        return nationalName;
    }

    public void setNationalName(String nationalName) {
        this.nationalName = nationalName;
    }

    public String getInternationalName() {
        return internationalName;
    }

    public void setInternationalName(String internationalName) {
        this.internationalName = internationalName;
    }

    public String getMatDetLevel() {
        return matDetLevel;
    }

    public void setMatDetLevel(String matDetLevel) {
        this.matDetLevel = matDetLevel;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public AuDate getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(AuDate creationDate) {
        this.creationDate = creationDate;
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
