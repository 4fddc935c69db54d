/*
 * Adds nothing to BusinessObjectList but its two constructors, so its lines are kept and read
 * through the inherited list.
 */
package compass.aurora.business.finance;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The compensations a distributor (or its bill-to payer) gets for a change of prices in a
 * period, a line per compensated document.
 */
public class CompensationForPriceChange extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public CompensationForPriceChange() {
	}

	public CompensationForPriceChange(OID oid) {
		super(oid);
	}
}
