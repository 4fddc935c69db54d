/*
 * Mirrors a TreeNodeDataModel graph into a Swing tree whose nodes carry the models as user
 * objects, and changes the models in place when the user checks a box. refresh builds the view
 * nodes on the calling thread and swaps the tree model in on the Swing thread. toggle, reached by
 * a click on a box or by Space, changes the models through setSubtree, then, as the flags ask,
 * updateSameObjects and propagateUp, and finally repaints and fires the event. The renderer only
 * reads each model's selected and enabled state, and find searches the same view nodes by the
 * labels the renderer shows.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.AuScrollPane;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.model.TreeNodeDataModel;
import compass.aurora.client.newui.widget.GenericTableCheckBox;
import compass.aurora.client.newui.widget.events.WidgetEvent;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * A tree of check boxes over TreeNodeDataModel nodes (users and groups, user types). The label of
 * a node is the value of the descriptor's first column. Checking a node checks or unchecks all
 * the nodes under it; what else changes is set per widget:
 * <ul>
 * <li>setUpdateSiblings: the other nodes of the same object as each node changed (a user in
 * several groups) follow;</li>
 * <li>setPropagateChangesUp: a parent that allows it is checked when all its children are;</li>
 * <li>setMarkUserCheckedNodes: the node the user checked keeps its mark as an explicit choice
 * (selectedCompat), which the nodes under it then inherit.</li>
 * </ul>
 * Each check is reported as onSelection with the node. With the search panel on, a field above
 * the tree finds the nodes whose label contains the typed text (Enter goes to the next one).
 */
public class GenericTreeWidget2 extends GenericWidget {

    private final JTree tree;
    private final JPanel searchPanel;
    private final JTextField searchField;
    /**
     * All three options are off until they are set; each toggle reads them, so a change affects
     * only the next check.
     */
    private boolean updateSiblings = false;
    private boolean propagateChangesUp = false;
    private boolean markUserCheckedNodes = false;

