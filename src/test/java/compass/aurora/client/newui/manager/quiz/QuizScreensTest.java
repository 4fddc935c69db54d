/*
 * Drives the quiz transformers against a new QuizStandIn per test, through its static helpers:
 * data reads a descriptor's datasource, optionally passing a model back to it, and rows keeps the
 * elements of one model class. Tests follow each screen's path: construct, init with an OID
 * criterion or null, read datasources, change models or call commands, then save(""). A
 * transformer created afterwards rereads the stored quiz or assignment, so assertions check what
 * save wrote. Refusals of save are checked by exact AuErrorException message.
 */
package compass.aurora.client.newui.manager.quiz;

import static compass.aurora.client.newui.manager.quiz.QuizStandIn.data;
import static compass.aurora.client.newui.manager.quiz.QuizStandIn.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import compass.aurora.business.quiz.Quiz;
import compass.aurora.business.quiz.QuizQuestion;
import compass.aurora.business.quiz.SelectQuestion;
import compass.aurora.business.quiz.ValueChooseQuestion;
import compass.aurora.client.newui.FiltersGroupModel;
import compass.aurora.client.newui.data.Transformer;
import compass.aurora.client.newui.data.model.DistributorModel;
import compass.aurora.client.newui.manager.quiz.data.impl.AssignQuizFormTransformer;
import compass.aurora.client.newui.manager.quiz.data.impl.DistributorsSelectionQuizTransformer;
import compass.aurora.client.newui.manager.quiz.data.impl.EditQuizFormTransformer;
import compass.aurora.client.newui.manager.quiz.data.impl.ManagerQuizListFormTransformer;
import compass.aurora.client.newui.manager.quiz.data.impl.NewQuizQuestionTypeFilterTransformer;
import compass.aurora.client.newui.manager.quiz.data.impl.ViewQuizFormTransformer;
import compass.aurora.client.newui.manager.quiz.data.model.*;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The jobs of the quiz screens through their transformers against the stand-in: the list,
 * delete, edit and save (with the refusals of save), create, the preview, the question types
 * and the assignment to distributors.
 */
public class QuizScreensTest {

	/**
	 * Stays null if the constructor throws in start, which is why stop checks it.
	 */
	private QuizStandIn standIn;

	@Before
	public void start() throws Exception {
		standIn = new QuizStandIn();
	}

	@After
	public void stop() {
		if (standIn != null) {
			standIn.stop();
		}
	}

	private static Object ds(Transformer transformer, String name, Object param) throws Exception {
		// The descriptor is looked up by name in QuizModelDescriptorsFactory; a non-null param is
		// a model handed back to the datasource.
		return data(transformer, QuizModelDescriptorsFactory.createTableDescriptor(name), param);
	}

	private List<String> quizNames() throws Exception {
		// A new list transformer on each call, so the names reflect the latest save or delete.
		ManagerQuizListFormTransformer list = new ManagerQuizListFormTransformer(standIn.application, null);
		list.init(null);
		List<String> names = new ArrayList<String>();
		for (QuizModel model : rows(ds(list, "QUIZMODEL_MODEL_DS", null), QuizModel.class)) {
			names.add(model.getShortName());
		}
		return names;
	}

	private EditQuizFormTransformer edit(int quizId) throws Exception {
		EditQuizFormTransformer editor = new EditQuizFormTransformer(standIn.application, null, null);
		// Id 0 opens the editor with null criteria for a new quiz; any other id opens that quiz by
		// OID.
		editor.init(quizId == 0 ? null : new AuCriteria("OID", new OID(quizId)));
		return editor;
	}

	@Test
	public void quizListShowsTheQuizzesAndDeleteRemovesOne() throws Exception {
		assertTrue(quizNames().containsAll(Arrays.asList("Поставки-2026", "Ассортимент-2027", "Контакты")));
		ManagerQuizListFormTransformer list = new ManagerQuizListFormTransformer(standIn.application, null);
		// Removes quiz 15003, named "Контакты", through a list transformer that was never
		// initialised.
		list.removeQuiz(15003);
		assertFalse(quizNames().contains("Контакты"));
	}

