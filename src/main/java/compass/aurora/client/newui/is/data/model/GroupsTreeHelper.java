/*
 * Converts a recipient graph of groups and users into a tree of UserGroupsModel nodes for the
 * client. Users whose category is switched off in a filter mask are left out. Later, the edited
 * selections are written back onto the recipients. buildTree must run first, because it fills
 * originalNodeToModelNode and userModelSet, which modelTreeToOriginalTree and getUserModelSet
 * read. A group reached through several parents gets one shared model node, while a user gets a
 * new model each time it is reached.
 */
package compass.aurora.client.newui.is.data.model;

import compass.aurora.business.is.Group;
import compass.aurora.business.is.Recipient;
import compass.aurora.business.is.RootGroup;
import compass.aurora.business.is.SpecialGroup;
import compass.aurora.business.is.User;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.model.TreeNodeDataModel;

import core.aurora.service.log.LoggerContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GroupsTreeHelper {

    private UserGroupsModel treeRoot = null;
    private final UserGroupsModel filters = null;
    private UserGroupsModel usersAndGroups = null;

    // Set of unique user models
    private HashSet<UserModel> userModelSet;

    private final ArrayList <TreeNodeDataModel> topGroups = new ArrayList<TreeNodeDataModel>();

    private final boolean DEFAULT_TREE_MODEL_STATE = false;
    private final boolean USERS_AND_GROUPS_TREE_UPWARD_PROPAGATION = false;
    /**
     * Only the root node allows upward propagation; buildSubTree turns it off on every group node.
     */
    private final boolean USERS_AND_GROUPS_TREE_ROOTNODE_UPWARD_PROPAGATION = true;

    /**
     * 16383 sets the low 14 bits, so every category that isFiltered checks passes and no user is
     * dropped.
     */
    public static int DEFAULT_FILTER_MASK = 16383;

    // Map from original nodes to converted nodes (original to model).
    private Map<Recipient, UserGroupsModel> originalNodeToModelNode;

    /**
     * Builds two view of UserGroup: <br>
     * 1) client view and 2) business one. <br>
     * 1) consists of simple TreeNodeDataModel, suitable for lightweight client-server communication <br>
     * 2) consist of Recipient objects, i.e. high-level server's view of UserGroup.
     */
    public UserGroupsModel buildTree(RootGroup rootGroup, int originMask, Datasource datasource) throws Exception {
        userModelSet = new HashSet<UserModel>();
        usersAndGroups = new UserGroupsModel(FilterModel.ALL_USERS_ID);
        usersAndGroups.setName("Все");
        usersAndGroups.setShowManualCheck(true);
        // default is unselected initially
        boolean sel = rootGroup.getSelected()!= null && rootGroup.getSelected();
        usersAndGroups.setSelected(sel);
        usersAndGroups.setSelectedCompat(rootGroup.getSelected());
        usersAndGroups.setEnabled(true);
        usersAndGroups.setAllowUpwardPropagation(USERS_AND_GROUPS_TREE_ROOTNODE_UPWARD_PROPAGATION);

        // Shared across the whole build, so a group reached from several parents is converted once
        // and the same model is attached under each parent.
        Map<Group, UserGroupsModel> existedNodes = new HashMap<Group, UserGroupsModel>(); // to exclude duplicate nodes
        originalNodeToModelNode = new HashMap<Recipient, UserGroupsModel>();
        // the root group maps to the tree root model
        originalNodeToModelNode.put(rootGroup, usersAndGroups);
        // build children
        for (Object obj : rootGroup.getAddressees()) {
            // Each root addressee is cast to Group, so a User placed directly under the root fails
            // with ClassCastException.
            Group group = (Group) obj;
            // group includes User and UserGroup objects
            UserGroupsModel childNode = buildSubTree(group, originMask, existedNodes, userModelSet, datasource);
            if (childNode != null) {
                usersAndGroups.addChild(childNode);
                originalNodeToModelNode.put(group, childNode);
            }
        }
        treeRoot = usersAndGroups;
        // Takes the root's explicit choice, or false when it is null. propagateSelection then
        // pushes it down to nodes that have no choice of their own.
        boolean checked = (treeRoot.getSelectedCompat() != null)? treeRoot.getSelectedCompat() : false;
        propagateSelection(treeRoot, checked);

        return treeRoot;
    }

    public UserGroupsModel buildTree(RootGroup rootGroup, Datasource datasource) throws Exception {
        return buildTree(rootGroup, DEFAULT_FILTER_MASK, datasource);
    }

    /**
     * Builds subtree on base of original recipient group
     * @param node - initial recipient group
     * @param existedNodes - nodes already exists to exclude duplicate nodes (in case of dag tree)
     * @param userModelSet - set of user models to store them uniquely
     * @throws Exception
     */
    private UserGroupsModel buildSubTree(Recipient node, int originMask, Map<Group, UserGroupsModel> existedNodes,
                                         Set<UserModel> userModelSet, Datasource datasource) throws Exception
    {
        // Only groups are recorded in existedNodes. A repeated group returns its existing model,
        // while a repeated user is converted again.
        UserGroupsModel groupModel =
                existedNodes.get(node);
        if (groupModel == null) {
            groupModel = new UserGroupsModel(node.getOidAsInt());
            if (!(node instanceof User)) {
                groupModel.setName(((Group)node).getName());
                groupModel.setShowManualCheck(true);
                boolean sel = node.getSelected() != null && node.getSelected();
                groupModel.setSelected(sel);
                groupModel.setSelectedCompat(node.getSelected());
                groupModel.setAllowUpwardPropagation(false);
                // Children are built before this group is recorded in existedNodes, so the
                // recursion depends on the group graph having no cycles.
                for (Object obj : ((Group) node).getAddressees()) {
                    Recipient child = (Recipient) obj;
                    UserGroupsModel childNode =
                            buildSubTree(child, originMask, existedNodes, userModelSet, datasource);
                    if (childNode != null) {
                        groupModel.addChild(childNode);
                    }
                }
                existedNodes.put((Group) node, groupModel);
                originalNodeToModelNode.put(node, groupModel);
                return groupModel;
            } else {
                UserModel userModel =
                        (UserModel) datasource.getWrapper().convertToDataModel(node, UserModel.class.getName());
                userModel.setName(node.toString());
                // The leaf flag must be set before filterNode runs, because filterNode rejects any
                // non-leaf.
                userModel.setLeaf(true);
                boolean sel = node.getSelected()!= null && node.getSelected();
                userModel.setSelected(sel);
                userModel.setSelectedCompat(node.getSelected());
                if (!filterNode(userModel, originMask)){
                    userModel = null;
                }
                else
                {
                    userModelSet.add(userModel);
                    // For a user met more than once, this entry is overwritten and points to the
                    // last model built. isUserCheckedAnywhere covers the other models on
                    // write-back.
                    originalNodeToModelNode.put(node, userModel);
                }
                return userModel;
            }
        }
        else
        {
            if (groupModel.getId() == 510)
            {
                LoggerContainer.warning("DUP="+groupModel.getName()+" ,ref="+groupModel);
            }
            // The model already built is returned, so the same node instance hangs under each
            // parent that lists this group.
            return groupModel;
        }
    }

    /**
     * Walks the model tree from the top down. A node with no explicit choice (null compat) takes
     * the parent's state, and each child then receives this node's possibly updated state.
     * Example: root unchecked, group G explicitly checked, user U under G unset, so U becomes
     * checked.
     */
    private void propagateSelection(TreeNodeDataModel node, boolean checked) {
        if (node.getSelectedCompat() == null) {
            node.setSelected(checked);
        }
        for (TreeNodeDataModel child : node.getChildNodes()) {
            propagateSelection(child, node.isSelected());
        }
    }

    /**
     * Restore whole tree changes to original tree. Recursive propagate model to
     * original tree.
     *
     * @param originalTree - original tree, updated in place
     * @throws CloneNotSupportedException
     */
    public void modelTreeToOriginalTree(Recipient originalTree) throws CloneNotSupportedException {
        modelSubTreeToOriginalSubTree(originalTree);
    }

    /**
     * The method is called by modelTreeToOriginalTree and recursively by itself.
     *
     * @param dst
     *            - original sub-tree destination node
     * @throws CloneNotSupportedException
     */
    private void modelSubTreeToOriginalSubTree(Recipient dst) throws CloneNotSupportedException {
        // A recipient with no model, such as a user dropped by filterNode, keeps its own
        // selection, but its children are still visited.
        UserGroupsModel src = originalNodeToModelNode.get(dst);
        if (src != null) {
            // A null compat value means no choice was ever made, so the recipient gets null rather
            // than false.
            Boolean  selection = (src.getSelectedCompat() == null)? null: src.isSelected();
            if (dst instanceof User) {
                // The map holds only the last model built for this user, so a check on any other
                // occurrence must still win.
                if (isUserCheckedAnywhere(src.getId())) {
                    selection = true;
                }
                dst.setSelected(selection);
            } else if (dst instanceof Group) {
                dst.setSelected(selection, false);
            }
        }
        // Range through whole tree to calculate Recipient selections
        if (dst instanceof Group ||
                dst instanceof SpecialGroup) {
            // Both Group and SpecialGroup recipients are walked through a Group cast. A shared
            // group is visited once for each parent that lists it.
            for (Object obj : ((Group) dst).getAddressees()) {
                Recipient child = (Recipient) obj;
                modelSubTreeToOriginalSubTree(child);
            }
        }
    }

    /**
     * True when any model built for the user with this id is checked.
     */
    private boolean isUserCheckedAnywhere(int id) {
        for (UserModel model : userModelSet) {
            // A model whose compat value is null counts as unchecked, even when isSelected is
            // true.
            if (model.getId() == id && model.getSelectedCompat() != null && model.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * implements a propagate checking rule for dst root node
     */
    public void markDistributorNodes(Recipient node) {
        // Walks group recipients. For each child that is a user with type code 1 under a parent
        // whose selection is not null, it copies the parent's selection onto the child, but only
        // if the child has none. All other children are recursed into; a User has no addressees,
        // so recursing on one does nothing.
        if (node instanceof Group ||
                node instanceof SpecialGroup) {
            for (Object obj : ((Group) node).getAddressees()) {
                Recipient child = (Recipient) obj;
                if (! ((child instanceof User) &&
                        (((User) child).getUserTypeCode()==1) &&
                        (node.getSelected() != null)
                      ) ) {
                    markDistributorNodes(child);
                }
                else
                {
                    if (child.getSelected() == null) {
                        child.setSelected(node.getSelected());
                    }
                }
            }
        }
    }

    /**
     * Collects leaf nodes depth-first into result, in child order. A null root adds nothing, and
     * the children of a leaf are never visited.
     */
    private void collectLeafs(TreeNodeDataModel root, ArrayList <TreeNodeDataModel> result) {
        if (root == null) return;
        if (root.isLeaf())   result.add(root);
        else
            for (TreeNodeDataModel node : root.getChildNodes())
            {
                collectLeafs(node, result);
            }
    }

    /**
     * always returns 0
     * @param root
     * @param mask
     * @return
     */
    public int calculateFilterMask(TreeNodeDataModel root, int mask) {
        if (root == null)  return 0;
        return 0;
    }

    /**
     * return true if the node passes the filter and false otherwise
     * @param model
     * @param originMask
     * @return
     */
    public boolean filterNode(TreeNodeDataModel model, int originMask)
    {
        if (model == null) return false;
        if (!model.isLeaf()) return false;
        UserGroupsModel userGroupsModel = (UserGroupsModel) model;
        // Type code 1 checks the id 4 bit first, then the active or non-active bit, and then the
        // first matching distributor type or channel decides. Example: an active user with
        // distributorTypeId 2 under mask 16255 (16383 - 128) fails, because id 8 maps to bit 1<<7
        // = 128, which is clear.
        if (userGroupsModel.getUserTypeCode() == 1) {
            if (isFiltered(FilterModel.DISTRIBUTORS_ID, originMask)){
                return false;
            }
            // A null active flag skips both activity checks.
            if (userGroupsModel.getActive() != null) {
                if (userGroupsModel.getActive()) {
                    if (isFiltered(FilterModel.ACTIVE_ID, originMask)) {
                        return false;
                    }
                } else if (!userGroupsModel.getActive()) {
                    if (isFiltered(FilterModel.NONACTIVE_ID, originMask)) {
                        return false;
                    }
                }
            }
            // Distributor type is tested before channel, so a user with type 2 and channel 1 is
            // judged only by the id 8 bit.
            if (userGroupsModel.getDistributorTypeId() == 3) {
                return !isFiltered(FilterModel.PREPAYABLE_ID, originMask);
            } else if (userGroupsModel.getDistributorTypeId() == 2) {
                return !isFiltered(FilterModel.CREDITABLE_ID, originMask);
            } else if (userGroupsModel.getDistributorTypeId() == 4) {
                return !isFiltered(FilterModel.PSEUDO_CONSIGNEE_ID, originMask);
            } else if (userGroupsModel.getDistributionChannelId() == 1) {
                return !isFiltered(FilterModel.GENERAL_CEAB_ID, originMask);
            } else if (userGroupsModel.getDistributionChannelId() == 2) {
                return !isFiltered(FilterModel.PETCARE_FOOD_ID, originMask);
            } else if (userGroupsModel.getDistributionChannelId() == 3) {
                return !isFiltered(FilterModel.CHOCOLATE_ID, originMask);
            } else if (userGroupsModel.getDistributionChannelId() == 5) {
                return !isFiltered(FilterModel.GENERAL_ID, originMask);
            } else if (userGroupsModel.getDistributorTypeId() == 4) {
                return !isFiltered(FilterModel.PSEUDO_CONSIGNEE_ID, originMask);
            }
        } else //other than distributors
        {
            if (userGroupsModel.getUserTypeCode() ==4) {
                return !isFiltered(FilterModel.ADMINISTRATORS_ID, originMask);
            } else if (userGroupsModel.getUserTypeCode() ==2) {
                return !isFiltered(FilterModel.OFFICE_EMPLOYEES_ID, originMask);
            }  else if (userGroupsModel.getUserTypeCode() ==5) {
                return !isFiltered(FilterModel.REGIONAL_EMPLOYEES_ID, originMask);
            }
        }
        // Users whose type code, distributor type or channel matches none of the checks above
        // reach this line and are kept.
        return true;
    }

    public boolean isFiltered(int filterId, int originMask) {
        // True when the category is switched off. Id n tests bit 1<<(n-1), so DISTRIBUTORS_ID 4
        // tests bit 8, and a mask without bit 8 excludes those users.
        return (!FilterHelper.checkBit(1<<(filterId-1),originMask));
    }

    /**
     * One model per user, the checked one when the user is checked under any of its groups. Null
     * until buildTree has run.
     */
    public HashSet<UserModel> getUserModelSet() {
        if (userModelSet == null) return null;
        Map<Integer, UserModel> byUser = new HashMap<Integer, UserModel>();
        for (UserModel model : userModelSet) {
            UserModel kept = byUser.get(model.getId());
            // A selected model replaces an unselected one, so when any occurrence is checked the
            // result does not depend on set order. Example: user 7 with model A unchecked and
            // model B checked yields B either way.
            if (kept == null || (!kept.isSelected() && model.isSelected())) {
                byUser.put(model.getId(), model);
            }
        }
        // Each call returns a new set, so callers cannot change userModelSet through it.
        return new HashSet<UserModel>(byUser.values());
    }

    public UserGroupsModel getTreeRoot() {
        return treeRoot;
    }

}
