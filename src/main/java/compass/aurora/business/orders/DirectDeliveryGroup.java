/*
 * Adds a chosen flag to a Group. The flag starts false and is set through setSelected or
 * DirectDeliveryBulk.markSelectedGroup. getSelected and isSelected both read that same flag.
 */
package compass.aurora.business.orders;

import core.aurora.business.Group;
import core.aurora.service.OID;

/**
 * A product group in a direct delivery template (the group's OID is the catalogue group's), and
 * whether the whole group is chosen.
 */
public class DirectDeliveryGroup extends Group {

	private static final long serialVersionUID = 1L;

	private boolean selected;

	public DirectDeliveryGroup() {
		// A group made this way has OID.NEGATIVE and a null name.
		this(OID.NEGATIVE, null);
	}

	public DirectDeliveryGroup(OID oid, String name) {
		super(oid, name);
	}

	public boolean getSelected() {
		return selected;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
