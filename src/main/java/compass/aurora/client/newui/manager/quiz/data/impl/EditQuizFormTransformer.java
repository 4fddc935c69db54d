/*
 * Backs the quiz editing form. It loads one Quiz and maps it to and from a header data source and
 * one data source per question. Each question data source is named by a type prefix, a space and
 * the question's id, and refresh uses that suffix to find the question. refresh copies form edits
 * back into the Quiz, the public add and remove methods give new questions and variants negative
 * ids, and save checks the whole quiz before storing it. init must run first, since every other
 * method reads the quiz field it sets.
 */
package compass.aurora.client.newui.manager.quiz.data.impl;

import compass.aurora.business.quiz.AnswerVariant;
import compass.aurora.business.quiz.Quiz;
import compass.aurora.business.quiz.QuizQuestion;
import compass.aurora.business.quiz.QuizQuestionList;
import compass.aurora.business.quiz.SelectQuestion;
import compass.aurora.business.quiz.ValueChooseQuestion;
import compass.aurora.business.quiz.YesNoQuestion;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.quiz.data.EditableQuizQuestionBOWrapper;
import compass.aurora.client.newui.manager.quiz.data.model.EditableQuizModel;
import compass.aurora.client.newui.manager.quiz.data.model.QuizSelectionQuestionModel;
import compass.aurora.client.newui.manager.quiz.data.model.QuizTextQuestionModel;
import compass.aurora.client.newui.manager.quiz.data.model.QuizValueChooseQuestionModel;
import compass.aurora.client.newui.manager.quiz.data.model.QuizYesNoQuestionModel;
import compass.aurora.client.newui.manager.quiz.data.model.descriptors.EditableQuizModelDescriptor;
import compass.aurora.client.newui.manager.quiz.data.model.descriptors.QuizSelectionQuestionModelDescriptor;
import compass.aurora.client.newui.manager.quiz.data.model.pojodescriptors.POJOEditableQuizModelDescriptor;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

import java.util.Date;
import java.util.Map;

public class EditQuizFormTransformer extends AbstractTransformer {
    /**
     * The quiz being edited. init loads it, and refresh, the add and remove methods and save
     * change it in place.
     */
    private Quiz quiz;

    private EditableQuizModel editableQuizModel;
    private QuizQuestionList quizQuestionList;
    /**
     * One wrapper is shared by every question data source, so its selection-question variant data
     * covers all questions. init clears it.
     */
    private EditableQuizQuestionBOWrapper wrapper;
    /**
     * Counts the questions added in this form. addQuestion negates it to give ids -1, -2, -3 and
     * so on. init does not reset it.
     */
    private int newQuestionNumber = 0;
    private WidgetDirector director;
    /**
     * Set by addQuestion and the variant methods and cleared by save and init. isDataChanged
     * reports them together with the base class flag.
     */
    private boolean questionsListChanged = false;
    private boolean variantsListsChanged = false;

    public EditQuizFormTransformer(Application application, Object param, WidgetDirector director) {
        super(application, param);
        this.wrapper = new EditableQuizQuestionBOWrapper();
        this.director = director;
    }

    /**
     * Returns null when the name matches none of the known data sources. The header source must
     * match its name exactly, ignoring case, and gets its own wrapper.
     */
    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource datasource = null;
        if (descriptor.getDescriptorName().equalsIgnoreCase("EDITABLEQUIZMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper headerWrapper = new GenericAuroraBOWrapper();
            headerWrapper.setDescriptor(new POJOEditableQuizModelDescriptor());
            datasource.setWrapper(headerWrapper);
            putDatasource(datasource);
        }
        // Question sources are matched by prefix because each name carries the question id after a
        // space, e.g. "EDITABLE_QUIZ_TEXT_QUESTION_MODEL_MODEL_DS -2". All of them share the
        // wrapper field.
        if (descriptor.getDescriptorName().startsWith("EDITABLE_QUIZ_SELECTION_QUESTION_MODEL_MODEL_DS")
                ||
                descriptor.getDescriptorName().startsWith("EDITABLE_QUIZ_TEXT_QUESTION_MODEL_MODEL_DS")
                ||
                descriptor.getDescriptorName().startsWith("EDITABLE_QUIZ_VALUE_CHOOSE_QUESTION_MODEL_MODEL_DS")
                ||
                descriptor.getDescriptorName().startsWith("EDITABLE_QUIZ_YES_NO_QUESTION_MODEL_MODEL_DS")
                ) {
            datasource = new GenericDatasource(null, descriptor, this);
            datasource.setWrapper(wrapper);
            putDatasource(datasource);
        }
        return datasource;
    }

