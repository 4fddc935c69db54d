/*
 * Builds and styles the Swing parts shared by the client: FontAwesome icons, menus, flat and
 * coloured buttons, rounded fields, split panes, a self-adjusting column layout and window
 * placement. Every icon goes through createDefaultIcon, which registers the icon font once under
 * the class lock before building. Colours and fonts are looked up through colorOr and fontOr,
 * which return the given fallback for a missing key. Rounded fields are RoundedFieldPanel
 * instances that paint through paintRoundedCorners and roundedShape.
 */
package compass.aurora.client.newui;

import core.aurora.service.log.LoggerContainer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Path2D;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

import jiconfont.icons.FontAwesome;
import jiconfont.swing.IconFontSwing;
import net.miginfocom.swing.MigLayout;

/**
 * Static helpers of the Swing client: icons from the FontAwesome font, menus of the main window,
 * flat buttons of the widget headers, rounded fields and the painting of rounded panels.
 * Colours and fonts are read from UIManager, so the look-and-feel defaults must be installed
 * before the first call; a missing key falls back to a plain Swing value.
 */
public final class UiUtils {

    /**
     * Icon size, in points, of createDefaultIcon(FontAwesome).
     */
    public static final float DEFAULT_ICON_SIZE = 14f;
    /**
     * Icon size of the widget header and menu buttons.
     */
    public static final float MENU_ICON_SIZE = 11f;
    /**
     * Height of the buttons made by createButton and createWidgetMenuButton.
     */
    public static final int BUTTON_HEIGHT = 25;

    /**
     * Read and set only inside the synchronized registerIconFont, so concurrent first calls
     * register the font once.
     */
    private static boolean fontRegistered;

    private UiUtils() {
    }

    // ---------------------------------------------------------------- icons and fonts

    /**
     * FontAwesome must be registered once before any icon is built. Called by every icon factory.
     */
    private static synchronized void registerIconFont() {
        if (!fontRegistered) {
            IconFontSwing.register(FontAwesome.getIconFont());
            fontRegistered = true;
        }
    }

    /**
     * An icon of DEFAULT_ICON_SIZE points in the "Icon.defaultColor" colour.
     */
    public static Icon createDefaultIcon(FontAwesome icon) {
        // The colour is read at each call, so a changed look-and-feel value applies to icons made
        // later.
        return createDefaultIcon(icon, DEFAULT_ICON_SIZE, colorOr("Icon.defaultColor", Color.DARK_GRAY));
    }

    /**
     * An icon of the given size in points and colour. A null colour gives the "Icon.defaultColor"
     * colour.
     */
    public static Icon createDefaultIcon(FontAwesome icon, float size, Color color) {
        registerIconFont();
        Color c = color != null ? color : colorOr("Icon.defaultColor", Color.DARK_GRAY);
        return IconFontSwing.buildIcon(icon, size, c);
    }

    /**
     * The UIManager font under key, resized to size points. A missing key gives a plain
     * "Segoe UI" font of that size.
     */
    public static Font createFont(String key, float size) {
        Font font = UIManager.getFont(key);
        if (font == null) {
            // Without a font under the key the size is rounded to whole points, e.g. 13.6 gives
            // 14; a found font keeps the fractional size.
            return new Font("Segoe UI", Font.PLAIN, Math.round(size));
        }
        return font.deriveFont(size);
    }

    // ---------------------------------------------------------------- menus

    /**
     * Adds a top-level menu with the caption and icon to the main menu bar and returns it.
     */
    public static JMenu createMenuItem(JMenuBar menuBar, String caption, FontAwesome icon) {
        JMenu menu = new JMenu(caption);
        // colorOr with a null fallback gives null for a missing key, and createDefaultIcon then
        // uses Icon.defaultColor.
        menu.setIcon(createDefaultIcon(icon, DEFAULT_ICON_SIZE, colorOr("Menu.foreground", null)));
        menu.setIconTextGap(6);
        menuBar.add(menu);
        return menu;
    }

    /**
     * Adds a submenu with the caption and icon at the end of parent and returns it.
     */
    public static JMenu createSubMenu(JMenu parent, String caption, FontAwesome icon) {
        JMenu menu = new JMenu(caption);
        menu.setIcon(createDefaultIcon(icon, DEFAULT_ICON_SIZE, colorOr("MenuItem.foreground", null)));
        menu.setIconTextGap(6);
        parent.add(menu);
        return menu;
    }

