/*
 * Lays out up to three widgets that a prefilter dialog subclass hands over (fields, filter tree
 * and list) in a BorderLayout content panel placed at the centre of the dialog's main panel. The
 * subclass stores each widget through the init methods and then calls createUi. createUi picks
 * each widget's region, and which window edges its border touches, from which of the three are
 * present. It then marks the UI as created and lets DialogForm finish. The static sides helper
 * turns four flags into the Side array the widgets take as their borders.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A dialog asking for the filter a form is to be loaded with, before the form opens. The
 * subclass builds its widgets and hands them over with initGridObjectWidget (the fields, at the
 * top), initTreeWidget (a filter tree, at the left) and initGridWidget (a list, filling the
 * rest), adds its buttons, and calls createUi of this class last, which lays the widgets out in
 * the content panel and sizes the dialog.
 */
public abstract class PrefilterDialogForm extends DialogForm {

    /**
     * Each stays null until its init method is called; createUi treats null as absent and leaves
     * that region out.
     */
    protected GridObjectWidget gridObjectWidget;
    protected TreeWidget treeWidget;
    protected GridWidget gridWidget;

    /**
     * The panel the widgets are laid out in, at the centre of the main panel.
     */
    protected final JPanel contentPanel;

    /**
     * The two trailing true flags go to DialogForm as they are; the content panel is made here but
     * is attached to the main panel only by createUi.
     */
    public PrefilterDialogForm(String title, UiNode parent, Object param, String rootLevelName) {
        super(title, parent, param, rootLevelName, true, true);
        contentPanel = new JPanel(new BorderLayout());
        contentPanel.setBackground(BACKGROUND_COLOR);
    }

    public JPanel getContentPanel() {
        return contentPanel;
    }

    /**
     * The widget of fields, shown at the top.
     */
    protected void initGridObjectWidget(GridObjectWidget widget) {
        gridObjectWidget = widget;
    }

    /**
     * The filter tree, shown at the left (or alone under the fields).
     */
    protected void initTreeWidget(TreeWidget widget) {
        treeWidget = widget;
    }

    /**
     * The list, filling the room left by the fields and the tree.
     */
    protected void initGridWidget(GridWidget widget) {
        gridWidget = widget;
    }

    /**
     * Lays the widgets handed over out in the content panel, puts it in the main panel (unless
     * the subclass put something of its own there and handed no widget over), sets isUiCreated
     * and sizes the dialog.
     */
    @Override
    public void createUi() throws Exception {
        // The fields take the centre only when alone, so they then fill the dialog; with other
        // widgets they take the north, and they touch the bottom edge only when alone.
        if (gridObjectWidget != null) {
            boolean alone = treeWidget == null && gridWidget == null;
            gridObjectWidget.setBorder(sides(true, true, true, alone));
            contentPanel.add(gridObjectWidget.getComponent(), alone ? BorderLayout.CENTER : BorderLayout.NORTH);
        }
        // The tree and the list touch the top edge only when no fields sit above them.
        boolean top = gridObjectWidget == null;
        if (treeWidget != null) {
            // The tree always touches the left edge, and it touches the right edge and takes the
            // centre only without a list; for example, fields plus a tree give the tree LEFT,
            // RIGHT and BOTTOM in the centre.
            treeWidget.setBorder(sides(true, top, gridWidget == null, true));
            contentPanel.add(treeWidget.getComponent(), gridWidget == null ? BorderLayout.CENTER : BorderLayout.WEST);
        }
        if (gridWidget != null) {
            // The list always touches the right and bottom edges, and the left one only without a
            // tree; with all three widgets it gets just RIGHT and BOTTOM.
            gridWidget.setBorder(sides(treeWidget == null, top, true, true));
            contentPanel.add(gridWidget.getComponent(), BorderLayout.CENTER);
        }

        // The cast needs the main panel to use a BorderLayout, otherwise createUi ends with a
        // ClassCastException.
        BorderLayout layout = (BorderLayout) mainPanel.getLayout();
        // The centre counts as taken only by a component other than the content panel, so a second
        // createUi call does not treat the panel's own earlier place as foreign.
        boolean centerTaken = layout.getLayoutComponent(BorderLayout.CENTER) != null
                && layout.getLayoutComponent(BorderLayout.CENTER) != contentPanel;
        // With widgets, the content panel always takes the centre, displacing anything there;
        // without widgets, it goes there only if the centre is free, leaving a subclass's own
        // centre component in place.
        if (contentPanel.getComponentCount() > 0 || !centerTaken) {
            mainPanel.add(contentPanel, BorderLayout.CENTER);
        }

        // The flag is set before super.createUi runs, so it is already true while the superclass
        // sizes the dialog.
        isUiCreated = true;
        super.createUi();
    }

    /**
     * The window edges among left, top, right and bottom.
     */
    static GenericWidget.Side[] sides(boolean left, boolean top, boolean right, boolean bottom) {
        // The result is always ordered left, top, right, bottom, whatever flags are set; all false
        // gives an empty array.
        List<GenericWidget.Side> sides = new ArrayList<GenericWidget.Side>();
        if (left) {
            sides.add(GenericWidget.Side.LEFT);
        }
        if (top) {
            sides.add(GenericWidget.Side.TOP);
        }
        if (right) {
            sides.add(GenericWidget.Side.RIGHT);
        }
        if (bottom) {
            sides.add(GenericWidget.Side.BOTTOM);
        }
        return sides.toArray(new GenericWidget.Side[0]);
    }
}
