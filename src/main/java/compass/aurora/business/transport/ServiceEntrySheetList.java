/*
 * A list of a distributor's service entry sheets that adds only the distributor to the base list.
 * Nothing here checks the type of the elements it holds.
 */
package compass.aurora.business.transport;

import compass.aurora.business.Distributor;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * A distributor's service entry sheets (the transport services it confirms); the local store
 * keeps a copy of the list under the distributor's code.
 */
public class ServiceEntrySheetList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	private Distributor distributor;

	public ServiceEntrySheetList() {
	}

	public ServiceEntrySheetList(OID oid) {
		super(oid);
	}

	public Distributor getDistributor() {
		return distributor;
	}

	public void setDistributor(Distributor distributor) {
		this.distributor = distributor;
	}
}