    /**
     * Copies what the form holds back into the quiz, then rebuilds the data source's model from
     * the quiz, so the form ends up showing the business object's state. For question sources, an
     * EmptyFilterStub param skips the copy-back and only rebuilds.
     */
    @Override
    public void refresh(String dataSourceName, Object param) throws Exception {
        Datasource datasource = getDatasource(dataSourceName);
        if (datasource.getName().equalsIgnoreCase("EDITABLEQUIZMODEL_MODEL_DS")) {
            // A full model from the form overwrites the quiz's short name, title, dates and
            // blocker.
            if (param instanceof EditableQuizModel) {
                editableQuizModel = (EditableQuizModel) param;
                quiz.setShortName(editableQuizModel.getShortName());
                quiz.setTitle(editableQuizModel.getTitle());
                quiz.setStartDate(editableQuizModel.getStartDate());
                quiz.setFinishDate(editableQuizModel.getFinishDate());
                quiz.setBlocker(editableQuizModel.getBlocker());
                setDataChanged(false);
            } else if (param instanceof String && ((String) param).equalsIgnoreCase(EditableQuizModelDescriptor.BLOCKER_CB_FIELD_NAME)) {
                quiz.setBlocker(editableQuizModel.getBlocker());
                setDataChanged(false);
            }
            // Runs for every param kind. With any other param, the model is rebuilt from the
            // unchanged quiz.
            editableQuizModel = (EditableQuizModel) datasource.getWrapper().convertToDataModel(quiz, EditableQuizModel.class.getName());
            datasource.setData(editableQuizModel);

        } else if (datasource.getName().startsWith("EDITABLE_QUIZ_SELECTION_QUESTION_MODEL_MODEL_DS")) {
            OID questionId = null;

            if (!(param instanceof EmptyFilterStub)) {
                // Data already held by the data source wins over the param. The param is used only
                // when the source has no data yet.
                QuizSelectionQuestionModel model = (QuizSelectionQuestionModel) ((GenericDatasource) datasource).getData();
                if (model == null) {
                    model = (QuizSelectionQuestionModel) param;
                }
                // The model's id is a string here. It is parsed to an int to look the question up
                // in the quiz.
                questionId = new OID(Integer.valueOf(model.getId()));
                SelectQuestion question = (SelectQuestion) quiz.getQuestions().getBO(questionId);
                question.setQuestion(model.getQuestion());
                question.setDisabled(model.getDisabled());
                question.setHasOther(model.getHasOther());
                // Variant texts are taken from the descriptor, not from the model.
                reloadVariantsInBO(question, (QuizSelectionQuestionModelDescriptor) datasource.getDescriptor());
                setDataChanged(false);
            }
            // With an EmptyFilterStub param no model was read, so the id is parsed from the data
            // source name instead.
            if (questionId == null) {
                questionId = getQuestionIdByDatasourceName(dataSourceName);
            }
            // Rebuilds both the model and the descriptor, since the descriptor's rows follow the
            // question's variants.
            DataModel model = setupSelectionQuestionDescriptor((TableModelDescriptor) datasource.getDescriptor(), questionId);
            datasource.setData(model);
        } else if (datasource.getName().startsWith("EDITABLE_QUIZ_TEXT_QUESTION_MODEL_MODEL_DS")) {
            if (!(param instanceof EmptyFilterStub)) {
                QuizTextQuestionModel model = (QuizTextQuestionModel) ((GenericDatasource) datasource).getData();
                if (model == null) {
                    model = (QuizTextQuestionModel) param;
                }
                // Text questions have no fields of their own, so only the common ones are copied.
                QuizQuestion question = (QuizQuestion) quiz.getQuestions().getBO(new OID(Integer.valueOf(model.getId())));
                question.setQuestion(model.getQuestion());
                question.setDisabled(model.getDisabled());
                question.setHasOther(model.getHasOther());
                setDataChanged(false);
            }
            // Both the question and the model class come from the data source name, so the rebuilt
            // model matches the source even when the param was a stub.
            DataModel model = wrapper.convertToDataModel(getQuestionByDatasourceName(dataSourceName), getModelClassNameByDatasourceName(dataSourceName));
            datasource.setData(model);
        } else if (datasource.getName().startsWith("EDITABLE_QUIZ_VALUE_CHOOSE_QUESTION_MODEL_MODEL_DS")) {
            if (!(param instanceof EmptyFilterStub)) {
                QuizValueChooseQuestionModel model = (QuizValueChooseQuestionModel) ((GenericDatasource) datasource).getData();
                if (model == null) {
                    model = (QuizValueChooseQuestionModel) param;
                }
                ValueChooseQuestion question = (ValueChooseQuestion) quiz.getQuestions().getBO(new OID(Integer.valueOf(model.getId())));
                question.setQuestion(model.getQuestion());
                question.setDisabled(model.getDisabled());
                question.setHasOther(model.getHasOther());
                // Bounds and step are copied without checks here. save rejects a step of zero or
                // below and a minimum above the maximum.
                question.setMinValue(model.getMinValue());
                question.setStep(model.getStep());
                question.setMaxValue(model.getMaxValue());
                setDataChanged(false);
            }
            DataModel model = wrapper.convertToDataModel(getQuestionByDatasourceName(dataSourceName), getModelClassNameByDatasourceName(dataSourceName));
            datasource.setData(model);
        } else if (datasource.getName().startsWith("EDITABLE_QUIZ_YES_NO_QUESTION_MODEL_MODEL_DS")) {
            if (!(param instanceof EmptyFilterStub)) {
                QuizYesNoQuestionModel model = (QuizYesNoQuestionModel) ((GenericDatasource) datasource).getData();
                if (model == null) {
                    model = (QuizYesNoQuestionModel) param;
                }
                YesNoQuestion question = (YesNoQuestion) quiz.getQuestions().getBO(new OID(Integer.valueOf(model.getId())));
                question.setQuestion(model.getQuestion());
                question.setDisabled(model.getDisabled());
                question.setHasOther(model.getHasOther());
                setDataChanged(false);
            }
            DataModel model = wrapper.convertToDataModel(getQuestionByDatasourceName(dataSourceName), getModelClassNameByDatasourceName(dataSourceName));
            datasource.setData(model);
        }
    }

