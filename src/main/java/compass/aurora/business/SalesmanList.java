/*
 * Holds representatives, each a Salesman; the constructors only pass the OID on to
 * BusinessObjectList.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * Sales representatives, each a Salesman.
 */
public class SalesmanList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public SalesmanList() {
	}

	public SalesmanList(OID oid) {
		super(oid);
	}
}
