/*
 * Lays out a tab form's panels once, in the constructor: rootPanel holds topPanel at NORTH and
 * contentPanel at CENTER, and subclasses fill contentPanel. topPanel stays empty, and so takes no
 * height, until addCalendar places a DatesSelectionFilter in it; a later addCalendar replaces that
 * filter. getComponent hands rootPanel to the main window.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.DatesSelectionFilter;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.widget.AbstractForm;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.UIManager;

/**
 * A form shown in a tab of the main window: a root panel holding, at the top, the dates filter
 * (when addCalendar was called) and, under it, the content panel the subclass lays its widgets
 * out in.
 * <p>
 * The content panel is a panel with a BorderLayout, or, for a form made split, a split pane:
 * its two widgets are then added under the split pane's constraints ("left" and "right", or
 * "top" and "bottom").
 */
public abstract class GenericForm extends AbstractForm {

    protected JPanel rootPanel;
    /**
     * A JPanel with a BorderLayout, or a JSplitPane for a split form.
     */
    protected JComponent contentPanel;

    /**
     * Null until addCalendar is called.
     */
    private DatesSelectionFilter dateFilter;
    private final JPanel topPanel;

    public GenericForm(String formName, UiNode parent, Object param, String rootLevelName) {
        // Not split, so the orientation passed here has no effect.
        this(formName, parent, param, rootLevelName, false, JSplitPane.HORIZONTAL_SPLIT);
    }

    /**
     * @param split       whether the content panel is a split pane
     * @param orientation the split pane's orientation, JSplitPane.HORIZONTAL_SPLIT (1: left and
     *                    right) or JSplitPane.VERTICAL_SPLIT (0: top and bottom)
     */
    public GenericForm(String formName, UiNode parent, Object param, String rootLevelName, boolean split,
                       int orientation) {
        super(formName, parent, param, rootLevelName);
        Color background = UIManager.getColor("Form.background");

        if (split) {
            JSplitPane splitPane = UiUtils.getSplitPane(orientation);
            // The grid on the right (or at the bottom) takes the room the window gains.
            splitPane.setResizeWeight(0.0);
            contentPanel = splitPane;
        } else {
            contentPanel = new JPanel(new BorderLayout());
        }
        // Without a Form.background key in the look and feel, both panels keep their default
        // colour.
        if (background != null) {
            contentPanel.setBackground(background);
        }

        topPanel = new JPanel(new BorderLayout());
        // Not opaque, so the root panel's colour shows around the filter.
        topPanel.setOpaque(false);

        rootPanel = new JPanel(new BorderLayout());
        if (background != null) {
            rootPanel.setBackground(background);
        }
        rootPanel.add(topPanel, BorderLayout.NORTH);
        rootPanel.add(contentPanel, BorderLayout.CENTER);
    }

    /**
     * The component shown in the main window's tab.
     */
    @Override
    public JComponent getComponent() {
        return rootPanel;
    }

    /**
     * The whole form, dates filter included; getContentPanel is the part under it.
     */
    public JPanel getRootPanel() {
        return rootPanel;
    }

    public JComponent getContentPanel() {
        return contentPanel;
    }

    /**
     * Puts a dates filter of a period (from and to dates) at the top of the form.
     */
    public void addCalendar() {
        setDateFilter(new DatesSelectionFilter());
    }

    /**
     * Puts a dates filter of the given type at the top of the form.
     */
    public void addCalendar(DatesSelectionFilter.DateType dateType) {
        setDateFilter(new DatesSelectionFilter(dateType));
    }

    private void setDateFilter(DatesSelectionFilter filter) {
        // The earlier filter is taken out first, so at most one filter is shown and getDateFilter
        // returns the newest.
        if (dateFilter != null) {
            topPanel.remove(dateFilter);
        }
        dateFilter = filter;
        // EDGE_GAP on top and at the sides and none below, as the content panel follows right
        // under it.
        dateFilter.setBorder(BorderFactory.createEmptyBorder(GenericWidget.EDGE_GAP, GenericWidget.EDGE_GAP, 0,
                GenericWidget.EDGE_GAP));
        // WEST keeps the filter at its preferred width at the left; the revalidate lays it out
        // even when the form is already shown.
        topPanel.add(dateFilter, BorderLayout.WEST);
        topPanel.revalidate();
    }

    /**
     * The dates filter, or null when the form has none.
     */
    public DatesSelectionFilter getDateFilter() {
        return dateFilter;
    }
}
