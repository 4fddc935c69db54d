/*
 * Plain holder of a plant's SAP code and name, set and read through setters and getters with no
 * checks or derived values.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * A plant (factory and warehouse) of the company that ships the goods.
 */
public class Plant extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String sapCode;
	private String name;

	public Plant() {
	}

	public Plant(OID oid) {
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
}
