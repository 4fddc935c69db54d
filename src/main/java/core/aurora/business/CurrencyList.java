/*
 * Only its constructors differ from BusinessObjectList: the no-argument one gives OID.POSITIVE,
 * and the other takes any OID.
 */
package core.aurora.business;

import core.aurora.service.OID;

/**
 * The currencies known to the system (OID.POSITIVE), or the currencies allowed for one
 * distributor.
 */
public class CurrencyList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public CurrencyList() {
		super(OID.POSITIVE);
	}

	public CurrencyList(OID oid) {
		super(oid);
	}
}
