/*
 * Combines several ActionCheckers with a logical AND, so one action can carry more than one
 * condition.
 */
package compass.aurora.client.newui.widget.commands;

import java.util.ArrayList;
import java.util.List;

/**
 * All of its checkers together: true only when every one of them is true (none at all is true).
 * They are asked in the order they were added and the first false one ends the check.
 */
public class ActionCheckerImpl implements ActionChecker {

	private final List<ActionChecker> checkers = new ArrayList<ActionChecker>();

	public void addChecker(ActionChecker checker) {
		// A null checker is skipped, so it neither fails the check nor throws.
		if (checker != null) {
			checkers.add(checker);
		}
	}

	@Override
	public boolean check() throws Exception {
		for (ActionChecker checker : checkers) {
			if (!checker.check()) {
				return false;
			}
		}
		return true;
	}
}
