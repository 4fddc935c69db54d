package compass.aurora.client.newui.widget.commands;

import compass.aurora.client.newui.apptree.UiNode;

/**
 * A command that can build and load its form without showing it, e.g. to read the form's data
 * for another screen.
 */
public interface InvisibleFormLoader {

	/**
	 * Builds the form with the given parameter and loads its data, without showing it.
	 *
	 * @return the loaded form, or null when it refused to load or failed
	 */
	UiNode loadAndGetInvisibleForm(Object param);
}
