/*
 * Tests TreeNodeDataModel's leaf flag and child list: a node counts as a leaf until it has
 * children or setLeaf(false) is called, and addChild appends children in order and sets their
 * parent.
 */
package compass.aurora.client.newui.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TreeNodeDataModelTest {

	@Test
	public void nodeWithoutChildrenIsLeafUnlessMarkedOtherwise() {
		TreeNodeDataModel group = new TreeNodeDataModel(1);
		assertTrue(group.isLeaf());
		// setLeaf(false) overrides the no-children default.
		group.setLeaf(false);
		assertFalse(group.isLeaf());
	}

	@Test
	public void addedChildIsKeptInOrderWithItsParent() {
		TreeNodeDataModel root = new TreeNodeDataModel(1);
		TreeNodeDataModel first = new TreeNodeDataModel(2);
		TreeNodeDataModel second = new TreeNodeDataModel(3);
		root.addChild(first);
		root.addChild(second);
		// Adding children alone makes the node a non-leaf, without any setLeaf call.
		assertFalse(root.isLeaf());
		assertEquals(2, root.getChildNodes().size());
		assertSame(first, root.getChildNodes().get(0));
		assertSame(root, second.getParentNode());
	}
}
