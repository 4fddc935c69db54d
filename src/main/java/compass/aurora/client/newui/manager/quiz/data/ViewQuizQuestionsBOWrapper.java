/*
 * Flattens a quiz's questions into one list for a read-only view: the quiz title model first, then
 * for each enabled question a header model followed by its answer choices. setQuiz must be called
 * before conversion, because the title comes from that quiz and not from the question list.
 * Choices depend on the numeric question type and take ids from different spaces: real variant
 * OIDs, scale positions, or the fixed yes/no ids.
 */
package compass.aurora.client.newui.manager.quiz.data;

import compass.aurora.business.quiz.AnswerVariant;
import compass.aurora.business.quiz.Quiz;
import compass.aurora.business.quiz.QuizQuestion;
import compass.aurora.business.quiz.QuizQuestionList;
import compass.aurora.business.quiz.ValueChooseQuestion;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.quiz.data.model.EditableQuizModel;
import compass.aurora.client.newui.manager.quiz.data.model.ViewQuizQuestionAnswerVariantModel;
import compass.aurora.client.newui.manager.quiz.data.model.ViewQuizQuestionHeaderModel;
import compass.aurora.client.newui.manager.quiz.data.model.ViewQuizQuestionModelList;
import compass.aurora.client.service.Glossary;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.OID;

public class ViewQuizQuestionsBOWrapper extends GenericAuroraBOWrapper {

    private Quiz quiz;

    /**
     * Fixed choice ids used by every yes/no question in the list.
     */
    public static final OID NO_ANSWER_OID = new OID(0);
    public static final OID YES_ANSWER_OID = new OID(1);

    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelClassName) {
        // Returns null unless both the requested class name and the list type match.
        if (dataModelClassName.equalsIgnoreCase(ViewQuizQuestionModelList.class.getName()) && boList instanceof QuizQuestionList){
            QuizQuestionList questions = (QuizQuestionList) boList;

            ViewQuizQuestionModelList modelList = new ViewQuizQuestionModelList(questions.getOidAsInt());

            EditableQuizModel quizModel = new EditableQuizModel(OID.POSITIVE.toInt());
            quizModel.setTitle(quiz.getTitle());

            modelList.add(quizModel);

            for (BusinessObject questionBo: questions.getItems()){
                QuizQuestion question = (QuizQuestion) questionBo;

                // A disabled question is dropped together with its choices.
                if (question.getDisabled()){
                    continue;
                }

                ViewQuizQuestionHeaderModel model = new ViewQuizQuestionHeaderModel(question.getOidAsInt());
                model.setGroupName(question.getQuestion());
                model.setHasAnotherVariant(question.getHasOther());
                // Only type 1 is marked text-only, and the other-variant text always starts empty.
                model.setOnlyText(question.getType() == 1);
                model.setOtherVariantText("");

                modelList.add(model);

                // question types: 1 - text, 2 - selection, 3 - value choose, 4 - yes/no
                switch (question.getType()){
                    case 1:{
                        break;
                    }
                    case 2: {
                        // Each choice takes the variant's own OID as id and its value as title, in
                        // list order.
                        for (BusinessObject variantBo: question.getVariants().getItems()){
                            ViewQuizQuestionAnswerVariantModel variant = new ViewQuizQuestionAnswerVariantModel(variantBo.getOidAsInt());

                            AnswerVariant answerVariant = (AnswerVariant) variantBo;

                            variant.setTitle(answerVariant.getValue());

                            modelList.add(variant);
                        }

                        break;
                    }
                    case 3:{
                        // Relies on type 3 questions being ValueChooseQuestion instances; for any
                        // other class the cast throws.
                        ValueChooseQuestion valueChooseQuestion = (ValueChooseQuestion) question;

                        // Ids are zero-based and titles one-based. With min 1, max 5 and step 2, i
                        // takes 0, 2 and 4, giving titles 1, 3 and 5 with ids 0, 2 and 4.
                        for (int i = valueChooseQuestion.getMinValue() - 1; i < valueChooseQuestion.getMaxValue(); i += valueChooseQuestion.getStep()){
                            ViewQuizQuestionAnswerVariantModel variant = new ViewQuizQuestionAnswerVariantModel(i);

                            variant.setTitle(String.valueOf(i+1));

                            modelList.add(variant);
                        }

                        break;
                    }
                    case 4:{
                        ViewQuizQuestionAnswerVariantModel yesVariant = new ViewQuizQuestionAnswerVariantModel(YES_ANSWER_OID.toInt());
                        // Titles come from the glossary, so they follow the client's language.
                        yesVariant.setTitle(Glossary.get("glossary.button.yes"));

                        modelList.add(yesVariant);

                        ViewQuizQuestionAnswerVariantModel noVariant = new ViewQuizQuestionAnswerVariantModel(NO_ANSWER_OID.toInt());
                        noVariant.setTitle(Glossary.get("glossary.button.no"));

                        modelList.add(noVariant);

                        break;
                    }
                }
            }

            return modelList;

        }

        return null;
    }

    public void setQuiz(Quiz quiz) {
        this.quiz = quiz;
    }
}
