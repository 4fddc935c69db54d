/*
 * Builds a tree by linking each child to its parent in addChild and lets callers read the children
 * only through an unmodifiable view, so the list and the parent links change together. The check
 * state is kept in plain fields that the caller sets: nothing here passes a mark down to children
 * or up to parents, whatever allowUpwardPropagation holds.
 */
package compass.aurora.client.newui.data.model;

import core.aurora.client.newui.data.model.DataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A node of a check box tree (users and groups, filters). Besides its check mark it keeps the
 * mark as it came from the server (selectedCompat: null when the server left it unset), whether
 * the user may change it, whether it is shown with a check box of its own and whether checking
 * the children checks the node too (upward propagation).
 */
public class TreeNodeDataModel extends DataModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Children in the order they were added; a child added twice is listed twice.
	 */
	private final List<TreeNodeDataModel> childNodes = new ArrayList<TreeNodeDataModel>();
	private TreeNodeDataModel parentNode;
	private boolean selected;
	/**
	 * Null stands for no mark from the server, unlike selected, which is always true or false.
	 */
	private Boolean selectedCompat;
	/**
	 * Nodes start enabled until setEnabled(false) is called.
	 */
	private boolean enabled = true;
	/**
	 * Null until setLeaf is called. Once set, it decides isLeaf even for a node that has children.
	 */
	private Boolean leaf;
	private boolean showManualCheck;
	/**
	 * Starts true, so upward propagation stays allowed unless it is turned off.
	 */
	private boolean allowUpwardPropagation = true;

	public TreeNodeDataModel(int id) {
		super(id);
	}

	/**
	 * Appends the child and makes this node its parent. The same child may be added under several
	 * parents (a user in two groups); its parent is then the last one.
	 */
	public void addChild(TreeNodeDataModel child) {
		childNodes.add(child);
		child.parentNode = this;
	}

	public List<TreeNodeDataModel> getChildNodes() {
		// Callers cannot add through this view, so addChild is the only way in and parentNode is
		// always set with it.
		return Collections.unmodifiableList(childNodes);
	}

	public TreeNodeDataModel getParentNode() {
		return parentNode;
	}

	/**
	 * A node marked as a leaf is one; a node not marked either way is a leaf when it has no
	 * children.
	 */
	public boolean isLeaf() {
		return leaf != null ? leaf : childNodes.isEmpty();
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public Boolean getSelectedCompat() {
		return selectedCompat;
	}

	public void setSelectedCompat(Boolean selectedCompat) {
		this.selectedCompat = selectedCompat;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isShowManualCheck() {
		return showManualCheck;
	}

	public void setShowManualCheck(boolean showManualCheck) {
		this.showManualCheck = showManualCheck;
	}

	public boolean isAllowUpwardPropagation() {
		return allowUpwardPropagation;
	}

	public void setAllowUpwardPropagation(boolean allowUpwardPropagation) {
		this.allowUpwardPropagation = allowUpwardPropagation;
	}
}
