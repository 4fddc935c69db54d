/*
 * Rows implement this so their check mark lives in the row itself. isEnabled and isSelectionCompat
 * have defaults, so an implementation needs only the two selection accessors.
 */
package compass.aurora.client.newui.data.model;

/**
 * A row with its own check mark (a check box column, a highlighted row), kept in the row object
 * rather than in the table's selection.
 */
public interface SelectionElement {

	boolean isSelection();

	void setSelection(boolean selection);

	/**
	 * Whether the user may change the mark. Always by default.
	 */
	default boolean isEnabled() {
		return true;
	}

	/**
	 * The mark as the server gave it: null when it was not set there (the row shows it normal),
	 * otherwise its value (the row shows it in bold). Null by default.
	 */
	default Boolean isSelectionCompat() {
		return null;
	}
}
