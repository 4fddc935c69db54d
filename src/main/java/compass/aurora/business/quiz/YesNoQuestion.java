/*
 * Differs from QuizQuestion only in reporting YES_NO and its own label.
 */
package compass.aurora.business.quiz;

import core.aurora.service.OID;

/**
 * A question answered with yes or no.
 */
public class YesNoQuestion extends QuizQuestion {

	private static final long serialVersionUID = 1L;

	public YesNoQuestion(OID oid, String question) {
		super(oid, question);
	}

	@Override
	public int getType() {
		return YES_NO;
	}

	@Override
	public String getTypeName() {
		return "Да/Нет";
	}
}
