/*
 * Holds a misfit kind's code and name as plain mutable strings next to the id passed to DataModel.
 * Both stay null until set, and nothing here checks their format.
 */
package compass.aurora.client.newui.distributor.claims.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * A kind of misfit a claim item may have (wrong product, wrong date...): its code and name.
 */
public class ClaimItemMisfitModel extends DataModel {

    private String code;
    private String name;

    public ClaimItemMisfitModel(int id) {
        super(id);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
