/*
 * Adds nothing to Correction but its type, so a TransitCorrectionList can hold it; the
 * constructors only pass the OID on.
 */
package compass.aurora.business;

import core.aurora.service.OID;

/**
 * A correction of an invoice still in transit, an element of TransitCorrectionList: a Correction
 * that names the invoice it corrects (getInvoiceId).
 */
public class TransitCorrection extends Correction {

	private static final long serialVersionUID = 1L;

	public TransitCorrection() {
	}

	public TransitCorrection(OID oid) {
		super(oid);
	}
}
