/*
 * Adds header data to the lines OrderBO carries: the inquiry's number, its send date, the dd flag,
 * an editable flag and SapInfo. All of it is held as plain fields and set from outside.
 */
package compass.aurora.business;

import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * An inquiry: what a distributor asks to be delivered to one of its addresses, line by line
 * (InquiryItem). When it is sent, SAP makes an order of it.
 */
public class Inquiry extends OrderBO {

	private static final long serialVersionUID = 1L;

	private String number;
	private AuDate orderDate;
	private boolean dd;
	/**
	 * editable is only a stored flag. Nothing in this class refuses changes when it is false.
	 */
	private boolean editable;
	private SapInfo sapInfo;

	public Inquiry() {
	}

	public Inquiry(OID oid) {
		super(oid);
	}

	/**
	 * The number of the inquiry in the system.
	 */
	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	/**
	 * The day the inquiry was sent; null while it is not.
	 */
	public AuDate getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(AuDate orderDate) {
		this.orderDate = orderDate;
	}

	/**
	 * 1 for an inquiry of direct delivery (straight from the plant to the customer), else 0.
	 */
	public int isDD() {
		// Reads the boolean back as an int, 1 or 0, while setDD takes a boolean. Callers must
		// compare the result with 1, not use it as a condition.
		return dd ? 1 : 0;
	}

	public void setDD(boolean dd) {
		this.dd = dd;
	}

	/**
	 * Whether the inquiry may still be changed.
	 */
	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public void setSapInfo(SapInfo sapInfo) {
		this.sapInfo = sapInfo;
	}
}
