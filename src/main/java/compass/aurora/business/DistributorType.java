/*
 * Holds only the display name of a payment-terms kind. The kind itself is told by the OID kept in
 * BusinessObject, whose values the class comment lists.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * The distributor's kind of payment terms: 2 on credit, 3 on prepayment, 4 pseudo-consignee.
 */
public class DistributorType extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String nationalName;

	public DistributorType() {
	}

	public DistributorType(OID oid) {
		super(oid);
	}

	public String getNationalName() {
		return nationalName;
	}

	public void setNationalName(String nationalName) {
		this.nationalName = nationalName;
	}
}