    /**
     * Adds an item bound to the action at the end of menu; the item takes its caption, icon,
     * tooltip and enabled state from the action. A null action (one the director does not know)
     * adds nothing and returns null.
     */
    public static JMenuItem addMenuItem(JMenu menu, Action action) {
        if (action == null) {
            // The error is logged and the menu is left as it was, so an unknown action shows in
            // the log instead of failing.
            LoggerContainer.error("UiUtils.addMenuItem: null action for menu " + menu.getText());
            return null;
        }
        // The item listens to the action, so later changes to the action's enabled state or
        // caption show in the item.
        JMenuItem item = new JMenuItem(action);
        item.setIconTextGap(6);
        menu.add(item);
        return item;
    }

    // ---------------------------------------------------------------- buttons

    /**
     * A flat button of a widget header: caption and icon in the header text colour, bound to the
     * action. A null action gives a disabled button with just the caption.
     */
    public static JButton createWidgetMenuButton(String caption, FontAwesome icon, Action action) {
        Color fore = colorOr("Widget.headerTextColor", Color.WHITE);
        // The action is bound first; setText and setIcon afterwards override the caption and icon
        // it supplied.
        JButton button = action != null ? new JButton(action) : new JButton();
        button.setText(caption);
        button.setIcon(createDefaultIcon(icon, MENU_ICON_SIZE, fore));
        button.setForeground(fore);
        button.setFont(fontOr("Widget.headerFont", button.getFont()));
        // The tooltip prefers the action's short description and falls back to the caption.
        button.setToolTipText(action != null && action.getValue(Action.SHORT_DESCRIPTION) != null
                ? String.valueOf(action.getValue(Action.SHORT_DESCRIPTION)) : caption);
        makeFlat(button, colorOr("Widget.headerColor", null));
        if (action == null) {
            button.setEnabled(false);
        }
        return button;
    }

    /**
     * A large left-aligned menu button of the information support side panel, bound to the action.
     */
    public static JButton createISMenuButton(String caption, FontAwesome icon, Action action) {
        // The foreground falls back through two keys: News.menuForeground, then
        // Widget.headerColor, then dark grey.
        Color fore = colorOr("News.menuForeground", colorOr("Widget.headerColor", Color.DARK_GRAY));
        JButton button = action != null ? new JButton(action) : new JButton();
        button.setText(caption);
        button.setIcon(createDefaultIcon(icon, 16f, fore));
        button.setIconTextGap(10);
        button.setForeground(fore);
        button.setHorizontalAlignment(SwingConstants.LEADING);
        button.setFont(createFont("Font.SegoeUIRegular", 14));
        button.setBorder(BorderFactory.createEmptyBorder(8, 20, 8, 20));
        makeFlat(button, colorOr("News.background", null));
        if (action == null) {
            button.setEnabled(false);
        }
        return button;
    }

    /**
     * A coloured flat button with the text and icon. Its background is normal, turns hover while
     * the mouse is over it and pressed while it is held down.
     */
    public static JButton createButton(String text, Icon icon, final Color normal, final Color hover, final Color pressed) {
        final JButton button = new JButton(text, icon);
        // With the content area unfilled but the button opaque, the plain background colour shows
        // instead of the look-and-feel's button painting.
        button.setBorder(BorderFactory.createEmptyBorder(2, 10, 2, 10));
        button.setFocusPainted(false);
        button.setContentAreaFilled(false);
        button.setOpaque(true);
        button.setBackground(normal);
        button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // Only the height is fixed; the width stays what the text and icon need.
        button.setPreferredSize(new Dimension(button.getPreferredSize().width, BUTTON_HEIGHT));
        button.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                // A disabled button keeps its normal colour on hover and on press.
                if (button.isEnabled() && hover != null) {
                    button.setBackground(hover);
                }
            }

            @Override
            public void mouseExited(MouseEvent e) {
                // Leaving always restores the normal colour, even while the button is held down.
                button.setBackground(normal);
            }

