/*
 * Plain data holder for the list header. Two strings are set and read through matching accessors
 * and stay null until set, and the constructor hands the row id to DataModel.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * Header of the permissions list: the sales organisation as "code - name" and its SAP code.
 */
public class ManagerMatDetControlListHeaderModel extends DataModel {

    /**
     * Set explicitly, so Java serialization checks this value instead of one computed from the
     * fields.
     */
    private static final long serialVersionUID = 1L;

    private String name;
    private String sapCode;

    public ManagerMatDetControlListHeaderModel(int id) {
        super(id);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }
}
