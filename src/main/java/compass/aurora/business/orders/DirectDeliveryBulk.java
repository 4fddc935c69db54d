/*
 * Builds the tree from which a direct delivery template is chosen. setupProductList makes one
 * DirectDeliveryGroup per catalogue group, each holding a DirectDeliveryItem per product. Each
 * item carries the product's OID, SAP code, name and active flag, plus its group's OID. getGroupId
 * lets the GroupedBusinessObject superclass file each item under that stored group OID.
 * markSelectedGroup only finds groups built earlier, so it must run after setupProductList.
 */
package compass.aurora.business.orders;

import compass.aurora.business.GroupedBusinessObject;
import compass.aurora.business.Product;
import compass.aurora.business.ProductList;
import core.aurora.business.BusinessObject;
import core.aurora.business.Group;
import core.aurora.business.Item;
import core.aurora.service.OID;

/**
 * All products of the catalogue in their groups, as a direct delivery template is chosen from
 * them: a DirectDeliveryGroup per catalogue group with a DirectDeliveryItem per product, each
 * chosen or not.
 */
public class DirectDeliveryBulk extends GroupedBusinessObject {

	private static final long serialVersionUID = 1L;

	public DirectDeliveryBulk() {
	}

	public DirectDeliveryBulk(OID oid) {
		super(oid);
	}

	@Override
	protected OID getGroupId(Item item) {
		// Casts without a check, so only DirectDeliveryItem objects may be grouped here. The group
		// OID comes from productGroupId, which setupProductList sets to the catalogue group's OID.
		return ((DirectDeliveryItem) item).getProductGroupId();
	}

	/**
	 * Makes the groups and items of the catalogue's groups and products, none chosen.
	 */
	public void setupProductList(ProductList productList) {
		clearGroups();
		for (Group catalogGroup : productList.getGroups()) {
			DirectDeliveryGroup group = new DirectDeliveryGroup(catalogGroup.getOid(), catalogGroup.getName());
			for (BusinessObject bo : catalogGroup) {
				// Every member of a catalogue group is cast to Product, so a catalogue group
				// holding anything else makes this throw ClassCastException.
				Product product = (Product) bo;
				DirectDeliveryItem item = new DirectDeliveryItem(product.getOid());
				item.setProductGroupId(catalogGroup.getOid());
				item.setSapCode(product.getSapCode());
				item.setName(product.getName());
				// Only the active flag is copied, so inactive products are listed too, and every
				// item starts unselected.
				item.setIsActive(product.isActive());
				group.add(item);
			}
			putGroup(group);
		}
	}

	/**
	 * Marks the group with the OID as chosen; an unknown OID changes nothing.
	 */
	public void markSelectedGroup(OID groupId) {
		// The instanceof check covers both cases where nothing should happen: a missing group
		// (null) and a group of another class.
		Group group = findGroup(groupId);
		if (group instanceof DirectDeliveryGroup) {
			((DirectDeliveryGroup) group).setSelected(true);
		}
	}
}
