/*
 * Builds the Swing panel of a widget. An outer component holds a body, and the body holds a header
 * (title label, right-flowing menu buttons, an optional fold button) above a replaceable content
 * panel and an optional footer. refresh moves data from the datasource into data, and subclasses
 * then show it on the event dispatch thread through runInEDT. Selections passed to fireOnSelection
 * feed a bounded history that a header popup offers back, selecting again through
 * SingleSelectionWidget where it can. Folding either swaps the body for a narrow strip or hides
 * the content and footer, and each margin depends on whether that side lies on the form edge.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.AuScrollPane;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.widget.AbstractWidget;
import compass.aurora.client.newui.widget.SingleSelectionWidget;
import compass.aurora.client.newui.widget.events.WidgetEvent;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;

import jiconfont.icons.FontAwesome;

/**
 * Base of the visible widgets: a panel made of a header (the title and the menu buttons the
 * director adds), the content panel that the subclass fills, and an optional footer. The widget
 * shows the data of its datasource, as described by its descriptor; refresh loads it.
 * <p>
 * The sides given as window edges are the sides of the widget that lie on the edge of the form:
 * they get a wider margin than the sides that face another widget. With a shadow, the widget
 * has a thin shadow line on its right and bottom. A widget made with a minimize side can be
 * folded by a header button: to a narrow strip at the left (MinimizeSide.LEFT) or to its header
 * (MinimizeSide.BOTTOM). Side and MinimizeSide come from WidgetSides.
 */
public class GenericWidget extends AbstractWidget implements WidgetSides {

    /**
     * Margin, in pixels, on a side that lies on the edge of the form.
     */
    public static final int EDGE_GAP = 6;
    /**
     * Margin on a side facing another widget (two facing widgets make EDGE_GAP together).
     */
    public static final int INNER_GAP = EDGE_GAP / 2;
    /**
     * Width of the strip a widget minimized to the left folds to.
     */
    public static final int MINIMIZED_STRIP_WIDTH = 26;

    /**
     * Describes the columns; historyText reads its first column to label history entries. It may
     * be null, and every use checks for that.
     */
    protected TableModelDescriptor descriptor;
    /**
     * Null until setDatasource is called; while it is null, refresh keeps the old data and save
     * does nothing.
     */
    protected Datasource datasource;
    /**
     * What the datasource gave for the last refresh; null before the first one.
     */
    protected Object data;
    /**
     * The node the widget belongs to, usually its form.
     */
    protected UiNode parent;

    /**
     * The panel the subclass fills. A subclass may replace it (before the widget is shown); the
     * new panel takes the old one's place.
     */
    protected JPanel contentPanel;
    /**
     * Null until addFooter is called.
     */
    protected JPanel footer;
    /**
     * The outer panel of the widget, the one getComponent returns.
     */
    protected JComponent component;
    /**
     * Holds the title at WEST, the menu buttons in CENTER and, for a widget that can fold, the
     * fold button at EAST; enableHeader hides all of it together.
     */
    protected JPanel header;

    /**
     * Swapped out of component for minimizedStrip when the widget folds to a side, so the header,
     * content and footer all disappear in one step.
     */
    private final JPanel body;
    private final JLabel titleLabel;
    private final JPanel menuPanel;
    private final boolean enableShadow;
    /**
     * Rebuilt by every setBorder call and read by gap; being an EnumSet, a side given twice counts
     * once.
     */
    private final Set<Side> windowEdgesSides = EnumSet.noneOf(Side.class);

    /**
     * Fixed at construction; when it is null there is no fold button and setMinimized does
     * nothing.
     */
    private final MinimizeSide minimizeSide;
    private boolean minimized;
    private JButton minimizeButton;
    /**
     * Built only for LEFT or RIGHT; setMinimized treats a null strip as a fold to the header.
     */
    private JPanel minimizedStrip;
    private boolean resizeable = true;

