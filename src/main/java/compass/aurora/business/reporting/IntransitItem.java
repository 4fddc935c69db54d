/*
 * Carries one in-transit line. The shipment figures are set by the constructor, and only the
 * arrival date can change afterwards. sapCode, repItemCode and nationalName start null and are
 * written later by Intransit.setup; getArrivalDate feeds Intransit's list of distinct arrival
 * days.
 */
package compass.aurora.business.reporting;

import core.aurora.business.Item;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuInteger;

/**
 * A line of the in-transit report: a product on its way to the distributor, with the cases and
 * pallets shipped, the day they arrive and the numbers of the shipping documents. The OID is the
 * product's; the product's codes and name are filled from the catalogue by Intransit.setup.
 */
public class IntransitItem extends Item {

	private static final long serialVersionUID = 1L;

	private AuDate arrivalDate;
	private AuInteger totalCases;
	private AuInteger totalPallets;
	private String documentNumbers;
	private String sapCode;
	private String repItemCode;
	private String nationalName;

	/**
	 * Leaves every figure null; cases, pallets and document numbers have no setters, so they stay
	 * null for an item built this way.
	 */
	public IntransitItem(OID oid) {
		super(oid);
	}

	/**
	 * The values are kept as given, nulls included.
	 */
	public IntransitItem(OID oid, AuDate arrivalDate, AuInteger totalCases, AuInteger totalPallets,
			String documentNumbers) {
		super(oid);
		this.arrivalDate = arrivalDate;
		this.totalCases = totalCases;
		this.totalPallets = totalPallets;
		this.documentNumbers = documentNumbers;
	}

	public AuDate getArrivalDate() {
		return arrivalDate;
	}

	public void setArrivalDate(AuDate arrivalDate) {
		this.arrivalDate = arrivalDate;
	}

	public AuInteger getTotalCases() {
		return totalCases;
	}

	public AuInteger getTotalPallets() {
		return totalPallets;
	}

	/**
	 * The numbers of the documents the product travels with, separated by commas.
	 */
	public String getDocumentNumbers() {
		return documentNumbers;
	}

	/**
	 * Null until Intransit.setup finds the product in the catalogue.
	 */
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

	public String getNationalName() {
		return nationalName;
	}

	public void setNationalName(String nationalName) {
		this.nationalName = nationalName;
	}
}
