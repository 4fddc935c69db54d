/*
 * Defines two header actions for a distributor selection grid. OpenDistributorParameters has a
 * single-selection checker tied to the grid passed to it. It takes the selected DistributorModel
 * and switches to the distributor settings form, filtered to that distributor. ResetFilters
 * removes the stored single-distributor model from the WidgetDirector's form parameter storage and
 * then refreshes the director, so the next refresh runs without that stored selection.
 */
package compass.aurora.client.newui.manager.masterdata.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.model.DistributorModel;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerDistributorSettingsForm;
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

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class DistributorSelectionDistributorParametersFormCommands {
	public static final String OPEN_DISTRIBUTOR_PARAMETERS = "ALL_AVAILABLE_DOWN";
	public static final String RESET_FILTERS = "SELECTED_AVAILABLE_DOWN";

	public static class OpenDistributorParameters extends BaseAction {
		/**
		 * Grid whose selected object doIt reads; it is the same widget the selection checker
		 * watches, and it is set once in the constructor.
		 */
		private AbstractWidget distributorsGrid;

		public OpenDistributorParameters(Director director, AbstractWidget widget) {
			super(OPEN_DISTRIBUTOR_PARAMETERS, Glossary.get("glossary.button.settings"),
					UiUtils.createDefaultIcon(FontAwesome.COG, 11f, UIManager.getColor("Widget.headerTextColor")),
					"Открыть параметры дистрибьютора", null, null, director);
			distributorsGrid = widget;
			setActionCode(44);
			// The checker holds one rule, single selection on the passed grid; doIt depends on one
			// selected object, because it casts that object to DistributorModel and reads its id.
			ActionCheckerImpl checker = new ActionCheckerImpl();
			checker.addChecker(
					new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, widget));
			setChecker(checker);
		}

		@Override
		protected void doIt() throws Exception {
			// The switch command is built from this action's director and form node, filled with
			// parameters, and then run at once with invokeManually.
			CommandSwitchForm command = new CommandSwitchForm(director, formNode);
			command.putParameter("param_ask_when_closing", true);
			// The target form is named as the settings form class name and a glossary caption
			// joined by '#'.
			command.putParameter("param_form_name",
					ManagerDistributorSettingsForm.class.getName() + "#" + Glossary.get(
							"glossary.forms.distributor_selection_distributor_parameters_form_commands.manager_distributor_settings_form"));
			// The selected distributor's id goes through Integer.valueOf, then into an OID, then
			// into an AuCriteria, so the settings form opens filtered to that one distributor.
			// With no selection, getSelectedObject yields null, the cast passes, and getId throws
			// NullPointerException.
			command.putParameter("param_filter", new AuCriteria(
					new OID(Integer.valueOf(((DistributorModel) distributorsGrid.getSelectedObject()).getId()))));
			command.putParameter("param_root_level_name", "Мастер данные");
			command.invokeManually();
		}
	}

	public static class ResetFilters extends BaseAction {
		public ResetFilters(Director director) {
			super(RESET_FILTERS, "Сбросить выделение",
					UiUtils.createDefaultIcon(FontAwesome.TIMES, 11f, UIManager.getColor("Widget.headerTextColor")),
					"Сбросить выделение", null, null, director);
			setActionCode(0);
		}

		@Override
		protected void doIt() throws Exception {
			// The cast gives access to the parameter storage and to refresh; a director of another
			// type throws ClassCastException.
			WidgetDirector directorWidget = (WidgetDirector) director;
			// The stored model is removed before refresh, so the refreshed form no longer sees the
			// earlier single selection.
			directorWidget.getFormsParametersStorageDelegate()
					.removeParameter("DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL");
			directorWidget.refresh();
		}
	}
}