    /**
     * Parses the part after the first space as the question id, so
     * "EDITABLE_QUIZ_YES_NO_QUESTION_MODEL_MODEL_DS 15" gives OID 15. A name without a space
     * throws ArrayIndexOutOfBoundsException.
     */
    private QuizQuestion getQuestionByDatasourceName(String datasourceName) {
        return (QuizQuestion) quiz.getQuestions().getBO(new OID(Integer.parseInt(datasourceName.split(" ")[1].trim())));
    }

    /**
     * Maps the prefix before the first space to the data model class the wrapper converts the
     * question into.
     */
    private String getModelClassNameByDatasourceName(String datasourceName) {
        switch (datasourceName.split(" ")[0].trim()) {
            case "EDITABLE_QUIZ_SELECTION_QUESTION_MODEL_MODEL_DS": {
                return QuizSelectionQuestionModel.class.getName();
            }
            case "EDITABLE_QUIZ_TEXT_QUESTION_MODEL_MODEL_DS": {
                return QuizTextQuestionModel.class.getName();
            }
            case "EDITABLE_QUIZ_VALUE_CHOOSE_QUESTION_MODEL_MODEL_DS": {
                return QuizValueChooseQuestionModel.class.getName();
            }
            case "EDITABLE_QUIZ_YES_NO_QUESTION_MODEL_MODEL_DS": {
                return QuizYesNoQuestionModel.class.getName();
            }
            // An unknown prefix gives an empty class name rather than an exception.
            default: {
                return "";
            }
        }
    }


