/*
 * Plant pick-list entry on DataModel with one string field, which its getter and setter store and
 * return unchanged; it stays null until set.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * A plant offered in the plant pick list of the permission forms; only its SAP code is carried.
 */
public class PlantModel extends DataModel {

    private static final long serialVersionUID = 1L;

    private String sapCode;

    public PlantModel(int id) {
        super(id);
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }
}
