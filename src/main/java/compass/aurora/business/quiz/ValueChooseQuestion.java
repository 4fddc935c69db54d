/*
 * Adds scale bounds and a step to a question and reports VALUE_CHOOSE. The setters accept any ints
 * and do not compare them with each other. Keeping the minimum at most the maximum, with a
 * positive step, is left to the caller.
 */
package compass.aurora.business.quiz;

import core.aurora.service.OID;

/**
 * A question answered with a mark on a scale: from the minimum to the maximum value by the step,
 * e.g. 1, 3, 5 for minimum 1, maximum 5 and step 2. A new question offers 1 to 5 by 1.
 */
public class ValueChooseQuestion extends QuizQuestion {

	private static final long serialVersionUID = 1L;

	private int minValue = 1;
	private int maxValue = 5;
	private int step = 1;

	public ValueChooseQuestion(OID oid, String question) {
		super(oid, question);
	}

	@Override
	public int getType() {
		return VALUE_CHOOSE;
	}

	@Override
	public String getTypeName() {
		return "Оценка";
	}

	public int getMinValue() {
		return minValue;
	}

	public void setMinValue(int minValue) {
		this.minValue = minValue;
	}

	public int getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}
}
