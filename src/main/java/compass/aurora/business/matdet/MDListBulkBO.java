/*
 * Builds a grouped view of permission requests from a catalogue. setup first copies each catalogue
 * group as an empty group and records, for each GRD code, the group its product is in. It then
 * adds the requests whose code is in that table. getGroupId answers from the same table, so setup
 * must run before requests are grouped.
 */
package compass.aurora.business.matdet;

import java.util.HashMap;
import java.util.Map;

import compass.aurora.business.GroupedBusinessObject;
import compass.aurora.business.Product;
import compass.aurora.business.ProductList;

import core.aurora.business.BusinessObject;
import core.aurora.business.Group;
import core.aurora.business.Item;
import core.aurora.service.OID;

/**
 * Requests on product permissions (MDItem) put in the groups of the product catalogue, for the
 * control screens to show group by group. Every group of the catalogue is there, empty ones too,
 * under the catalogue group's OID and name; a request goes into the group of the product with
 * its GRD code. Requests of products the catalogue does not hold are kept in the list set up
 * from, but in no group.
 */
public class MDListBulkBO extends GroupedBusinessObject {

	private static final long serialVersionUID = 1L;

	private MDItemList mdItemList = new MDItemList();
	/**
	 * Transient, so after deserialization it is null until setup runs again; getGroupId allows for
	 * this.
	 */
	private transient Map<String, OID> groupBySapCode = new HashMap<String, OID>();

	public MDListBulkBO() {
		super(OID.POSITIVE);
	}

	/**
	 * Fills the groups from the requests and the catalogue, replacing what was there.
	 */
	public void setup(MDItemList mdItemList, ProductList productList) {
		// The list is kept as given, including requests outside the catalogue.
		this.mdItemList = mdItemList;
		clearGroups();
		// A fresh table, so codes from an earlier setup no longer place requests.
		groupBySapCode = new HashMap<String, OID>();
		for (Group group : productList.getGroups()) {
			// Groups are copied first and empty, so every catalogue group exists before any
			// request is added.
			putGroup(new Group(group.getOid(), group.getName()));
			for (BusinessObject bo : group) {
				Product product = (Product) bo;
				// When one GRD code appears in two catalogue groups, the first group met keeps it.
				// Products without a code are skipped.
				if (product.getSapCode() != null && !groupBySapCode.containsKey(product.getSapCode())) {
					groupBySapCode.put(product.getSapCode(), group.getOid());
				}
			}
		}
		for (BusinessObject bo : mdItemList) {
			MDItem item = (MDItem) bo;
			// Requests whose code is null or not in the table stay only in mdItemList.
			if (groupBySapCode.containsKey(item.getSapCode())) {
				addItem(item);
			}
		}
	}

	@Override
	protected OID getGroupId(Item item) {
		// Returns null while the table is missing after deserialization, or for a code the
		// catalogue lacks.
		return groupBySapCode == null ? null : groupBySapCode.get(((MDItem) item).getSapCode());
	}

	/**
	 * The group with the OID of a catalogue group, or null.
	 */
	public Group getGroup(OID groupId) {
		return findGroup(groupId);
	}

	/**
	 * The requests as set up, all of them, in no groups.
	 */
	public MDItemList getMdItemList() {
		return mdItemList;
	}
}
