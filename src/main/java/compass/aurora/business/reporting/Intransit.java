/*
 * Holds an in-transit report's items in its own list and arranges them for display in the product
 * catalogue's groups. Items arrive one by one through addItem. setup then fills their product
 * codes and names and files them into fresh copies of the catalogue groups, which getGroups
 * exposes read-only. getArrivalDateList derives the distinct arrival days for choosing a date, and
 * getItemList wraps all items for export regardless of grouping.
 */
package compass.aurora.business.reporting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import compass.aurora.business.Address;
import compass.aurora.business.Distributor;
import compass.aurora.business.Product;
import compass.aurora.business.ProductList;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.business.Group;
import core.aurora.business.Item;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * The in-transit report of a distributor's ship-to address: the products on their way to it,
 * each an IntransitItem. The server sends the items as they are; setup puts them in the groups
 * of the product catalogue and fills in the products' codes and names. A report may also be
 * narrowed to the items arriving on one day, which it then names by that date.
 */
public class Intransit extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private Distributor distributor;
	private Address address;
	private AuDate date;
	/**
	 * Every item added, grouped or not; setup and the getters read this list but never remove
	 * anything from it.
	 */
	private final List<Item> items = new ArrayList<Item>();
	private final List<Group> groups = new ArrayList<Group>();

	public Intransit() {
	}

	public Intransit(OID oid) {
		super(oid);
	}

	public Distributor getDistributor() {
		return distributor;
	}

	public void setDistributor(Distributor distributor) {
		this.distributor = distributor;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	/**
	 * The name of the ship-to address, or null without an address.
	 */
	public String getAddressName() {
		return address == null ? null : address.getAddressName();
	}

	/**
	 * The day of arrival the report is narrowed to, or null for the whole report.
	 */
	public AuDate getDate() {
		return date;
	}

	public void setDate(AuDate date) {
		this.date = date;
	}

	/**
	 * Adds an item after the others; it goes in a group at the next setup.
	 */
	public void addItem(IntransitItem item) {
		items.add(item);
	}

	/**
	 * All items, in the order they were added: a copy.
	 */
	public List<Item> getAllItems() {
		// A new list each call, so callers can change it without touching the report; the items
		// themselves are the same objects.
		return new ArrayList<Item>(items);
	}

	/**
	 * All items as one list object, in the order they were added: what an export of the report
	 * writes as its table (for the in-transit export).
	 */
	public BusinessObjectList getItemList() {
		// Ignores the groups and the date, so the export holds every item, including those setup
		// placed in no group.
		return new BusinessObjectList(items);
	}

	/**
	 * The distinct days of arrival of the items, earliest first; items without a day are left
	 * out.
	 */
	public List<AuDate> getArrivalDateList() {
		// Keyed by the date's text, so two AuDate objects for the same day count once; the first
		// one seen is kept.
		Map<String, AuDate> byDay = new LinkedHashMap<String, AuDate>();
		for (Item item : items) {
			// Only addItem fills items and it accepts only IntransitItem, so this cast holds.
			AuDate arrival = ((IntransitItem) item).getArrivalDate();
			if (arrival != null && !arrival.isEmpty() && !byDay.containsKey(arrival.toString())) {
				byDay.put(arrival.toString(), arrival);
			}
		}
		List<AuDate> dates = new ArrayList<AuDate>(byDay.values());
		// Sorting relies on AuDate's natural ordering to put the earliest day first.
		Collections.sort(dates);
		return dates;
	}

	/**
	 * Puts the items in the groups of the catalogue, in the catalogue's order, and gives each item
	 * the SAP code, rep code and national name of its product (the product with the item's OID).
	 * Items of products the catalogue does not hold are in no group. Groups set up before are
	 * replaced.
	 */
	public void setup(ProductList catalog) {
		// Clearing first makes setup repeatable; items keep the codes written by the last call.
		groups.clear();
		Map<OID, Group> byId = new LinkedHashMap<OID, Group>();
		for (Group group : catalog.getGroups()) {
			// Copies, so the catalogue's own groups never receive report items.
			Group copy = new Group(group.getOid(), group.getName());
			groups.add(copy);
			byId.put(group.getOid(), copy);
		}
		for (Item item : items) {
			Product product = (Product) catalog.seekItem(item.getOid());
			if (product == null) {
				continue;
			}
			IntransitItem intransitItem = (IntransitItem) item;
			intransitItem.setSapCode(product.getSapCode());
			intransitItem.setRepItemCode(product.getRepItemCode());
			intransitItem.setNationalName(product.getNationalName());
			// An item whose product's group id matches none of the catalogue's groups keeps its
			// filled codes but lands in no group.
			Group group = byId.get(product.getProductGroupId());
			if (group != null) {
				group.add(intransitItem);
			}
		}
	}

	/**
	 * The groups made by setup, empty ones too, in the catalogue's order; none before setup.
	 */
	public Collection<Group> getGroups() {
		// A read-only view: callers cannot add or remove groups, but a later setup's rebuild shows
		// through it, and the groups themselves can still be changed.
		return Collections.unmodifiableList(groups);
	}
}
