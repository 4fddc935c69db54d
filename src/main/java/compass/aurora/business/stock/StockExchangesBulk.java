/*
 * A grouped holder of ProductStockExchange items for one distributor and post date, built on
 * GroupedBusinessObject. getGroupId tells the base which group an item belongs to. setItems adds
 * moves, and setProductGroups names existing groups or creates missing ones. getDate and setDate
 * are a second name for the post date.
 */
package compass.aurora.business.stock;

import compass.aurora.business.GroupedBusinessObject;
import compass.aurora.business.ProductGroup;
import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.business.Group;
import core.aurora.business.Item;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * The moves of goods between a distributor's stocks posted on a day, a ProductStockExchange per
 * product, in the catalogue's product groups.
 */
public class StockExchangesBulk extends GroupedBusinessObject {

	private static final long serialVersionUID = 1L;

	private OID distributorId;
	private String distributorDisplayedName;
	private AuDate postDate;

	public StockExchangesBulk() {
	}

	public StockExchangesBulk(OID oid) {
		super(oid);
	}

	@Override
	protected OID getGroupId(Item item) {
		// Every item added must be a ProductStockExchange, or the cast fails.
		return ((ProductStockExchange) item).getProductGroupId();
	}

	public OID getDistributorId() {
		return distributorId;
	}

	public void setDistributorId(OID distributorId) {
		this.distributorId = distributorId;
	}

	/**
	 * The distributor as the form heads it, e.g. "1234 - ООО Ромашка".
	 */
	public String getDistributorDisplayedName() {
		return distributorDisplayedName;
	}

	public void setDistributorDisplayedName(String distributorDisplayedName) {
		this.distributorDisplayedName = distributorDisplayedName;
	}

	/**
	 * The day the moves were posted.
	 */
	public AuDate getPostDate() {
		return postDate;
	}

	public void setPostDate(AuDate postDate) {
		this.postDate = postDate;
	}

	/**
	 * The day of the moves: the post date.
	 */
	public AuDate getDate() {
		return postDate;
	}

	public void setDate(AuDate date) {
		this.postDate = date;
	}

	/**
	 * Adds the given moves (ProductStockExchange), each to the group of its product group. (Used
	 * to fill a stored bulk.)
	 */
	public void setItems(BusinessObjectList items) {
		// A null list adds nothing. The call only adds and never clears earlier items.
		if (items != null) {
			for (BusinessObject bo : items) {
				addItem((Item) bo);
			}
		}
	}

	/**
	 * Names the groups after the given product groups (their national names); a product group
	 * without moves yet gets an empty group after the others. (Used to fill a stored bulk.)
	 */
	public void setProductGroups(BusinessObjectList productGroups) {
		if (productGroups != null) {
			for (BusinessObject bo : productGroups) {
				ProductGroup productGroup = (ProductGroup) bo;
				// Matches on the product group's OID, the same id getGroupId returns for a move,
				// so moves and names meet in one group whichever setter runs first.
				Group group = findGroup(productGroup.getOid());
				if (group == null) {
					putGroup(new Group(productGroup.getOid(), productGroup.getNationalName()));
				} else {
					group.setName(productGroup.getNationalName());
				}
			}
		}
	}

	/**
	 * How many product groups the moves fall in (empty ones too).
	 */
	public int getGroupCount() {
		// Counts every group, including empty ones made by setProductGroups; e.g. moves in 2
		// groups plus 1 unused product group give 3.
		return getGroups().size();
	}
}
