/*
 * A currency with its SAP code and display name, both changeable after construction.
 */
package core.aurora.business;

import core.aurora.service.OID;

/**
 * A currency of prices and payments, as the SAP system names it (its SAP code: "RUB", "USD"...).
 */
public class Currency extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String sapCode;
	private String name;

	public Currency(OID oid, String sapCode, String name) {
		super(oid);
		this.sapCode = sapCode;
		this.name = name;
	}

	public String getSapCode() {
		return sapCode;
	}

	/**
	 * Setters change only the field and do not mark the object changed, so callers must call
	 * setChanged(true) themselves.
	 */
	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
