/*
 * A list of Correction objects whose only added logic totals their converted sums in the
 * distributor's currency.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuMoney;

/**
 * The corrections of a distributor's balance, each a Correction.
 */
public class CorrectionList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public CorrectionList() {
	}

	public CorrectionList(OID oid) {
		super(oid);
	}

	/**
	 * The sum of the corrections, each converted by its rate into the distributor's currency.
	 */
	public AuMoney getTotalAmountByRate() {
		// Starts from a new AuMoney built from AuMoney.ZERO, so an empty list returns that fresh
		// object and the shared constant is not handed out.
		AuMoney total = new AuMoney(AuMoney.ZERO);
		for (BusinessObject bo : this) {
			// Each element is cast to Correction, so any other kind of element throws
			// ClassCastException; a null sum or rate is already handled inside Correction.
			total.plus(((Correction) bo).getTotalAmountByRate());
		}
		return total;
	}
}
