/*
 * Keeps a quiz's QuizQuestion objects in a plain BusinessObjectList, and can hand itself out as
 * that base type.
 */
package compass.aurora.business.quiz;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The questions of a quiz, each a QuizQuestion, in the order they are asked.
 */
public class QuizQuestionList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public QuizQuestionList() {
	}

	public QuizQuestionList(OID oid) {
		super(oid);
	}

	/**
	 * The questions as a plain list: this list itself.
	 */
	public BusinessObjectList getBusinessObjectList() {
		// Returns this object, not a copy, so changes made through the result change the quiz's
		// questions.
		return this;
	}
}
