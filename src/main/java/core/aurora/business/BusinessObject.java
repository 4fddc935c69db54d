/*
 * Holds an object's OID and its client-side life-cycle state; isNew, isChanged and setChanged all
 * read or move that one state field. The state never changes on its own: the setters of the shown
 * subclasses leave it alone, so code that edits an object must call setChanged(true).
 */
package core.aurora.business;

import java.io.Serializable;

import core.aurora.service.OID;

/**
 * Base of every business object the client and the server exchange. An object is identified by
 * its OID, which the server assigns; a new object carries OID.NEGATIVE until it is saved.
 */
public class BusinessObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private OID oid;
	/**
	 * Every object starts UNCHANGED, even one built with OID.NEGATIVE, so isNew stays false until
	 * setState(NEW) is called.
	 */
	private BusinessObjectState state = BusinessObjectState.UNCHANGED;

	public BusinessObject() {
		this(OID.NEGATIVE);
	}

	public BusinessObject(OID oid) {
		this.oid = oid;
	}

	public OID getOid() {
		return oid;
	}

	public void setOid(OID oid) {
		this.oid = oid;
	}

	/**
	 * The OID as a number, as the server keys it; 0 for an object without OID.
	 */
	public int getOidAsInt() {
		// A null OID reads as 0.
		return oid == null ? 0 : oid.toInt();
	}

	/**
	 * The life-cycle state. Not named getState: some business objects (a claim) have a
	 * getState() of their own, their state in the business process.
	 */
	public BusinessObjectState getObjectState() {
		return state;
	}

	public void setState(BusinessObjectState state) {
		this.state = state;
	}

	public boolean isNew() {
		return state == BusinessObjectState.NEW;
	}

	/**
	 * Whether the object has changes the server does not know yet: it is new, changed or
	 * marked for deletion.
	 */
	public boolean isChanged() {
		return state != BusinessObjectState.UNCHANGED;
	}

	/**
	 * Marks an object read from the server as changed, or, with false, records that the server
	 * now holds the object as it is (after it was saved or read again). Marking a new or
	 * deleted object as changed keeps its state.
	 */
	public void setChanged(boolean changed) {
		// Traced: UNCHANGED with true becomes MODIFIED; NEW or DELETED with true stay as they are;
		// any state with false becomes UNCHANGED, DELETED included.
		if (!changed) {
			state = BusinessObjectState.UNCHANGED;
		} else if (state == BusinessObjectState.UNCHANGED) {
			state = BusinessObjectState.MODIFIED;
		}
	}
}
