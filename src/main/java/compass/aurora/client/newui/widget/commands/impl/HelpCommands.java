/*
 * Builds the three help actions once, keyed by command name, and hands them out through
 * getCommand. When run, each action works out its page address through pageAddress, from a system
 * property or the client's code base, and opens it with java.awt.Desktop. All three actions share
 * the director given to the constructor.
 */
package compass.aurora.client.newui.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.commands.BaseAction;

import core.aurora.service.AuErrorException;

import java.awt.Desktop;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import jiconfont.icons.FontAwesome;

/**
 * The "Справка" menu: the user guide, the support page and the company site, opened in the
 * system browser. Their addresses are the system properties aurora.help.userguide,
 * aurora.help.support and aurora.help.site; without a property the page is looked up on the
 * server the client was started from (help/userguide.html, help/support.html, help/site.html).
 */
public class HelpCommands {

	/**
	 * Command names, also used as the map keys. REDIRECT_TO_MARS_SITE opens the page of
	 * aurora.help.site.
	 */
	public static final String REDIRECT_TO_USER_GUIDE = "REDIRECT_TO_USER_GUIDE";
	public static final String REDIRECT_TO_SUPPORT = "REDIRECT_TO_SUPPORT";
	public static final String REDIRECT_TO_MARS_SITE = "REDIRECT_TO_MARS_SITE";

	/**
	 * Filled only in the constructor, so every call returns the same action instances.
	 */
	private final Map<String, BaseAction> commands = new HashMap<String, BaseAction>();
	private final Director director;

	public HelpCommands(Director director) {
		this.director = director;
		commands.put(REDIRECT_TO_USER_GUIDE, new OpenPage(REDIRECT_TO_USER_GUIDE, "Руководство пользователя",
				FontAwesome.BOOK, "aurora.help.userguide", "help/userguide.html", director));
		commands.put(REDIRECT_TO_SUPPORT, new OpenPage(REDIRECT_TO_SUPPORT, "Техническая поддержка",
				FontAwesome.LIFE_RING, "aurora.help.support", "help/support.html", director));
		commands.put(REDIRECT_TO_MARS_SITE, new OpenPage(REDIRECT_TO_MARS_SITE, "Сайт компании",
				FontAwesome.GLOBE, "aurora.help.site", "help/site.html", director));
	}

	/**
	 * The action of the command name, or null for an unknown name.
	 */
	public BaseAction getCommand(String commandName) {
		// The constructor accepts a null director, but every lookup then fails here.
		if (director == null) {
			throw new UnsupportedOperationException("Command array must be initialized before using!");
		}
		return commands.get(commandName);
	}

	/**
	 * The page's address: the system property when set, otherwise the page relative to the
	 * server address the client was started from; null when there is neither.
	 */
	static URI pageAddress(String property, String relativePage, URL codeBase) throws Exception {
		String configured = System.getProperty(property);
		// Only a non-blank value counts. It is trimmed before parsing, so surrounding spaces are
		// dropped, and a malformed value throws URISyntaxException.
		if (configured != null && !configured.trim().isEmpty()) {
			return new URI(configured.trim());
		}
		if (codeBase == null) {
			return null;
		}
		// Resolved like a relative link. With a code base ending in "/client/" the guide is
		// "/client/help/userguide.html"; without the trailing slash, the last path segment is
		// replaced.
		return new URL(codeBase, relativePage).toURI();
	}

	private static class OpenPage extends BaseAction {

		private static final long serialVersionUID = 1L;

		private final String property;
		private final String relativePage;

		OpenPage(String command, String caption, FontAwesome icon, String property, String relativePage,
				Director director) {
			super(command, caption, UiUtils.createDefaultIcon(icon), caption, null, null, director);
			this.property = property;
			this.relativePage = relativePage;
			setActionCode(0);
		}

		@Override
		protected void doIt() throws Exception {
			// The code base comes from the running application. Outside a MainApplet, or without
			// an application, only the system property can give an address.
			URL codeBase = appNode instanceof MainApplet && ((MainApplet) appNode).getApplication() != null
					? ((MainApplet) appNode).getApplication().getCodeBase() : null;
			URI page = pageAddress(property, relativePage, codeBase);
			if (page == null) {
				// The message names the property that must be set.
				throw new AuErrorException("Адрес страницы не задан (" + property + ")");
			}
			// Both checks are needed, because Desktop can exist without a browse action; the error
			// then shows the address so the user can open it by hand.
			if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				throw new AuErrorException("Не удалось открыть браузер. Адрес страницы: " + page);
			}
			Desktop.getDesktop().browse(page);
		}
	}
}