    public GenericTreeWidget2(String uiName, UiNode parent, TableModelDescriptor descriptor, boolean enableShadow,
                              Side... windowEdgesSides) {
        super(uiName, parent, descriptor, enableShadow, windowEdgesSides);

        // Starts with an empty root so the tree has a model before the first refresh.
        tree = new JTree(new DefaultTreeModel(new DefaultMutableTreeNode()));
        tree.setRootVisible(true);
        tree.setShowsRootHandles(true);
        tree.setCellRenderer(new CheckBoxRenderer());
        tree.setBackground(Color.WHITE);
        tree.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                TreePath path = tree.getPathForLocation(e.getX(), e.getY());
                if (path == null) {
                    return;
                }
                // Example: for a row whose bounds start at x 40, clicks at x 40 to 59 toggle the
                // node; a click further right does not.
                Rectangle bounds = tree.getPathBounds(path);
                // Only a click on the box itself (the left part of the row) checks the node.
                if (bounds != null && e.getX() < bounds.x + 20) {
                    toggle(path);
                }
            }
        });
        tree.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Space toggles the selected node from the keyboard.
                if (e.getKeyCode() == KeyEvent.VK_SPACE && tree.getSelectionPath() != null) {
                    toggle(tree.getSelectionPath());
                    e.consume();
                }
            }
        });

        searchField = UiUtils.getSimpleTextField();
        searchField.setToolTipText("Поиск по названию (Enter - следующее совпадение)");
        searchField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Every released key except Enter searches again from the top, so the selection
                // follows the text as it is typed. Enter reaches actionPerformed below, which
                // searches on from the selected node.
                if (e.getKeyCode() != KeyEvent.VK_ENTER) {
                    find(false);
                }
            }
        });
        searchField.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                find(true);
            }
        });
        searchPanel = new JPanel(new BorderLayout());
        searchPanel.setOpaque(false);
        searchPanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
        searchPanel.add(searchField, BorderLayout.CENTER);
        searchPanel.setVisible(false);

        // The content panel from GenericWidget is given a BorderLayout: the search strip above,
        // the scrolled tree filling the rest.
        contentPanel.setLayout(new BorderLayout());
        contentPanel.add(searchPanel, BorderLayout.NORTH);
        AuScrollPane scrollPane = new AuScrollPane(tree);
        scrollPane.getViewport().setBackground(Color.WHITE);
        contentPanel.add(scrollPane, BorderLayout.CENTER);
    }

    public void setUpdateSiblings(boolean updateSiblings) {
        this.updateSiblings = updateSiblings;
    }

    public void setPropagateChangesUp(boolean propagateChangesUp) {
        this.propagateChangesUp = propagateChangesUp;
    }

    public void setMarkUserCheckedNodes(boolean markUserCheckedNodes) {
        this.markUserCheckedNodes = markUserCheckedNodes;
    }

    public void setEnableSearchPanel(boolean enable) {
        searchPanel.setVisible(enable);
        contentPanel.revalidate();
    }

    /**
     * Loads the root node from the datasource and shows the tree, its first level expanded.
     */
    @Override
    public void refresh(Object param) throws Exception {
        super.refresh(param);
        final DefaultMutableTreeNode root = new DefaultMutableTreeNode(data);
        if (data instanceof TreeNodeDataModel) {
            // A data object that is not a TreeNodeDataModel gives a root with no children, and
            // that root is hidden below, so the tree shows nothing.
            addChildren(root, (TreeNodeDataModel) data, new ArrayList<TreeNodeDataModel>());
        }
        // The view nodes are built on the calling thread; only setModel and the expansion go
        // through runInEDT, so the tree is swapped in once complete.
        runInEDT(new SwingTask() {
            @Override
            public void run() {
                tree.setModel(new DefaultTreeModel(root));
                tree.setRootVisible(data instanceof TreeNodeDataModel);
                // Row 0 is the root; expanding it shows the first level.
                tree.expandRow(0);
            }
        });
    }

    /**
     * Builds the view nodes of the model's children; a model already on the way from the root is
     * not shown again under itself.
     */
    private void addChildren(DefaultMutableTreeNode viewNode, TreeNodeDataModel model, List<TreeNodeDataModel> ancestors) {
        // ancestors is the path from the root to model, pushed here and popped at the end.
        // Example: A under B under A stops at the inner A, while a model under two different
        // groups is shown under both, since it is on neither path.
        ancestors.add(model);
        for (TreeNodeDataModel child : model.getChildNodes()) {
            if (ancestors.contains(child)) {
                continue;
            }
            // A child that is not a leaf allows children, so it is drawn as a folder even with
            // none.
            DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(child, !child.isLeaf());
            viewNode.add(childNode);
            addChildren(childNode, child, ancestors);
        }
        ancestors.remove(ancestors.size() - 1);
    }

    private String label(Object node) {
        // The empty root the tree is built with has no object to ask the descriptor about.
        if (node != null && descriptor != null && descriptor.getColumnCount() > 0) {
            try {
                Object value = ((AuTableColumn) descriptor.getColumn(0)).getObjectValue(node);
                if (value != null) {
                    return value.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return node == null ? "" : node.toString();
    }

    /**
     * Checks or unchecks the node of the path as the user asked, then tells the listeners.
     */
    private void toggle(TreePath path) {
        DefaultMutableTreeNode viewNode = (DefaultMutableTreeNode) path.getLastPathComponent();
        if (!(viewNode.getUserObject() instanceof TreeNodeDataModel)) {
            return;
        }
        TreeNodeDataModel node = (TreeNodeDataModel) viewNode.getUserObject();
        if (!node.isEnabled()) {
            return;
        }
        boolean checked = !node.isSelected();
        if (markUserCheckedNodes) {
            // The mark is set before setSubtree, which clears only the marks of the nodes under
            // node, so the toggled node keeps its own.
            node.setSelectedCompat(Boolean.valueOf(checked));
        }
        List<TreeNodeDataModel> changed = new ArrayList<TreeNodeDataModel>();
        // changed collects node and every enabled node reached under it; a disabled child and
        // everything under it keep their state. Example: for group G with users u1 enabled and u2
        // disabled, checking G checks G and u1 and leaves u2.
        setSubtree(node, checked, changed);
        // updateSiblings is part of the loop condition, so the loop ends at once when it is off;
        // otherwise each changed node is searched for through the whole view tree.
        for (int i = 0; updateSiblings && i < changed.size(); i++) {
            updateSameObjects((DefaultMutableTreeNode) tree.getModel().getRoot(), changed.get(i), checked);
        }
        if (propagateChangesUp) {
            // Only the toggled node's parents are recomputed here; the parents of its other copies
            // are handled inside updateSameObjects.
            propagateUp(node);
        }
        tree.repaint();
        try {
            // A listener failure is printed, and the checks already made stay.
            fireOnSelection(new WidgetEvent(this, node));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the node and every node under it; the nodes under it inherit (their own explicit mark is
     * dropped when the user's checks are marked).
     */
    private void setSubtree(TreeNodeDataModel node, boolean checked, List<TreeNodeDataModel> done) {
        // done keeps a model from being set twice, which also stops a model that is its own
        // descendant from recursing forever.
        if (done.contains(node)) {
            return;
        }
        done.add(node);
        node.setSelected(checked);
        for (TreeNodeDataModel child : node.getChildNodes()) {
            if (child.isEnabled()) {
                if (markUserCheckedNodes) {
                    child.setSelectedCompat(null);
                }
                setSubtree(child, checked, done);
            }
        }
    }

    /**
     * Gives the check to the other nodes of the tree that stand for the same object (same class
     * and id); with marks, they and the changed node keep the check as their own mark, as a user
     * under several groups is saved from one of its nodes.
     */
    private void updateSameObjects(DefaultMutableTreeNode viewNode, TreeNodeDataModel changed, boolean checked) {
        Object object = viewNode.getUserObject();
        if (object instanceof TreeNodeDataModel && object != changed && object.getClass() == changed.getClass()
                && ((TreeNodeDataModel) object).getId() == changed.getId()) {
            TreeNodeDataModel same = (TreeNodeDataModel) object;
            same.setSelected(checked);
            if (markUserCheckedNodes) {
                same.setSelectedCompat(Boolean.valueOf(checked));
                // The changed node gets the mark back too, even when setSubtree had cleared it as
                // a node under the toggled one, so an object with other copies keeps an explicit
                // mark.
                changed.setSelectedCompat(Boolean.valueOf(checked));
            }
            if (propagateChangesUp) {
                propagateUp(same);
            }
        }
        // The walk covers every view node, matches included, since copies may sit under one
        // another.
        for (int i = 0; i < viewNode.getChildCount(); i++) {
            updateSameObjects((DefaultMutableTreeNode) viewNode.getChildAt(i), changed, checked);
        }
    }

    /**
     * A parent allowing upward propagation is checked exactly when all its children are; the
     * change goes on up.
     */
    private void propagateUp(TreeNodeDataModel node) {
        TreeNodeDataModel parentNode = node.getParentNode();
        // Stops at the top of the model or at the first parent that does not allow propagation.
        while (parentNode != null && parentNode.isAllowUpwardPropagation()) {
            // A parent with no children counts as all checked. Example: P with c1 checked and c2
            // just checked gives true; if P was unchecked it is checked, and the same test is made
            // on P's parent.
            boolean all = true;
            for (TreeNodeDataModel child : parentNode.getChildNodes()) {
                if (!child.isSelected()) {
                    all = false;
                    break;
                }
            }
            // A parent already in the right state ends the walk: nothing under its own parent
            // changed, so the levels above are left as they are.
            if (parentNode.isSelected() == all) {
                break;
            }
            parentNode.setSelected(all);
            parentNode = parentNode.getParentNode();
        }
    }

    /**
     * Selects the first node (after the selected one, with next) whose label contains the text of
     * the search field.
     */
    private void find(boolean next) {
        // Trimmed and compared in lower case under Locale.ROOT, so the match ignores case; an
        // empty text leaves the selection as it is.
        String text = searchField.getText().trim().toLowerCase(Locale.ROOT);
        if (text.isEmpty()) {
            return;
        }
        List<DefaultMutableTreeNode> nodes = new ArrayList<DefaultMutableTreeNode>();
        java.util.Enumeration<?> all = ((DefaultMutableTreeNode) tree.getModel().getRoot()).preorderEnumeration();
        while (all.hasMoreElements()) {
            nodes.add((DefaultMutableTreeNode) all.nextElement());
        }
        int start = 0;
        if (next && tree.getSelectionPath() != null) {
            // Starts just after the selected node and wraps round through the modulo below.
            // Example: with 10 nodes and node 7 selected, the order is 8, 9, 0 to 7, so the
            // selected node is tried last; a selection not found gives -1 + 1 = 0.
            start = nodes.indexOf(tree.getSelectionPath().getLastPathComponent()) + 1;
        }
        for (int i = 0; i < nodes.size(); i++) {
            DefaultMutableTreeNode node = nodes.get((start + i) % nodes.size());
            if (label(node.getUserObject()).toLowerCase(Locale.ROOT).contains(text)) {
                TreePath path = new TreePath(node.getPath());
                tree.setSelectionPath(path);
                // scrollPathToVisible also expands the collapsed nodes above the match.
                tree.scrollPathToVisible(path);
                return;
            }
        }
    }

    /**
     * A node is drawn as a check box with its label.
     */
    private class CheckBoxRenderer implements TreeCellRenderer {
        /**
         * One check box is reused for every row, as JTree paints with the renderer's component and
         * does not keep it.
         */
        private final GenericTableCheckBox checkBox = new GenericTableCheckBox();

        CheckBoxRenderer() {
            checkBox.setHorizontalAlignment(GenericTableCheckBox.LEFT);
            checkBox.setOpaque(true);
        }

        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
                                                      boolean leaf, int row, boolean hasFocus) {
            Object node = ((DefaultMutableTreeNode) value).getUserObject();
            checkBox.setText(label(node));
            if (node instanceof TreeNodeDataModel) {
                checkBox.setSelected(((TreeNodeDataModel) node).isSelected());
                checkBox.setEnabled(((TreeNodeDataModel) node).isEnabled());
            }
            Color selection = UIManager.getColor("Grid.editableSelectedLineCellColor");
            // The selection colour is used only for a selected row and only when the look and feel
            // defines it; all other rows are white.
            checkBox.setBackground(selected && selection != null ? selection : Color.WHITE);
            return checkBox;
        }
    }
}
