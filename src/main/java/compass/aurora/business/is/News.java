/*
 * A Document with a display window given as two AuDate values. Getters turn these into Date and
 * keep null for an open end.
 */
package compass.aurora.business.is;

import java.util.Date;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * A news item: a document shown to its recipients from one day through another.
 */
public class News extends Document {

	private static final long serialVersionUID = 1L;

	/**
	 * The AuDate forms are the stored values. getValidFrom and getValidThrough are derived from
	 * them on each call.
	 */
	private AuDate validFromA;
	private AuDate validThroughA;

	/**
	 * An empty news item with the OID, its properties to be set afterwards.
	 */
	public News(OID oid) {
		super(oid);
	}

	/**
	 * A news item made now, without attribute values and addressees.
	 *
	 * @param oid    the OID as text
	 * @param author the OID of the author's user account
	 */
	public News(String oid, String title, int author, int status) {
		// Passes fresh empty lists and the current time as the creation date. The content type and
		// body stay null until set.
		super(oid, title, author, new BusinessObjectList(), new BusinessObjectList(), new Date(), status, null, null);
	}

	public AuDate getValidFromA() {
		return validFromA;
	}

	public void setValidFromA(AuDate validFromA) {
		this.validFromA = validFromA;
	}

	public AuDate getValidThroughA() {
		return validThroughA;
	}

	public void setValidThroughA(AuDate validThroughA) {
		this.validThroughA = validThroughA;
	}

	/**
	 * The first day shown, or null when not set.
	 */
	public Date getValidFrom() {
		return validFromA == null ? null : validFromA.getDate();
	}

	/**
	 * The last day shown, or null when not set.
	 */
	public Date getValidThrough() {
		return validThroughA == null ? null : validThroughA.getDate();
	}
}
