/*
 * Pairs a DistributorList with a QuizList, both created empty, so the getters never return null
 * unless a setter was given null. Callers change the assignment through the returned lists or
 * replace the lists with the setters.
 */
package compass.aurora.business.quiz;

import compass.aurora.business.DistributorList;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * The quizzes assigned to a set of distributors. Saving it makes exactly these quizzes the ones
 * put to each of the distributors.
 */
public class AssignedQuizList extends BusinessObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Initialised at declaration so every constructor gives empty lists ready to fill.
	 */
	private DistributorList distributors = new DistributorList();
	private QuizList quizList = new QuizList();

	public AssignedQuizList() {
	}

	public AssignedQuizList(OID oid) {
		super(oid);
	}

	public DistributorList getDistributors() {
		return distributors;
	}

	public void setDistributors(DistributorList distributors) {
		this.distributors = distributors;
	}

	/**
	 * The quizzes assigned: the list itself, so changing it changes the assignment.
	 */
	public QuizList getQuizList() {
		return quizList;
	}

	public void setQuizList(QuizList quizList) {
		this.quizList = quizList;
	}
}
