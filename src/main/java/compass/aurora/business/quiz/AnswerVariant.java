/*
 * Holds one answer text and a removal mark. The OID and text are set at construction, and the mark
 * starts false. setToRemove only sets the flag and does not take the variant out of any list.
 */
package compass.aurora.business.quiz;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * An answer offered by a SelectQuestion. A stored variant the user deletes is only marked to be
 * removed, so that saving the quiz removes it on the server.
 */
public class AnswerVariant extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String value;
	/**
	 * Starts false, and marking a variant leaves it in whatever list holds it.
	 */
	private boolean toRemove;

	public AnswerVariant(OID oid, String value) {
		super(oid);
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isToRemove() {
		return toRemove;
	}

	public void setToRemove(boolean toRemove) {
		this.toRemove = toRemove;
	}
}
