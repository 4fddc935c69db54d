/*
 * A list of distributors whose one addition is getOids, which joins the members' OIDs into a
 * single text for criteria.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * Distributors, each a Distributor: all of them, or those a user may see.
 */
public class DistributorList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public DistributorList() {
	}

	public DistributorList(OID oid) {
		super(oid);
	}

	/**
	 * The OIDs of the distributors separated by commas, e.g. "101,102", for a criterion that
	 * takes several distributors.
	 */
	public String getOids() {
		// The comma goes before every element but the first, so there is no trailing separator. An
		// empty list gives an empty string, and a list of one gives its OID alone.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < size(); i++) {
			if (i > 0) {
				sb.append(',');
			}
			sb.append(getBO(i).getOid());
		}
		return sb.toString();
	}
}
