/*
 * Defines two toolbar actions for the distributor selection form of the claims manager.
 * OpenClaimsList reads the rows selected in the distributors grid and joins their ids into a
 * comma-separated string. It adds the date range from the owning form's date filter and hands the
 * resulting criteria to a CommandSwitchForm that opens the claims list form. ResetFilters drops
 * the stored single-distributor parameter from the director's form parameter storage and then
 * refreshes the director.
 */
package compass.aurora.client.newui.manager.claims.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.model.DistributorModel;
import compass.aurora.client.newui.manager.claims.widget.impl.DistributorsSelectionClaimsForm;
import compass.aurora.client.newui.manager.claims.widget.impl.ManagerClaimsListForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuCriteria;

import java.util.List;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class DistributorsSelectionClaimsFormCommands {

	/**
	 * Identifiers passed as the first BaseAction constructor argument by the two actions below.
	 */
	public static final String OPEN_CLAIMS_LIST = "OPEN_CLAIMS_LIST";
	public static final String RESET_FILTERS = "SELECTED_AVAILABLE_DOWN";

	public static class OpenClaimsList extends BaseAction {
		/**
		 * Grid whose selected rows supply the distributor ids; the selection checker watches the
		 * same grid.
		 */
		private GridWidget distributorsGrid;

		public OpenClaimsList(Director director, GridWidget distributorsGrid) {
			super(OPEN_CLAIMS_LIST, "Список претензий", UiUtils.createDefaultIcon(FontAwesome.LIST_ALT, 11, UIManager.getColor("Widget.headerTextColor")),
					"Открыть список претензий", null, null, director);
			this.distributorsGrid = distributorsGrid;
			ActionCheckerImpl checker = new ActionCheckerImpl();
			// The checker wraps a WidgetDataSelectionChecker in MULTIPLE_SELECTION mode over the
			// grid, so whether the action applies depends on that grid's current selection.
			checker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.MULTIPLE_SELECTION, distributorsGrid));
			setChecker(checker);
			setActionCode(60);
		}

		@Override
		protected void doIt() throws Exception {
			// doIt later casts formNode to DistributorsSelectionClaimsForm, so this action only
			// works when attached to that form.
			CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
			// The form name value is the list form's class name and a glossary title joined by
			// '#'.
			commandSwitchForm.putParameter("param_form_name", ManagerClaimsListForm.class.getName() + "#" + Glossary.get("glossary.forms.distributors_selection_claims_form_commands.manager_claims_list_form"));

			List<DistributorModel> selectedDistributors = distributorsGrid.getSelectedRows();
			// The initial capacity allows about four characters per id; the builder grows if the
			// ids are longer.
			StringBuilder distridutorsIds = new StringBuilder(selectedDistributors.size() * 4);
			boolean comma = false;
			// The comma flag puts a separator before every id but the first: ids 5, 12 and 40 give
			// "5,12,40", and an empty selection gives an empty string.
			for (DistributorModel model : selectedDistributors) {
				if(comma)
					distridutorsIds.append(',');
				comma = true;
				distridutorsIds.append(String.valueOf(model.getId()));
			}
			// The criteria carry the id list and the From and To dates of the form's date filter,
			// under the keys DistributorIds, DateFrom and DateTo.
			AuCriteria crit = new AuCriteria("DistributorIds", distridutorsIds.toString());
			crit.setCriterion("DateFrom", ((DistributorsSelectionClaimsForm) formNode).getDateFilter().getFromDate());
			crit.setCriterion("DateTo", ((DistributorsSelectionClaimsForm) formNode).getDateFilter().getToDate());

			commandSwitchForm.putParameter("param_filter", crit);
			commandSwitchForm.putParameter("param_root_level_name", "Претензии");
			// Called last so that the switch command already holds all three parameters when it
			// runs.
			commandSwitchForm.actionPerformed(null);
		}
	}

	public static class ResetFilters extends BaseAction {
		public ResetFilters(Director director) {
			super(RESET_FILTERS, "Сбросить выделение", UiUtils.createDefaultIcon(FontAwesome.TIMES, 11,
					UIManager.getColor("Widget.headerTextColor")), "Сбросить выделение", null, null, director);
			setActionCode(0);
		}

		@Override
		protected void doIt() throws Exception {
			// The cast assumes the director given to the constructor is a WidgetDirector.
			WidgetDirector widgetDirector = (WidgetDirector) director;
			// The parameter is removed before refresh, so refresh runs with the stored distributor
			// already gone.
			widgetDirector.getFormsParametersStorageDelegate().removeParameter("DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL");
			widgetDirector.refresh();
		}
	}

}