    /**
     * Does the same parse as getQuestionByDatasourceName but returns only the OID, and the number
     * is not trimmed.
     */
    private OID getQuestionIdByDatasourceName(String dataSourceName) {
        int idByDatasourceName = Integer.parseInt(dataSourceName.split(" ")[1]);
        return new OID(idByDatasourceName);
    }

    /**
     * Each variant's text is looked up in the descriptor's variants map by the variant's OID. A
     * null text is later turned into a single space by save.
     */
    private void reloadVariantsInBO(SelectQuestion question, QuizSelectionQuestionModelDescriptor descriptor) {
        for (BusinessObject bo : question.getVariants().getItems()) {
            AnswerVariant answerBo = (AnswerVariant) bo;
            String variantText = (String) descriptor.getVariants().get(answerBo.getOid());
            answerBo.setValue(variantText);
        }
    }

    @Override
    public void reload(String dataSourceName, Object param) throws Exception {
    }

    @Override
    public void validate(String dataSourceName) throws Exception {
    }

    @Override
    public void send(String dataSourceName) throws Exception {
    }


    /**
     * True when the base class flag is set, or when a question or variant was added or removed
     * since the last init or save.
     */
    @Override
    public boolean isDataChanged() {
        return super.isDataChanged() || questionsListChanged || variantsListsChanged;
    }

    @Override
    public void save(String dataSourceName) throws Exception {

        // Question checks run before the quiz-level ones. The first rule that fails throws
        // AuErrorException, so nothing is stored, but the quiz keeps any changes made so far.
        for (BusinessObject bo : quiz.getQuestions().getItems()) {
            QuizQuestion question = (QuizQuestion) bo;
            if (question.getQuestion() == null || question.getQuestion().isEmpty()) {
                throw new AuErrorException("Введите вопрос");
            }
            if (question.getQuestion().length() > 200) {
                throw new AuErrorException("Вопрос не должен быть длиннее 200 символов");
            }
            if (question instanceof SelectQuestion) {
                SelectQuestion selectQuestion = (SelectQuestion) question;
                for (Object o : selectQuestion.getVariants()) {
                    AnswerVariant variant = (AnswerVariant) o;
                    if (variant.getValue() == null || variant.getValue().isEmpty()) {
                        // A blank variant text is replaced with a single space instead of failing.
                        // This change stays on the quiz even if a later check throws.
                        variant.setValue(" ");
                    } else if (variant.getValue().length() > 500) {
                        throw new AuErrorException("Вариант ответа не должен быть длиннее 500 символов");
                    }
                }
            } else if (question instanceof ValueChooseQuestion) {
                ValueChooseQuestion valueChooseQuestion = (ValueChooseQuestion) question;
                // A step of 0 or below is rejected. Equal bounds pass, e.g. min 5 and max 5.
                if (valueChooseQuestion.getStep() <= 0) {
                    throw new AuErrorException("Значение шага должно быть положительным");
                }
                if (valueChooseQuestion.getMinValue() > valueChooseQuestion.getMaxValue()) {
                    throw new AuErrorException("Максимальное значение должно быть больше минимального");
                }
            }
        }

        // The short name may have up to 255 characters, while the title and each question text may
        // have up to 200 and each variant up to 500.
        if (quiz.getShortName() == null || quiz.getShortName().isEmpty()) {
            throw new AuErrorException("Укажите краткое имя");
        } else if (quiz.getShortName().length() > 255) {
            throw new AuErrorException("Краткое имя не должно быть длиннее 255 символов");
        }

        if (quiz.getTitle() == null || quiz.getTitle().isEmpty()) {
            throw new AuErrorException("Укажите заголовок");
        } else if (quiz.getTitle().length() > 200) {
            throw new AuErrorException("Заголовок не должен быть длиннее 200 символов");
        }

        // The finish date may be null, in which case only the start date is checked against the
        // current date.
        if (quiz.getFinishDate() != null && quiz.getStartDate().later(quiz.getFinishDate())) {
            throw new AuErrorException("Дата завершения не должна быть раньше даты начала");
        }

        // Compares the start date with the current date and time through AuDate.later, so a start
        // date that has already passed is refused.
        if (new AuDate(new Date()).later(quiz.getStartDate())) {
            throw new AuErrorException("Дата начала не может быть раньше текущей даты");
        }


        // Negative ids mark objects created in this form; they are replaced with OID.NEGATIVE
        // before storing, once every check has passed.
        for (BusinessObject bo : quiz.getQuestions().getItems()) {
            QuizQuestion question = (QuizQuestion) bo;
            if (question.getOidAsInt() < 0) {
                question.setOid(OID.NEGATIVE);
            }
            if (question instanceof SelectQuestion) {
                for (Object o : ((SelectQuestion) question).getVariants()) {
                    AnswerVariant newVariant = (AnswerVariant) o;
                    if (newVariant.getOidAsInt() < 0) {
                        newVariant.setOid(OID.NEGATIVE);
                    }
                }
            }
        }

        // Stores the quiz in one call, and only after every check has passed and the negative ids
        // have been replaced.
        objectStorage.saveBO(quiz);
        // Leaves the change tracking in the same state that init sets.
        setDataChanged(true);
        questionsListChanged = false;
        variantsListsChanged = false;
    }

