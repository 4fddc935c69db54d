/*
 * Keeps items in a LinkedHashMap from group OID to Group, so groups stay in insertion order and
 * items stay in the order they were added. Subclasses decide membership through getGroupId.
 * addItem uses it to route each item and creates an unnamed group on first use. putGroup lets a
 * subclass install named groups ahead of time. getAllItems and seekItem walk the groups in that
 * order.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.business.Group;
import core.aurora.business.Item;
import core.aurora.service.OID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A business object whose items are kept in named groups, in the order of the groups: the
 * product catalogue (ProductList), a price list by product groups (PriceListBulkBO), an inquiry or
 * an order (OrderBO). Each subclass says which group an item belongs to.
 */
public abstract class GroupedBusinessObject extends BusinessObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Not final because copyGroups swaps in a new map instead of filling this one.
	 */
	private LinkedHashMap<OID, Group> groups = new LinkedHashMap<OID, Group>();

	protected GroupedBusinessObject() {
	}

	protected GroupedBusinessObject(OID oid) {
		super(oid);
	}

	/**
	 * The OID of the group the item belongs to.
	 */
	protected abstract OID getGroupId(Item item);

	/**
	 * The groups in their order, empty ones too; the collection cannot be changed.
	 */
	public Collection<Group> getGroups() {
		// A read-only view over the live map, not a snapshot, so it shows groups that are added or
		// cleared later.
		return Collections.unmodifiableCollection(groups.values());
	}

	/**
	 * The group with the given OID, or null.
	 */
	protected Group findGroup(OID groupId) {
		return groups.get(groupId);
	}

	/**
	 * Adds a group after the others, or replaces the group with the same OID in its place.
	 */
	protected void putGroup(Group group) {
		// put on an existing key keeps the key's position in a LinkedHashMap, which is what keeps
		// a replaced group in its place.
		groups.put(group.getOid(), group);
	}

	/**
	 * Drops all groups with their items.
	 */
	protected void clearGroups() {
		groups.clear();
	}

	/**
	 * The items of all groups, group by group, in their order.
	 */
	public List<Item> getAllItems() {
		List<Item> items = new ArrayList<Item>();
		for (Group group : groups.values()) {
			for (Object item : group) {
				items.add((Item) item);
			}
		}
		return items;
	}

	/**
	 * The item with the given OID from any group, or null.
	 */
	public Item seekItem(OID oid) {
		for (Group group : groups.values()) {
			// The first match in group order wins if the same OID sits in more than one group.
			Item item = (Item) group.getBO(oid);
			if (item != null) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Adds the item at the end of its group; a group missing yet is added after the others
	 * without a name.
	 */
	public void addItem(Item item) {
		OID groupId = getGroupId(item);
		Group group = groups.get(groupId);
		if (group == null) {
			// The group is named null. A subclass that wants a named group must putGroup it before
			// any of its items are added.
			group = new Group(groupId, null);
			groups.put(groupId, group);
		}
		group.add(item);
	}

	/**
	 * A copy of the groups of another object: new groups with the same OIDs and names holding the
	 * same items, so that clearing or filling a copied group leaves the original as it was.
	 */
	protected void copyGroups(GroupedBusinessObject other) {
		// A new map is used instead of clear(), so this object and other never share one map. The
		// items themselves are shared, not copied.
		groups = new LinkedHashMap<OID, Group>();
		for (Map.Entry<OID, Group> entry : other.groups.entrySet()) {
			Group source = entry.getValue();
			Group copy = new Group(source.getOid(), source.getName());
			for (Object item : source) {
				copy.add((Item) item);
			}
			groups.put(entry.getKey(), copy);
		}
	}
}
