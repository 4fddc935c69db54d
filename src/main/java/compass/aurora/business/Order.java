/*
 * Extends the shared document OrderBO with what only an order has: its inquiry, plant, latest
 * status, VMI confirmation, first confirmation day, expected arrival date, delivery notes and
 * invoices. The inquiry and the currency are each kept both as an object and as a bare OID, and
 * the getters prefer the object when one is set. The two lists start empty, and their setters
 * replace null with a new empty list, so callers can iterate them without null checks.
 */
package compass.aurora.business;

import compass.aurora.business.orders.DeliveryNoteList;

import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * An order: what SAP made of a distributor's inquiry, with the statuses it went through, its
 * delivery notes and invoices. An order that has invoices is read as a PostedOrder.
 */
public class Order extends OrderBO {

	private static final long serialVersionUID = 1L;

	/**
	 * The object and its OID may both be set; setInquiry keeps them in step, while setInquiryId
	 * changes only the OID.
	 */
	private Inquiry inquiry;
	private OID inquiryId;
	private OID currencyId;
	private Plant plant;
	private OrderStatus lastStatus;
	private boolean confirmedVMI;
	private AuDate startConfirmDate;
	private AuDate dateAAD;
	private DeliveryNoteList deliveryNotes = new DeliveryNoteList();
	private InvoiceList invoices = new InvoiceList();

	public Order() {
	}

	public Order(OID oid) {
		super(oid);
	}

	/**
	 * The inquiry the order was made from; null when it was not read with the order.
	 */
	public Inquiry getInquiry() {
		return inquiry;
	}

	public void setInquiry(Inquiry inquiry) {
		this.inquiry = inquiry;
		// Passing null leaves the previous inquiryId in place, so getInquiryId can still return a
		// number after the object was cleared.
		if (inquiry != null) {
			inquiryId = inquiry.getOid();
		}
	}

	/**
	 * The OID of the inquiry as a number; null for an order without an inquiry.
	 */
	public Integer getInquiryId() {
		// A null OID gives null instead of reaching toInteger.
		return inquiryId == null ? null : inquiryId.toInteger();
	}

	public void setInquiryId(OID inquiryId) {
		this.inquiryId = inquiryId;
	}

	/**
	 * The OID of the currency: that of the currency set, else the one read with the order.
	 */
	public OID getCurrencyId() {
		// The Currency object from OrderBO wins over the stored OID, so setCurrencyId only shows
		// while no Currency is set.
		return getCurrency() != null ? getCurrency().getOid() : currencyId;
	}

	public void setCurrencyId(OID currencyId) {
		this.currencyId = currencyId;
	}

	/**
	 * The plant the order is shipped from.
	 */
	public Plant getPlant() {
		return plant;
	}

	public void setPlant(Plant plant) {
		this.plant = plant;
	}

	/**
	 * The latest status of the order.
	 */
	public OrderStatus getLastStatus() {
		return lastStatus;
	}

	public void setLastStatus(OrderStatus lastStatus) {
		this.lastStatus = lastStatus;
	}

	/**
	 * Whether a VMI order (one the company made for the distributor's stock) was confirmed.
	 */
	public boolean isConfirmedVMI() {
		return confirmedVMI;
	}

	public void setConfirmedVMI(boolean confirmedVMI) {
		this.confirmedVMI = confirmedVMI;
	}

	/**
	 * The first day the delivery may be confirmed; null when any day may.
	 */
	public AuDate getStartConfirmDate() {
		return startConfirmDate;
	}

	public void setStartConfirmDate(AuDate startConfirmDate) {
		this.startConfirmDate = startConfirmDate;
	}

	/**
	 * The expected arrival date as "dd.MM.yyyy"; an empty string when it is not known.
	 */
	public String getDate_AAD() {
		// A null date and an empty AuDate both give an empty string, so callers can print the
		// value without checks.
		return dateAAD == null || dateAAD.isEmpty() ? "" : dateAAD.format(AuDate.DEFAULT_FORMAT);
	}

	public void setDateAAD(AuDate dateAAD) {
		this.dateAAD = dateAAD;
	}

	/**
	 * The delivery notes of the order, each an orders.DeliveryNote; empty, never null.
	 */
	public DeliveryNoteList getDeliveryNotes() {
		return deliveryNotes;
	}

	public void setDeliveryNotes(DeliveryNoteList deliveryNotes) {
		// Keeps the getter's promise of never returning null.
		this.deliveryNotes = deliveryNotes == null ? new DeliveryNoteList() : deliveryNotes;
	}

	/**
	 * The invoices issued for the order, each an Invoice; empty, never null.
	 */
	public InvoiceList getInvoices() {
		return invoices;
	}

	public void setInvoices(InvoiceList invoices) {
		// Same rule as for the delivery notes: null becomes a new empty list.
		this.invoices = invoices == null ? new InvoiceList() : invoices;
	}
}
