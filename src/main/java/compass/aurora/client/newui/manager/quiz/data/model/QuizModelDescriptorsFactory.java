/*
 * Maps datasource names to descriptor classes and builds descriptors from those names by
 * reflection. The string constants are the map keys and also the names the transformers compare in
 * makeDatasource and refresh. createTableDescriptor looks up the first space-separated word of a
 * name and calls the class's public one-String constructor with the full name, so words after the
 * key reach the descriptor. An unknown key raises IllegalArgumentException.
 */
package compass.aurora.client.newui.manager.quiz.data.model;

import compass.aurora.client.newui.manager.quiz.data.model.descriptors.DistributorToAssignQuizModelDescriptor;
import compass.aurora.client.newui.manager.quiz.data.model.descriptors.EditableQuizModelDescriptor;
import compass.aurora.client.newui.manager.quiz.data.model.descriptors.QuizAssignationListModelDescriptor;
import compass.aurora.client.newui.manager.quiz.data.model.descriptors.QuizModelDescriptor;
import compass.aurora.client.newui.manager.quiz.data.model.descriptors.QuizQuestionTypeListDescriptor;
import compass.aurora.client.newui.manager.quiz.data.model.descriptors.QuizQuestionTypeModelDescriptor;
import compass.aurora.client.newui.manager.quiz.data.model.descriptors.QuizSelectionQuestionModelDescriptor;
import compass.aurora.client.newui.manager.quiz.data.model.descriptors.QuizTextQuestionModelDescriptor;
import compass.aurora.client.newui.manager.quiz.data.model.descriptors.QuizValueChooseQuestionModelDescriptor;
import compass.aurora.client.newui.manager.quiz.data.model.descriptors.QuizYesNoQuestionModelDescriptor;
import compass.aurora.client.newui.manager.quiz.data.model.descriptors.ViewQuizDistributorInfoModelDescriptor;
import compass.aurora.client.newui.manager.quiz.data.model.descriptors.ViewQuizQuestionHeaderModelDescriptor;
import compass.aurora.client.newui.manager.quiz.data.model.descriptors.ViewQuizQuestionVariantModelDescriptor;

