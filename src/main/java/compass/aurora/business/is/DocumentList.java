/*
 * An ordered list of Document objects, optionally named by an OID; it adds nothing to
 * BusinessObjectList.
 */
package compass.aurora.business.is;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The documents, each a Document.
 */
public class DocumentList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public DocumentList() {
	}

	public DocumentList(OID oid) {
		super(oid);
	}
}
