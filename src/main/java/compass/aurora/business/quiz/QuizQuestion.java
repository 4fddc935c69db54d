/*
 * Models a quiz question, with one subclass per answer type. createQuestion maps a type code to
 * QuizQuestion, SelectQuestion, ValueChooseQuestion or YesNoQuestion, then applies the disabled
 * flag. Each subclass overrides getType and getTypeName to report its own code and label. Every
 * question carries its text, the disabled and other-answer flags, and a variant list created with
 * it that is never replaced.
 */
package compass.aurora.business.quiz;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * A question of a Quiz. This class is the question answered with free text (type 1); the others
 * extend it: SelectQuestion (2) offers answer variants, ValueChooseQuestion (3) a scale of values,
 * YesNoQuestion (4) yes or no. Any question may let the distributor give another answer of its
 * own; a disabled question is not asked.
 */
public class QuizQuestion extends BusinessObject {

	private static final long serialVersionUID = 1L;

	/**
	 * These codes are what createQuestion switches on and what each class's getType returns.
	 */
	public static final int TEXT = 1;
	public static final int SELECT = 2;
	public static final int VALUE_CHOOSE = 3;
	public static final int YES_NO = 4;

	private String question;
	private boolean disabled;
	private boolean hasOther;
	/**
	 * Final and created with the question, so getVariants never returns null and every type has
	 * this list, even if it stays empty.
	 */
	private final BusinessObjectList variants = new BusinessObjectList();

	public QuizQuestion(OID oid, String question) {
		super(oid);
		this.question = question;
	}

	/**
	 * A new question of the given type (TEXT, SELECT, VALUE_CHOOSE or YES_NO); any other type
	 * gives a text question.
	 */
	public static QuizQuestion createQuestion(OID oid, String question, int type, boolean disabled) {
		QuizQuestion result;
		switch (type) {
		case SELECT:
			result = new SelectQuestion(oid, question);
			break;
		case VALUE_CHOOSE:
			result = new ValueChooseQuestion(oid, question);
			break;
		case YES_NO:
			result = new YesNoQuestion(oid, question);
			break;
		// Unknown codes, such as 0 or 7, fall through to here and give a text question, whose
		// getType then reports 1 rather than the code given.
		default:
			result = new QuizQuestion(oid, question);
			break;
		}
		// Applied after construction because no constructor takes it, and hasOther stays false.
		result.setDisabled(disabled);
		return result;
	}

	/**
	 * 1 text, 2 selection, 3 value choice, 4 yes/no.
	 */
	public int getType() {
		// The base class always answers TEXT, and each subclass overrides this.
		return TEXT;
	}

	/**
	 * The type's name as the list of types shows it.
	 */
	public String getTypeName() {
		// A fixed label for the text type, and each subclass returns its own.
		return "Текст";
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public boolean getDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	/**
	 * Whether the distributor may give another answer of its own.
	 */
	public boolean getHasOther() {
		return hasOther;
	}

	public void setHasOther(boolean hasOther) {
		this.hasOther = hasOther;
	}

	/**
	 * The answer variants, each an AnswerVariant: the list itself, to be changed. Only a
	 * selection question has any.
	 */
	public BusinessObjectList getVariants() {
		return variants;
	}
}
