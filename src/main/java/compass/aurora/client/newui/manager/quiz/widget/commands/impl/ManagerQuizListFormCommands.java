/*
 * Commands for the manager's quiz list. Create and Edit first drop any EditQuizForm children from
 * the list form's node via clearChildrenForms, then switch to an EditQuizForm; Edit passes an OID
 * filter for the selected quiz and Create passes none. View opens a modal ViewQuizForm for the
 * selected row. Delete asks for confirmation in beforeDoing, removes the quiz through
 * ManagerQuizListFormTransformer, reinitialises the transformer and calls afterLoading. View, Edit
 * and Delete all take the selected row of the quiz grid and are gated on a single selection.
 */
package compass.aurora.client.newui.manager.quiz.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.quiz.data.impl.ManagerQuizListFormTransformer;
import compass.aurora.client.newui.manager.quiz.data.model.QuizModel;
import compass.aurora.client.newui.manager.quiz.widget.impl.EditQuizForm;
import compass.aurora.client.newui.manager.quiz.widget.impl.ViewQuizForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

import java.util.Map;
import java.util.function.Predicate;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerQuizListFormCommands {

    public static final String CREATE = "CREATE";
    public static final String VIEW = "VIEW";
    public static final String EDIT = "EDIT";
    public static final String DELETE = "DELETE";

    public static class Create extends BaseAction {

        public Create(Director director) {
            super(CREATE, Glossary.get("glossary.button.create_quiz"),
                    UiUtils.createDefaultIcon(FontAwesome.PLUS, 11,
                            UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.create_quiz"), null, null, director);
            // Create, Edit and Delete use action code 307, while View uses 0.
            setActionCode(307);
        }

        @Override
        protected void doIt() throws Exception {
            // Clearing must come before the switch, so no EditQuizForm child from an earlier
            // create or edit is left under this node.
            ManagerQuizListFormCommands.clearChildrenForms(this.formNode);

            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(this.director, this.formNode);
            // Same form name as Edit except for the glossary title key; no filter is put, so the
            // edit form gets no OID.
            commandSwitchForm.putParameter("param_form_name",
                    EditQuizForm.class.getName()
                            + "#"
                            + Glossary.get(
                            "glossary.forms.manager_quiz_list_form_commands.create_quiz_form"));

            // Passed as an autoboxed Boolean, the same value DistributorsSelectionQuizFormCommands
            // gives explicitly with Boolean.valueOf.
            commandSwitchForm.putParameter("param_ask_when_closing", true);
            commandSwitchForm.putParameter("param_root_level_name", "Рассылка");
            commandSwitchForm.invokeManually();
        }
    }

    public static class View extends BaseAction {
        private GridWidget gridWidget;

        public View(Director director, GridWidget gridWidget) {
            super(VIEW, Glossary.get("glossary.button.view_quiz"),
                    UiUtils.createDefaultIcon(FontAwesome.EYE, 11,
                            UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.view_quiz"), null, null, director);

            this.gridWidget = gridWidget;
            setActionCode(0);

            ActionCheckerImpl checker = new ActionCheckerImpl();
            checker.addChecker(new WidgetDataSelectionChecker(
                    WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, gridWidget));
            setChecker(checker);
        }

        @Override
        protected void doIt() throws Exception {
            DataModel model = (DataModel) this.gridWidget.getSelectedObject();
            // The row id is converted with Integer.valueOf and wrapped in an OID under the "OID"
            // criterion, so the form gets a lookup key rather than a Quiz object as the editor's
            // preview does.
            ViewQuizForm form = new ViewQuizForm(this.formNode, new AuCriteria("OID", new OID(Integer.valueOf(model.getId()))), "");
            form.createUi();
            form.initialize();
            form.showModal();
        }
    }

    public static class Edit extends BaseAction {
        private GridWidget gridWidget;

        public Edit(Director director, GridWidget gridWidget) {
            super(EDIT, Glossary.get("glossary.button.edit_quiz"),
                    UiUtils.createDefaultIcon(FontAwesome.PENCIL, 11,
                            UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.edit_quiz"), null, null, director);
            this.gridWidget = gridWidget;
            setActionCode(307);

            ActionCheckerImpl checker = new ActionCheckerImpl();
            checker.addChecker(new WidgetDataSelectionChecker(
                    WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, gridWidget));
            setChecker(checker);
        }

        @Override
        protected void doIt() throws Exception {
            // Same clearing as Create, so editing another quiz does not leave the previous edit
            // form attached.
            ManagerQuizListFormCommands.clearChildrenForms(this.formNode);

            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(this.director, this.formNode);
            commandSwitchForm.putParameter("param_form_name",
                    EditQuizForm.class.getName() + "#"
                            + Glossary.get(
                            "glossary.forms.manager_quiz_list_form_commands.edit_quiz_form"));
            commandSwitchForm.putParameter("param_filter", createCriteria());
            commandSwitchForm.putParameter("param_ask_when_closing", true);
            commandSwitchForm.putParameter("param_root_level_name", "Рассылка");
            commandSwitchForm.invokeManually();
        }

        private AuCriteria createCriteria() {
            AuCriteria criteria = new AuCriteria();
            // Casts to QuizModel, stricter than View and Delete, which only need DataModel; the
            // grid must hold QuizModel rows.
            QuizModel selectedModel = (QuizModel) this.gridWidget.getSelectedObject();
            criteria.setCriterion("OID", new OID(Integer.valueOf(selectedModel.getId())));
            return criteria;
        }
    }

    public static class Delete extends BackgroundAction {
        private GridWidget gridWidget;

        public Delete(Director parent, GridWidget quizGrid) {
            super(DELETE, Glossary.get("glossary.button.delete_quiz"),
                    UiUtils.createDefaultIcon(FontAwesome.TRASH, 11, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.delete_quiz"), null, null, parent);

            this.gridWidget = quizGrid;
            setActionCode(307);

            ActionCheckerImpl checker = new ActionCheckerImpl();
            checker.addChecker(new WidgetDataSelectionChecker(
                    WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, quizGrid));
            setChecker(checker);
        }

        @Override
        public void beforeDoing() {
            // The question box returns the pressed button's result; only RESULT_OK sets doAnyway
            // to true, and any other result leaves the deletion undone.
            setDoAnyway(((FormDirector) ((MainApplet) this.appNode).getFormDirector()).showMessageBox(
                    Glossary.get("glossary.msg.delete_quiz"), this.formNode, NotifyDialogForm.Type.QUESTION,
                    new NotifyDialogForm.OnCancelAction(Glossary.get("glossary.button.no"), null),
                    new NotifyDialogForm.OnOkAction(Glossary.get("glossary.button.yes"),
                            NotifyDialogForm.BUTTON_OK_ICON))
                    .equals(NotifyDialogForm.DialogActions.RESULT_OK));
        }

        @Override
        protected void doIt() throws Exception {
            WidgetDirector director = (WidgetDirector) this.director;
            ManagerQuizListFormTransformer transformer = (ManagerQuizListFormTransformer) director
                    .getTransformer();
            // Removes the quiz by the selected row's id, then init(null) reinitialises the
            // transformer before afterLoading updates the director.
            transformer.removeQuiz(((DataModel) this.gridWidget.getSelectedObject()).getId());
            transformer.init(null);
            director.afterLoading();
        }
    }

    /**
     * Removes from the node's children map each entry whose value is an EditQuizForm; removeIf on
     * the entrySet view deletes from the map itself, and other child forms stay. Children holding
     * a list view and an edit form are left with only the list view.
     */
    private static void clearChildrenForms(UiNode rootForm) throws Exception {
        rootForm.getChildrens().entrySet().removeIf(new Predicate<Map.Entry<?, ?>>() {
            @Override
            public boolean test(Map.Entry<?, ?> entry) {
                return entry.getValue() instanceof EditQuizForm;
            }
        });
    }
}
