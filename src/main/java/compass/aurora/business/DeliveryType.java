/*
 * Describes one delivery type by its SAP code and display name; a Distributor holds a list of the
 * types it may use and one default.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * A way of delivering an order (a truck of 32 pallets, a railway car of 24 or 44 pallets...),
 * which a distributor may be allowed to use.
 */
public class DeliveryType extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String sapCode;
	private String name;

	public DeliveryType() {
	}

	public DeliveryType(OID oid) {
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
