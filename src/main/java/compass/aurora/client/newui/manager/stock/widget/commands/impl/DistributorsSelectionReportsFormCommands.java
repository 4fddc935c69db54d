/*
 * Provides an action that collects the distributors selected in a widget and loads reports for
 * them. It then opens the stock days list form on the result. doIt joins the selected ids into a
 * comma-separated string and reads the date range from the current form's date filter. It asks the
 * director's transformer to load reports for those criteria. The OID it gets back is added to the
 * same criteria, which become the filter for a CommandSwitchForm.
 */
package compass.aurora.client.newui.manager.stock.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.model.DistributorModel;
import compass.aurora.client.newui.manager.stock.data.impl.DistributorsSelectionReportsTransformer;
import compass.aurora.client.newui.manager.stock.widget.impl.DistributorsSelectionReportsForm;
import compass.aurora.client.newui.manager.stock.widget.impl.ManagerStockDaysListForm;
import compass.aurora.client.newui.widget.AbstractWidget;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

import java.util.List;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class DistributorsSelectionReportsFormCommands {
    public static final String DISTRIBUTOR_REPORTS = "DISTRIBUTOR_REPORTS";
    public static final String RESET_FILTERS = "SELECTED_AVAILABLE_DOWN";

    public static class OpenDistributorReports extends BaseAction{

        /**
         * Typed as AbstractWidget, so any widget that exposes getSelectedRows can supply the
         * distributors.
         */
        private AbstractWidget distributorsGrid;

        public OpenDistributorReports(Director director, AbstractWidget distributorsGrid) {
            super(DISTRIBUTOR_REPORTS, Glossary.get("glossary.button.distr_reports_distr_calculations"), UiUtils.createDefaultIcon(FontAwesome.FILE_TEXT, 11, UIManager.getColor("Widget.headerTextColor")), Glossary.get("glossary.button.distr_reports_distr_calculations"), null, null, director);
            this.distributorsGrid = distributorsGrid;
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            // Uses a multiple-selection checker, because doIt handles any number of selected rows.
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.MULTIPLE_SELECTION, distributorsGrid));
            setChecker(actionChecker);
            setActionCode(17);
        }

        @Override
        protected void doIt() throws Exception {        	
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            List<Object> selectedModels = distributorsGrid.getSelectedRows();
            // Builds the id list with a comma only between items. Ids 5, 8 and 12 give "5,8,12",
            // one id gives "5", and no rows give "".
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < selectedModels.size(); i++) {
                ids.append(((DistributorModel)selectedModels.get(i)).getId());
                if (i < selectedModels.size() - 1) ids.append(",");
            }

            AuCriteria crit = new AuCriteria("DistributorIds",ids.toString());
            // formNode is cast to DistributorsSelectionReportsForm to read its date filter, so
            // this action only works when it belongs to that form.
            crit.setCriterion("DateFrom",((DistributorsSelectionReportsForm)formNode).getDateFilter().getFromDate());
            crit.setCriterion("DateTo",((DistributorsSelectionReportsForm)formNode).getDateFilter().getToDate());
            // The director must be a WidgetDirector whose transformer is a
            // DistributorsSelectionReportsTransformer, or this cast throws ClassCastException.
            DistributorsSelectionReportsTransformer transformer=(DistributorsSelectionReportsTransformer) ((WidgetDirector) director).getTransformer();       
            
            // loadReports runs before "OID" is added, so it sees only the ids and the dates. Its
            // result is then stored in the same criteria object, so the next form receives the
            // ids, the dates and the OID together.
            OID oid=transformer.loadReports(crit);
            
            crit.setCriterion("OID", oid);
            commandSwitchForm.putParameter("param_filter", crit);
            commandSwitchForm.putParameter("param_root_level_name", Glossary.get("glossary.root.level.distributors_selection"));     
            commandSwitchForm.putParameter("param_form_name", ManagerStockDaysListForm.class.getName()+"#"+Glossary.get("glossary.form.name.managerstockdayslistform"));
            // Unlike the single-distributor command, the switch is started through invokeManually.
            commandSwitchForm.invokeManually();
        }
    }    

}
