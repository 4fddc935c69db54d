/*
 * Plain holder of a region's name and SAP code, set and read through setters and getters with no
 * checks or derived values.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * A sales region of the distributors.
 */
public class Region extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String name;
	private String sapCode;

	public Region() {
	}

	public Region(OID oid) {
		super(oid);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}
}
