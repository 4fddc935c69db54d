/*
 * A BusinessObjectList of IdocTrack records with no members of its own; the constructors only pass
 * an OID on.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The IDocs of the exchange journal, each an IdocTrack.
 */
public class IdocTrackList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public IdocTrackList() {
	}

	public IdocTrackList(OID oid) {
		super(oid);
	}
}
