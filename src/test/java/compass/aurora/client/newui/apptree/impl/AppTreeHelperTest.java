/*
 * Tests two lookups of AppTreeHelper on a hand-built tree of UiNode. getTreeRoot follows
 * getParentNode up to the node with no parent, and getFormTitle takes the text after '#' in a node
 * name. The private Node class is a minimal UiNode: its children keep insertion order and its
 * component is always null. That is enough for code that only walks parents and reads names.
 */
package compass.aurora.client.newui.apptree.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import compass.aurora.client.newui.apptree.UiNode;

import java.awt.Component;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class AppTreeHelperTest {

    private static class Node implements UiNode {
        private final String name;
        private final UiNode parent;
        /**
         * Children are keyed by node name, so adding a second child with the same name replaces
         * the first.
         */
        private final Map<String, UiNode> childrens = new LinkedHashMap<String, UiNode>();

        Node(String name, UiNode parent) {
            this.name = name;
            this.parent = parent;
        }

        @Override
        public String getNodeName() {
            return name;
        }

        @Override
        public UiNode getParentNode() {
            return parent;
        }

        @Override
        public Map<String, UiNode> getChildrens() {
            return childrens;
        }

        @Override
        public void addChildNode(UiNode node) {
            childrens.put(node.getNodeName(), node);
        }

        @Override
        public Component getComponent() {
            return null;
        }
    }

    @Test
    public void rootIsFoundFromAnyDepth() {
        Node root = new Node("app", null);
        // A form node's name is a qualified name, '#', then the title; the tree here is app, then
        // form, then grid, three levels deep.
        Node form = new Node("a.b.Form#Список", root);
        Node widget = new Node("grid", form);
        assertSame(root, AppTreeHelper.getTreeRoot(widget));
        assertSame(root, AppTreeHelper.getTreeRoot(root));
        // A null node gives null rather than an exception.
        assertNull(AppTreeHelper.getTreeRoot(null));
    }

    @Test
    public void formTitleIsWhatFollowsTheHash() {
        assertEquals("Список заказов", AppTreeHelper.getFormTitle(new Node("a.b.Form#Список заказов", null)));
        // A hash with nothing after it gives an empty title, and a name with no hash at all is
        // returned whole.
        assertEquals("", AppTreeHelper.getFormTitle(new Node("a.b.Form#", null)));
        assertEquals("plain", AppTreeHelper.getFormTitle(new Node("plain", null)));
    }
}
