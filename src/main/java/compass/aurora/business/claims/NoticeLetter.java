/*
 * Holds one letter about a claim as plain values, linked to the claim only by its OID rather than
 * by a Claim object. The state is a bare int: a new letter starts at 0 because of the field
 * default, and nothing here keeps it within 0 to 2 or orders the moves between states.
 */
package compass.aurora.business.claims;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * A letter about a claim: who writes to whom, its outgoing number, date and text, and its state
 * (0 not written, 1 being edited, 2 sent).
 */
public class NoticeLetter extends BusinessObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Only the OID is kept, so the letter does not change when the claim object does.
	 */
	private OID claimId;
	private String fromField;
	private String toField;
	private String outgoingNumber;
	private AuDate creationDate;
	/**
	 * The text is stored as given, with no check on length or format.
	 */
	private String body;
	private int letterState;

	public NoticeLetter() {
	}

	public NoticeLetter(OID oid) {
		super(oid);
	}

	/**
	 * The OID of the claim the letter is about.
	 */
	public OID getClaimId() {
		return claimId;
	}

	public void setClaimId(OID claimId) {
		this.claimId = claimId;
	}

	public String getFromField() {
		return fromField;
	}

	public void setFromField(String fromField) {
		this.fromField = fromField;
	}

	public String getToField() {
		return toField;
	}

	public void setToField(String toField) {
		this.toField = toField;
	}

	public String getOutgoingNumber() {
		return outgoingNumber;
	}

	public void setOutgoingNumber(String outgoingNumber) {
		this.outgoingNumber = outgoingNumber;
	}

	public AuDate getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(AuDate creationDate) {
		this.creationDate = creationDate;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	/**
	 * The letter's state: 0 not written, 1 being edited, 2 sent.
	 */
	public int getLetterState() {
		return letterState;
	}

	public void setLetterState(int letterState) {
		this.letterState = letterState;
	}
}
