/*
 * Toolbar actions for the quiz-assignment form, all reaching one AssignQuizFormTransformer through
 * the WidgetDirector they are built with, so that director's transformer must be of that type or
 * each doIt throws a ClassCastException. Save asks the transformer to persist the assignments and,
 * in its success hook, shows a confirmation box. AddQuiz and DeleteQuiz both read the single
 * selected QuizToAssignModel from a given quiz grid. They hand it to the transformer to add or
 * remove an assignment, then refresh the director so the grid shows the change.
 */
package compass.aurora.client.newui.manager.quiz.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.quiz.data.impl.AssignQuizFormTransformer;
import compass.aurora.client.newui.manager.quiz.data.model.QuizToAssignModel;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class AssignQuizFormCommands {

    /**
     * Command names passed to each action's base constructor as its identifier.
     */
    public static final String SAVE = "SAVE";
    public static final String ADDQUIZ = "ADDQUIZ";
    public static final String DELETEQUIZ = "DELETEQUIZ";

    /**
     * Persists every assignment held by the transformer; as a BackgroundAction its work is split
     * between doIt and the onSuccess hook.
     */
    public static class Save extends BackgroundAction {

        public Save(Director parent) {
            // Caption and tooltip share one text, and the floppy icon is built at size 11 in the
            // theme's Widget.headerTextColor.
            super(SAVE, "Сохранить", UiUtils.createDefaultIcon(FontAwesome.FLOPPY_O, 11,
                    UIManager.getColor("Widget.headerTextColor")), "Сохранить", null, null, parent);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            WidgetDirector director = (WidgetDirector)this.director;
            AssignQuizFormTransformer transformer = (AssignQuizFormTransformer)director.getTransformer();
            transformer.save("");
        }

        @Override
        protected void onSuccess(Object obj) {
            // appNode is cast to MainApplet to reach the shared form director, which anchors the
            // success box to this form with an OK-only result.
            FormDirector formDirector = (FormDirector)((MainApplet)appNode).getFormDirector();
            formDirector.showMessageBox("Назначения успешно сохранены", this.formNode,
                    NotifyDialogForm.Type.SUCCESS, NotifyDialogForm.DialogActions.RESULT_OK);
        }
    }

    public static class AddQuiz extends BaseAction {
        private GridWidget gridWidget;

        public AddQuiz(Director parent, GridWidget quizGrid) {
            super(ADDQUIZ, "Добавить опрос",
                UiUtils.createDefaultIcon(FontAwesome.PLUS, 11, UIManager.getColor("Widget.headerTextColor")),
                "Добавить опрос", null, null, parent);
            this.gridWidget = quizGrid;
            // The single-selection checker gates the action on the grid; doIt reads
            // getSelectedObject without a null check and depends on that gate.
            ActionCheckerImpl checker = new ActionCheckerImpl();
            checker.addChecker(
                    new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, quizGrid));
            setChecker(checker);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            QuizToAssignModel model = (QuizToAssignModel)this.gridWidget.getSelectedObject();
            WidgetDirector director = (WidgetDirector)this.director;
            AssignQuizFormTransformer transformer = (AssignQuizFormTransformer)director.getTransformer();
            transformer.assignQuiz(model);
            // Refresh after the transformer call, otherwise the grid keeps showing the assignments
            // as they were before.
            director.refresh();
        }
    }

    public static class DeleteQuiz extends BaseAction {
        private GridWidget gridWidget;

        public DeleteQuiz(Director parent, GridWidget quizGrid) {
            super(DELETEQUIZ, "Удалить",
                UiUtils.createDefaultIcon(FontAwesome.TRASH, 11, UIManager.getColor("Widget.headerTextColor")),
                "Удалить", null, null, parent);
            this.gridWidget = quizGrid;
            ActionCheckerImpl checker = new ActionCheckerImpl();
            checker.addChecker(
                    new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, quizGrid));
            setChecker(checker);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // Mirrors AddQuiz: same selection gate and casts, but the selected quiz's assignment
            // is removed before the refresh.
            QuizToAssignModel model = (QuizToAssignModel)this.gridWidget.getSelectedObject();
            WidgetDirector director = (WidgetDirector)this.director;
            AssignQuizFormTransformer transformer = (AssignQuizFormTransformer)director.getTransformer();
            transformer.deleteAssignation(model);
            director.refresh();
        }
    }

}