            @Override
            public void mousePressed(MouseEvent e) {
                if (button.isEnabled() && pressed != null) {
                    button.setBackground(pressed);
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                // Back to the hover colour when released over the button, else to the normal one.
                boolean inside = button.contains(e.getPoint());
                button.setBackground(inside && hover != null ? hover : normal);
            }
        });
        return button;
    }

    /**
     * A coloured flat button with the text and no icon; hover and pressed colours are the colour
     * made brighter and darker.
     */
    public static JButton createButton(String text, Color color) {
        // Example: a colour of 100,100,100 hovers as 142,142,142 (brighter) and presses as
        // 70,70,70 (darker); a null colour uses Button.background or light grey.
        Color c = color != null ? color : colorOr("Button.background", Color.LIGHT_GRAY);
        return createButton(text, null, c, c.brighter(), c.darker());
    }

    /**
     * A flat button showing only the icon, sized to the icon plus a 4 pixel margin on each side.
     */
    public static JButton createButtonWithIconAutoFit(Icon icon) {
        JButton button = new JButton(icon);
        makeFlat(button, null);
        button.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        // Example: a 16 x 16 icon gives a 24 x 24 button.
        button.setPreferredSize(new Dimension(icon.getIconWidth() + 8, icon.getIconHeight() + 8));
        return button;
    }

    /**
     * No border, no focus ring and no filled content area; the background is painted only when a
     * colour is given. The cursor becomes a hand.
     */
    private static void makeFlat(JButton button, Color background) {
        button.setFocusPainted(false);
        button.setBorderPainted(false);
        button.setContentAreaFilled(false);
        if (background != null) {
            button.setBackground(background);
        }
        button.setOpaque(false);
        button.setMargin(new Insets(0, 4, 0, 4));
        button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

    // ---------------------------------------------------------------- fields and panels

    /**
     * A text field with no border, in the grid object font and colours.
     */
    public static JTextField getSimpleTextField() {
        JTextField field = new JTextField();
        field.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
        field.setFont(fontOr("GridObject.font", field.getFont()));
        Color fore = UIManager.getColor("GridObject.foreground");
        if (fore != null) {
            field.setForeground(fore);
        }
        return field;
    }

    /**
     * Wraps component in a panel that paints a rounded rectangle in fieldColor over
     * backgroundColor, so the component looks like a rounded field. The component keeps its own
     * preferred size and the panel follows it, so the field grows with the layout. The component
     * takes fieldColor as its background so its corners do not show.
     */
    public static JPanel getFlexibleRoundedField(JComponent component, final Color fieldColor, Color backgroundColor) {
        JPanel panel = new RoundedFieldPanel(fieldColor);
        panel.setLayout(new BorderLayout());
        panel.setBackground(backgroundColor);
        // The side padding is half the arc, 3 pixels, so the component sits clear of the rounded
        // corners.
        panel.setBorder(BorderFactory.createEmptyBorder(0, ROUND_FIELD_ARC / 2, 0, ROUND_FIELD_ARC / 2));
        if (fieldColor != null) {
            component.setBackground(fieldColor);
        }
        // Without a field colour the component is not opaque, so the panel's background shows
        // through it.
        component.setOpaque(fieldColor != null);
        if (component instanceof JTextField) {
            // A text field loses its own border so that only the rounded shape outlines it.
            component.setBorder(BorderFactory.createEmptyBorder());
        }
        panel.add(component, BorderLayout.CENTER);
        return panel;
    }

    /**
     * Like getFlexibleRoundedField, with the field fixed to width x height pixels.
     */
    public static JPanel getRoundedField(JComponent component, Color fieldColor, Color backgroundColor, int width, int height) {
        JPanel panel = getFlexibleRoundedField(component, fieldColor, backgroundColor);
        Dimension size = new Dimension(width, height);
        // Preferred, minimum and maximum sizes are all set, so layouts that honour any of them
        // keep the field at exactly this size.
        panel.setPreferredSize(size);
        panel.setMinimumSize(size);
        panel.setMaximumSize(size);
        return panel;
    }

    /**
     * A combo box laid in a rounded white field of width x height pixels over backgroundColor.
     * editable is passed to the combo box.
     */
    public static JPanel getComboBox(JComboBox comboBox, Color backgroundColor, int width, int height, boolean editable) {
        comboBox.setEditable(editable);
        comboBox.setBorder(BorderFactory.createEmptyBorder());
        comboBox.setFont(fontOr("GridObject.font", comboBox.getFont()));
        return getRoundedField(comboBox, Color.WHITE, backgroundColor, width, height);
    }

    /**
     * A split pane of the given orientation (JSplitPane.HORIZONTAL_SPLIT or VERTICAL_SPLIT) with
     * no borders, a thin divider in the background colour and continuous layout.
     */
    public static JSplitPane getSplitPane(int orientation) {
        JSplitPane splitPane = new JSplitPane(orientation);
        splitPane.setBorder(BorderFactory.createEmptyBorder());
        splitPane.setContinuousLayout(true);
        splitPane.setDividerSize(4);
        final Color background = colorOr("Panel.background", null);
        if (background != null) {
            splitPane.setBackground(background);
        }
        // The divider paints only a flat fill in the split pane's background colour, read at each
        // paint.
        splitPane.setUI(new BasicSplitPaneUI() {
            @Override
            public BasicSplitPaneDivider createDefaultDivider() {
                return new BasicSplitPaneDivider(this) {
                    @Override
                    public void paint(Graphics g) {
                        g.setColor(splitPane.getBackground());
                        g.fillRect(0, 0, getWidth(), getHeight());
                    }
                };
            }
        });
        // setUI installs the UI's own border, so the empty one is set again.
        splitPane.setBorder(BorderFactory.createEmptyBorder());
        return splitPane;
    }

    /**
     * Lays the children of panel (which must use MigLayout) out in as many columns as fit in the
     * width of container less rightGap pixels, and keeps doing so whenever container is resized.
     * Children added with "wrap" still end their row. The panel also gets that width as its
     * preferred width, so a scroll pane viewport holding it never scrolls sideways.
     *
     * @throws IllegalArgumentException when panel does not use MigLayout
     */
    public static void createAutoPlacementPanel(final Container container, final JPanel panel, final int rightGap) throws Exception {
        if (!(panel.getLayout() instanceof MigLayout)) {
            throw new IllegalArgumentException("Auto placement panel must use MigLayout");
        }
        final MigLayout layout = (MigLayout) panel.getLayout();
        // Constraints given as a string are kept and extended; any other kind is replaced by the
        // wrap constraint alone.
        final Object constraints = layout.getLayoutConstraints();
        final String baseConstraints = constraints instanceof String ? (String) constraints : "";

        final Runnable placement = new Runnable() {
            @Override
            public void run() {
                int width = container.getWidth() - rightGap;
                // Before the container is laid out its width is 0, so nothing changes until a
                // resize brings a real width.
                if (width <= 0) {
                    return;
                }
                // Starts at 1 so the widest width is never zero, even for an empty panel.
                int widest = 1;
                for (Component c : panel.getComponents()) {
                    widest = Math.max(widest, c.getPreferredSize().width);
                }
                // Example: width 1000 and a widest child of 300 give 3 columns.
                int columns = autoPlacementColumns(width, widest);
                layout.setLayoutConstraints(
                        (baseConstraints.isEmpty() ? "" : baseConstraints + ", ") + "wrap " + columns);
                // The fixed preferred size is cleared first so the height is the one MigLayout
                // computes for the new column count; the width is then pinned to the available
                // width.
                panel.setPreferredSize(null);
                int height = panel.getPreferredSize().height;
                panel.setPreferredSize(new Dimension(width, height));
                panel.revalidate();
                panel.repaint();
            }
        };
        // Runs again on every resize of the container.
        container.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                placement.run();
            }
        });
        // Runs once now, so the columns are set before any resize happens.
        placement.run();
    }

    /**
     * How many columns of the widest child fit in width; at least one.
     */
    static int autoPlacementColumns(int width, int widest) {
        if (widest <= 0) {
            return 1;
        }
        // Integer division rounds down: 950 / 300 gives 3, and a width below the widest child
        // still gives 1.
        return Math.max(1, width / widest);
    }

    /**
     * Where a window of width x height wanted at (x, y) must go to lie inside rect: moved left
     * or up when it would cross the right or bottom edge, and never left of or above the
     * rectangle's origin.
     */
    public static Point frameFitToRect(int x, int y, int width, int height, Rectangle rect) {
        int newX = x;
        int newY = y;
        // Example: x 900 and width 200 in a rect at x 0 with width 1000: 1100 > 1000, so x becomes
        // 800.
        if (newX + width > rect.x + rect.width) {
            newX = rect.x + rect.width - width;
        }
        if (newY + height > rect.y + rect.height) {
            newY = rect.y + rect.height - height;
        }
        // The origin clamp comes last, so a window larger than rect sits at its left or top edge
        // and reaches past the opposite one.
        newX = Math.max(newX, rect.x);
        newY = Math.max(newY, rect.y);
        return new Point(newX, newY);
    }

    // ---------------------------------------------------------------- painting

    private static final int ROUND_FIELD_ARC = 6;

    /**
     * Fills a width x height rectangle with color, its corners rounded. radii holds the arc width
     * and height of the top corners, then optionally those of the bottom corners; with two values
     * the bottom corners match the top ones, with none the corners are square. Used as the whole
     * paintComponent of rounded panels, so nothing outside the shape is painted.
     */
    public static void paintRoundedCorners(Graphics2D g, Color color, int width, int height, Integer... radii) {
        int topW = arc(radii, 0);
        int topH = arc(radii, 1);
        // Example: radii 6, 6 round all four corners with arc 6; 8, 8, 0, 0 round only the top
        // corners.
        int bottomW = radii != null && radii.length > 2 ? arc(radii, 2) : topW;
        int bottomH = radii != null && radii.length > 3 ? arc(radii, 3) : topH;

        // Drawn on a copy, so the antialiasing hint and the colour do not stay on the caller's
        // Graphics.
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setColor(color);
            g2.fill(roundedShape(width, height, topW, topH, bottomW, bottomH));
        } finally {
            g2.dispose();
        }
    }

    private static int arc(Integer[] radii, int index) {
        // A missing or null entry gives a square corner; a negative arc is raised to 0.
        if (radii == null || radii.length <= index || radii[index] == null) {
            return 0;
        }
        return Math.max(0, radii[index]);
    }

    /**
     * The outline of a rectangle with separate arcs for the top and bottom corners.
     */
    static Path2D roundedShape(int width, int height, int topW, int topH, int bottomW, int bottomH) {
        // Arcs are halved into corner radii and capped at half the side, so opposite corners never
        // overlap. Example: topW 6 on a 100 pixel wide field gives 3.
        double tw = Math.min(topW / 2.0, width / 2.0);
        double th = Math.min(topH / 2.0, height / 2.0);
        double bw = Math.min(bottomW / 2.0, width / 2.0);
        double bh = Math.min(bottomH / 2.0, height / 2.0);
        Path2D.Double path = new Path2D.Double();
        path.moveTo(tw, 0);
        path.lineTo(width - tw, 0);
        // Each corner is a quadratic curve whose control point is the rectangle's own corner; the
        // outline runs clockwise from the top left.
        path.quadTo(width, 0, width, th);
        path.lineTo(width, height - bh);
        path.quadTo(width, height, width - bw, height);
        path.lineTo(bw, height);
        path.quadTo(0, height, 0, height - bh);
        path.lineTo(0, th);
        path.quadTo(0, 0, tw, 0);
        path.closePath();
        return path;
    }

    /**
     * The panel behind the rounded fields: paints its background colour, then the rounded field
     * in the field colour.
     */
    private static class RoundedFieldPanel extends JPanel {
        private final Color fieldColor;

        RoundedFieldPanel(Color fieldColor) {
            this.fieldColor = fieldColor;
        }

        @Override
        protected void paintComponent(Graphics g) {
            // The whole panel is filled first, so the area outside the rounded shape shows the
            // backgroundColor given to getFlexibleRoundedField.
            g.setColor(getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
            if (fieldColor != null) {
                // With two radii all four corners use ROUND_FIELD_ARC.
                paintRoundedCorners((Graphics2D) g, fieldColor, getWidth(), getHeight(), ROUND_FIELD_ARC, ROUND_FIELD_ARC);
            }
        }
    }

    // ---------------------------------------------------------------- debugging

    /**
     * Logs whether the caller runs on the event dispatch thread; a debugging aid for the
     * background actions.
     */
    public static void dumpIsEDT(Object caller) {
        String name = caller == null ? "null" : caller.getClass().getName();
        LoggerContainer.info(name + (SwingUtilities.isEventDispatchThread()
                ? " runs on the event dispatch thread"
                : " runs outside the event dispatch thread (" + Thread.currentThread().getName() + ")"));
    }

    // ---------------------------------------------------------------- UIManager

    private static Color colorOr(String key, Color fallback) {
        // UIManager.getColor returns null for a missing key, and that is when the fallback
        // applies.
        Color c = UIManager.getColor(key);
        return c != null ? c : fallback;
    }

    private static Font fontOr(String key, Font fallback) {
        Font f = UIManager.getFont(key);
        return f != null ? f : fallback;
    }
}
