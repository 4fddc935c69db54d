/*
 * Holds one sales organisation's code and name, and joins them into the single label that headers
 * and choice lists show.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * A sales organization of the company: the legal unit that sells to distributors of a country.
 */
public class SalesOrganization extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String sapCode;
	private String name;

	public SalesOrganization() {
	}

	public SalesOrganization(OID oid) {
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
	 * The code and the name, e.g. "RU01 - Россия", as headers show it.
	 */
	@Override
	public String toString() {
		// A field that was never set prints as "null", e.g. "RU01 - null" when only the code is
		// set.
		return sapCode + " - " + name;
	}
}
