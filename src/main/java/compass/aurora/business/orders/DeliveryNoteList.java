/*
 * Keeps DeliveryNote objects in an unchanged BusinessObjectList, either with the superclass's
 * default OID or with the OID given.
 */
package compass.aurora.business.orders;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The delivery notes of an order, each a DeliveryNote.
 */
public class DeliveryNoteList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public DeliveryNoteList() {
	}

	public DeliveryNoteList(OID oid) {
		super(oid);
	}
}
