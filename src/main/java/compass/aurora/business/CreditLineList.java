/*
 * A BusinessObjectList subtype for CreditLine elements that adds only the two constructors of its
 * base.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The credit lines of a distributor as the server lists them.
 */
public class CreditLineList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public CreditLineList() {
	}

	public CreditLineList(OID oid) {
		super(oid);
	}
}
