/*
 * Holds user accounts; the constructors only pass the OID on to BusinessObjectList.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * User accounts, each a UserAccount.
 */
public class UserAccountList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public UserAccountList() {
	}

	public UserAccountList(OID oid) {
		super(oid);
	}
}
