/*
 * Shared colour constants for panels and grid group rows that are painted by hand. AuLookAndFeel
 * also registers COLOR_BACK as the form and widget background.
 */
package compass.aurora.client.ui;

import java.awt.Color;

/**
 * The client's own colours, for panels and cells that are painted apart from the look-and-feel
 * defaults.
 */
public final class AuColor {

    /** Background of the forms' panels. */
    public static final Color COLOR_BACK = new Color(0xEE, 0xF1, 0xF5);
    /** Text and icons on that background. */
    public static final Color COLOR_FORE = new Color(0x33, 0x3D, 0x4D);
    /** Background of a group's title row in a grid. */
    public static final Color COLOR_CELL_GROUP_TITLE_BACK = new Color(0xD5, 0xDD, 0xE8);
    /** Text of a group's title row in a grid. */
    public static final Color COLOR_CELL_GROUP_TITLE_FORE = new Color(0x1F, 0x2D, 0x44);

    /**
     * Holds constants only, so the class cannot be instantiated.
     */
    private AuColor() {
    }
}
