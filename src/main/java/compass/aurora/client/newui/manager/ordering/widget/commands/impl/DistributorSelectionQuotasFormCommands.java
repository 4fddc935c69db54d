/*
 * Defines three actions for the distributor selection form: two open a quota form (active or
 * archive) for the distributors selected in a grid, and one clears a stored single-distributor
 * selection. Both open actions join the ids of the selected DistributorModel rows into a
 * comma-separated string and store it under "DistributorIds" in an AuCriteria. They pass that
 * criteria, a form name and a root-level title to a CommandSwitchForm, which performs the switch.
 * The archive action also copies the date range from the owning form's date filter, so its
 * formNode must be a DistributorsSelectionQuotasForm.
 */
package compass.aurora.client.newui.manager.ordering.widget.commands.impl;

import compass.aurora.client.newui.DatesSelectionFilter;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.model.DistributorModel;
import compass.aurora.client.newui.manager.ordering.widget.impl.DistributorsSelectionQuotasForm;
import compass.aurora.client.newui.manager.ordering.widget.impl.ManagerActiveQuotaForm;
import compass.aurora.client.newui.manager.ordering.widget.impl.ManagerArchiveQuotaForm;
import compass.aurora.client.newui.widget.AbstractWidget;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuCriteria;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class DistributorSelectionQuotasFormCommands {
    /**
     * Command identifiers handed to the BaseAction constructors below; each constant is used by
     * one action.
     */
    public final static String OPEN_ACTIVE_QUOTAS = "OPEN_ACTIVE_QUOTAS";
    public final static String OPEN_ARCHIVE_QUOTAS = "OPEN_ARCHIVE_QUOTAS";
    public final static String RESET_FILTERS = "SELECTED_AVAILABLE_DOWN";

    public static class OpenActiveQuotas extends BaseAction {
        /**
         * Kept from the constructor because doIt reads the grid's selection only when the action
         * runs.
         */
        private AbstractWidget distributorsGrid;

        public OpenActiveQuotas(Director aDirector, AbstractWidget aDistributorsGrid) {
            super(OPEN_ACTIVE_QUOTAS, "Просмотр квот",
                    UiUtils.createDefaultIcon(FontAwesome.FILE_TEXT, 11.0F, UIManager.getColor("Widget.headerTextColor")),
                    "Открыть список квот", null, null, aDirector);
            distributorsGrid = aDistributorsGrid;

            // Availability follows a WidgetDataSelectionChecker in MULTIPLE_SELECTION mode over
            // the same grid, so enabling the action depends on that grid's selection.
            ActionCheckerImpl ch = new ActionCheckerImpl();
            ch.addChecker(
                    new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.MULTIPLE_SELECTION,
                            aDistributorsGrid));
            setChecker(ch);
            setActionCode(KeyEvent.VK_W);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm cmd = new CommandSwitchForm(director, formNode);
            // The form name is the target class name, then "#", then a glossary title;
            // CommandSwitchForm receives both parts in one string.
            cmd.putParameter("param_form_name", ManagerActiveQuotaForm.class.getName() + "#" +
                    Glossary.get("glossary.forms.distributor_selection_quotas_form_commands.manager_active_quota_form"));

            // Every selected row is cast to DistributorModel, so a grid that holds any other row
            // type fails here with a ClassCastException.
            List<Object> lst = distributorsGrid.getSelectedRows();
            StringBuilder strIDs = new StringBuilder();
            for(int i = 0; i < lst.size(); i ++) {
                DistributorModel dm = (DistributorModel) lst.get(i);
                strIDs.append(dm.getId());

                // The separator goes only between ids: ids 3, 7 and 12 give "3,7,12", a single id
                // 7 gives "7", and an empty selection gives "".
                if (i < lst.size() - 1)
                    strIDs.append(",");
            }

            // The joined ids travel as one string value under the "DistributorIds" key of the
            // filter parameter.
            cmd.putParameter("param_filter", new AuCriteria("DistributorIds", strIDs.toString()));
            cmd.putParameter("param_root_level_name", "Распределение продуктов");
            // A null event is passed because the switch is triggered from code rather than by a UI
            // event.
            cmd.actionPerformed(null);
        }
    }


    public static class OpenArchiveQuotas extends BaseAction {
        /**
         * The field is declared as GridWidget here, while OpenActiveQuotas accepts any
         * AbstractWidget.
         */
        private GridWidget distributorsGrid;

        public OpenArchiveQuotas(Director aDirector, GridWidget aDistributorsGrid) {
            super(OPEN_ARCHIVE_QUOTAS, "Архив квот",
                    UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 11.0F, UIManager.getColor("Widget.headerTextColor")),
                    "Открыть архив квот", null, null, aDirector);
            distributorsGrid = aDistributorsGrid;

            ActionCheckerImpl ch = new ActionCheckerImpl();
            ch.addChecker(
                    new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.MULTIPLE_SELECTION,
                            aDistributorsGrid));
            setChecker(ch);
            setActionCode(KeyEvent.VK_W);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm cmd = new CommandSwitchForm(director, formNode);
            cmd.putParameter("param_form_name", ManagerArchiveQuotaForm.class.getName() + "#" +
                    Glossary.get("glossary.forms.distributor_selection_quotas_form_commands.manager_archive_quota_form"));

            List<Object> lst = distributorsGrid.getSelectedRows();
            StringBuilder strIDs = new StringBuilder();
            for(int i = 0; i < lst.size(); i ++) {
                DistributorModel dm = (DistributorModel) lst.get(i);
                strIDs.append(dm.getId());

                if (i < lst.size() - 1)
                    strIDs.append(",");
            }

            // The ids are joined the same way as in OpenActiveQuotas before the date bounds are
            // added to the same criteria.
            AuCriteria crit = new AuCriteria("DistributorIds", strIDs.toString());

            // добавляем еще на ограничения дат из фильтра
            DatesSelectionFilter datesSelectionFilter = ((DistributorsSelectionQuotasForm) formNode).getDateFilter();
            // Both bounds come from the owning form's DatesSelectionFilter as they stand when the
            // action runs, so the archive form opens limited to that range.
            crit.setCriterion("DateFrom", datesSelectionFilter.getFromDate());
            crit.setCriterion("DateTo", datesSelectionFilter.getToDate());

            cmd.putParameter("param_filter", crit);
            cmd.putParameter("param_root_level_name", "Распределение продуктов");
            cmd.actionPerformed(null);
        }
    }


    public static class ResetFilters extends BaseAction {
        public ResetFilters(Director director) {
            super(RESET_FILTERS, "Сбросить выделение",
                    UiUtils.createDefaultIcon(FontAwesome.TIMES, 11.0F, UIManager.getColor("Widget.headerTextColor")),
                    "Сбросить выделение", null, null, director);
            setActionCode(KeyEvent.VK_UNDEFINED);
        }

        @Override
        protected void doIt() throws Exception {
            // The cast requires the director to be a WidgetDirector, since only that type exposes
            // the parameters storage.
            WidgetDirector widgetDirector = (WidgetDirector) director;
            // Removing this key drops the single-distributor selection that is kept in the shared
            // forms parameters storage.
            widgetDirector.getFormsParametersStorageDelegate().
                    removeParameter("DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL");
            // The refresh comes after the removal so the widgets are redrawn without the dropped
            // parameter.
            widgetDirector.refresh();
        }
    }

}
