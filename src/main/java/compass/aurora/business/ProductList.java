/*
 * A grouped catalogue filled in two steps: setProductGroups lays out the groups, and setProducts
 * drops each product into the group that getGroupId names. Either order works, because
 * setProductGroups moves products already present into the new groups. getProduct and clone then
 * read the groups built this way.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.business.Group;
import core.aurora.business.Item;
import core.aurora.service.OID;

/**
 * The product catalogue: the products, each a Product, in the groups of their product groups.
 * Read as a whole under OID.POSITIVE.
 */
public class ProductList extends GroupedBusinessObject {

	private static final long serialVersionUID = 1L;

	public ProductList() {
	}

	public ProductList(OID oid) {
		super(oid);
	}

	@Override
	protected OID getGroupId(Item item) {
		return ((Product) item).getProductGroupId();
	}

	/**
	 * Sets the groups of the catalogue in the order of the given product groups, each named by the
	 * group's national name; products already added keep their group. (Used to fill the catalogue
	 * from a stored list of product groups.)
	 */
	public void setProductGroups(BusinessObjectList productGroups) {
		// The snapshot is taken before clearGroups so the old groups and their products are still
		// at hand to be moved.
		java.util.List<Group> before = new java.util.ArrayList<Group>(getGroups());
		clearGroups();
		if (productGroups != null) {
			for (BusinessObject bo : productGroups) {
				ProductGroup productGroup = (ProductGroup) bo;
				Group group = new Group(productGroup.getOid(), productGroup.getNationalName());
				// Products move by matching group OID: old groups A(p1) and C(p2) with a new list
				// [B, A] give B empty, then A holding p1.
				for (Group old : before) {
					if (old.getOid().equals(productGroup.getOid())) {
						for (Object item : old) {
							group.add((Item) item);
						}
					}
				}
				putGroup(group);
			}
		}
		// Groups missing from the new list are put back after the new ones, so C(p2) from the
		// example ends up last and no product is lost.
		for (Group old : before) {
			if (findGroup(old.getOid()) == null) {
				putGroup(old);
			}
		}
	}

	/**
	 * Adds the given products, each to the group of its product group. (Used to fill the catalogue
	 * from a stored list of products.)
	 */
	public void setProducts(BusinessObjectList products) {
		if (products != null) {
			for (BusinessObject bo : products) {
				addItem((Item) bo);
			}
		}
	}

	/**
	 * The product with the given OID, or null when the catalogue has none.
	 */
	public Product getProduct(int productId) {
		// Wraps the int in a new OID for seekItem; a found item that is not a Product makes the
		// cast throw.
		return (Product) seekItem(new OID(productId));
	}

	/**
	 * A copy under the same OID with groups of its own holding the same products: emptying or
	 * filling a group of the copy leaves this catalogue as it is.
	 */
	@Override
	public ProductList clone() {
		ProductList copy = new ProductList(getOid());
		// The object state is carried over so the copy reports the same state as this catalogue.
		copy.setState(getObjectState());
		copy.copyGroups(this);
		return copy;
	}
}
