/*
 * Holds the header values of the distribution channel permissions screen as plain strings. Each
 * getter returns what its setter stored, with no checks, and every field is null until set.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * Header of the distribution channel permissions screen: the sales organisation, the rep code and
 * GRD code shown, and the permission level (its code and description).
 */
public class ManagerMatDetControlDistrChHeaderModel extends DataModel {

    private static final long serialVersionUID = 1L;

    private String salesOrg;
    private String repCode;
    /**
     * The class comment calls this the GRD code, though the property is named sapCode.
     */
    private String sapCode;
    /**
     * The level code and its description are set separately, and nothing here keeps the two
     * matched.
     */
    private String levelCode;
    private String levelDescription;

    public ManagerMatDetControlDistrChHeaderModel(int id) {
        super(id);
    }

    public String getSalesOrg() {
        return salesOrg;
    }

    public void setSalesOrg(String salesOrg) {
        this.salesOrg = salesOrg;
    }

    public String getRepCode() {
        return repCode;
    }

    public void setRepCode(String repCode) {
        this.repCode = repCode;
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public String getLevelDescription() {
        return levelDescription;
    }

    public void setLevelDescription(String levelDescription) {
        this.levelDescription = levelDescription;
    }
}
