/*
 * A BusinessObjectList of PriceBasedItem entries, with header fields for the date, currency, type
 * and sales organization. Entries are found by the OID of their product, which is how
 * PriceListBulkBO.setup looks up each catalogue product with getBO. setPrices swaps out the whole
 * content at once.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.business.Currency;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * A price list of a sales organization for a price list type, valid from a date: the prices of
 * products, each a PriceBasedItem under its product's OID.
 */
public class PriceList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	private AuDate date;
	private Currency currency;
	private PriceListType priceListType;
	private SalesOrganization salesOrganization;

	public PriceList() {
	}

	public PriceList(OID oid) {
		super(oid);
	}

	/**
	 * The day the prices hold from.
	 */
	public AuDate getDate() {
		return date;
	}

	public void setDate(AuDate date) {
		this.date = date;
	}

	public Currency getCurrency() {
		return currency;
	}

	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	/**
	 * The name of the currency of the prices, or null without a currency.
	 */
	public String getCurrencyName() {
		return currency == null ? null : currency.getName();
	}

	public PriceListType getPriceListType() {
		return priceListType;
	}

	public void setPriceListType(PriceListType priceListType) {
		this.priceListType = priceListType;
	}

	public SalesOrganization getSalesOrganization() {
		return salesOrganization;
	}

	public void setSalesOrganization(SalesOrganization salesOrganization) {
		this.salesOrganization = salesOrganization;
	}

	/**
	 * Replaces the prices of the list, each a PriceBasedItem under the OID of its product. (Used to
	 * fill a stored price list.)
	 */
	public void setPrices(BusinessObjectList prices) {
		// Clearing first makes this a replace, not a merge: old prices never survive, and a null
		// argument leaves the list empty.
		clear();
		if (prices != null) {
			for (BusinessObject bo : prices) {
				// Entries go in as given; PriceListBulkBO.setup later casts each one it finds to
				// PriceBasedItem.
				add(bo);
			}
		}
	}
}
