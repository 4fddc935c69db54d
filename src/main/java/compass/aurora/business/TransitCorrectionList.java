/*
 * Holds corrections as a CorrectionList and can copy out the ones that belong to a chosen set of
 * invoices, keeping them in order.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

import java.util.Set;

/**
 * The corrections of invoices in transit (not yet reported by the distributor), each a
 * Correction naming its invoice.
 */
public class TransitCorrectionList extends CorrectionList {

	private static final long serialVersionUID = 1L;

	public TransitCorrectionList() {
	}

	public TransitCorrectionList(OID oid) {
		super(oid);
	}

	/**
	 * A new list (under the same OID) with only the corrections of the given invoices; empty for
	 * an empty set.
	 *
	 * @param invoiceIds the OIDs of the invoices as numbers
	 */
	public TransitCorrectionList getTransitCorrectionListByInvoiceIdList(Set<Integer> invoiceIds) {
		TransitCorrectionList list = new TransitCorrectionList(getOid());
		for (BusinessObject bo : this) {
			// Every element has to be a Correction, or the cast throws ClassCastException.
			OID invoiceId = ((Correction) bo).getInvoiceId();
			// A correction with no invoice is always left out. The set holds plain numbers, so the
			// OID is turned into an Integer before the lookup: for the set {7, 9}, corrections of
			// invoices 7, 8 and 9 give a list with the first and the last. The set must not be
			// null once the list has elements.
			if (invoiceId != null && invoiceIds.contains(invoiceId.toInteger())) {
				list.add(bo);
			}
		}
		return list;
	}
}