	@Test
	public void editedQuizIsSavedWithItsNewQuestionAndVariant() throws Exception {
		EditQuizFormTransformer editor = edit(15002);
		EditableQuizModel header = (EditableQuizModel) ds(editor, "EDITABLEQUIZMODEL_MODEL_DS", null);
		assertEquals("Ассортимент на 2027 год", header.getTitle());
		assertTrue(header.getBlocker());
		// Adds a scale question and a variant to select question 15111, which should mark the quiz
		// as changed before it is saved.
		editor.addQuestion(QuizQuestion.VALUE_CHOOSE);
		editor.addQuestionAnswerVariant(new OID(15111));
		assertTrue(editor.isDataChanged());
		editor.save("");

		// A new editor rereads the quiz: its 2 questions plus the added one make 3, and the added
		// one sits at index 2.
		Quiz saved = edit(15002).getEditedQuiz();
		assertEquals(3, saved.getQuestions().size());
		QuizQuestion added = (QuizQuestion) saved.getQuestions().getBO(2);
		assertTrue(added instanceof ValueChooseQuestion);
		assertTrue("the stand-in numbers the new question", added.getOidAsInt() > 0);
		SelectQuestion select = (SelectQuestion) saved.getQuestions().getBO(new OID(15111));
		// 15111 held 2 variants before, so one more makes 3.
		assertEquals(3, select.getVariants().size());
	}

	@Test
	public void variantRemovedInTheEditorIsGoneOnceSaved() throws Exception {
		EditQuizFormTransformer editor = edit(15002);
		// Removes variant 15211 from question 15111, leaving 15212.
		editor.removeQuestionAnswerVariant(new OID(15111), new OID(15211));
		editor.save("");
		// the preview that follows shows the quiz as saved
		ViewQuizFormTransformer view = new ViewQuizFormTransformer(standIn.application, null);
		view.init(new AuCriteria("OID", new OID(15002)));
		Object preview = ds(view, QuizModelDescriptorsFactory.VIEW_QUIZ_QUESTION_ANSWER_VARIANT_MODEL_DS, null);
		assertEquals(1, rows(preview, ViewQuizQuestionAnswerVariantModel.class).size());
		SelectQuestion select = (SelectQuestion) edit(15002).getEditedQuiz().getQuestions().getBO(new OID(15111));
		assertEquals(1, select.getVariants().size());
		assertEquals(15212, select.getVariants().getBO(0).getOidAsInt());
	}

	@Test
	public void saveRefusesWithTheEditorsMessages() throws Exception {
		// Quiz 15001's stored start date is already in the past, so saving it unchanged is
		// refused.
		assertRefused(edit(15001), "Дата начала не может быть раньше текущей даты");

		EditQuizFormTransformer editor = edit(15002);
		editor.getEditedQuiz().setShortName("");
		assertRefused(editor, "Укажите краткое имя");

		editor = edit(15002);
		// This end date comes before quiz 15002's start.
		editor.getEditedQuiz().setFinishDate(new AuDate("01.01.2027"));
		assertRefused(editor, "Дата завершения не должна быть раньше даты начала");

		editor = edit(15002);
		editor.addQuestion(QuizQuestion.VALUE_CHOOSE);
		ValueChooseQuestion scale = (ValueChooseQuestion) editor.getEditedQuiz().getQuestions().getBO(2);
		// A step of 0 is refused; the step is then put back to 1, so the next refusal comes from
		// the bounds alone.
		scale.setStep(0);
		assertRefused(editor, "Значение шага должно быть положительным");
		scale.setStep(1);
		// A minimum of 6 is refused because it is not below the new question's maximum.
		scale.setMinValue(6);
		assertRefused(editor, "Максимальное значение должно быть больше минимального");
	}

