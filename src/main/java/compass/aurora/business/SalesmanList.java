// created by A15 for the salesman screens (CreateOrEditSalesmanForm); owner: B1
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
