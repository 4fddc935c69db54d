/*
 * An ordered list of Group objects, optionally named by an OID; it adds nothing to
 * BusinessObjectList.
 */
package compass.aurora.business.is;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The user groups of recipients, each a Group.
 */
public class GroupList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public GroupList() {
	}

	public GroupList(OID oid) {
		super(oid);
	}
}
