/*
 * Adds no behaviour of its own. The empty constructor still runs BusinessObjectList(), so a list
 * made without an OID gets OID.POSITIVE.
 */
package core.aurora.business.history;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The versions of documents found in the change history for a search request, as
 * {@link HistoryDocumentObject}s (their attribute values left out).
 */
public class HistoryDocumentObjectList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public HistoryDocumentObjectList() {
	}

	public HistoryDocumentObjectList(OID oid) {
		super(oid);
	}
}
