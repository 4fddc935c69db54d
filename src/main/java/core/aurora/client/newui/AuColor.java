package core.aurora.client.newui;

import java.awt.Color;

/**
 * The colours of the manager's workstation that are fixed in code rather than taken from the
 * look-and-feel defaults (UIManager "Grid.*" keys).
 */
public final class AuColor {

	/** Background of form panels, behind grids and fields. */
	public static final Color COLOR_BACK = new Color(0xd7dfec);

	/** Text on form panels: status lines, page counters, arrow icons. */
	public static final Color COLOR_FORE = new Color(0x2c3e58);

	/** Background of a group's header row in a grouped grid. */
	public static final Color COLOR_CELL_GROUP_TITLE_BACK = new Color(0x8fa4c3);

	/** Text of a group's header row in a grouped grid. */
	public static final Color COLOR_CELL_GROUP_TITLE_FORE = Color.WHITE;

	private AuColor() {
	}
}
