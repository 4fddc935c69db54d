/*
 * Sorts permissions into copies of the catalogue groups for the order screen. setup rebuilds
 * everything: it copies each catalogue group empty, then finds each permission's product and adds
 * the permission to the copy of that product's group.
 */
package compass.aurora.business.matdet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import compass.aurora.business.MatDet;
import compass.aurora.business.MatDetList;
import compass.aurora.business.Product;
import compass.aurora.business.ProductList;

import core.aurora.business.BusinessObject;
import core.aurora.business.Group;
import core.aurora.service.OID;

/**
 * Product permissions (MatDet) put in the groups of the product catalogue, for the screen of the
 * products a distributor may order. Every group of the catalogue is there, empty ones too, under
 * the catalogue group's OID and name; a permission goes into the group of its product. Permissions
 * of products the catalogue does not hold are left out.
 */
public class MatDetListBulkBO extends BusinessObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Final and owned here. getGroups hands out a read-only view of this list, and the view
	 * follows later setups.
	 */
	private final List<Group> groups = new ArrayList<Group>();

	public MatDetListBulkBO() {
		super(OID.POSITIVE);
	}

	/**
	 * Fills the groups from the permissions and the catalogue, replacing what was there.
	 */
	public void setup(MatDetList matDetList, ProductList productList) {
		groups.clear();
		// Keyed by OID in catalogue order. If two catalogue groups share an OID, the later copy
		// receives the permissions and the earlier one stays empty.
		Map<OID, Group> byId = new LinkedHashMap<OID, Group>();
		for (Group group : productList.getGroups()) {
			Group copy = new Group(group.getOid(), group.getName());
			groups.add(copy);
			byId.put(group.getOid(), copy);
		}
		for (BusinessObject bo : matDetList) {
			MatDet matDet = (MatDet) bo;
			Product product = matDet.getProductId() == null ? null : productList.getProduct(matDet.getProductId());
			Group group = product == null ? null : byId.get(product.getProductGroupId());
			// A permission is dropped when it has no product id, when the catalogue lacks the id,
			// or when the product's group is not among the catalogue groups.
			if (group != null) {
				group.add(matDet);
			}
		}
	}

	/**
	 * The groups in the catalogue's order, empty ones too; none before setup.
	 */
	public Collection<Group> getGroups() {
		return Collections.unmodifiableList(groups);
	}
}
