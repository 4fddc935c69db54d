/*
 * A plain bean for a batch group that holds its code and name; the OID from the base object
 * identifies it.
 */
package compass.aurora.business.vmi;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * A batch group of the SOCRAT replenishment: the distributors of one group have their stock
 * reports processed together. A distributor's settings name the group it belongs to.
 */
public class SocratBatchGroup extends BusinessObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Both fields stay null until set, since neither constructor fills them.
	 */
	private String sapCode;
	private String name;

	public SocratBatchGroup() {
	}

	public SocratBatchGroup(OID oid) {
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
