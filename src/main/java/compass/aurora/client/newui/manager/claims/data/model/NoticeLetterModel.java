/*
 * Plain holder for one letter: the id goes to DataModel and every field stays null until set.
 */
package compass.aurora.client.newui.manager.claims.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

/**
 * A notice letter as its form shows it: the header (from, to, outgoing number, date) and the text.
 */
public class NoticeLetterModel extends DataModel {

    /**
     * Sender and addressee are plain texts, not references to users or distributors.
     */
    private String fromField;
    private String toField;
    /**
     * Kept as text, so any leading zeros or separators in the number survive.
     */
    private String outgoingNumber;
    private AuDate creationDate;
    /**
     * The whole letter text in one string.
     */
    private String body;

    public NoticeLetterModel(int id) {
        super(id);
    }

    public String getFromField() {
        return fromField;
    }

    public void setFromField(String fromField) {
        this.fromField = fromField;
    }

    public String getToField() {
        return toField;
    }

    public void setToField(String toField) {
        this.toField = toField;
    }

    public String getOutgoingNumber() {
        return outgoingNumber;
    }

    public void setOutgoingNumber(String outgoingNumber) {
        this.outgoingNumber = outgoingNumber;
    }

    public AuDate getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(AuDate creationDate) {
        this.creationDate = creationDate;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
