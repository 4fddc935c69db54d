/*
 * Declares a list type for payment-type rows; both constructors only pass on to
 * BusinessObjectList, which reads and holds the elements, so the OID given decides what is read.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * ATLAS (SAP) payment types, each a SAPDistributorType; read as a whole under OID.POSITIVE or, by
 * the criterion "DistributorTypeId", those of one distributor type.
 */
public class SAPDistributorTypeList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public SAPDistributorTypeList() {
	}

	public SAPDistributorTypeList(OID oid) {
		super(oid);
	}
}
