/*
 * Holds the sales organisations; everything but the constructors comes from BusinessObjectList.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The sales organizations, each a SalesOrganization.
 */
public class SalesOrganizationList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public SalesOrganizationList() {
	}

	public SalesOrganizationList(OID oid) {
		super(oid);
	}
}
