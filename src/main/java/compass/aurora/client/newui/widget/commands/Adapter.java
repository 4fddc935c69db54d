/*
 * Builds a Swing action from the same caption, icon, tooltip, accelerator and mnemonic arguments
 * as BaseAction, for buttons that need none of its run steps.
 */
package compass.aurora.client.newui.widget.commands;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.KeyStroke;

/**
 * A plain Swing action with the caption, icon, tooltip and keys of the framework's actions but
 * no director, rights or checks: the subclass does its work in actionPerformed. Used for the
 * buttons of dialogs.
 */
public abstract class Adapter extends AbstractAction {

	private static final long serialVersionUID = 1L;

	public Adapter(String command, String name, Icon icon, String tooltip, KeyStroke hotkey, Integer mnemonic) {
		super(name, icon);
		putValue(ACTION_COMMAND_KEY, command);
		// A null argument leaves its key unset instead of storing null.
		if (tooltip != null) {
			putValue(SHORT_DESCRIPTION, tooltip);
		}
		if (hotkey != null) {
			putValue(ACCELERATOR_KEY, hotkey);
		}
		if (mnemonic != null) {
			putValue(MNEMONIC_KEY, mnemonic);
		}
	}
}
