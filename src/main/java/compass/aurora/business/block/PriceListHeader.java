/*
 * Holds the three choices that together identify a price list. Each is kept as the object itself
 * rather than an OID, and PriceListHeaderList reads these objects to build its choice lists.
 */
package compass.aurora.business.block;

import compass.aurora.business.PriceListType;
import compass.aurora.business.SalesOrganization;

import core.aurora.business.BusinessObject;
import core.aurora.business.Currency;
import core.aurora.service.OID;

/**
 * The head of a price list: the sales organisation it belongs to, its price list type and its
 * currency.
 */
public class PriceListHeader extends BusinessObject {

	private static final long serialVersionUID = 1L;

	/**
	 * May be null; PriceListHeaderList skips such heads when it filters by organisation.
	 */
	private SalesOrganization salesOrganization;
	private PriceListType priceListType;
	private Currency currency;

	public PriceListHeader() {
	}

	public PriceListHeader(OID oid) {
		super(oid);
	}

	public SalesOrganization getSalesOrganization() {
		return salesOrganization;
	}

	public void setSalesOrganization(SalesOrganization salesOrganization) {
		this.salesOrganization = salesOrganization;
	}

	public PriceListType getPriceListType() {
		return priceListType;
	}

	public void setPriceListType(PriceListType priceListType) {
		this.priceListType = priceListType;
	}

	public Currency getCurrency() {
		return currency;
	}

	public void setCurrency(Currency currency) {
		this.currency = currency;
	}
}
