/*
 * Holds a quiz's title, short name, period, blocking flag and questions. The QuizQuestionList is
 * created with the quiz and has no setter, so it is never null. addQuiestion and the list returned
 * by getQuestions both change that same list.
 */
package compass.aurora.business.quiz;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * A quiz put to distributors from its start date through its finish date: a title, a short name
 * for lists and its questions. A blocking quiz must be answered before the distributor may go on
 * working.
 */
public class Quiz extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String shortName;
	private String title;
	private AuDate startDate;
	private AuDate finishDate;
	/**
	 * False by default, so a new quiz does not block.
	 */
	private boolean blocker;
	/**
	 * Created here and never reassigned, so every quiz has its own list from the start.
	 */
	private QuizQuestionList questions = new QuizQuestionList();

	public Quiz() {
	}

	public Quiz(OID oid) {
		super(oid);
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public AuDate getStartDate() {
		return startDate;
	}

	public void setStartDate(AuDate startDate) {
		this.startDate = startDate;
	}

	/**
	 * The last day of the quiz; null for a quiz without end.
	 */
	public AuDate getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(AuDate finishDate) {
		this.finishDate = finishDate;
	}

	public boolean getBlocker() {
		return blocker;
	}

	public void setBlocker(boolean blocker) {
		this.blocker = blocker;
	}

	/**
	 * The questions: the list itself, so changing it changes the quiz.
	 */
	public QuizQuestionList getQuestions() {
		return questions;
	}

	/**
	 * Adds the question after the others.
	 */
	public void addQuiestion(QuizQuestion question) {
		questions.add(question);
	}
}
