/*
 * Stores one attribute name and value pair as plain text with no conversion or validation, and
 * both start null.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * One field of a history document version: the table column and the value it held.
 */
public class HistoryDocumentFieldModel extends DataModel {

    private String documentAttribute;
    /**
     * A string whatever the column's type, so the value's own type is not kept in this model.
     */
    private String documentValue;

    public HistoryDocumentFieldModel (int id) {
        super(id);
    }

    public String getDocumentAttribute () {
        return documentAttribute;
    }

    public void setDocumentAttribute (String documentAttribute) {
        this.documentAttribute = documentAttribute;
    }

    public String getDocumentValue () {
        return documentValue;
    }

    public void setDocumentValue (String documentValue) {
        this.documentValue = documentValue;
    }
}
