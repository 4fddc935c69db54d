/*
 * Mutable holder for one prefilter choice. Its name, SAP code and date are each stored and read
 * through their own setter and getter, with no validation or link between them, and the row id
 * goes to DataModel.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

/**
 * A sales organisation offered in the permissions list prefilter, with the date the list is asked
 * for.
 */
public class ManagerMatDetControlListPrefilterModel extends DataModel {

    private static final long serialVersionUID = 1L;

    private String name;
    private String sapCode;
    /**
     * Holds the AuDate instance the caller passed, without copying it; it is null until setDate is
     * called.
     */
    private AuDate date;

    public ManagerMatDetControlListPrefilterModel(int id) {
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

    public AuDate getDate() {
        return date;
    }

    public void setDate(AuDate date) {
        this.date = date;
    }
}
