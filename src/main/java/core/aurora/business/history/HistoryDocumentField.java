/*
 * A plain holder of an attribute name and its value text, both set at construction and changeable
 * later. The setters do not change the object's state.
 */
package core.aurora.business.history;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * One attribute of a document version in the change history: the attribute (column) name and
 * its value in that version, as text.
 */
public class HistoryDocumentField extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String documentAttribute;
	/**
	 * Kept as text whatever the column's type, so a number or a date is held in its string form.
	 */
	private String documentValue;

	public HistoryDocumentField(OID oid, String documentAttribute, String documentValue) {
		super(oid);
		this.documentAttribute = documentAttribute;
		this.documentValue = documentValue;
	}

	public String getDocumentAttribute() {
		return documentAttribute;
	}

	public void setDocumentAttribute(String documentAttribute) {
		this.documentAttribute = documentAttribute;
	}

	public String getDocumentValue() {
		return documentValue;
	}

	public void setDocumentValue(String documentValue) {
		this.documentValue = documentValue;
	}
}
