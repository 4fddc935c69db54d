/*
 * A BusinessObjectList with no members of its own. The constructors only pass an OID, such as
 * OID.POSITIVE for the full set, on to the base list.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The divisions, each a DistributorDivision; read as a whole under OID.POSITIVE.
 */
public class DistributorDivisionList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public DistributorDivisionList() {
	}

	public DistributorDivisionList(OID oid) {
		super(oid);
	}
}