    @Override
    public void init(Object param) throws Exception {
        OID quizOid;
        // An AuCriteria param opens an existing quiz by the OID stored under the "OID" criterion.
        // Any other param, null included, creates a new quiz and edits that.
        if (param instanceof AuCriteria) {
            quizOid = (OID) ((AuCriteria) param).getObjectCriterion("OID");
        } else {
            quizOid = objectStorage.create(Quiz.class.getName(), new AuCriteria());
        }

        objectStorage.remove(Quiz.class.getName(), quizOid);
        quiz = (Quiz) objectStorage.get(Quiz.class.getName(), quizOid);
        // A missing finish date is filled with a new AuDate, so save's finish-date check compares
        // two dates for any quiz loaded here.
        if (quiz.getFinishDate() == null) {
            quiz.setFinishDate(new AuDate());
        }

        // Kept so that getQuizQuestionList can hand the list to the form.
        quizQuestionList = quiz.getQuestions();
        // The wrapper is created once per transformer, so variant data from an earlier quiz is
        // dropped before this one is shown.
        wrapper.clearSelectionQuestions();
        setDataChanged(true);
        questionsListChanged = false;
        variantsListsChanged = false;
    }

    public QuizQuestionList getQuizQuestionList() {
        return quizQuestionList;
    }

    public void addQuestion(int type) {
        // The pre-increment makes the first new question -1 and the second -2. The negative ids
        // keep new questions apart from stored ones until save turns them into OID.NEGATIVE.
        QuizQuestion question = QuizQuestion.createQuestion(new OID(-1 * ++newQuestionNumber), "", type, false);
        // A blank text gets a placeholder prompt, so the new question passes save's non-empty
        // check unless it is cleared.
        if (question.getQuestion().trim().length() <= 0) {
            question.setQuestion("Укажите вопрос");
        }
        quiz.addQuiestion(question);
        questionsListChanged = true;
    }

    public void addQuestionAnswerVariant(OID questionId) throws Exception {
        SelectQuestion question = (SelectQuestion) quiz.getQuestions().getBO(questionId);
        // The new variant starts as a single space, the same value save gives blank variants.
        question.getVariants().add(new AnswerVariant(getNewVariantId(question), " "));
        // The converted model is not kept. refreshSelectionDatasources then rebuilds the
        // descriptor of this question's data source.
        wrapper.convertToDataModel(quiz.getQuestions().getBO(questionId), QuizSelectionQuestionModel.class.getName());
        refreshSelectionDatasources(questionId);
        variantsListsChanged = true;
    }

