/*
 * Carries no fields of its own: its whole content is the OID, and everything else comes from
 * BusinessObject.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * What SAP knows of a distributor when an inquiry is checked, read by the distributor's OID
 * and kept with the inquiry.
 */
public class SapInfo extends BusinessObject {

	private static final long serialVersionUID = 1L;

	public SapInfo() {
	}

	public SapInfo(OID oid) {
		super(oid);
	}
}
