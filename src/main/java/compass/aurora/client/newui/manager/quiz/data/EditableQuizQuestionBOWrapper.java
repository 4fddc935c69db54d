/*
 * Converts quiz question business objects into the editor's per-type data models. The branch is
 * chosen by the requested model class name, compared case-insensitively, together with the
 * object's runtime type. Every branch copies the question text, disabled flag, "other" flag and
 * type name, and the value-choose branch also copies its range and step. Selection questions also
 * leave their live answer variants in a map kept on the wrapper. A caller therefore converts the
 * questions first, then reads that map, and clears it before the next pass.
 */
package compass.aurora.client.newui.manager.quiz.data;

import compass.aurora.business.quiz.AnswerVariant;
import compass.aurora.business.quiz.QuizQuestion;
import compass.aurora.business.quiz.SelectQuestion;
import compass.aurora.business.quiz.ValueChooseQuestion;
import compass.aurora.business.quiz.YesNoQuestion;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.quiz.data.model.QuizSelectionQuestionModel;
import compass.aurora.client.newui.manager.quiz.data.model.QuizTextQuestionModel;
import compass.aurora.client.newui.manager.quiz.data.model.QuizValueChooseQuestionModel;
import compass.aurora.client.newui.manager.quiz.data.model.QuizYesNoQuestionModel;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.OID;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EditableQuizQuestionBOWrapper extends GenericAuroraBOWrapper {

    /**
     * Keyed by question OID; each inner map holds that question's variants, from variant OID to
     * text. It stays null until the first selection question is converted, and again after
     * clearSelectionQuestions.
     */
    private Map<OID,Map<OID,String>> selectionQuestionsVariants;

    @Override
    public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws Exception {
        if (dataModelClassName.equalsIgnoreCase(QuizSelectionQuestionModel.class.getName())
            && bo instanceof SelectQuestion){
            SelectQuestion question = (SelectQuestion) bo;

            QuizSelectionQuestionModel model = new QuizSelectionQuestionModel(question.getOidAsInt());
            model.setQuestion(question.getQuestion());
            model.setDisabled(question.getDisabled());
            model.setHasOther(question.getHasOther());
            model.setType(question.getTypeName());

            // A LinkedHashMap keeps the variants in the order the question lists them. Variants
            // flagged for removal are left out, so variants 10 "A", 11 "B" (to remove) and 12 "C"
            // give {10=A, 12=C}.
            Map<OID,String> variants = new LinkedHashMap<>();

            for (Object o : question.getVariants()){
                AnswerVariant variant = (AnswerVariant) o;

                if (!variant.isToRemove()){
                    variants.put(variant.getOid(), variant.getValue());
                }
            }

            if (selectionQuestionsVariants == null){
                selectionQuestionsVariants = new HashMap<>();
            }

            // Converting the same question again replaces its earlier entry rather than adding a
            // second one.
            selectionQuestionsVariants.put(question.getOid(), variants);
            return model;

        } else if (dataModelClassName.equalsIgnoreCase(QuizValueChooseQuestionModel.class.getName())
            && bo instanceof ValueChooseQuestion){
            ValueChooseQuestion question = (ValueChooseQuestion) bo;

            QuizValueChooseQuestionModel model = new QuizValueChooseQuestionModel(question.getOidAsInt());
            model.setQuestion(question.getQuestion());
            model.setDisabled(question.getDisabled());
            model.setHasOther(question.getHasOther());
            model.setType(question.getTypeName());

            model.setMaxValue(question.getMaxValue());
            model.setMinValue(question.getMinValue());
            model.setStep(question.getStep());

            return model;

        } else if(dataModelClassName.equalsIgnoreCase(QuizYesNoQuestionModel.class.getName())
            && bo instanceof YesNoQuestion){
            YesNoQuestion question = (YesNoQuestion) bo;

            QuizYesNoQuestionModel model = new QuizYesNoQuestionModel(question.getOidAsInt());
            model.setQuestion(question.getQuestion());
            model.setDisabled(question.getDisabled());
            model.setHasOther(question.getHasOther());
            model.setType(question.getTypeName());

            return model;

        } else if (dataModelClassName.equalsIgnoreCase(QuizTextQuestionModel.class.getName())
            && bo instanceof QuizQuestion){

            // Any QuizQuestion is accepted here; only the requested class name selects this
            // branch.
            QuizQuestion question = (QuizQuestion) bo;

            QuizTextQuestionModel model = new QuizTextQuestionModel(question.getOidAsInt());
            model.setQuestion(question.getQuestion());
            model.setDisabled(question.getDisabled());
            model.setHasOther(question.getHasOther());
            model.setType(question.getTypeName());

            return model;
        }

        // Reached when the name matches no model, or when the object's type does not fit the named
        // model.
        return null;
    }

    /**
     * Returns the live map, or null if no selection question has been converted since construction
     * or since the last clear.
     */
    public Map<OID, Map<OID, String>> getSelectionQuestionsVariants() {
        return selectionQuestionsVariants;
    }

    public void clearSelectionQuestions() {
        selectionQuestionsVariants = null;
    }
}
