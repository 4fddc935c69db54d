/*
 * A grid-cell check box that draws FontAwesome squares in the grid text colour, grey squares when
 * disabled, and sits centred on an opaque white background.
 */
package compass.aurora.client.newui.widget;

import compass.aurora.client.newui.UiUtils;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * The check box of the grid cells: a flat, opaque check box drawn with FontAwesome square icons,
 * used both as a cell renderer (subclassed) and as the component of a check box cell editor.
 */
public class GenericTableCheckBox extends JCheckBox {

    private static final long serialVersionUID = 1L;
    private static final float ICON_SIZE = 14f;

    public GenericTableCheckBox() {
        super();
        Color color = UIManager.getColor("Grid.textColor");
        Icon unchecked = UiUtils.createDefaultIcon(FontAwesome.SQUARE_O, ICON_SIZE, color);
        Icon checked = UiUtils.createDefaultIcon(FontAwesome.CHECK_SQUARE_O, ICON_SIZE, color);
        setIcon(unchecked);
        setSelectedIcon(checked);
        // The pressed icon is the checked square, so a press shows the checked look at once.
        setPressedIcon(checked);
        // Rollover is off, so a hover never changes the icon.
        setRolloverEnabled(false);
        // Disabled rows show the same squares, greyed.
        setDisabledIcon(UiUtils.createDefaultIcon(FontAwesome.SQUARE_O, ICON_SIZE, Color.LIGHT_GRAY));
        setDisabledSelectedIcon(UiUtils.createDefaultIcon(FontAwesome.CHECK_SQUARE_O, ICON_SIZE, Color.LIGHT_GRAY));
        setHorizontalAlignment(SwingConstants.CENTER);
        setFocusPainted(false);
        // Opaque with a white background, so the check box paints the whole cell itself.
        setOpaque(true);
        setBackground(Color.WHITE);
        setFont(UIManager.getFont("Grid.font"));
    }
}
