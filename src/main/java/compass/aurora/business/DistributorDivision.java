/*
 * A plain holder of a division's code and name on top of the identity BusinessObject keeps.
 * DivisionMap.isCorrectPair compares divisions by that OID alone, so neither the code nor the name
 * plays any part in matching.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * A division (line of business, e.g. petcare or chocolate) a distributor works in and products
 * belong to. DivisionMap pairs the divisions of distributors with those of products.
 */
public class DistributorDivision extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String code;
	private String name;

	public DistributorDivision() {
	}

	public DistributorDivision(OID oid) {
		super(oid);
	}

	/**
	 * A division known only by its code, not yet saved.
	 */
	public DistributorDivision(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
