/*
 * Reads and writes the selection of a recipient tree, where groups list their members through
 * getAddressees and the same object can sit under several groups or loop back. Writers walk every
 * node once through allRecipients. Readers descend from the root with collectSelected, letting a
 * fully selected group stand for its members. Addressees are matched to nodes by runtime class
 * name and OID number.
 */
package compass.aurora.client.ui.is;

import compass.aurora.business.is.Group;
import compass.aurora.business.is.Recipient;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The addressees of a news item, document or user group, chosen in the tree of recipients (the
 * root group, its groups and users). A recipient's selection is TRUE or FALSE when set, null when
 * it follows its group. A group can be reached through several parents, so each recipient is
 * visited once.
 */
public final class AddresseeUtil {

    private AddresseeUtil() {
    }

    /**
     * Unsets the selection of every recipient of the tree.
     */
    public static void clearSelectedAdresses(Recipient root) {
        // Groups go through the two-argument setSelected and other recipients through the
        // one-argument form, the same split setAddressee keeps.
        for (Recipient recipient : allRecipients(root)) {
            if (recipient instanceof Group) {
                recipient.setSelected(null, false);
            } else {
                recipient.setSelected(null);
            }
        }
    }

    /**
     * Selects the recipients of the tree that are among the addressees (same class and OID).
     */
    public static void setAddressee(Iterable<?> addressees, Recipient root) {
        if (addressees == null) {
            return;
        }
        // Keys, not the objects, are compared, so an addressee loaded apart from the tree still
        // matches its node when runtime class and OID number agree; a subclass instance never
        // matches a node of its parent class.
        Set<String> keys = new LinkedHashSet<String>();
        for (Object addressee : addressees) {
            if (addressee instanceof BusinessObject) {
                keys.add(key((BusinessObject) addressee));
            }
        }
        // Only matching nodes are touched: selections already set elsewhere stay, so the tree must
        // be cleared first to get exactly the given set.
        for (Recipient recipient : allRecipients(root)) {
            if (keys.contains(key(recipient))) {
                if (recipient instanceof Group) {
                    recipient.setSelected(Boolean.TRUE, false);
                } else {
                    recipient.setSelected(Boolean.TRUE);
                }
            }
        }
    }

    /**
     * The recipients the selection covers, as few as possible: a group selected with nothing under
     * it deselected stands for all its members; otherwise its selected members are taken one by
     * one. A recipient without a selection of its own follows its group. The root itself is never
     * returned, only what is under it.
     */
    public static List<Recipient> getSelectedAddressee(Recipient root) {
        // A recipient reached through two parents is kept once, in first-found order.
        Set<Recipient> result = new LinkedHashSet<Recipient>();
        if (root instanceof Group) {
            boolean rootSelected = Boolean.TRUE.equals(root.getSelected());
            for (Recipient child : children(root)) {
                // The root's TRUE passes to children without a selection of their own; null or
                // FALSE at the root counts as not selected.
                collectSelected(child, rootSelected, result, Collections.newSetFromMap(new IdentityHashMap<Recipient, Boolean>()));
            }
        }
        return new ArrayList<Recipient>(result);
    }

    /**
     * The recipients whose selection is set to TRUE themselves, the highest of them only (what is
     * under a set group is not listed again); a set group with something under it deselected
     * stands for its selected members, as in getSelectedAddressee.
     */
    public static List<Recipient> getSetted(Recipient root) {
        if (Boolean.TRUE.equals(root.getSelected())) {
            return getSelectedAddressee(root);
        }
        Set<Recipient> result = new LinkedHashSet<Recipient>();
        collectSetted(root, result, Collections.newSetFromMap(new IdentityHashMap<Recipient, Boolean>()));
        result.remove(root);
        return new ArrayList<Recipient>(result);
    }

    private static void collectSelected(Recipient node, boolean inherited, Set<Recipient> result, Set<Recipient> path) {
        // path holds only the current descent, so a loop back to an ancestor stops, while a group
        // met again through another parent is walked again and deduplicated by the result set.
        if (!path.add(node)) {
            return;
        }
        // Example: root unselected, group G TRUE with members A (null) and B (FALSE): G has a
        // deselected member, so A inherits TRUE and is added, B is not, giving [A].
        boolean selected = node.getSelected() != null ? node.getSelected() : inherited;
        if (node instanceof Group) {
            if (selected && !anyDeselectedUnder(node, Collections.newSetFromMap(new IdentityHashMap<Recipient, Boolean>()))) {
                result.add(node);
            } else {
                for (Recipient child : children(node)) {
                    collectSelected(child, selected, result, path);
                }
            }
        } else if (selected) {
            result.add(node);
        }
        path.remove(node);
    }

    /**
     * Only an explicit FALSE counts; null members follow the group. The visited set is shared over
     * the whole search so loops end.
     */
    private static boolean anyDeselectedUnder(Recipient group, Set<Recipient> visited) {
        if (!visited.add(group)) {
            return false;
        }
        for (Recipient child : children(group)) {
            if (Boolean.FALSE.equals(child.getSelected())) {
                return true;
            }
            if (child instanceof Group && anyDeselectedUnder(child, visited)) {
                return true;
            }
        }
        return false;
    }

    private static void collectSetted(Recipient node, Set<Recipient> result, Set<Recipient> visited) {
        if (!visited.add(node)) {
            return;
        }
        // A node set TRUE ends the search on this branch: collectSelected takes it whole or by
        // members, and nothing below is listed again.
        if (Boolean.TRUE.equals(node.getSelected())) {
            collectSelected(node, true, result, Collections.newSetFromMap(new IdentityHashMap<Recipient, Boolean>()));
            return;
        }
        for (Recipient child : children(node)) {
            collectSetted(child, result, visited);
        }
    }

    /**
     * Every recipient of the tree, the root included, each once.
     */
    private static List<Recipient> allRecipients(Recipient root) {
        Map<Recipient, Boolean> seen = new IdentityHashMap<Recipient, Boolean>();
        List<Recipient> result = new ArrayList<Recipient>();
        List<Recipient> pending = new ArrayList<Recipient>();
        if (root != null) {
            pending.add(root);
        }
        while (!pending.isEmpty()) {
            // Taken from the end, the list works as a stack, giving a depth-first walk with the
            // root first.
            Recipient node = pending.remove(pending.size() - 1);
            if (seen.put(node, Boolean.TRUE) != null) {
                continue;
            }
            result.add(node);
            pending.addAll(children(node));
        }
        return result;
    }

    private static List<Recipient> children(Recipient node) {
        List<Recipient> result = new ArrayList<Recipient>();
        // A plain recipient, a group with no member list, and members that are not recipients give
        // no children.
        if (node instanceof Group && ((Group) node).getAddressees() != null) {
            for (Object child : ((Group) node).getAddressees()) {
                if (child instanceof Recipient) {
                    result.add((Recipient) child);
                }
            }
        }
        return result;
    }

    private static String key(BusinessObject bo) {
        OID oid = bo.getOid();
        return bo.getClass().getName() + "#" + (oid == null ? "" : String.valueOf(oid.toInt()));
    }
}
