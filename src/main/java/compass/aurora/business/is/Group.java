/*
 * Models a nestable set of recipients whose members are users or other groups. A choice made on a
 * group can be pushed down its whole subtree, and a flag stops the push from looping when a group
 * is reachable from itself.
 */
package compass.aurora.business.is;

import java.util.ArrayList;
import java.util.List;

import core.aurora.service.OID;

/**
 * A group of recipients made by a user: users and other groups, so groups nest. Not to be
 * confused with core.aurora.business.Group, a group of items in a document.
 */
public class Group extends Recipient {

	private static final long serialVersionUID = 1L;

	private String name;
	private String groupDescription;
	private List<Recipient> addressees;
	/**
	 * Marks a push in progress on this group. It is transient, so it is false again after
	 * deserialization.
	 */
	private transient boolean propagating;

	/**
	 * @param addressees the members; the list itself is kept, a null list as an empty one
	 */
	public Group(int oid, String name, String groupDescription, List<Recipient> addressees) {
		super(new OID(oid));
		this.name = name;
		this.groupDescription = groupDescription;
		// Goes through setAddressees so that a null list becomes an empty one.
		setAddressees(addressees);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGroupDescription() {
		return groupDescription;
	}

	public void setGroupDescription(String groupDescription) {
		this.groupDescription = groupDescription;
	}

	/**
	 * The members: the list itself, so changing it changes the group.
	 */
	public List<Recipient> getAddressees() {
		return addressees;
	}

	/**
	 * Takes the list itself as the members; null makes the group empty.
	 */
	public void setAddressees(List<Recipient> addressees) {
		this.addressees = addressees != null ? addressees : new ArrayList<Recipient>();
	}

	/**
	 * With propagate, every member takes the same choice, down to the users of nested groups.
	 */
	@Override
	public void setSelected(Boolean selected, boolean propagate) {
		// The group's own choice is set first, even when a push through it is already under way.
		setSelected(selected);
		// A group that is already pushing its choice is not walked again when reached a second
		// time. For example, if A holds B and B holds A, a push from A sets B, then sets A's own
		// choice and stops there.
		if (propagate && !propagating) {
			propagating = true;
			try {
				for (Recipient addressee : addressees) {
					addressee.setSelected(selected, true);
				}
			} finally {
				// Reset in finally, so a failure in one member does not leave the group unable to
				// push its choice again.
				propagating = false;
			}
		}
	}
}