	/**
	 * Same contract as refused in the permission tests: only this AuErrorException message passes,
	 * and a normal return fails the test.
	 */
	private static void assertRefused(EditQuizFormTransformer editor, String message) throws Exception {
		try {
			editor.save("");
			fail("saved: " + message);
		} catch (AuErrorException e) {
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void newQuizTakesTheHeaderAndIsListed() throws Exception {
		EditQuizFormTransformer editor = edit(0);
		EditableQuizModel header = (EditableQuizModel) ds(editor, "EDITABLEQUIZMODEL_MODEL_DS", null);
		header.setShortName("Новый");
		header.setTitle("Новый опрос");
		header.setStartDate(new AuDate("01.02.2027"));
		header.setFinishDate(new AuDate("28.02.2027"));
		header.setBlocker(true);
		// Passing the edited header back as the parameter hands its fields to the transformer,
		// just as the form does after editing.
		ds(editor, "EDITABLEQUIZMODEL_MODEL_DS", header);
		// The new quiz gets a text question before it is saved.
		editor.addQuestion(QuizQuestion.TEXT);
		editor.save("");
		assertTrue(quizNames().contains("Новый"));
		// The saved quiz is reopened under the OID it received on save.
		assertTrue("the blocker box reaches the quiz", edit(editor.getEditedQuiz().getOidAsInt()).getEditedQuiz().getBlocker());
	}

	@Test
	public void newQuizMayStartToday() throws Exception {
		EditQuizFormTransformer editor = edit(0);
		EditableQuizModel header = (EditableQuizModel) ds(editor, "EDITABLEQUIZMODEL_MODEL_DS", null);
		header.setShortName("Сегодня");
		header.setTitle("Опрос с сегодняшнего дня");
		editor.addQuestion(QuizQuestion.TEXT);

		// Today as the calendar gives it (00:00), earlier than the current moment.
		header.setStartDate(new AuDate(AuDate.getCurrentDate().format()));
		header.setFinishDate(new AuDate(AuDate.getCurrentDate().format()));
		// Both dates are today, so the start equals today and the end does not come before it.
		ds(editor, "EDITABLEQUIZMODEL_MODEL_DS", header);
		editor.save("");
		assertTrue(quizNames().contains("Сегодня"));
	}

	@Test
	public void scaleFieldsTakeTheTypedNumbers() throws Exception {
		EditQuizFormTransformer editor = edit(15001);
		// The suffix 102 names the scale question's OID within quiz 15001.
		String name = "EDITABLE_QUIZ_VALUE_CHOOSE_QUESTION_MODEL_MODEL_DS 102";
		TableModelDescriptor descriptor = QuizModelDescriptorsFactory.createTableDescriptor(name);
		QuizValueChooseQuestionModel scale = (QuizValueChooseQuestionModel) data(editor, descriptor, null);
		assertEquals(5, scale.getMaxValue());
		// the form's text fields hand over what was typed
		((AuTableColumn) descriptor.getColumn(5)).setObjectValue(scale, " 10 ");
		// Passing the model back writes the typed value into the quiz's question 102, trimmed and
		// read as 10.
		data(editor, descriptor, scale);
		assertEquals(10, ((ValueChooseQuestion) editor.getEditedQuiz().getQuestions().getBO(new OID(102))).getMaxValue());
	}

	@Test
	public void previewSkipsHiddenQuestionsAndListsTheAnswers() throws Exception {
		ViewQuizFormTransformer view = new ViewQuizFormTransformer(standIn.application, null);
		view.init(new AuCriteria("OID", new OID(15001)));
		// The preview is one list that mixes the header, question and variant models; rows takes
		// each class apart.
		Object list = ds(view, QuizModelDescriptorsFactory.VIEW_QUIZ_QUESTION_ANSWER_VARIANT_MODEL_DS, null);
		assertEquals("Удовлетворённость поставками в 2026 году", rows(list, EditableQuizModel.class).get(0).getTitle());
		// Quiz 15001 shows 4 questions in its preview.
		assertEquals(4, rows(list, ViewQuizQuestionHeaderModel.class).size());
		// 3 variants, marks 1 to 5, yes and no
		assertEquals(10, rows(list, ViewQuizQuestionAnswerVariantModel.class).size());
	}

	@Test
	public void questionTypeDialogOffersFourTypesAndKeepsTheChoice() throws Exception {
		NewQuizQuestionTypeFilterTransformer types = new NewQuizQuestionTypeFilterTransformer(standIn.application, null);
		types.init(null);
		// Type 1 is selected before any choice is made.
		assertEquals(1, types.getSelectedQuestionType());
		assertEquals(4, rows(ds(types, QuizModelDescriptorsFactory.QUIZ_QUESTION_TYPE_LIST_MODEL_MODEL_DS, ""), QuizQuestionTypeModel.class).size());
		QuizQuestionTypeModel yesNo = new QuizQuestionTypeModel(4);
		// A model carrying only id 4 selects that type, and the datasource returns the full model
		// named "Да/Нет".
		QuizQuestionTypeModel shown = (QuizQuestionTypeModel) ds(types, QuizModelDescriptorsFactory.QUIZ_QUESTION_TYPE_MODEL_MODEL_DS, yesNo);
		assertEquals(4, types.getSelectedQuestionType());
		assertEquals("Да/Нет", shown.getName());
	}

	@Test
	public void distributorSelectionFiltersAndAssignmentIsSaved() throws Exception {
		DistributorsSelectionQuizTransformer selection = new DistributorsSelectionQuizTransformer(standIn.application);
		selection.init(null);
		// The filter tree is read first and then passed as the parameter of the distributor list,
		// which filters by it.
		FiltersGroupModel tree = (FiltersGroupModel) data(selection, ModelDescriptorsFactory.createTableDescriptor("SINGLE_FILTER_MODEL_DS"), null);
		List<String> codes = new ArrayList<String>();
		for (DistributorModel d : rows(data(selection, ModelDescriptorsFactory.createTableDescriptor("DISTRIBUTOR_MODEL_DS"), tree), DistributorModel.class)) {
			codes.add(d.getSapCode());
		}
		assertTrue(codes.contains("1000101"));
		// The distributor with SapCode 1000103 is left out because it is inactive.
		assertFalse("inactive ones are not checked", codes.contains("1000103"));

		// DistributorIds is a comma-separated list of distributor ids.
		AuCriteria criteria = new AuCriteria("DistributorIds", "101,102");
		AssignQuizFormTransformer assign = new AssignQuizFormTransformer(standIn.application, criteria);
		for (String name : new String[] {"DISTRIBUTORTOASSIGNQUIZMODEL_MODEL_DS", "ASSIGNEDQUIZLISTMODEL_MODEL_DS", "QUIZTOASSIGNMODEL_MODEL_DS"}) {
			// Here the three datasources are made before init.
			assign.makeDatasource(QuizModelDescriptorsFactory.createTableDescriptor(name));
		}
		assign.init(criteria);
		assertEquals(2, rows(ds(assign, "DISTRIBUTORTOASSIGNQUIZMODEL_MODEL_DS", null), DistributorToAssignQuizModel.class).size());
		// Distributors 101 and 102 share 1 assigned quiz, 15001.
		assertEquals(1, rows(ds(assign, "ASSIGNEDQUIZLISTMODEL_MODEL_DS", null), QuizToAssignModel.class).size());
		QuizToAssignModel free = null;
		// 15001 must not be offered again, and 15002 is kept so it can be assigned.
		for (QuizToAssignModel m : rows(ds(assign, "QUIZTOASSIGNMODEL_MODEL_DS", null), QuizToAssignModel.class)) {
			assertFalse("an assigned quiz is not offered again", m.getId() == 15001);
			if (m.getId() == 15002) {
				free = m;
			}
		}
		assign.assignQuiz(free);
		assign.save("");

		AssignQuizFormTransformer reopened = new AssignQuizFormTransformer(standIn.application, criteria);
		reopened.init(criteria);
		// After the save the pair has 2 common quizzes: 15001 and 15002.
		assertEquals(2, rows(ds(reopened, "ASSIGNEDQUIZLISTMODEL_MODEL_DS", null), QuizToAssignModel.class).size());

		// Another distributor's assignment is its own, not the one just saved.
		AuCriteria other = new AuCriteria("DistributorIds", "12202");
		AssignQuizFormTransformer another = new AssignQuizFormTransformer(standIn.application, other);
		another.init(other);
		assertEquals(0, rows(ds(another, "ASSIGNEDQUIZLISTMODEL_MODEL_DS", null), QuizToAssignModel.class).size());
	}

	@Test
	public void anyDistributorsGetTheQuizzesCommonToThemAndSavedToEach() throws Exception {
		AuCriteria pair = new AuCriteria("DistributorIds", "101,12201");
		AssignQuizFormTransformer assign = new AssignQuizFormTransformer(standIn.application, pair);
		assign.init(pair);
		// 101 has quiz 15001, 12201 none: nothing is common
		assertEquals(0, rows(ds(assign, "ASSIGNEDQUIZLISTMODEL_MODEL_DS", null), QuizToAssignModel.class).size());
		for (QuizToAssignModel m : rows(ds(assign, "QUIZTOASSIGNMODEL_MODEL_DS", null), QuizToAssignModel.class)) {
			if (m.getId() == 15002) {
				assign.assignQuiz(m);
			}
		}
		assign.save("");

		AuCriteria one = new AuCriteria("DistributorIds", "12201");
		AssignQuizFormTransformer siberia = new AssignQuizFormTransformer(standIn.application, one);
		// 12201 alone now has 15002, so the save reached each distributor of the pair.
		siberia.init(one);
		assertEquals(15002, rows(ds(siberia, "ASSIGNEDQUIZLISTMODEL_MODEL_DS", null), QuizToAssignModel.class).get(0).getId());
		AssignQuizFormTransformer again = new AssignQuizFormTransformer(standIn.application, pair);
		again.init(pair);
		// The pair now has 1 quiz in common, the 15002 just saved to both.
		assertEquals(1, rows(ds(again, "ASSIGNEDQUIZLISTMODEL_MODEL_DS", null), QuizToAssignModel.class).size());
	}
}
