/*
 * Base of the recipient tree. It holds the three-state choice and lets subclasses decide how far
 * setSelected reaches.
 */
package compass.aurora.business.is;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * A recipient of documents and news: a user or a group of recipients. Choosing the addressees
 * marks recipients as selected (TRUE), explicitly left out (FALSE) or not set (null); a recipient
 * not set takes the choice made for the group above it.
 */
public abstract class Recipient extends BusinessObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Null by default, so a new recipient is not set and follows the group above it.
	 */
	private Boolean selected;

	protected Recipient(OID oid) {
		super(oid);
	}

	/**
	 * TRUE selected, FALSE left out, null not set.
	 */
	public Boolean getSelected() {
		return selected;
	}

	public void setSelected(Boolean selected) {
		this.selected = selected;
	}

	/**
	 * Sets the choice of this recipient and, with propagate, of every recipient under it; a user
	 * has nobody under it.
	 */
	public void setSelected(Boolean selected, boolean propagate) {
		// This base ignores propagate; Group overrides the method to reach its members.
		setSelected(selected);
	}
}
