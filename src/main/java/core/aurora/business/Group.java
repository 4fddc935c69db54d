/*
 * A BusinessObjectList with a name; the group's items are its list elements.
 */
package core.aurora.business;

import core.aurora.service.OID;

/**
 * A named group of items in a grouped document or catalogue (a product group of an order, of a
 * stock report...). Screens show a group as a header row followed by its items and a total row;
 * an empty group is not shown.
 */
public class Group extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	private String name;

	public Group(OID oid, String name) {
		super(oid);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Same as get(index): it throws IndexOutOfBoundsException outside the list and returns a
	 * BusinessObject, so callers cast it to the item class.
	 */
	public BusinessObject getItem(int index) {
		return get(index);
	}
}
