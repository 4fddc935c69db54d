/*
 * Holds the four header values of the plant permission screen as independent Strings with plain
 * accessors. The level code and its description are stored separately, and nothing here keeps them
 * matching, so both need setting together.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * Header of the permission screen: the sales organisation, the rep code, and the permission level
 * as its code and its description.
 */
public class ManagerMatDetControlForPlantAssignmentHeaderModel extends DataModel {

    private static final long serialVersionUID = 1L;

    private String salesOrganization;
    /**
     * Named repItemCode here, whereas the permission rows carry the same kind of value as repCode.
     */
    private String repItemCode;
    private String matDetLevelCode;
    private String matDetLevel;

    /**
     * Nothing but the id is set, so every header String is null on a new instance.
     */
    public ManagerMatDetControlForPlantAssignmentHeaderModel(int id) {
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
}
