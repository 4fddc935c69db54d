/*
 * A Group subtype with no behaviour of its own; its type alone marks a group the system keeps, and
 * its members are kept as Group keeps them.
 */
package compass.aurora.business.is;

import java.util.List;

/**
 * A group the system keeps rather than a user, such as the root of all groups; users do not
 * edit it.
 */
public class SpecialGroup extends Group {

	private static final long serialVersionUID = 1L;

	public SpecialGroup(int oid, String name, String groupDescription, List<Recipient> addressees) {
		super(oid, name, groupDescription, addressees);
	}
}
