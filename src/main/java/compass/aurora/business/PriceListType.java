/*
 * Plain holder of a price list type's SAP code and name, with toString joining the two.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * A type of price list (a regional or a special one); a distributor buys by one type.
 */
public class PriceListType extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String sapCode;
	private String name;

	public PriceListType() {
	}

	public PriceListType(OID oid) {
		super(oid);
	}

	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The code and the name, e.g. "01 - Базовый", as headers show it.
	 */
	@Override
	public String toString() {
		// Concatenation turns a null field into the text null: code 01 with no name gives "01 -
		// null".
		return sapCode + " - " + name;
	}
}
