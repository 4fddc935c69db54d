/*
 * A BusinessObjectList subtype for DeliveryType elements; Distributor keeps two of these, the
 * allowed types and all the possible ones.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * Delivery types, each a DeliveryType: all of them (read under OID.POSITIVE), or those a
 * distributor may use.
 */
public class DeliveryTypeList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public DeliveryTypeList() {
	}

	public DeliveryTypeList(OID oid) {
		super(oid);
	}
}
