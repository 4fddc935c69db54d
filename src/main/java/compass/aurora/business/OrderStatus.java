/*
 * Carries one step in an order's history as plain fields that are set and read back unchanged: the
 * order's OID, the operation, its date, a remark and an optional produced object. getDate and
 * getOperationName are the only derived views. getDate returns the same statusDate field.
 * getOperationName asks the operation for its name and gives null when none is set, so callers
 * need no null check of their own.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.Directory;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * A status an order went through: the operation done on it (created, shipped, delivered...), when,
 * with a remark, and for some operations the object it produced (a delivery note).
 */
public class OrderStatus extends BusinessObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Points back to the order by OID, not by holding the Order object.
	 */
	private OID orderId;
	private Directory.OPERATION operation;
	private AuDate statusDate;
	private String remark;
	private OID refObjectId;

	public OrderStatus() {
	}

	public OrderStatus(OID oid) {
		super(oid);
	}

	public OID getOrderId() {
		return orderId;
	}

	public void setOrderId(OID orderId) {
		this.orderId = orderId;
	}

	public Directory.OPERATION getOperation() {
		return operation;
	}

	public void setOperation(Directory.OPERATION operation) {
		this.operation = operation;
	}

	public AuDate getStatusDate() {
		return statusDate;
	}

	public void setStatusDate(AuDate statusDate) {
		this.statusDate = statusDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * The object the operation produced, e.g. the delivery note; null for most operations.
	 */
	public OID getRefObjectId() {
		return refObjectId;
	}

	public void setRefObjectId(OID refObjectId) {
		this.refObjectId = refObjectId;
	}

	/**
	 * The date of the status, the same as getStatusDate().
	 */
	public AuDate getDate() {
		return statusDate;
	}

	/**
	 * The name of the operation for the user; null without an operation.
	 */
	public String getOperationName() {
		return operation == null ? null : operation.getName();
	}
}
