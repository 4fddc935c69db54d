/*
 * A plain BusinessObjectList with its own type and OID, and nothing added.
 */
package compass.aurora.business.vmi;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * SOCRAT batch groups, each a SocratBatchGroup: those a distributor may be put in.
 */
public class SocratBatchGroupList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public SocratBatchGroupList() {
	}

	public SocratBatchGroupList(OID oid) {
		super(oid);
	}
}
