/*
 * Differs from QuizQuestion only in reporting SELECT and its own label. Its variants live in the
 * inherited list.
 */
package compass.aurora.business.quiz;

import core.aurora.service.OID;

/**
 * A question answered by choosing one of its answer variants.
 */
public class SelectQuestion extends QuizQuestion {

	private static final long serialVersionUID = 1L;

	public SelectQuestion(OID oid, String question) {
		super(oid, question);
	}

	@Override
	public int getType() {
		return SELECT;
	}

	@Override
	public String getTypeName() {
		return "Выбор";
	}
}
