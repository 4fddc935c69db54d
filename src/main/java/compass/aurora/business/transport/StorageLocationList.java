/*
 * A plain list with its own type and OID; it adds nothing to BusinessObjectList.
 */
package compass.aurora.business.transport;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * Storage locations, each a StorageLocation.
 */
public class StorageLocationList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public StorageLocationList() {
	}

	public StorageLocationList(OID oid) {
		super(oid);
	}
}
