/*
 * Holds the four header values of a price list, each as display text. Nothing is parsed, so the
 * values carry no date arithmetic or ordering.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * Header of the shown price list: type, sales organization, currency and date, all as text.
 */
public class PriceListHeaderModel extends DataModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Type, organization and currency are names or codes as given; no link to CurrencyModel or
	 * other rows is kept.
	 */
	private String priceListType;
	private String salesOrganization;
	private String currency;
	/**
	 * The date is a String, not an AuDate as in other models here, so its format is whatever the
	 * setter received.
	 */
	private String date;

	public PriceListHeaderModel(int id) {
		super(id);
	}

	public String getPriceListType() {
		return priceListType;
	}

	public void setPriceListType(String priceListType) {
		this.priceListType = priceListType;
	}

	public String getSalesOrganization() {
		return salesOrganization;
	}

	public void setSalesOrganization(String salesOrganization) {
		this.salesOrganization = salesOrganization;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
