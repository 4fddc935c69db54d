/*
 * Extends a catalogue product with four price fields. The joining constructor first copies every
 * product field through Product's copy constructor, which keeps the product's OID. It then takes
 * the price, income price, unit and VAT from the price item. The result carries the product's
 * identity together with the list's prices.
 */
package compass.aurora.business;

import core.aurora.service.OID;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuPercent;

/**
 * A product with its price from a price list. In a PriceList it carries only the price and the
 * OID of its product; PriceListBulkBO joins it with the product's data from the catalogue.
 */
public class PriceBasedItem extends Product {

	private static final long serialVersionUID = 1L;

	private AuMoney price;
	private AuMoney priceIncome;
	private String muSapCode;
	private AuPercent vat;

	public PriceBasedItem() {
	}

	public PriceBasedItem(OID oid) {
		super(oid);
	}

	/**
	 * The product with the price, the unit and the VAT of the price item.
	 */
	public PriceBasedItem(Product product, PriceBasedItem priceItem) {
		super(product);
		// Fields are assigned by reference, so the new item shares priceItem's AuMoney and
		// AuPercent objects; a null priceItem throws NullPointerException here.
		price = priceItem.price;
		priceIncome = priceItem.priceIncome;
		muSapCode = priceItem.muSapCode;
		vat = priceItem.vat;
	}

	/**
	 * The price of a unit to the distributor, without VAT.
	 */
	public AuMoney getPrice() {
		return price;
	}

	public void setPrice(AuMoney price) {
		this.price = price;
	}

	/**
	 * The price of a unit the distributor sells at (its income price), without VAT.
	 */
	public AuMoney getPriceIncome() {
		return priceIncome;
	}

	public void setPriceIncome(AuMoney priceIncome) {
		this.priceIncome = priceIncome;
	}

	/**
	 * The SAP code of the unit the price is for.
	 */
	public String getMuSapCode() {
		return muSapCode;
	}

	public void setMuSapCode(String muSapCode) {
		this.muSapCode = muSapCode;
	}

	/**
	 * The VAT rate, in percent.
	 */
	public AuPercent getVat() {
		return vat;
	}

	public void setVat(AuPercent vat) {
		this.vat = vat;
	}
}
