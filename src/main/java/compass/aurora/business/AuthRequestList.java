/*
 * Marks a BusinessObjectList as holding sign-in requests; it adds only its type and the two
 * base-list constructors.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The sign-in requests of a user, each an is.AuthRequest, newest first.
 */
public class AuthRequestList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public AuthRequestList() {
	}

	public AuthRequestList(OID oid) {
		super(oid);
	}
}
