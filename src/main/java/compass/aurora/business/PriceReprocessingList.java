/*
 * Lists PriceReprocessing records; storage and reading all come from BusinessObjectList.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The prices waiting for reprocessing, each a PriceReprocessing.
 */
public class PriceReprocessingList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public PriceReprocessingList() {
	}

	public PriceReprocessingList(OID oid) {
		super(oid);
	}
}
