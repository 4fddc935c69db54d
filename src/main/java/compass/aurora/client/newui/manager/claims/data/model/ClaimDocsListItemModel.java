/*
 * Plain holder for one documents-list row: the constructor's id goes to DataModel, and each field
 * is read and written only through its getter and setter.
 */
package compass.aurora.client.newui.manager.claims.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

/**
 * One row of a claim's document list: the document's name, the name of its state, its date and the state's number (below 100 the document's own state; 100 and 200 for the rows that create letters).
 */
public class ClaimDocsListItemModel extends DataModel {

    private String name;
    private String state;
    private AuDate date;
    /**
     * Boxed, so a row may have no number; code comparing it with 100 or 200 must check for null
     * first.
     */
    private Integer stateNumber;

    public ClaimDocsListItemModel(int id) {
        super(id);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public AuDate getDate() {
        return date;
    }

    public void setDate(AuDate date) {
        this.date = date;
    }

    public Integer getStateNumber() {
        return stateNumber;
    }

    public void setStateNumber(Integer stateNumber) {
        this.stateNumber = stateNumber;
    }
}
