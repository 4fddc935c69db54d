/*
 * Plain record that maps one SAP-side type, by code and name, to a distributor type through
 * distributorTypeId. Values are set and read back without checks.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * A payment type of ATLAS (SAP) that belongs to one distributor type of Aurora: its SAP code and
 * name. Several SAP payment types may map to one Aurora type.
 */
public class SAPDistributorType extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String sapCode;
	private String name;
	/**
	 * Held as an OID, not a DistributorType object, so reading the type itself takes a separate
	 * lookup.
	 */
	private OID distributorTypeId;

	public SAPDistributorType() {
	}

	public SAPDistributorType(OID oid) {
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
	 * The OID of the Aurora distributor type (DistributorType) this SAP type belongs to.
	 */
	public OID getDistributorTypeId() {
		return distributorTypeId;
	}

	public void setDistributorTypeId(OID distributorTypeId) {
		this.distributorTypeId = distributorTypeId;
	}
}
