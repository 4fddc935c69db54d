/*
 * Gives inquiries and orders their common header (distributor, delivery address, currency, SAP
 * number, remark, dates, price list), their lines grouped by product group, and stored totals over
 * those lines. setup rebuilds the groups from a ProductList, fills each line from the catalogue
 * and a PriceList, and sets aside the lines it cannot price. calculate then sums weights and costs
 * of the grouped lines into the four total fields. Totals change only when calculate runs, so a
 * caller must call it again after editing quantities.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.business.Currency;
import core.aurora.business.Group;
import core.aurora.business.Item;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuWeight;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What an inquiry (Inquiry) and an order (Order) share: a distributor's document for one of its
 * addresses, with lines (OrderBOItem) in the product groups of the catalogue and the totals of
 * the lines.
 * <p>
 * A document read from the server is set up with the catalogue and the price list it was made
 * by (setup), then its totals are computed (calculate). While change notification is on
 * (setFireOnChange), a calculation that changes the totals marks the document as changed.
 */
public abstract class OrderBO extends GroupedBusinessObject {

	private static final long serialVersionUID = 1L;

	private Distributor distributor;
	private OID distributorId;
	private Address address;
	private Currency currency;
	private String sapCode;
	private String remark;
	private AuDate date;
	private AuDate creatingDate;
	private OID priceListId;
	/**
	 * The totals start at zero so the first calculate has something to compare with; a document
	 * whose lines add up to non-zero counts as changed on that run.
	 */
	private AuWeight totalWeightBrutto = new AuWeight(0);
	private AuWeight totalWeightNetto = new AuWeight(0);
	private AuMoney totalLowCost = new AuMoney(AuMoney.ZERO);
	private AuMoney totalCost = new AuMoney(AuMoney.ZERO);
	/**
	 * Off by default, so calculate never marks a document changed until a caller turns
	 * notification on.
	 */
	private boolean fireOnChange;
	/**
	 * Filled by setup and emptied only by clearBadItems; a second setup adds to what is already
	 * there.
	 */
	private final List<OrderBOItem> badItems = new ArrayList<OrderBOItem>();

	protected OrderBO() {
	}

	protected OrderBO(OID oid) {
		super(oid);
	}

	@Override
	protected OID getGroupId(Item item) {
		// Every line added to a group must be an OrderBOItem, or this cast fails.
		return ((OrderBOItem) item).getProductGroupId();
	}

	public Distributor getDistributor() {
		return distributor;
	}

	public void setDistributor(Distributor distributor) {
		this.distributor = distributor;
	}

	/**
	 * The OID of the distributor: that of the distributor set, else the one read with the
	 * document.
	 */
	public OID getDistributorId() {
		// The stored OID is only a fallback; once a Distributor is set, setDistributorId no longer
		// shows in this getter.
		return distributor != null ? distributor.getOid() : distributorId;
	}

	public void setDistributorId(OID distributorId) {
		this.distributorId = distributorId;
	}

	public String getDistributorCode() {
		return distributor == null ? null : distributor.getDistributorCode();
	}

	public String getDistributorName() {
		return distributor == null ? null : distributor.getName();
	}

	public String getDistributorSapCode() {
		return distributor == null ? null : distributor.getSapCode();
	}

	/**
	 * The address (storehouse) the goods go to.
	 */
	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	/**
	 * The name of the address, or null without an address.
	 */
	public String getAddressName() {
		return address == null ? null : address.getAddressName();
	}

	public Currency getCurrency() {
		return currency;
	}

	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	/**
	 * The name of the currency, or null without a currency.
	 */
	public String getCurrencyName() {
		return currency == null ? null : currency.getName();
	}

	/**
	 * The number of the document in SAP; null before SAP has it.
	 */
	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * The date of the document.
	 */
	public AuDate getDate() {
		return date;
	}

	public void setDate(AuDate date) {
		this.date = date;
	}

	/**
	 * The date of the document as a java.util.Date, e.g. for file names; null without a date.
	 */
	public Date getUtilDate() {
		// An empty AuDate is treated like null.
		return date == null || date.isEmpty() ? null : date.getDate();
	}

	/**
	 * The day the document was created.
	 */
	public AuDate getCreatingDate() {
		return creatingDate;
	}

	public void setCreatingDate(AuDate creatingDate) {
		this.creatingDate = creatingDate;
	}

	/**
	 * The OID of the price list the document is priced by.
	 */
	public OID getPriceListId() {
		return priceListId;
	}

	public void setPriceListId(OID priceListId) {
		this.priceListId = priceListId;
	}

	/**
	 * The gross weight of all lines, as the last calculate() found it.
	 */
	public AuWeight getTotalWeightBrutto() {
		return totalWeightBrutto;
	}

	public AuWeight getTotalWeightNetto() {
		return totalWeightNetto;
	}

	/**
	 * The cost of all lines at their prices, without surcharges, discounts and VAT.
	 */
	public AuMoney getTotalLowCost() {
		return totalLowCost;
	}

	/**
	 * The cost of all lines with surcharges and VAT.
	 */
	public AuMoney getTotalCost() {
		return totalCost;
	}

	/**
	 * Turns change notification on or off; see calculate().
	 */
	public void setFireOnChange(boolean fireOnChange) {
		this.fireOnChange = fireOnChange;
	}