    // New variant ids are negative and built as the splitter, then the next sequence number of the question
    private OID getNewVariantId(SelectQuestion question) {
        BusinessObjectList variants = question.getVariants();
        int max = 0;
        // Each variant id is the decimal string of this splitter followed by a sequence number,
        // made negative, e.g. -100003 for the third new variant.
        String INT_SPLITTER = Integer.toString(10000);
        for (BusinessObject o : variants.getItems()) {
            int id = o.getOidAsInt();
            boolean notNewQuestion = false;
            // A negative id belongs to a new variant, and its sequence number is parsed out. A
            // positive id belongs to a stored variant and counts as the value of OID.POSITIVE.
            if (id < 0) {
                id = id * (-1);
            } else {
                notNewQuestion = true;
            }

            String idStrValue = Integer.toString(id);
            if (notNewQuestion) {
                idStrValue = OID.POSITIVE.toString();
            } else {
                // The sequence number is the text after the splitter, so 100003 yields "3".
                idStrValue = idStrValue.substring(idStrValue.indexOf(INT_SPLITTER) + INT_SPLITTER.length());
            }
            id = Integer.parseInt(idStrValue);

            if (id > max) {
                max = id;
            }
        }
        // The question id is left out: joined to it the string would not fit in an int for a
        // question id above 2147. The variants are kept per question.
        String formattedId = INT_SPLITTER + (max + 1);

        // With no variants max stays 0 and the result is -100001. When the highest new variant is
        // -100003, the result is -100004.
        return new OID(Integer.parseInt(formattedId) * (-1));
    }

    public void removeQuestionAnswerVariant(OID questionId, OID variantId) throws Exception {
        SelectQuestion question = (SelectQuestion) quiz.getQuestions().getBO(questionId);
        // A variant created in this form is dropped from the list at once. A stored variant stays
        // in the list and is only marked for removal.
        if (variantId.toInt() < 0) {
            question.getVariants().removeOid(variantId);
        } else {
            AnswerVariant variant = (AnswerVariant) question.getVariants().getBO(variantId);
            variant.setToRemove(true);
        }
        wrapper.convertToDataModel(quiz.getQuestions().getBO(questionId), QuizSelectionQuestionModel.class.getName());
        refreshSelectionDatasources(questionId);
        variantsListsChanged = true;
    }

    private void refreshSelectionDatasources(OID questionId) throws Exception {
        // Uses the same "prefix, space, id" name that refresh parses back.
        GenericDatasource datasource = (GenericDatasource) getDatasource("EDITABLE_QUIZ_SELECTION_QUESTION_MODEL_MODEL_DS " + questionId);
        // Returns without any change when this question's data source or its descriptor does not
        // exist.
        if (datasource == null) {
            return;
        }
        TableModelDescriptor descriptor = datasource.getDescriptor();
        if (descriptor == null) {
            return;
        }

        setupSelectionQuestionDescriptor(descriptor, questionId);
    }

    /**
     * Converts the question into a fresh model, gives the descriptor the wrapper's variant map for
     * this question and the widget director, then rebuilds it. refreshSelectionDatasources ignores
     * the returned model.
     */
    public DataModel setupSelectionQuestionDescriptor(TableModelDescriptor descriptor, OID questionId) throws Exception {
        QuizSelectionQuestionModelDescriptor quizSelectionQuestionModelDescriptor = (QuizSelectionQuestionModelDescriptor) descriptor;
        String dsName = descriptor.getDescriptorName();
        DataModel model = wrapper.convertToDataModel(getQuestionByDatasourceName(dsName), getModelClassNameByDatasourceName(dsName));
        quizSelectionQuestionModelDescriptor.setOtherData((Map) wrapper.getSelectionQuestionsVariants().get(questionId), questionId, director);
        quizSelectionQuestionModelDescriptor.rebuildDescriptor();

        return model;
    }

    /**
     * Returns the same Quiz instance the form edits, not a copy.
     */
    public Quiz getEditedQuiz() {
        return this.quiz;
    }
}
