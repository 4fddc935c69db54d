/*
 * Shows a FiltersGroupModel as a column of check boxes in a scrollable white panel: an overall box
 * first, then for each group a header row with a fold arrow followed by the rows of its entries.
 * refresh loads the model through GenericWidget, rebuilds the rows on the event thread and
 * announces the model. Each box's action listener writes its new state into the model, after which
 * changed re-reads every box from the model and announces it again. groupViews and allBox belong
 * to the current build and are replaced on each rebuild.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.AuScrollPane;
import compass.aurora.client.newui.FiltersGroupModel;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.model.SingleFilterModel;
import compass.aurora.client.newui.widget.GenericTableCheckBox;
import compass.aurora.client.newui.widget.events.WidgetEvent;

import core.aurora.client.newui.TableModelDescriptor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * The filter tree of a selection form: the entries of a FiltersGroupModel under the headers of
 * their groups, each with a check box, and "Все" over all of them. Checking a header checks or
 * unchecks its whole group; a header is checked when all its entries are. A click on the arrow of
 * a header folds or unfolds the group (the model says which groups start folded). The entries are
 * changed in place, and after each change the listeners get onSelection with the model, the
 * filter to apply.
 */
public class TreeWidget extends GenericWidget {

    /**
     * Pixels per indent level: entries sit at level 3 (54 px in), headers at level 1 (18 px) and
     * the overall box at level 0.
     */
    private static final int INDENT = 18;

    private final JPanel treePanel;
    /**
     * One view per group, in model order, so changed can resync every header and entry.
     */
    private final List<GroupView> groupViews = new ArrayList<GroupView>();
    /**
     * Created by build; changed reads it, and changed runs only from listeners that build has
     * attached, so it is set by then.
     */
    private GenericTableCheckBox allBox;

    public TreeWidget(String uiName, UiNode parent, TableModelDescriptor descriptor, boolean enableShadow) {
        // The short form makes a widget that cannot be folded and has no window-edge sides.
        this(uiName, parent, descriptor, enableShadow, null, false);
    }

    /**
     * @param minimizeSide where the widget folds to; null for a widget that cannot be folded
     * @param minimized    whether the widget starts folded
     */
    public TreeWidget(String uiName, UiNode parent, TableModelDescriptor descriptor, boolean enableShadow,
                      MinimizeSide minimizeSide, boolean minimized, Side... windowEdgesSides) {
        super(uiName, parent, descriptor, enableShadow, minimizeSide, minimized, windowEdgesSides);
        treePanel = new JPanel();
        // A page-axis BoxLayout stacks the rows top to bottom in the order they are added.
        treePanel.setLayout(new BoxLayout(treePanel, BoxLayout.PAGE_AXIS));
        treePanel.setBackground(Color.WHITE);
        treePanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

        JPanel top = new JPanel(new BorderLayout());
        top.setBackground(Color.WHITE);
        // The tree sits at the north of a BorderLayout panel, so the rows keep their own height
        // and stay at the top instead of being spread over a taller viewport.
        top.add(treePanel, BorderLayout.NORTH);
        AuScrollPane scrollPane = new AuScrollPane(top);
        scrollPane.getViewport().setBackground(Color.WHITE);
        contentPanel.setLayout(new BorderLayout());
        contentPanel.add(scrollPane, BorderLayout.CENTER);
    }

    /**
     * The filter shown: the model of the datasource with the user's checks; null before the first
     * refresh.
     */
    public FiltersGroupModel getFilter() {
        // Any other kind of loaded data yields null, which build shows as an empty tree.
        return data instanceof FiltersGroupModel ? (FiltersGroupModel) data : null;
    }

    /**
     * Loads the filter and shows it; the listeners then get onSelection with it, as after a
     * change, so the widgets it filters fill.
     */
    @Override
    public void refresh(Object param) throws Exception {
        // super.refresh loads the data that getFilter reads, so it must run before the rebuild and
        // the event.
        super.refresh(param);
        // The rows are Swing components, so they are rebuilt through runInEDT on the event thread.
        runInEDT(new SwingTask() {
            @Override
            public void run() {
                build();
            }
        });
        // No event is fired while there is no model, so listeners never receive a null filter from
        // here.
        if (getFilter() != null) {
            fireOnSelection(new WidgetEvent(this, getFilter()));
        }
    }