	/**
	 * The line with the given product SAP code, or null.
	 */
	public OrderBOItem getItemBySapCode(String sapCode) {
		for (Item item : getAllItems()) {
			OrderBOItem orderItem = (OrderBOItem) item;
			// A null sapCode argument never matches, because equals(null) is false, so the lookup
			// returns null for it.
			if (orderItem.getSapCode() != null && orderItem.getSapCode().equals(sapCode)) {
				return orderItem;
			}
		}
		return null;
	}

	/**
	 * Sets the lines up by the catalogue and the price list: every group of the catalogue
	 * becomes a group of the document (in its order, with its name), and each line takes its
	 * product's data and price and goes into its product's group. A line whose product is not in
	 * the catalogue or has no price in the list is a bad line: it is taken out of the groups and
	 * kept apart (hasBadItems).
	 */
	public void setup(ProductList catalog, PriceList priceList) {
		// The lines are collected before clearGroups so they can be placed again into the rebuilt
		// groups.
		List<Item> items = getAllItems();
		clearGroups();
		for (Group group : catalog.getGroups()) {
			// Only OID and name go into a new Group, so the document shares no group objects with
			// the catalogue.
			putGroup(new Group(group.getOid(), group.getName()));
		}
		Map<String, Product> products = new HashMap<String, Product>();
		for (Item item : catalog.getAllItems()) {
			Product product = (Product) item;
			// Keyed by SAP code; if two catalogue products share a code, the later one wins.
			products.put(product.getSapCode(), product);
		}
		for (Item item : items) {
			OrderBOItem orderItem = (OrderBOItem) item;
			Product product = products.get(orderItem.getSapCode());
			// A line is bad when its SAP code matches no catalogue product, when there is no price
			// list, or when the list has no entry for the product's OID; with a null priceList
			// every line becomes bad. Bad lines are not added back to any group here.
			PriceBasedItem priceItem = product == null || priceList == null ? null
					: (PriceBasedItem) priceList.getBO(product.getOid());
			if (priceItem == null) {
				badItems.add(orderItem);
			} else {
				// The line takes its product data first, which sets its productGroupId, and only
				// then is added, so getGroupId places it in its product's group.
				orderItem.setup(product, priceItem);
				addItem(orderItem);
			}
		}
	}

	/**
	 * Puts the lines read with the document into their groups (the stand-in's data
	 * gives a document's lines this way).
	 */
	public void setItems(BusinessObjectList items) {
		if (items != null) {
			for (BusinessObject bo : items) {
				// Each element must be an OrderBOItem for the cast in getGroupId; a null list adds
				// nothing.
				addItem((Item) bo);
			}
		}
	}

	/**
	 * Whether setup found lines without a product or a price.
	 */
	public boolean hasBadItems() {
		return !badItems.isEmpty();
	}

	/**
	 * Forgets the bad lines.
	 */
	public void clearBadItems() {
		badItems.clear();
	}

	/**
	 * Computes the totals of the document from its lines. With change notification on, new
	 * totals that differ from the old ones mark the document as changed.
	 */
	public void calculate() {
		AuWeight brutto = new AuWeight(0);
		AuWeight netto = new AuWeight(0);
		AuMoney lowCost = new AuMoney(AuMoney.ZERO);
		AuMoney cost = new AuMoney(AuMoney.ZERO);
		for (Item item : getAllItems()) {
			OrderBOItem orderItem = (OrderBOItem) item;
			brutto.plus(orderItem.getTotalWeightBrutto());
			netto.plus(orderItem.getTotalWeightNetto());
			lowCost.plus(orderItem.getTotalLowCost());
			cost.plus(orderItem.getTotalCost());
		}
		// The new totals are compared with the stored ones before they replace them, and they
		// always replace them, notification or not. A line going from 2 to 3 cases changes the
		// cost, so with notification on the document is marked changed; running calculate again
		// over unchanged lines marks nothing.
		boolean changed = !brutto.equals(totalWeightBrutto) || !netto.equals(totalWeightNetto)
				|| !lowCost.equals(totalLowCost) || !cost.equals(totalCost);
		totalWeightBrutto = brutto;
		totalWeightNetto = netto;
		totalLowCost = lowCost;
		totalCost = cost;
		// Only ever sets the flag to true; it never clears a changed mark.
		if (changed && fireOnChange) {
			setChanged(true);
		}
	}

	/**
	 * Makes an order and its inquiry hold lines of the same products: a product only the order
	 * has gets an empty line in the inquiry, and one only the inquiry has gets an empty line in
	 * the order, each in the product's group. Quantities are not changed.
	 */
	public static void synchronizeItems(Order order, Inquiry inquiry) {
		// Order lines missing from the inquiry are copied as InquiryItem lines; then inquiry lines
		// missing from the order are copied as OrderBOItem lines, which the copy constructor
		// leaves without quantities. The second loop also sees the lines just added to the
		// inquiry, but those with a SAP code already match an order line, so nothing is added for
		// them. addItem places each new line by its productGroupId.
		for (Item item : order.getAllItems()) {
			OrderBOItem orderItem = (OrderBOItem) item;
			if (inquiry.getItemBySapCode(orderItem.getSapCode()) == null) {
				inquiry.addItem(new InquiryItem(orderItem));
			}
		}
		for (Item item : inquiry.getAllItems()) {
			OrderBOItem inquiryItem = (OrderBOItem) item;
			if (order.getItemBySapCode(inquiryItem.getSapCode()) == null) {
				order.addItem(new OrderBOItem(inquiryItem));
			}
		}
	}
}
