/*
 * Walks the catalogue's groups and looks up each product's price in the given PriceList by product
 * OID. Each match becomes a new PriceBasedItem in a fresh group, so neither input is changed.
 * getPriceList and getPriceItems only reflect a price list after setup has run; until then
 * priceList is null.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.business.Group;
import core.aurora.business.Item;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * A price list shown by the product groups of the catalogue: each product of the catalogue that
 * has a price in the list, as a PriceBasedItem joining both, in its product group.
 */
public class PriceListBulkBO extends GroupedBusinessObject {

	private static final long serialVersionUID = 1L;

	private PriceList priceList;
	private AuDate requestDate;

	public PriceListBulkBO() {
	}

	public PriceListBulkBO(OID oid) {
		super(oid);
	}

	@Override
	protected OID getGroupId(Item item) {
		// Every item must be a Product, and PriceBasedItem is one; anything else makes the cast
		// throw.
		return ((Product) item).getProductGroupId();
	}

	public PriceList getPriceList() {
		return priceList;
	}

	/**
	 * The priced products of all groups, group by group, as one list: the rows an export of the
	 * price list writes (for the price list export).
	 */
	public BusinessObjectList getPriceItems() {
		return new BusinessObjectList(getAllItems());
	}

	/**
	 * The day the prices were asked for.
	 */
	public void setRequestDate(AuDate requestDate) {
		this.requestDate = requestDate;
	}

	/**
	 * Fills the groups from the catalogue and the price list: the groups of the catalogue, in its
	 * order, each with its products that have a price in the list. Products without a price are
	 * left out, and so are prices of products the catalogue does not have.
	 */
	public void setup(ProductList products, PriceList priceList) {
		this.priceList = priceList;
		clearGroups();
		for (Group catalogueGroup : products.getGroups()) {
			// A new Group with the catalogue group's OID and name, so filling it leaves the
			// catalogue's own group untouched.
			Group group = new Group(catalogueGroup.getOid(), catalogueGroup.getName());
			for (Object o : catalogueGroup) {
				Product product = (Product) o;
				PriceBasedItem price = (PriceBasedItem) priceList.getBO(product.getOid());
				if (price != null) {
					group.add(new PriceBasedItem(product, price));
				}
			}
			// Added even when no product in it had a price, so an empty group can appear.
			putGroup(group);
		}
	}
}
