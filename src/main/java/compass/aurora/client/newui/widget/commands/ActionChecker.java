/*
 * Declares the single yes-or-no test actions ask before enabling.
 */
package compass.aurora.client.newui.widget.commands;

/**
 * A condition of an action being available, asked each time the director checks its actions.
 */
public interface ActionChecker {

	boolean check() throws Exception;
}
