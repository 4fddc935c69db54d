/*
 * Actions for the quiz editor. SaveQuiz saves through the director's transformer and then, on
 * success, disables itself and triggers the form director's GET_QUIZ_LIST action. AddQuestion
 * delegates to EditQuizFormDirector, and ViewQuiz shows the quiz currently being edited in a modal
 * ViewQuizForm. The two answer-variant actions change one question's variants in the
 * EditQuizFormTransformer and then call afterLoading on the director. Each cast assumes the
 * director and transformer are the quiz-editing types.
 */
package compass.aurora.client.newui.manager.quiz.widget.commands.impl;

import compass.aurora.business.quiz.Quiz;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.quiz.data.impl.EditQuizFormTransformer;
import compass.aurora.client.newui.manager.quiz.widget.impl.EditQuizFormDirector;
import compass.aurora.client.newui.manager.quiz.widget.impl.ViewQuizForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.service.Glossary;

import core.aurora.service.OID;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class EditQuizFormCommands {

    public static final String SAVEQUIZ = "SAVEQUIZ";
    public static final String ADDQUESTION = "ADDQUESTION";
    public static final String VIEWQUIZ = "VIEWQUIZ";
    /**
     * The answer-variant names are only prefixes; each instance appends its ids, so actions for
     * different questions or variants get distinct identifiers.
     */
    public static final String ADD_QUESTION_ANSWER_VARIANT = "ADD_QUESTION_ANSWER_VARIANT";
    static final String REMOVE_QUESTION_ANSWER_VARIANT = "REMOVE_QUESTION_ANSWER_VARIANT";

    public static class SaveQuiz extends BackgroundAction {
        public SaveQuiz(Director parent) {
            super(SAVEQUIZ, Glossary.get("glossary.button.save"), UiUtils.createDefaultIcon(FontAwesome.FLOPPY_O, 11,
                    UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.save"), null, null, parent);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            WidgetDirector director = (WidgetDirector) this.director;
            // Uses the generic transformer save, so no EditQuizFormTransformer cast is needed
            // here.
            director.getTransformer().save("");
        }

        @Override
        protected void onSuccess(Object obj) {
            FormDirector formDirector = (FormDirector) ((MainApplet) this.appNode).getFormDirector();
            formDirector.showMessageBox("Опрос успешно сохранен", this.formNode,
                    NotifyDialogForm.Type.SUCCESS);

            // The action is disabled after a successful save; GET_QUIZ_LIST is then looked up by
            // name on the shared form director and must be registered there as a BaseAction.
            setEnabled(false);
            ((BaseAction) ((MainApplet) this.appNode).getFormDirector().getAction("GET_QUIZ_LIST")).invokeManually();
        }
    }

    public static class AddQuestion extends BaseAction {

        public AddQuestion(Director parent) {
            super(ADDQUESTION, Glossary.get("glossary.button.add_quiz_question"),
                    UiUtils.createDefaultIcon(FontAwesome.PLUS, 11, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.add_quiz_question"), null, null, parent);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // Requires the director to be an EditQuizFormDirector; the action itself holds no
            // state.
            EditQuizFormDirector director = (EditQuizFormDirector) this.director;
            director.addQuestion();
        }
    }

    public static class ViewQuiz extends BaseAction {

        public ViewQuiz(Director parent) {
            super(VIEWQUIZ, Glossary.get("glossary.button.view_quiz"),
                    UiUtils.createDefaultIcon(FontAwesome.EYE, 11, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.view_quiz"), null, null, parent);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // Passes the Quiz object held by the transformer, whereas the quiz list's View action
            // hands the form an OID criterion instead.
            Quiz quiz = ((EditQuizFormTransformer)
                    ((WidgetDirector) this.director).getTransformer()).getEditedQuiz();
            ViewQuizForm form = new ViewQuizForm(this.formNode, quiz, "");
            // createUi, initialize and showModal run in this order, the same sequence used
            // wherever a ViewQuizForm is opened here.
            form.createUi();
            form.initialize();
            form.showModal();
        }
    }

    public static class AddQuestionAnswerVariant extends BackgroundAction {
        private final int questionId;

        public AddQuestionAnswerVariant(int questionId, Director parent) {
            // With questionId 7 the command name is "ADD_QUESTION_ANSWER_VARIANT 7", giving one
            // action per question.
            super(ADD_QUESTION_ANSWER_VARIANT + " " + questionId,
                    Glossary.get("glossary.button.add_answer_variant"),
                    UiUtils.createDefaultIcon(FontAwesome.PLUS, 11, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.add_answer_variant_tooltip"), null, null, parent);
            this.questionId = questionId;
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            WidgetDirector director = (WidgetDirector) this.director;

            ((EditQuizFormTransformer) director.getTransformer())
                    .addQuestionAnswerVariant(new OID(Integer.valueOf(this.questionId)));

            // Without the afterLoading call the change stays in the transformer but the director
            // is not told of it.
            director.afterLoading();
        }
    }


    public static class RemoveQuestionAnswerVariant extends BackgroundAction {
        private final OID questionId;
        private final OID variantId;

        public RemoveQuestionAnswerVariant(OID questionId, OID variantId, Director parent) {
            // The name holds both OIDs' string forms; the caption is null, so the button carries
            // only the minus icon in Icon.defaultColor and the tooltip.
            super(REMOVE_QUESTION_ANSWER_VARIANT + " " + questionId + " " + variantId,
                    null,
                    UiUtils.createDefaultIcon(FontAwesome.MINUS, 11, UIManager.getColor("Icon.defaultColor")),
                    Glossary.get("glossary.button.remove_answer_variant_tooltip"), null, null, parent);
            this.questionId = questionId;
            this.variantId = variantId;
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            WidgetDirector director = (WidgetDirector) this.director;

            ((EditQuizFormTransformer) director.getTransformer())
                    .removeQuestionAnswerVariant(this.questionId, this.variantId);

            director.afterLoading();
        }
    }

}
