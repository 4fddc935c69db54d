/*
 * Builds three actions that open the same news list form in the "Информационная поддержка" tab;
 * they differ only in their caption and in the ItemType value they pass. Each run sets up a new
 * CommandSwitchForm under the action's form node and starts it, so that command builds, loads and
 * shows the list.
 */
package compass.aurora.client.newui.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.is.widget.impl.NewsListForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.commands.BaseAction;

import core.aurora.service.AuCriteria;

import java.util.HashMap;
import java.util.Map;

import jiconfont.icons.FontAwesome;

/**
 * The "Информационная поддержка" menu: the news list form opened on the news, the documents or
 * the declarations. The form gets the kind of items to show as the criterion "ItemType" (NEWS,
 * DOCUMENTS or DECLARATIONS) of its parameter.
 */
public class NewsCommands {

	public static final String OPEN_NEWS = "open_news";
	public static final String OPEN_DOCUMENTS = "open_documents";
	public static final String OPEN_DECLARATIONS = "open_declarations";

	/** Name of the criterion with the kind of items the news list shows. */
	public static final String ITEM_TYPE = "ItemType";
	/**
	 * Values of the ItemType criterion, one for each action.
	 */
	public static final String NEWS = "NEWS";
	public static final String DOCUMENTS = "DOCUMENTS";
	public static final String DECLARATIONS = "DECLARATIONS";

	/**
	 * The main window tab all three lists open in; CommandSwitchForm hands it to the form and to
	 * showForm.
	 */
	private static final String ROOT_LEVEL_NAME = "Информационная поддержка";

	/**
	 * Filled once in the constructor; the same instances are returned each time.
	 */
	private final Map<String, BaseAction> commands = new HashMap<String, BaseAction>();
	private final Director director;

	public NewsCommands(Director director) {
		this.director = director;
		commands.put(OPEN_NEWS, new OpenNewsList(OPEN_NEWS, "Новости", FontAwesome.NEWSPAPER_O, NEWS, director));
		commands.put(OPEN_DOCUMENTS, new OpenNewsList(OPEN_DOCUMENTS, "Документы", FontAwesome.FILES_O, DOCUMENTS, director));
		commands.put(OPEN_DECLARATIONS, new OpenNewsList(OPEN_DECLARATIONS, "Декларации", FontAwesome.LIST_UL, DECLARATIONS,
				director));
	}

	/**
	 * The action of the command name, or null for an unknown name.
	 */
	public BaseAction getCommand(String commandName) {
		// The constructor accepts a null director, but every lookup is refused here.
		if (director == null) {
			throw new UnsupportedOperationException("Command array must be initialized before using!");
		}
		return commands.get(commandName);
	}

	private static class OpenNewsList extends BaseAction {

		private static final long serialVersionUID = 1L;

		private final String itemType;

		OpenNewsList(String command, String caption, FontAwesome icon, String itemType, Director director) {
			super(command, caption, UiUtils.createDefaultIcon(icon), caption, null, null, director);
			this.itemType = itemType;
			setActionCode(47);
		}

		@Override
		protected void doIt() throws Exception {
			// A new command for each run, so no parameters carry over from an earlier run; this
			// action's formNode becomes the parent of the list.
			CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
			// The title after '#' is the action's caption, so the news action opens a form titled
			// "Новости".
			commandSwitchForm.putParameter("param_form_name", NewsListForm.class.getName() + "#" + getValue(NAME));
			// This criterion is how the form learns which items to list.
			commandSwitchForm.putParameter("param_filter", new AuCriteria(ITEM_TYPE, itemType));
			commandSwitchForm.putParameter("param_root_level_name", ROOT_LEVEL_NAME);
			commandSwitchForm.invokeManually();
		}
	}
}
