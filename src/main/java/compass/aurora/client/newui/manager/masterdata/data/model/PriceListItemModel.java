/*
 * Stores one price list line as plain bean values with no validation and no link to the product
 * models, so each line carries its own copy of the codes and name.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * Product row of a price list. Prices and VAT are kept as the text the price list gives.
 */
public class PriceListItemModel extends DataModel {

	private static final long serialVersionUID = 1L;

	/**
	 * SAP code, rep item code and price reference material are independent strings; none is
	 * checked to match another.
	 */
	private String sapCode;
	private String repItemCode;
	private String priceRefMat;
	private String name;
	/**
	 * Price and income price are two separate text values; nothing here computes one from the
	 * other or from VAT.
	 */
	private String price;
	private String priceIncome;
	private String muSapCode;
	/**
	 * VAT is text too, so it cannot be used in arithmetic without parsing it elsewhere.
	 */
	private String vat;
	/**
	 * Primitive, so a line that was never marked reads as inactive.
	 */
	private boolean active;

	public PriceListItemModel(int id) {
		super(id);
	}

	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	public String getRepItemCode() {
		return repItemCode;
	}

	public void setRepItemCode(String repItemCode) {
		this.repItemCode = repItemCode;
	}

	public String getPriceRefMat() {
		return priceRefMat;
	}

	public void setPriceRefMat(String priceRefMat) {
		this.priceRefMat = priceRefMat;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPriceIncome() {
		return priceIncome;
	}

	public void setPriceIncome(String priceIncome) {
		this.priceIncome = priceIncome;
	}

	public String getMuSapCode() {
		return muSapCode;
	}

	public void setMuSapCode(String muSapCode) {
		this.muSapCode = muSapCode;
	}

	public String getVat() {
		return vat;
	}

	public void setVat(String vat) {
		this.vat = vat;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
}
