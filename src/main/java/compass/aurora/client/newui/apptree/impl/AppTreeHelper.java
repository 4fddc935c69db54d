/*
 * Walks the application tree upward through getParentNode, so every method here needs only a node
 * and its ancestors and keeps no state. The root lookup follows parents to the top, the form
 * lookups pick out the nodes that are UiNode.Form on the same upward path, and the title is cut
 * out of a form's node name.
 */
package compass.aurora.client.newui.apptree.impl;

import compass.aurora.client.newui.apptree.UiNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Walks the application tree.
 */
public final class AppTreeHelper {

    private AppTreeHelper() {
    }

    /**
     * The root of the tree the node belongs to (the application node), found by following the
     * parents. A node without a parent is its own root; null gives null.
     */
    public static UiNode getTreeRoot(UiNode node) {
        UiNode current = node;
        // Stops at the first node whose parent is null, so a loop in the parent links would never
        // end.
        while (current != null && current.getParentNode() != null) {
            current = current.getParentNode();
        }
        return current;
    }

    /**
     * The forms from the root's child down to the node itself, the node last. Only nodes that are
     * forms are listed, so for a widget the chain ends with its form.
     */
    public static List<UiNode.Form> getFormsChain(UiNode node) {
        List<UiNode.Form> chain = new ArrayList<UiNode.Form>();
        // Collects the forms bottom-up, from the node toward the root.
        for (UiNode current = node; current != null; current = current.getParentNode()) {
            if (current instanceof UiNode.Form) {
                chain.add((UiNode.Form) current);
            }
        }
        // Reversed so the outermost form comes first; for a widget in form B opened from form A,
        // the result is [A, B].
        Collections.reverse(chain);
        return chain;
    }

    /**
     * The nearest form at or above the node, or null when the node is not under a form.
     */
    public static UiNode.Form getForm(UiNode node) {
        // The node itself is checked first, so a form returns itself.
        for (UiNode current = node; current != null; current = current.getParentNode()) {
            if (current instanceof UiNode.Form) {
                return (UiNode.Form) current;
            }
        }
        return null;
    }

    /**
     * The form's title: the part of its node name after '#', or the whole name when it has none.
     */
    public static String getFormTitle(UiNode form) {
        String name = form.getNodeName();
        if (name == null) {
            return "";
        }
        int hash = name.indexOf('#');
        // Only the first '#' splits the name, so "pkg.EditForm#Order#2" gives "Order#2".
        return hash >= 0 ? name.substring(hash + 1) : name;
    }
}
