/*
 * Carries one row version's metadata as separate values, each set through its own setter with no
 * checks that link them, and every field starts null. The start of the version has only a UTC
 * text, while the end has both a UTC text and an AuDate, and nothing here keeps those two in
 * agreement. The SCN bounds are boxed Longs, so callers must check for null before they compare or
 * subtract them.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

/**
 * One version of a table row from the history of changes: which table and row, the operation,
 * who made and who ended the version and when (UTC texts), and the SCN range it was valid in.
 */
public class HistoryDocumentObjectModel extends DataModel {

    private String tableName;
    private String documentID;
    private String rowID;
    private String operation;
    /**
     * The field name is all capitals, and getXID and setXID keep that exact spelling.
     */
    private String XID;
    /**
     * Long rather than long, so a missing SCN stays null; unboxing a null here in arithmetic
     * throws NullPointerException.
     */
    private Long startSCN;
    /**
     * May be null like startSCN, so a range check such as startSCN <= endSCN needs a null test on
     * both bounds first.
     */
    private Long endSCN;
    private String startUTCDate;
    private String endUTCDate;
    /**
     * The only typed date field in this model; its value is set independently of endUTCDate.
     */
    private AuDate endDate;
    private String startLogin;
    private String endLogin;
    private String indexName;

    public HistoryDocumentObjectModel (int id) {
        super(id);
    }

    public String getTableName () {
        return tableName;
    }

    public void setTableName (String tableName) {
        this.tableName = tableName;
    }

    public String getDocumentID () {
        return documentID;
    }

    public void setDocumentID (String documentID) {
        this.documentID = documentID;
    }

    public String getRowID () {
        return rowID;
    }

    public void setRowID (String rowID) {
        this.rowID = rowID;
    }

    public String getOperation () {
        return operation;
    }

    public void setOperation (String operation) {
        this.operation = operation;
    }

    public String getXID () {
        return XID;
    }

    public void setXID (String XID) {
        this.XID = XID;
    }

    public Long getStartSCN () {
        return startSCN;
    }

    public void setStartSCN (Long startSCN) {
        this.startSCN = startSCN;
    }

    public Long getEndSCN () {
        return endSCN;
    }

    public void setEndSCN (Long endSCN) {
        this.endSCN = endSCN;
    }

    public String getStartUTCDate () {
        return startUTCDate;
    }

    public void setStartUTCDate (String startUTCDate) {
        this.startUTCDate = startUTCDate;
    }

    public String getEndUTCDate () {
        return endUTCDate;
    }

    public void setEndUTCDate (String endUTCDate) {
        this.endUTCDate = endUTCDate;
    }

    public AuDate getEndDate () {
        return endDate;
    }

    public void setEndDate (AuDate endDate) {
        this.endDate = endDate;
    }

    public String getStartLogin () {
        return startLogin;
    }

    public void setStartLogin (String startLogin) {
        this.startLogin = startLogin;
    }

    public String getEndLogin () {
        return endLogin;
    }

    public void setEndLogin (String endLogin) {
        this.endLogin = endLogin;
    }

    public String getIndexName () {
        return indexName;
    }

    public void setIndexName (String indexName) {
        this.indexName = indexName;
    }
}
