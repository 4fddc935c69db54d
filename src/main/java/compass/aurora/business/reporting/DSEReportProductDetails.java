/*
 * Holds one product's block of the detailed stock estimation report: the distributor and
 * stock-address header fields plus a Product, with the rows of weekly figures kept as elements of
 * the list inherited from BusinessObjectList. getProductTitle builds the header line from the
 * product, so it gives only the empty string until setProduct is called.
 */
package compass.aurora.business.reporting;

import compass.aurora.business.Product;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The figures of one product in the detailed stock estimation report of a distributor's stock
 * address: a LabeledWeekAmount per parameter, as the elements of the list.
 */
public class DSEReportProductDetails extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	private String distributorCode;
	private String distributorName;
	private String addressNameSAP;
	private Product product;

	public DSEReportProductDetails() {
	}

	public DSEReportProductDetails(OID oid) {
		super(oid);
	}

	public String getDistributorCode() {
		return distributorCode;
	}

	public void setDistributorCode(String distributorCode) {
		this.distributorCode = distributorCode;
	}

	public String getDistributorName() {
		return distributorName;
	}

	public void setDistributorName(String distributorName) {
		this.distributorName = distributorName;
	}

	/**
	 * The stock address's name as SAP keeps it.
	 */
	public String getAddressNameSAP() {
		return addressNameSAP;
	}

	public void setAddressNameSAP(String addressNameSAP) {
		this.addressNameSAP = addressNameSAP;
	}

	public Product getProduct() {
		return product;
	}

	public void setProduct(Product product) {
		this.product = product;
	}

	/**
	 * The product as the header shows it: its SAP code and national name, e.g. "1000123 - Корм
	 * 400 г"; empty without a product.
	 */
	public String getProductTitle() {
		// A null product gives the empty string, never null, so the header can always show the
		// result.
		if (product == null) {
			return "";
		}
		return product.getSapCode() + " - " + product.getNationalName();
	}
}
