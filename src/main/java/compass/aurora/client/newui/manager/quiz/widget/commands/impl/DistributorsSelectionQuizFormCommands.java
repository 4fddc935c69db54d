/*
 * Action that takes the distributors selected in a grid and opens the quiz-assignment form for
 * them. doIt builds a CommandSwitchForm with the target form name, a filter and closing options,
 * then invokes it. createCriteria assembles the filter from a comma-joined id list and the date
 * range of the hosting DistributorsSelectionQuizForm, so this action must be attached to that
 * form.
 */
package compass.aurora.client.newui.manager.quiz.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.quiz.widget.impl.AssignQuizForm;
import compass.aurora.client.newui.manager.quiz.widget.impl.DistributorsSelectionQuizForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;

import java.util.List;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class DistributorsSelectionQuizFormCommands {

    public static final String ASSIGN_QUIZ = "ASSIGN_QUIZ";

    public static class AssignQuiz extends BaseAction {
        private GridWidget distributorsGrid;

        public AssignQuiz(Director parent, GridWidget distributorsGrid) {
            super(ASSIGN_QUIZ, "Назначить опросы",
                    UiUtils.createDefaultIcon(FontAwesome.LINK, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Назначить опросы", null, null, parent);
            this.distributorsGrid = distributorsGrid;
            ActionCheckerImpl checker = new ActionCheckerImpl();
            // Multiple selection is allowed here, unlike the single-row quiz actions, because
            // every chosen distributor goes into one filter.
            checker.addChecker(new WidgetDataSelectionChecker(
                    WidgetDataSelectionChecker.SelectionType.MULTIPLE_SELECTION, this.distributorsGrid));
            setChecker(checker);
            setActionCode(60);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(this.director, this.formNode);
            // The form name is the target class name and its glossary title joined by "#".
            commandSwitchForm.putParameter("param_form_name",
                    AssignQuizForm.class.getName() + "#" + Glossary.get(
                            "glossary.forms.distributors_selection_quiz_form_commands.assign_quiz_form"));
            commandSwitchForm.putParameter("param_filter", createCriteria());
            commandSwitchForm.putParameter("param_ask_when_closing", Boolean.valueOf(true));
            commandSwitchForm.putParameter("param_root_level_name", "Рассылка");
            commandSwitchForm.invokeManually();
        }

        private AuCriteria createCriteria() {
            // The filter carries three criteria: DistributorIds, then DateFrom and DateTo, read
            // from the current form's date filter at the moment the action runs.
            AuCriteria crit = new AuCriteria("DistributorIds", getDistributorsIds());
            crit.setCriterion("DateFrom", ((DistributorsSelectionQuizForm)this.formNode)
                    .getDateFilter().getFromDate());
            crit.setCriterion("DateTo", ((DistributorsSelectionQuizForm)this.formNode)
                    .getDateFilter().getToDate());
            return crit;
        }

        private String getDistributorsIds() {
            String selectedDistributorsIds = "";
            List selectedRows = this.distributorsGrid.getSelectedRows();
            for (int i = 0; i < selectedRows.size(); i++) {
                // The comma goes before every id but the first, so there is no leading or trailing
                // separator: rows with ids 5, 12 and 40 give "5,12,40", one row gives "5", and an
                // empty selection returns the initial empty string.
                if (i != 0) selectedDistributorsIds = selectedDistributorsIds + ",";
                selectedDistributorsIds = selectedDistributorsIds +
                        ((DataModel)selectedRows.get(i)).getId();
            }
            return selectedDistributorsIds;
        }
    }
}
