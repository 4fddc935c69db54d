/*
 * Plain record of one incoming price that failed. Its fields describe the material, the target
 * list, the amount, the start day, the IDoc that carried it and the error text. Nothing here
 * validates or derives a value. The reprocess flag is the field switched to ask for another
 * attempt.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * A price SAP sent that could not be taken into the price lists: the material, the price list,
 * the price and its start, the IDoc it came in and why it failed. Reprocess marks it to be taken
 * again; the server clears it once the price is in.
 */
public class PriceReprocessing extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String materialCode;
	private String materialName;
	/**
	 * The price list is named by its text, not referred to by an OID.
	 */
	private String priceListName;
	/**
	 * Held as a raw double, not an AuMoney like the prices in PriceBasedItem, so no money type
	 * comes with it.
	 */
	private double price;
	private AuDate validFrom;
	private String idocNumber;
	private String errorText;
	/**
	 * Defaults to false, so a newly built record is not marked until setReprocess(true) is called.
	 */
	private boolean reprocess;

	public PriceReprocessing() {
	}

	public PriceReprocessing(OID oid) {
		super(oid);
	}

	public String getMaterialCode() {
		return materialCode;
	}

	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public String getPriceListName() {
		return priceListName;
	}

	public void setPriceListName(String priceListName) {
		this.priceListName = priceListName;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public AuDate getValidFrom() {
		return validFrom;
	}

	public void setValidFrom(AuDate validFrom) {
		this.validFrom = validFrom;
	}

	public String getIdocNumber() {
		return idocNumber;
	}

	public void setIdocNumber(String idocNumber) {
		this.idocNumber = idocNumber;
	}

	public String getErrorText() {
		return errorText;
	}

	public void setErrorText(String errorText) {
		this.errorText = errorText;
	}

	public boolean isReprocess() {
		return reprocess;
	}

	public void setReprocess(boolean reprocess) {
		this.reprocess = reprocess;
	}
}