    /**
     * How many objects the history button remembers.
     */
    public static final int HISTORY_SIZE = 10;
    /**
     * The objects selected in the widget, the latest first; kept once addHistoryButton is called.
     */
    private final List<Object> history = new LinkedList<Object>();
    /**
     * A null value means no history is kept: fireOnSelection checks it before remembering
     * anything.
     */
    private JButton historyButton;

    public GenericWidget(String title, UiNode parent, TableModelDescriptor descriptor, boolean enableShadow,
                         Side... windowEdgesSides) {
        // Passes no minimize side and not minimized, so a widget made this way never folds.
        this(title, parent, descriptor, enableShadow, null, false, windowEdgesSides);
    }

    /**
     * @param minimizeSide where the widget folds to; null for a widget that cannot be minimized
     * @param minimized    whether the widget starts minimized
     */
    public GenericWidget(String title, UiNode parent, TableModelDescriptor descriptor, boolean enableShadow,
                         MinimizeSide minimizeSide, boolean minimized, Side... windowEdgesSides) {
        // titleLabel below reads the inherited name field after this call, not the title argument.
        super(title, parent);
        this.parent = parent;
        this.descriptor = descriptor;
        this.enableShadow = enableShadow;
        this.minimizeSide = minimizeSide;

        // Null when the look and feel defines no such key, in which case the panel keeps its
        // default background.
        Color background = UIManager.getColor("Widget");
        contentPanel = new JPanel(new BorderLayout());
        if (background != null) {
            contentPanel.setBackground(background);
        }

        titleLabel = new JLabel(name);
        titleLabel.setForeground(UIManager.getColor("Widget.headerTextColor"));
        Font headerFont = UIManager.getFont("Widget.headerFont");
        if (headerFont != null) {
            titleLabel.setFont(headerFont);
        }
        // Leaves 6 px before the title and 10 px between the title and the first menu button.
        titleLabel.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 10));

        // Right-aligned with 2 px between buttons and no vertical gap; buttons that do not fit
        // move to another row.
        menuPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 0));
        menuPanel.setOpaque(false);

        // getInt gives 0 for a missing key, so a missing or non-positive height falls back to 28.
        final int headerHeight = UIManager.getInt("Widget.headerWeight") > 0 ? UIManager.getInt("Widget.headerWeight") : 28;
        header = new JPanel(new BorderLayout()) {
            private static final long serialVersionUID = 1L;

            @Override
            public Dimension getPreferredSize() {
                // As wide as the title and the buttons need, of the header height or as high as the
                // rows the buttons wrap to in the width the widget gives them.
                Dimension size = super.getPreferredSize();
                int height = headerHeight;
                // Before the header has a parent with a width there is nothing to wrap into, so
                // the height stays headerHeight.
                if (getParent() != null && getParent().getWidth() > 0) {
                    // Gives the menu the width left after the title. Example: the parent is 300
                    // wide and the header prefers 250, of which 180 is the menu; the menu gets 300
                    // - 250 + 180 = 230 px and is laid out in that width.
                    menuPanel.setSize(getParent().getWidth() - size.width + menuPanel.getPreferredSize().width, headerHeight);
                    menuPanel.doLayout();
                    for (java.awt.Component button : menuPanel.getComponents()) {
                        // Takes the lowest button edge. With 24 px buttons wrapping to two rows,
                        // the second row starts at y 24, so the height grows to 48, past 28.
                        height = Math.max(height, button.getY() + button.getHeight());
                    }
                }
                // The width stays the single-row preferred width; only the height follows the
                // wrapping.
                return new Dimension(size.width, height);
            }
        };
        header.setBackground(UIManager.getColor("Widget.headerColor"));
        header.add(titleLabel, BorderLayout.WEST);
        header.add(menuPanel, BorderLayout.CENTER);

        body = new JPanel(new BorderLayout());
        body.setOpaque(false);
        body.add(header, BorderLayout.NORTH);
        body.add(contentPanel, BorderLayout.CENTER);

        component = new JPanel(new BorderLayout()) {
            private static final long serialVersionUID = 1L;

            @Override
            public Dimension getMaximumSize() {
                // A widget that may not be resized is never stretched past its preferred height.
                if (!resizeable) {
                    // Keeps the full maximum width, so a layout that honours maximum sizes can
                    // still widen the widget but never make it taller than it prefers.
                    return new Dimension(super.getMaximumSize().width, getPreferredSize().height);
                }
                return super.getMaximumSize();
            }
        };
        component.setOpaque(false);
        component.add(body, BorderLayout.CENTER);

        // Must come before the setMinimized call below, which uses the minimizeButton and
        // minimizedStrip built here.
        if (minimizeSide != null) {
            initMinimizing();
        }
        // This is the public setBorder(Side...), so an override in a subclass runs here, before
        // that subclass's own fields are initialised.
        setBorder(windowEdgesSides);
        if (minimized && minimizeSide != null) {
            // Starts folded along the same path the button takes; minimized is still false here,
            // so setMinimized's early return does not skip it.
            setMinimized(true);
        }
    }

    // ---------------------------------------------------------------- data

    /**
     * Loads the data from the datasource for the parameter (a filter, an object selected in
     * another widget, an EmptyFilterStub for everything). Without a datasource the data stays as
     * it is. Subclasses call this first and then show the data.
     */
    @Override
    public void refresh(Object param) throws Exception {
        if (datasource != null) {
            // A null result replaces the earlier data. If getData throws, the old data stays and
            // the exception reaches the caller.
            data = datasource.getData(param);
        }
    }

    /**
     * Work on the widget's Swing components, done by {@link #runInEDT(SwingTask)}.
     */
    protected interface SwingTask {
        void run() throws Exception;
    }

    /**
     * Runs the task on the event dispatch thread and waits for it: at once when called there,
     * through invokeAndWait when a background action refreshes the widget from its own thread.
     * What the task throws is thrown here. Subclasses load their data on the calling thread and
     * show it through this.
     */
    protected static void runInEDT(final SwingTask task) throws Exception {
        // Runs the task directly because invokeAndWait throws when it is called on the event
        // dispatch thread itself.
        if (SwingUtilities.isEventDispatchThread()) {
            task.run();
            return;
        }
        // One-element arrays let the anonymous Runnable hand its throwable back, since captured
        // locals must be effectively final.
        final Exception[] failure = new Exception[1];
        final Error[] error = new Error[1];
        // Catching Exception and Error inside the Runnable means invokeAndWait has nothing to
        // wrap, so the caller gets the task's own throwable unwrapped; only interruption of the
        // waiting thread comes from invokeAndWait itself.
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Exception e) {
                    failure[0] = e;
                } catch (Error e) {
                    error[0] = e;
                }
            }
        });
        // Only one of the two can be set per run; the Error is checked first.
        if (error[0] != null) {
            throw error[0];
        }
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    @Override
    public Datasource getDatasource() {
        return datasource;
    }

    public void setDatasource(Datasource datasource) {
        this.datasource = datasource;
    }

    public TableModelDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * What the last refresh loaded.
     */
    public Object getData() {
        return data;
    }

    /**
     * A widget that shows one object has that object selected; null before the first refresh.
     * Grids override this with their selected row.
     */
    @Override
    public Object getSelectedObject() {
        return data;
    }

    /**
     * The selected object as a one-element list, or an empty list.
     */
    @Override
    public List getSelectedRows() {
        // Goes through getSelectedObject so a subclass override decides. Both branches return a
        // fresh mutable ArrayList, never null.
        if (getSelectedObject() == null) {
            return new ArrayList<Object>();
        }
        return new ArrayList<Object>(Collections.singletonList(getSelectedObject()));
    }

    /**
     * Saves the widget's data through its datasource (to the transformer); nothing without a
     * datasource.
     */
    public void save() throws Exception {
        if (datasource != null) {
            datasource.save();
        }
    }

    // ---------------------------------------------------------------- panels

    /**
     * The outer component of the widget, to be laid out by the form.
     */
    @Override
    public JComponent getComponent() {
        // Re-attaches a replaced content panel first, so a subclass that assigned contentPanel
        // before layout gets its own panel shown.
        syncContentPanel();
        return component;
    }

    public JPanel getContentPanel() {
        return contentPanel;
    }

    /**
     * Puts the current content panel in the body when a subclass has replaced it.
     */
    private void syncContentPanel() {
        // A panel already inside body is left alone, so repeated calls change nothing; a null
        // contentPanel leaves body as it is.
        if (contentPanel != null && contentPanel.getParent() != body) {
            BorderLayout layout = (BorderLayout) body.getLayout();
            // The old panel is found by its layout slot rather than by the field, because the
            // field already points at the new one.
            java.awt.Component old = layout.getLayoutComponent(BorderLayout.CENTER);
            if (old != null) {
                body.remove(old);
            }
            // Adding the panel also takes it out of any container it was in before.
            body.add(contentPanel, BorderLayout.CENTER);
            body.revalidate();
        }
    }

    /**
     * Shows or hides the header (title and menu buttons). It is shown by default.
     */
    public void enableHeader(boolean enable) {
        header.setVisible(enable);
        // Revalidates the outer panel so the form lays the widget out again with or without the
        // header's height.
        component.revalidate();
    }

    public void setTitleText(String title) {
        // A null title is stored as an empty string, so the name.isEmpty check in initMinimizing
        // cannot fail; the restore button's tooltip, set once there, keeps the name it had at that
        // time.
        name = title == null ? "" : title;
        titleLabel.setText(name);
    }

    public String getTitleText() {
        // Reads the label, so after setTitleText(null) it returns the empty string.
        return titleLabel.getText();
    }

    /**
     * Adds a button to the header menu, after the ones already there. Null is ignored.
     */
    public void addMenuButton(JButton button) {
        if (button == null) {
            return;
        }
        // The header's preferred height grows if the buttons no longer fit in one row; revalidate
        // lets the header recompute it.
        menuPanel.add(button);
        menuPanel.revalidate();
        menuPanel.repaint();
    }

    /**
     * Adds the footer strip under the content panel, once; subclasses put their status in it.
     */
    public void addFooter() {
        // Second and later calls return at once and leave the existing footer and its contents
        // untouched.
        if (footer != null) {
            return;
        }
        footer = new JPanel(new BorderLayout()) {
            private static final long serialVersionUID = 1L;

            @Override
            protected void addImpl(java.awt.Component comp, Object constraints, int index) {
                // The footer holds one component: one added again (a rebuilt grid's count) replaces it.
                removeAll();
                super.addImpl(comp, constraints, index);
            }
        };
        Color footerColor = UIManager.getColor("Widget.footerColor");
        if (footerColor != null) {
            footer.setBackground(footerColor);
        }
        footer.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
        // A widget already folded to its header starts with the footer hidden, as setMinimized
        // would leave it; after a side fold the footer stays visible but sits inside the
        // swapped-out body.
        footer.setVisible(!minimized || minimizeSide != MinimizeSide.BOTTOM);
        // Placed SOUTH in body, so a side fold hides it together with everything else in body.
        body.add(footer, BorderLayout.SOUTH);
        body.revalidate();
    }

    /**
     * Whether the widget may be stretched past its preferred height by its form's layout; true by
     * default.
     */
    public void setResizeable(boolean resizeable) {
        this.resizeable = resizeable;
        // getMaximumSize reads the flag at layout time, so revalidating is enough to apply a
        // change.
        component.revalidate();
    }

    public boolean isResizeable() {
        return resizeable;
    }

    /**
     * Sets which sides of the widget lie on the edge of the form; null entries are skipped.
     */
    public void setBorder(Side... windowEdgesSides) {
        // Clears the set first, so the sides given replace the earlier ones; with no arguments or
        // a null array, every side gets INNER_GAP.
        this.windowEdgesSides.clear();
        if (windowEdgesSides != null) {
            for (Side side : windowEdgesSides) {
                if (side != null) {
                    this.windowEdgesSides.add(side);
                }
            }
        }
        // Sets a new border each time, because the margins are computed per side from the set just
        // rebuilt.
        component.setBorder(makeBorder());
        component.revalidate();
    }

    /**
     * The margin on each side (EDGE_GAP on the window edges, INNER_GAP elsewhere), inside it the
     * shadow line when the widget has one.
     */
    private Border makeBorder() {
        // Example: with edge sides TOP and LEFT the insets are 6, 6, 3, 3 in top, left, bottom,
        // right order.
        Border margin = BorderFactory.createEmptyBorder(gap(Side.TOP), gap(Side.LEFT), gap(Side.BOTTOM), gap(Side.RIGHT));
        if (!enableShadow) {
            return margin;
        }
        Color shadow = UIManager.getColor("Widget.shadowColor");
        // The line is one pixel on the bottom and right, inside the margin; without a theme colour
        // it is black at alpha 40 of 255.
        Border line = BorderFactory.createMatteBorder(0, 0, 1, 1, shadow != null ? shadow : new Color(0, 0, 0, 40));
        return BorderFactory.createCompoundBorder(margin, line);
    }

    int gap(Side side) {
        return windowEdgesSides.contains(side) ? EDGE_GAP : INNER_GAP;
    }

    // ---------------------------------------------------------------- selection history

    /**
     * Adds a header button listing the objects selected in the widget before, the latest first
     * (at most HISTORY_SIZE); choosing one selects it again. Calling it again adds nothing.
     */
    public void addHistoryButton() {
        if (historyButton != null) {
            return;
        }
        Color fore = UIManager.getColor("Widget.headerTextColor");
        historyButton = new JButton(UiUtils.createDefaultIcon(FontAwesome.HISTORY, UiUtils.MENU_ICON_SIZE, fore));
        historyButton.setFocusPainted(false);
        historyButton.setBorderPainted(false);
        historyButton.setContentAreaFilled(false);
        historyButton.setToolTipText("Ранее выбранные");
        // Disabled until the first selection is remembered, since the popup would be empty before
        // then.
        historyButton.setEnabled(false);
        historyButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                showHistory();
            }
        });
        // Goes through addMenuButton, so the history button sits after any buttons added earlier.
        addMenuButton(historyButton);
    }

    /**
     * Tells the listeners, and remembers the object in the selection history when the widget has
     * a history button.
     */
    @Override
    public void fireOnSelection(WidgetEvent event) throws Exception {
        // Events with a null param still reach the listeners but are not remembered; without a
        // history button nothing is kept at all.
        if (historyButton != null && event != null && event.getParam() != null) {
            remember(history, event.getParam(), HISTORY_SIZE);
            historyButton.setEnabled(true);
        }
        // Listeners are told after the history is updated, so a listener that reads the history
        // already sees this object first.
        super.fireOnSelection(event);
    }

    /**
     * Puts the object first in the history, dropping the same one met before (as a grid matches
     * its rows) and the oldest beyond size.
     */
    static void remember(List<Object> history, Object object, int size) {
        for (Iterator<Object> it = history.iterator(); it.hasNext();) {
            // Removes every earlier match, not just the first, so the list never holds two entries
            // that isSameObject pairs. Example: [A, B, C] plus B gives [B, A, C].
            if (GridWidget.isSameObject(it.next(), object)) {
                it.remove();
            }
        }
        history.add(0, object);
        // Trims from the tail: with HISTORY_SIZE 10 entries held, a new object makes 11 and the
        // oldest is dropped.
        while (history.size() > size) {
            history.remove(history.size() - 1);
        }
    }

    private void showHistory() {
        JPopupMenu menu = new JPopupMenu();
        // Builds the menu from a snapshot; each item captures its own object, so choosing one
        // still selects that object even after history is reordered.
        for (final Object object : new ArrayList<Object>(history)) {
            JMenuItem item = new JMenuItem(historyText(object));
            item.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    selectFromHistory(object);
                }
            });
            menu.add(item);
        }
        // Opens just below the button, aligned with its left edge.
        menu.show(historyButton, 0, historyButton.getHeight());
    }

    /**
     * Selects the object again: a widget that selects by program shows it selected (and tells
     * its listeners); for another widget, or an object it no longer holds, the listeners are told
     * of the selection directly.
     */
    private void selectFromHistory(Object object) {
        try {
            // A true result ends here because, as stated above, selectObject has already told the
            // listeners; firing again would report the selection twice.
            if (this instanceof SingleSelectionWidget && ((SingleSelectionWidget) this).selectObject(object)) {
                return;
            }
            // Goes through this class's fireOnSelection, so the chosen object moves back to the
            // front of the history.
            fireOnSelection(new WidgetEvent(this, object));
        } catch (Exception e) {
            // An action listener cannot throw checked exceptions, so failures are printed and the
            // menu action ends.
            e.printStackTrace();
        }
    }

    /**
     * How an object is listed in the history: the value of the descriptor's first column, or the
     * object's text.
     */
    private String historyText(Object object) {
        // The instanceof check also rules out a null first column.
        if (descriptor != null && descriptor.getColumnCount() > 0 && descriptor.getColumn(0) instanceof AuTableColumn) {
            try {
                Object value = ((AuTableColumn) descriptor.getColumn(0)).getObjectValue(object);
                // A blank value falls back to the object's own text, so no entry is left without a
                // label.
                if (value != null && !value.toString().trim().isEmpty()) {
                    return value.toString();
                }
            } catch (Exception e) {
                // The object is not of the descriptor's kind: its own text is shown.
            }
        }
        return String.valueOf(object);
    }

    // ---------------------------------------------------------------- minimizing

    private void initMinimizing() {
        Color fore = UIManager.getColor("Widget.headerTextColor");
        minimizeButton = new JButton();
        minimizeButton.setFocusPainted(false);
        minimizeButton.setBorderPainted(false);
        minimizeButton.setContentAreaFilled(false);
        minimizeButton.setToolTipText("Свернуть");
        // The icon points the way the widget folds: down for BOTTOM, and left for both LEFT and
        // RIGHT.
        minimizeButton.setIcon(UiUtils.createDefaultIcon(
                minimizeSide == MinimizeSide.BOTTOM ? FontAwesome.ANGLE_DOUBLE_DOWN : FontAwesome.ANGLE_DOUBLE_LEFT, 14, fore));
        minimizeButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Toggles the state; the button stays in the header, which is gone after a side
                // fold, so the strip's restore button unfolds instead.
                setMinimized(!minimized);
            }
        });
        // Placed at EAST, to the right of the menu buttons, so it stays reachable when the header
        // is all that is left.
        header.add(minimizeButton, BorderLayout.EAST);

        // BOTTOM needs no strip, because that fold keeps the header and hides the rest.
        if (minimizeSide == MinimizeSide.LEFT || minimizeSide == MinimizeSide.RIGHT) {
            minimizedStrip = new JPanel(new BorderLayout());
            minimizedStrip.setBackground(UIManager.getColor("Widget.headerColor"));
            // Height 0 leaves the height to the parent layout; only the width is asked for.
            minimizedStrip.setPreferredSize(new Dimension(MINIMIZED_STRIP_WIDTH, 0));
            JButton restore = new JButton(UiUtils.createDefaultIcon(
                    minimizeSide == MinimizeSide.LEFT ? FontAwesome.ANGLE_DOUBLE_RIGHT : FontAwesome.ANGLE_DOUBLE_LEFT, 14, fore));
            restore.setFocusPainted(false);
            restore.setBorderPainted(false);
            restore.setContentAreaFilled(false);
            // An untitled widget gets a generic tooltip instead of an empty one.
            restore.setToolTipText(name.isEmpty() ? "Развернуть" : name);
            restore.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    setMinimized(false);
                }
            });
            minimizedStrip.add(restore, BorderLayout.NORTH);
        }
    }

    public boolean isMinimized() {
        return minimized;
    }

    /**
     * Folds or unfolds the widget; nothing for a widget made without a minimize side. A widget
     * folded to the left or right shows only a narrow strip with a button that unfolds it; one
     * folded to the bottom keeps its header only. A split pane holding the widget gives the freed
     * space to its other side.
     */
    public void setMinimized(boolean minimize) {
        // Asking for the current state returns at once, so repeated calls never add the strip or
        // body twice.
        if (minimizeSide == null || minimize == minimized) {
            return;
        }
        minimized = minimize;
        if (minimizedStrip != null) {
            // removeAll and add swap the whole body for the strip, or back; the header and its
            // fold button go out with the body.
            component.removeAll();
            component.add(minimize ? minimizedStrip : body, BorderLayout.CENTER);
        } else {
            // Re-attaches a replaced content panel first, so the panel hidden here is the one
            // actually shown.
            syncContentPanel();
            contentPanel.setVisible(!minimize);
            if (footer != null) {
                footer.setVisible(!minimize);
            }
            Color fore = UIManager.getColor("Widget.headerTextColor");
            // The header fold button points up while folded; only this branch changes it, because
            // after a side fold the header is off screen.
            minimizeButton.setIcon(UiUtils.createDefaultIcon(
                    minimize ? FontAwesome.ANGLE_DOUBLE_UP : FontAwesome.ANGLE_DOUBLE_DOWN, 14, fore));
            minimizeButton.setToolTipText(minimize ? "Развернуть" : "Свернуть");
        }
        component.revalidate();
        component.repaint();
        // A split pane holding the widget moves its divider to the new preferred sizes, so the
        // strip or header takes little space and the other side gets the rest.
        Container holder = SwingUtilities.getAncestorOfClass(JSplitPane.class, component);
        if (holder != null) {
            ((JSplitPane) holder).resetToPreferredSizes();
        }
    }

    // ---------------------------------------------------------------- scrolling widget

    /**
     * A widget whose content scrolls: the subclass gives the component to scroll with
     * setScrollComponent and may then tune scrollPane.
     */
    public static class GenericScrollWidget extends GenericWidget {

        /**
         * Null until setScrollComponent is called, so getScrollPane returns null before then.
         */
        protected JScrollPane scrollPane;

        public GenericScrollWidget(String title, UiNode parent, TableModelDescriptor descriptor, boolean enableShadow,
                                   Side... windowEdgesSides) {
            // Uses the constructor without a minimize side, so a scroll widget never folds.
            super(title, parent, descriptor, enableShadow, windowEdgesSides);
        }

        /**
         * Puts view, in a scroll pane, in the content panel with no layout constraints.
         *
         * @see #setScrollComponent(JComponent, boolean, Color, Object)
         */
        public void setScrollComponent(JComponent view, boolean withoutBorder) {
            setScrollComponent(view, withoutBorder, null, null);
        }

        /**
         * Puts view, in a new scroll pane, in the content panel under the layout constraints
         * (none when null), replacing the scroll pane set before.
         *
         * @param withoutBorder whether the scroll pane has no border of its own
         * @param background    the viewport colour; null for the content panel's colour
         */
        public void setScrollComponent(JComponent view, boolean withoutBorder, Color background, Object constraints) {
            // The earlier pane is removed only while it is still in the content panel; a pane
            // moved elsewhere stays where it is.
            if (scrollPane != null && scrollPane.getParent() == contentPanel) {
                contentPanel.remove(scrollPane);
            }
            // Makes a new pane on every call; placing the view in it takes the view out of any
            // earlier viewport.
            AuScrollPane pane = new AuScrollPane(view);
            if (withoutBorder) {
                pane.setBorder(BorderFactory.createEmptyBorder());
                // Also clears the viewport border, so no line is drawn around the view.
                pane.setViewportBorder(null);
            }
            // With no colour given, the viewport matches the content panel, so the area below
            // short content has the same background.
            Color viewportColor = background != null ? background : contentPanel.getBackground();
            pane.getViewport().setBackground(viewportColor);
            scrollPane = pane;
            if (constraints == null) {
                // With the content panel's default BorderLayout, adding without constraints puts
                // the pane in CENTER.
                contentPanel.add(scrollPane);
            } else {
                contentPanel.add(scrollPane, constraints);
            }
            // Revalidates so the content panel lays out the new pane.
            contentPanel.revalidate();
        }

        public JScrollPane getScrollPane() {
            return scrollPane;
        }
    }
}
