/*
 * A typed list of Address objects that adds nothing to BusinessObjectList beyond its type and the
 * two constructors.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The addresses (ship-to points and storehouses) of a distributor, each an Address.
 */
public class AddressList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public AddressList() {
	}

	public AddressList(OID oid) {
		super(oid);
	}
}