import core.aurora.client.newui.TableModelDescriptor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class QuizModelDescriptorsFactory {

    /**
     * Each constant's value is its own name. The transformers compare these names ignoring case,
     * but the lookup in descriptors is case-sensitive.
     */
    public static final String QUIZMODEL_MODEL_DS = "QUIZMODEL_MODEL_DS";
    public static final String DISTRIBUTORTOASSIGNQUIZMODEL_MODEL_DS = "DISTRIBUTORTOASSIGNQUIZMODEL_MODEL_DS";
    public static final String QUIZTOASSIGNMODEL_MODEL_DS = "QUIZTOASSIGNMODEL_MODEL_DS";
    public static final String ASSIGNEDQUIZLISTMODEL_MODEL_DS = "ASSIGNEDQUIZLISTMODEL_MODEL_DS";
    public static final String EDITABLEQUIZMODEL_MODEL_DS = "EDITABLEQUIZMODEL_MODEL_DS";
    public static final String EDITABLE_QUIZ_SELECTION_QUESTION_MODEL_MODEL_DS = "EDITABLE_QUIZ_SELECTION_QUESTION_MODEL_MODEL_DS";
    public static final String EDITABLE_QUIZ_TEXT_QUESTION_MODEL_MODEL_DS = "EDITABLE_QUIZ_TEXT_QUESTION_MODEL_MODEL_DS";
    public static final String EDITABLE_QUIZ_VALUE_CHOOSE_QUESTION_MODEL_MODEL_DS = "EDITABLE_QUIZ_VALUE_CHOOSE_QUESTION_MODEL_MODEL_DS";
    public static final String EDITABLE_QUIZ_YES_NO_QUESTION_MODEL_MODEL_DS = "EDITABLE_QUIZ_YES_NO_QUESTION_MODEL_MODEL_DS";
    public static final String QUIZ_QUESTION_TYPE_MODEL_MODEL_DS = "QUIZ_QUESTION_TYPE_MODEL_MODEL_DS";
    public static final String QUIZ_QUESTION_TYPE_LIST_MODEL_MODEL_DS = "QUIZ_QUESTION_TYPE_LIST_MODEL_MODEL_DS";
    public static final String VIEW_QUIZ_DISTRIBUTOR_INFO_MODEL_DS = "VIEW_QUIZ_DISTRIBUTOR_INFO_MODEL_DS";
    public static final String VIEW_QUIZ_QUESTION_HEADER_MODEL_DS = "VIEW_QUIZ_QUESTION_HEADER_MODEL_DS";
    public static final String VIEW_QUIZ_QUESTION_ANSWER_VARIANT_MODEL_DS = "VIEW_QUIZ_QUESTION_ANSWER_VARIANT_MODEL_DS";

    /**
     * Filled once in the initializer of an anonymous HashMap subclass. QUIZTOASSIGNMODEL_MODEL_DS
     * and ASSIGNEDQUIZLISTMODEL_MODEL_DS both map to QuizAssignationListModelDescriptor.
     */
    private static final Map<String, Class> descriptors = new HashMap<String, Class>() {{

        put(QUIZMODEL_MODEL_DS, QuizModelDescriptor.class);
        put(DISTRIBUTORTOASSIGNQUIZMODEL_MODEL_DS, DistributorToAssignQuizModelDescriptor.class);
        put(QUIZTOASSIGNMODEL_MODEL_DS, QuizAssignationListModelDescriptor.class);
        put(ASSIGNEDQUIZLISTMODEL_MODEL_DS, QuizAssignationListModelDescriptor.class);
        put(EDITABLEQUIZMODEL_MODEL_DS, EditableQuizModelDescriptor.class);
        put(EDITABLE_QUIZ_SELECTION_QUESTION_MODEL_MODEL_DS, QuizSelectionQuestionModelDescriptor.class);
        put(EDITABLE_QUIZ_TEXT_QUESTION_MODEL_MODEL_DS, QuizTextQuestionModelDescriptor.class);
        put(EDITABLE_QUIZ_VALUE_CHOOSE_QUESTION_MODEL_MODEL_DS, QuizValueChooseQuestionModelDescriptor.class);
        put(EDITABLE_QUIZ_YES_NO_QUESTION_MODEL_MODEL_DS, QuizYesNoQuestionModelDescriptor.class);
        put(QUIZ_QUESTION_TYPE_MODEL_MODEL_DS, QuizQuestionTypeModelDescriptor.class);
        put(QUIZ_QUESTION_TYPE_LIST_MODEL_MODEL_DS, QuizQuestionTypeListDescriptor.class);
        put(VIEW_QUIZ_DISTRIBUTOR_INFO_MODEL_DS, ViewQuizDistributorInfoModelDescriptor.class);
        put(VIEW_QUIZ_QUESTION_HEADER_MODEL_DS, ViewQuizQuestionHeaderModelDescriptor.class);
        put(VIEW_QUIZ_QUESTION_ANSWER_VARIANT_MODEL_DS, ViewQuizQuestionVariantModelDescriptor.class);
    }};


    public static TableModelDescriptor createTableDescriptor(String descriptorName) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        String tailString = null;
        // Example: "QUIZMODEL_MODEL_DS extra" looks up the key "QUIZMODEL_MODEL_DS", but the
        // constructor gets the whole string. A name with no space is used unchanged. A leading
        // space makes the first word empty, so the lookup fails.
        if (descriptorName.contains(" ")) {
            tailString = descriptorName;
            descriptorName = descriptorName.split(" ")[0].trim();
        }
        Class descriptorClass = descriptors.get(descriptorName);
        if (descriptorClass != null) {
            // Every mapped class needs a public constructor taking one String, or this throws
            // NoSuchMethodException. An exception thrown inside that constructor comes back
            // wrapped in InvocationTargetException.
            Constructor con = descriptorClass.getConstructor(String.class);
            return (TableModelDescriptor) con.newInstance(tailString == null ? descriptorName : tailString);
        } else {
            // The message shows the full name as given, not only the key that was looked up.
            throw new IllegalArgumentException("Descriptor with name=" + (tailString == null ? descriptorName : tailString) + " doesn't exist!");
        }
    }
}
