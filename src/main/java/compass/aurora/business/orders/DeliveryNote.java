/*
 * Keeps a delivery note's SAP number and creation day as plain state. Both stay null until set,
 * and nothing here checks them.
 */
package compass.aurora.business.orders;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * A delivery note SAP made for an order: its number (SAP code) and the day it was made.
 */
public class DeliveryNote extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String sapCode;
	/**
	 * Holds the reference that was passed in, not a copy.
	 */
	private AuDate createDate;

	public DeliveryNote() {
	}

	public DeliveryNote(OID oid) {
		super(oid);
	}

	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	public AuDate getCreateDate() {
		return createDate;
	}

	public void setCreateDate(AuDate createDate) {
		this.createDate = createDate;
	}
}
