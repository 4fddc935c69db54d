/*
 * Keeps a version's metadata in plain fields and its attribute values as list elements, so
 * iterating the object walks the values while the getters give the metadata. Metadata is only
 * stored and returned: no setter validates a value or changes the object's state. Values arrive
 * through setDocumentFields or through the inherited add methods.
 */
package core.aurora.business.history;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * One version of a document row in the database change history: which table and row, which
 * operation made it, the transaction (XID) and the SCN/time span during which the version was
 * current, and who started and ended it. The elements of the list are the version's
 * {@link HistoryDocumentField attribute values}.
 */
public class HistoryDocumentObject extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	private String tableName;
	private String documentID;
	private String rowID;
	private String operation;
	private String XID;
	/**
	 * The SCNs are boxed Longs, so either can be null, and unboxing a null one into a long throws
	 * NullPointerException.
	 */
	private Long startSCN;
	private Long endSCN;
	/**
	 * The start and end times are kept as text, while endDate holds the end as an AuDate alongside
	 * endUTCDate. Nothing here keeps the two end values in step.
	 */
	private String startUTCDate;
	private String endUTCDate;
	private AuDate endDate;
	private String startLogin;
	private String endLogin;
	private String indexName;

	public HistoryDocumentObject(OID oid) {
		super(oid);
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getDocumentID() {
		return documentID;
	}

	public void setDocumentID(String documentID) {
		this.documentID = documentID;
	}

	public String getRowID() {
		return rowID;
	}

	public void setRowID(String rowID) {
		this.rowID = rowID;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public String getXID() {
		return XID;
	}

	public void setXID(String xid) {
		this.XID = xid;
	}

	public Long getStartSCN() {
		return startSCN;
	}

	public void setStartSCN(Long startSCN) {
		this.startSCN = startSCN;
	}

	public Long getEndSCN() {
		return endSCN;
	}

	public void setEndSCN(Long endSCN) {
		this.endSCN = endSCN;
	}

	public String getStartUTCDate() {
		return startUTCDate;
	}

	public void setStartUTCDate(String startUTCDate) {
		this.startUTCDate = startUTCDate;
	}

	public String getEndUTCDate() {
		return endUTCDate;
	}

	public void setEndUTCDate(String endUTCDate) {
		this.endUTCDate = endUTCDate;
	}

	public AuDate getEndDate() {
		return endDate;
	}

	public void setEndDate(AuDate endDate) {
		this.endDate = endDate;
	}

	public String getStartLogin() {
		return startLogin;
	}

	public void setStartLogin(String startLogin) {
		this.startLogin = startLogin;
	}

	public String getEndLogin() {
		return endLogin;
	}

	public void setEndLogin(String endLogin) {
		this.endLogin = endLogin;
	}

	/**
	 * The name of the search index the version was found in; with the document id it names the
	 * version for the document form.
	 */
	public String getIndexName() {
		return indexName;
	}

	public void setIndexName(String indexName) {
		this.indexName = indexName;
	}

	/**
	 * Puts the version's attribute values into the list (the stand-in's data gives
	 * them this way).
	 */
	public void setDocumentFields(BusinessObjectList fields) {
		// A null list is ignored. Fields are appended after any already held and are not checked
		// to be HistoryDocumentField, so a second call with the same list holds every value twice.
		if (fields != null) {
			for (core.aurora.business.BusinessObject field : fields) {
				// The elements are shared with the given list, not copied, so changing a field
				// later shows through both lists.
				add(field);
			}
		}
	}
}
