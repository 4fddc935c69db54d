/*
 * Checks the quiz question factory and the quiz list. createQuestion picks a subclass from the
 * type code and falls back to a text question for an unknown code. A quiz list allows removal
 * while it is being iterated.
 */
package compass.aurora.business.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

public class QuizTest {

	@Test
	public void questionsAreMadeByType() {
		assertTrue(QuizQuestion.createQuestion(new OID(-1), "", QuizQuestion.SELECT, false) instanceof SelectQuestion);
		assertTrue(QuizQuestion.createQuestion(new OID(-1), "", QuizQuestion.VALUE_CHOOSE, false) instanceof ValueChooseQuestion);
		assertTrue(QuizQuestion.createQuestion(new OID(-1), "", QuizQuestion.YES_NO, false) instanceof YesNoQuestion);
		// Code 9 matches none of the known constants and gives a TEXT question; the last argument
		// sets the disabled flag.
		QuizQuestion text = QuizQuestion.createQuestion(new OID(-1), "?", 9, true);
		assertEquals(QuizQuestion.TEXT, text.getType());
		assertTrue(text.getDisabled());
		assertEquals("Оценка", new ValueChooseQuestion(new OID(1), "").getTypeName());
	}

	@Test
	public void quizzesMayBeRemovedWhileWalkingTheList() {
		QuizList list = new QuizList();
		for (int i = 1; i <= 3; i++) {
			list.add(new Quiz(new OID(i)));
		}
		// Removing quizzes 1 and 3 inside the loop must not throw, and only quiz 2 remains.
		for (BusinessObject quiz : list) {
			if (quiz.getOidAsInt() != 2) {
				list.removeOid(quiz.getOid());
			}
		}
		assertEquals(1, list.size());
		assertEquals(2, list.get(0).getOidAsInt());
	}
}
