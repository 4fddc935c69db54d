/*
 * Wraps an ArrayList of elements while carrying its own OID and state from BusinessObject, so the
 * list's state says nothing about its elements' states. Every OID lookup (getBO, removeOid,
 * containsOid) goes through one linear scan that stops at the first match. With duplicate OIDs,
 * only the first element is found or removed.
 */
package core.aurora.business;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import core.aurora.service.OID;

/**
 * An ordered list of business objects that is itself a business object, so that a whole list is
 * read from and saved to the server under one OID. Elements are looked up by position or by OID.
 */
public class BusinessObjectList extends BusinessObject implements Iterable<BusinessObject> {

	private static final long serialVersionUID = 1L;

	/**
	 * Accepts duplicates and null. A null element makes any OID lookup throw NullPointerException.
	 */
	private final List<BusinessObject> items = new ArrayList<BusinessObject>();

	public BusinessObjectList() {
		// Unlike a plain BusinessObject, whose default OID is OID.NEGATIVE, a list made without an
		// OID gets OID.POSITIVE.
		super(OID.POSITIVE);
	}

	public BusinessObjectList(OID oid) {
		super(oid);
	}

	/**
	 * A list holding the given objects, in their order, under OID.POSITIVE.
	 */
	public BusinessObjectList(Collection<? extends BusinessObject> objects) {
		this();
		items.addAll(objects);
	}

	/**
	 * A new list with the elements of another (the elements themselves are shared), under the
	 * same OID.
	 */
	public BusinessObjectList(BusinessObjectList list) {
		// Only the OID is copied: the copy's state starts UNCHANGED, and later additions to either
		// list do not appear in the other.
		super(list.getOid());
		items.addAll(list.items);
	}

	public int size() {
		return items.size();
	}

	public boolean isEmpty() {
		return items.isEmpty();
	}

	public BusinessObject get(int index) {
		return items.get(index);
	}

	/**
	 * Same as get(int), just as addBO is the same as add. Both reads throw
	 * IndexOutOfBoundsException for an index outside 0 to size() - 1.
	 */
	public BusinessObject getBO(int index) {
		return items.get(index);
	}

	/**
	 * The first element with the given OID, or null when the list has none.
	 */
	public BusinessObject getBO(OID oid) {
		int index = indexOf(oid);
		return index < 0 ? null : items.get(index);
	}

	public BusinessObject[] getItems() {
		// Returns a new array on each call, so changing it does not change the list.
		return items.toArray(new BusinessObject[items.size()]);
	}

	public void add(BusinessObject bo) {
		items.add(bo);
	}

	public void addBO(BusinessObject bo) {
		items.add(bo);
	}

	public void addAll(Collection<? extends BusinessObject> objects) {
		items.addAll(objects);
	}

	public boolean remove(BusinessObject bo) {
		// Matches by equals, which the shown BusinessObject does not override, so this removes by
		// identity unless a subclass overrides it. An int argument selects remove(int) instead.
		return items.remove(bo);
	}

	/**
	 * Puts the object at the given position, moving the elements from there one place on.
	 */
	public void add(int index, BusinessObject bo) {
		items.add(index, bo);
	}

	/**
	 * Removes the element at the given position.
	 *
	 * @return the removed element
	 */
	public BusinessObject remove(int index) {
		return items.remove(index);
	}

	/**
	 * Removes the first element with the given OID.
	 *
	 * @return the removed element, or null when the list has none with that OID
	 */
	public BusinessObject removeOid(OID oid) {
		int index = indexOf(oid);
		// Example: with elements A and B both under OID x, removeOid(x) removes and returns A, and
		// B stays.
		return index < 0 ? null : items.remove(index);
	}

	/**
	 * Whether the list holds an element with the given OID.
	 */
	public boolean containsOid(OID oid) {
		return indexOf(oid) >= 0;
	}

	public void clear() {
		items.clear();
	}

	@Override
	public Iterator<BusinessObject> iterator() {
		// The iterator is live: its remove changes the list. Adding or removing through the list
		// while iterating makes the iterator throw ConcurrentModificationException.
		return items.iterator();
	}

	private int indexOf(OID oid) {
		for (int i = 0; i < items.size(); i++) {
			OID itemOid = items.get(i).getOid();
			// A null query matches an element whose OID is null; otherwise the test is OID.equals.
			if (itemOid == null ? oid == null : itemOid.equals(oid)) {
				return i;
			}
		}
		return -1;
	}
}