    private void build() {
        // Old rows and views are dropped first, so a rebuild replaces the tree rather than
        // appending to it.
        treePanel.removeAll();
        groupViews.clear();
        final FiltersGroupModel model = getFilter();
        if (model == null) {
            treePanel.revalidate();
            treePanel.repaint();
            return;
        }
        // The overall box starts from the model's header value; after a click, changed re-reads
        // every box, so whatever the model did with the new value is shown.
        allBox = createBox("Все", model.getHeaderValue(), true);
        allBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                model.setHeaderValue(allBox.isSelected());
                changed();
            }
        });
        treePanel.add(row(allBox, null, 0));

        int index = 0;
        for (FiltersGroupModel group : model.getGroups()) {
            // A negative getMinimizedInStartGroups folds nothing; otherwise the groups from that
            // index on start folded, so 2 leaves the first two open and folds the rest.
            boolean folded = model.getMinimizedInStartGroups() >= 0 && index >= model.getMinimizedInStartGroups();
            GroupView view = new GroupView(group, folded);
            groupViews.add(view);
            // Header and entries are separate children of treePanel, so hiding the entries panel
            // collapses just that group.
            treePanel.add(view.header);
            treePanel.add(view.entries);
            index++;
        }
        treePanel.revalidate();
        treePanel.repaint();
    }

    /**
     * Brings the boxes in line with the entries and tells the listeners the filter changed.
     */
    private void changed() {
        // Every box is set from the model rather than from the clicked box, since one change can
        // alter others, such as a header once all its entries are checked.
        FiltersGroupModel model = getFilter();
        allBox.setSelected(model.getHeaderValue());
        for (GroupView view : groupViews) {
            view.sync();
        }
        // A listener's failure is printed and not passed on, so it cannot break the Swing action
        // that caused the change.
        try {
            fireOnSelection(new WidgetEvent(this, model));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private GenericTableCheckBox createBox(String text, boolean selected, boolean bold) {
        GenericTableCheckBox box = new GenericTableCheckBox();
        box.setText(text);
        box.setSelected(selected);
        box.setHorizontalAlignment(GenericTableCheckBox.LEFT);
        box.setBackground(Color.WHITE);
        // The grid's look-and-feel font and colour are used when defined; without them the box
        // keeps its default.
        Font font = UIManager.getFont("Grid.font");
        if (font != null) {
            // Bold marks the overall box and the group headers; entries use the plain font.
            box.setFont(bold ? font.deriveFont(Font.BOLD) : font);
        }
        Color color = UIManager.getColor("Grid.textColor");
        if (color != null) {
            box.setForeground(color);
        }
        return box;
    }

    /**
     * A line of the tree: the optional fold arrow, then the box, indented by level.
     */
    private static JPanel row(Component box, Component arrow, int level) {
        // Gaps of 2 px between parts and none vertically keep the rows tight.
        JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
        row.setBackground(Color.WHITE);
        row.setAlignmentX(Component.LEFT_ALIGNMENT);
        row.add(Box.createHorizontalStrut(level * INDENT));
        if (arrow != null) {
            row.add(arrow);
        }
        row.add(box);
        // The height is capped at the preferred height so BoxLayout never stretches a row, while
        // the unlimited width lets it span the panel.
        row.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, row.getPreferredSize().height));
        return row;
    }

    /**
     * The header and the entries of one group.
     */
    private class GroupView {
        private final FiltersGroupModel group;
        private final GenericTableCheckBox headerBox;
        /**
         * One box per entry, in the order of group.getData(); sync pairs box i with entry i by
         * that order.
         */
        private final List<GenericTableCheckBox> entryBoxes = new ArrayList<GenericTableCheckBox>();
        private final JLabel arrow = new JLabel();
        private final JPanel header;
        private final JPanel entries = new JPanel();

        GroupView(final FiltersGroupModel group, boolean folded) {
            this.group = group;
            headerBox = createBox(group.getGroupName(), group.getHeaderValue(), true);
            headerBox.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Spreading the header value over the entries is left to the model; changed
                    // then shows the result on every box.
                    group.setHeaderValue(headerBox.isSelected());
                    changed();
                }
            });
            arrow.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            arrow.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    // A click folds the entries while they are visible and unfolds them while they
                    // are hidden.
                    setFolded(entries.isVisible());
                }
            });
            // Headers sit at level 1, with the arrow placed before the box.
            header = row(headerBox, arrow, 1);

            entries.setLayout(new BoxLayout(entries, BoxLayout.PAGE_AXIS));
            entries.setBackground(Color.WHITE);
            entries.setAlignmentX(Component.LEFT_ALIGNMENT);
            for (final SingleFilterModel filter : group.getData()) {
                final GenericTableCheckBox box = createBox(filter.getName(), filter.getValue(), false);
                box.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        filter.setValue(box.isSelected());
                        changed();
                    }
                });
                entryBoxes.add(box);
                entries.add(row(box, null, 3));
            }
            // Called last, so the arrow has its icon and the entries their visibility from the
            // start.
            setFolded(folded);
        }

        void setFolded(boolean folded) {
            entries.setVisible(!folded);
            // A right-pointing caret marks a folded group and a down-pointing caret an open one.
            arrow.setIcon(UiUtils.createDefaultIcon(folded ? FontAwesome.CARET_RIGHT : FontAwesome.CARET_DOWN));
            treePanel.revalidate();
            treePanel.repaint();
        }

        void sync() {
            headerBox.setSelected(group.getHeaderValue());
            List<SingleFilterModel> filters = group.getData();
            // Runs over the model's entries and sets box i from entry i.
            for (int i = 0; i < filters.size(); i++) {
                entryBoxes.get(i).setSelected(filters.get(i).getValue());
            }
        }
    }
}
