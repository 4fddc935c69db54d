/*
 * Builds the top node of the recipient tree. It answers two questions about the tree: where a
 * group with a given OID sits, and which recipients were chosen. Both walks keep an identity set
 * of what they have seen, so a group placed twice, or inside itself, is looked at once and the
 * walks end.
 */
package compass.aurora.business.is;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The root of the tree of recipients the addressees are chosen from: "Все", holding every group.
 * Selecting the root addresses everybody.
 */
public class RootGroup extends SpecialGroup {

	private static final long serialVersionUID = 1L;

	/**
	 * A root over the groups of the list, in their order; elements other than groups are left out.
	 */
	public RootGroup(BusinessObjectList groups) {
		// Uses the number of OID.POSITIVE and a fresh list, so the root owns its top-level list.
		super(OID.POSITIVE.toInt(), "Все", "Все получатели", new ArrayList<Recipient>());
		if (groups != null) {
			for (BusinessObject bo : groups) {
				// Only Group entries are taken, so users in the list are skipped; a null list
				// gives an empty root.
				if (bo instanceof Group) {
					getAddressees().add((Group) bo);
				}
			}
		}
	}

	/**
	 * Adds the group at the top level of the tree.
	 */
	public void addGroup(Group group) {
		getAddressees().add(group);
	}

	/**
	 * The group of the tree, at any depth, with the OID of the given one, or null when the tree
	 * has none.
	 */
	public Group findGroupOid(Group group) {
		// Compares by OID, so a different object with the same OID finds the tree's own group. The
		// root itself is never compared, only what lies under it.
		return findGroup(this, group.getOid(), Collections.newSetFromMap(new IdentityHashMap<Group, Boolean>()));
	}

	private static Group findGroup(Group parent, OID oid, Set<Group> visited) {
		// The set works by identity, so two groups with equal OIDs are both searched. A group
		// already searched returns null at once.
		if (!visited.add(parent)) {
			return null;
		}
		for (Recipient addressee : parent.getAddressees()) {
			if (addressee instanceof Group) {
				Group group = (Group) addressee;
				// Checked before descending, so the first match in depth-first order is the one
				// returned.
				if (oid.equals(group.getOid())) {
					return group;
				}
				Group found = findGroup(group, oid, visited);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * The recipients under the root selected themselves (TRUE), each once, in the order of a
	 * depth-first walk: the highest only, as what is under a selected group goes with it. The
	 * root's own choice is not looked at.
	 */
	public List<Recipient> getSettedAddressees() {
		List<Recipient> result = new ArrayList<Recipient>();
		collectSetted(this, result, Collections.newSetFromMap(new IdentityHashMap<Recipient, Boolean>()));
		return result;
	}

	private static void collectSetted(Group parent, List<Recipient> result, Set<Recipient> visited) {
		for (Recipient addressee : parent.getAddressees()) {
			// A recipient already met is skipped, so one placed in two groups is listed at most
			// once; its first place in walk order counts.
			if (!visited.add(addressee)) {
				continue;
			}
			// Selected recipients are taken without looking under them. A group that is FALSE or
			// null is descended into, and members of a selected group are never marked as seen.
			// For example, if the root holds G1 (TRUE, with u1) and G2 (null, with u1 TRUE), the
			// result is [G1, u1].
			if (Boolean.TRUE.equals(addressee.getSelected())) {
				result.add(addressee);
			} else if (addressee instanceof Group) {
				collectSetted((Group) addressee, result, visited);
			}
		}
	}
}
