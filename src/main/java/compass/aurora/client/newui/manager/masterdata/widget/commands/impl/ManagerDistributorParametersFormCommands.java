/*
 * Provides a single Settings action on the distributor parameters form. It reads the object
 * selected in the form's header grid and switches to the distributor settings form for that
 * object's id. The switch uses a CommandSwitchForm with a form name, a filter and a root level
 * name, and it runs immediately.
 */
package compass.aurora.client.newui.manager.masterdata.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerDistributorParametersForm;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerDistributorSettingsForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.data.model.DataModel;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerDistributorParametersFormCommands {
	public static final String SETTINGS = "SETTINGS";

	public static class Settings extends BaseAction {
		public Settings(Director director) {
			super(SETTINGS, Glossary.get("glossary.button.settings"),
					UiUtils.createDefaultIcon(FontAwesome.COGS, 11f, UIManager.getColor("Widget.headerTextColor")),
					Glossary.get("glossary.button.settings"), null, null, director);
			setActionCode(0);
		}

		@Override
		protected void doIt() throws Exception {
			// The header is looked up by name among the form node's children; its selected object
			// must be a DataModel, otherwise the cast throws ClassCastException.
			GridObjectWidget header = (GridObjectWidget) formNode.getChildrens().get(ManagerDistributorParametersForm.HEADER_WIDGET_NAME);
			CommandSwitchForm command = new CommandSwitchForm(director, formNode);
			command.putParameter("param_form_name",
					ManagerDistributorSettingsForm.class.getName() + "#" + Glossary.get(
							"glossary.forms.manager_distributor_parameters_form_commands.manager_distributor_settings_form"));
			// The filter here is the raw id from getId, not an AuCriteria around an OID as in the
			// distributor selection command; no ask-when-closing parameter is set either.
			command.putParameter("param_filter", ((DataModel) header.getSelectedObject()).getId());
			command.putParameter("param_root_level_name", "Мастер данные");
			command.invokeManually();
		}
	}
}
