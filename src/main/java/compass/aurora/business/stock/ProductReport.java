/*
 * Base for the per-day stock reports. Subclasses supply how to create an empty line, how to copy a
 * product's description into a line and how to tell whether a line has data. setCatalog stores the
 * catalogue and calls switchList, which rebuilds the groups from it and, in full-list mode, adds
 * empty lines to the report. After setFullList, switchList must run again for the change to show.
 * The distributor's code and name fall back to stored values when no Distributor object is set.
 */
package compass.aurora.business.stock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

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
 * A distributor's report for one day and one stock (address), with a line per product (the
 * line's OID is the product's). The server gives the lines as a plain list; set up with the
 * product catalogue, the report also shows them in the catalogue's product groups: the full list
 * (every product of the catalogue, those not reported with empty lines) or the short one (only
 * the lines with data).
 */
public abstract class ProductReport extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	/**
	 * Kept alongside distributor, so the id is known even when only the id came with the report;
	 * setDistributor overwrites it.
	 */
	private OID distributorId;
	private Distributor distributor;
	private String distributorCode;
	private String distributorName;
	private Address address;
	private AuDate date;
	private boolean editable;
	private boolean fullList;
	/**
	 * Set by setCatalog. switchList needs it and builds no groups without it.
	 */
	private ProductList catalog;
	private final List<Group> groups = new ArrayList<Group>();

	protected ProductReport() {
	}

	protected ProductReport(OID oid) {
		super(oid);
	}

	public OID getDistributorId() {
		// Prefers the Distributor's OID, so the two cannot disagree once a distributor is set.
		return distributor != null ? distributor.getOid() : distributorId;
	}

	public void setDistributorId(OID distributorId) {
		this.distributorId = distributorId;
	}

	public Distributor getDistributor() {
		return distributor;
	}

	public void setDistributor(Distributor distributor) {
		this.distributor = distributor;
		// Setting null keeps the previous id, which getDistributorId then returns.
		if (distributor != null) {
			this.distributorId = distributor.getOid();
		}
	}

	/**
	 * The distributor's code: its Distributor's when the report has it.
	 */
	public String getDistributorCode() {
		// Falls back to the stored code also when the Distributor has no code of its own.
		return distributor != null && distributor.getDistributorCode() != null ? distributor.getDistributorCode()
				: distributorCode;
	}

	public void setDistributorCode(String distributorCode) {
		this.distributorCode = distributorCode;
	}

	/**
	 * The distributor's name: its Distributor's when the report has it.
	 */
	public String getDistributorName() {
		return distributor != null && distributor.getName() != null ? distributor.getName() : distributorName;
	}

	public void setDistributorName(String distributorName) {
		this.distributorName = distributorName;
	}

	/**
	 * The stock (ship-to address) the report is about; null for a distributor with one stock.
	 */
	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	/**
	 * The address's name (its name when it has no address text), or null without an address.
	 */
	public String getAddressName() {
		if (address == null) {
			return null;
		}
		return address.getAddressName() != null ? address.getAddressName() : address.getName();
	}

	/**
	 * The report's day.
	 */
	public AuDate getDate() {
		return date;
	}

	public void setDate(AuDate date) {
		this.date = date;
	}

	/**
	 * The report's day as a java.util.Date, or null without a day.
	 */
	public Date getUtilDate() {
		return date == null ? null : date.getDate();
	}

	/**
	 * Whether the report may still be changed (it is not locked).
	 */
	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public boolean isFullList() {
		return fullList;
	}

	/**
	 * Chooses the full or the short list; switchList (or the next setup) applies it.
	 */
	public void setFullList(boolean fullList) {
		this.fullList = fullList;
	}

	/**
	 * Builds the groups again, as the full or the short list as isFullList() tells. Without a
	 * catalogue (before setup) there are no groups.
	 */
	public void switchList() {
		// Cleared before the catalogue check, so without a catalogue the groups end up empty
		// rather than stale.
		groups.clear();
		if (catalog == null) {
			return;
		}
		// Only products found in the catalogue's groups are visited, so report lines for other
		// products stay in the report but in no group.
		for (Group catalogGroup : catalog.getGroups()) {
			Group group = new Group(catalogGroup.getOid(), catalogGroup.getName());
			for (BusinessObject bo : catalogGroup) {
				Product product = (Product) bo;
				// The line's OID is the product's, so looking up the product's OID finds its line.
				Item line = (Item) getBO(product.getOid());
				if (line == null && fullList) {
					// In full mode a product without a line gets an empty one, added to the report
					// itself. It stays in the report after a later switch to the short list, and
					// shows there only if hasData accepts it.
					line = createLine(product.getOid());
					add(line);
				}
				if (line != null) {
					// Every found or created line is described anew from the catalogue in both
					// modes, even when hasData then leaves it out of the groups.
					describe(line, product);
					if (fullList || hasData(line)) {
						group.add(line);
					}
				}
			}
			groups.add(group);
		}
	}

	/**
	 * The lines in the catalogue's groups, as switchList built them; a group may be empty.
	 */
	public Collection<Group> getGroups() {
		// The live list, not a copy, so a later switchList changes what callers already hold.
		return groups;
	}

	/**
	 * Keeps the catalogue and builds the groups.
	 */
	protected void setCatalog(ProductList catalog) {
		this.catalog = catalog;
		// Calling switchList here builds the groups as soon as the catalogue arrives, using
		// whatever fullList holds at that moment.
		switchList();
	}

	/**
	 * An empty line for a product the report has no line for (full list).
	 */
	protected abstract Item createLine(OID productOid);

	/**
	 * Copies the product's codes and names into the line.
	 */
	protected abstract void describe(Item line, Product product);

	/**
	 * Whether the line has data to show in the short list.
	 */
	protected abstract boolean hasData(Item line);
}
